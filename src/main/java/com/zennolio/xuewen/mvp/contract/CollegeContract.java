/*
 * getCollegeDetail takes a subject id string, and the view receives the resulting SubjectData
 * through success.
 */
package com.zennolio.xuewen.mvp.contract;

import com.zennolio.xuewen.bean.data.SubjectData;
import com.zennolio.xuewen.mvp.BasePresenter;
import com.zennolio.xuewen.mvp.BaseView;

public interface CollegeContract {

    interface Presenter extends BasePresenter{
        void getCollegeDetail(String subjectId);
    }
    interface View extends BaseView<Presenter>{
        void success(SubjectData subject);
    }
}
