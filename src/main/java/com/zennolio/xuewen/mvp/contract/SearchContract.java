/*
 * Declares a paged keyword search and a course label list request. The view has callbacks for
 * search results as BaseData and for a CoursLabelBean list, and it supplies the search key, order
 * type and free flag.
 */
package com.zennolio.xuewen.mvp.contract;

import com.zennolio.xuewen.bean.data.BaseData;
import com.zennolio.xuewen.bean.data.CoursLabelBean;
import com.zennolio.xuewen.mvp.BasePresenter;
import com.zennolio.xuewen.mvp.BaseView;

import java.util.List;

public interface SearchContract {
    interface View extends BaseView<Presenter> {
        void searchSuccess(BaseData baseData);
        String getSearchKey();
        void getLabeListSuccess(List<CoursLabelBean> dataArray);
        String getOrder_type();
        int getFree();
    }
    interface Presenter extends BasePresenter {
        /**
         * The searchKey is passed in even though the view also has getSearchKey; isRefehs is a
         * boolean flag.
         */
        void search(String searchKey, int page, boolean isRefehs);
        void getCourseLabelList(String type);
    }
}
