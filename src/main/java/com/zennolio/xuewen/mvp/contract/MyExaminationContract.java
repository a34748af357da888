/*
 * Declares exam requests by invitation id, page and test id, plus saving a test record. The view
 * has callbacks for recommendations as a BaseData and for a saved record as MyExaminationData, and
 * it supplies a user id string.
 */
package com.zennolio.xuewen.mvp.contract;

import com.zennolio.xuewen.bean.data.BaseData;
import com.zennolio.xuewen.bean.data.MyExaminationData;
import com.zennolio.xuewen.mvp.BasePresenter;
import com.zennolio.xuewen.mvp.BaseView;

public interface MyExaminationContract {
    interface View extends BaseView<Presenter> {
        void recommend(BaseData baseData);
        void saveTestRecordSuccess(MyExaminationData myExaminationData);
        String getUser_id();
    }

    interface Presenter extends BasePresenter {
        void getInvitation(String id);
        void getList(int page);
        void getRecommend(String testId,int page);
        /**
         * Takes the record as a single string named json rather than as a bean.
         */
        void saveTestRecord(String json);
    }
}
