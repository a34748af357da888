/*
 * Declares label and course list requests for an index screen, with view callbacks for label
 * lists, paged course lists and list errors. Each View is typed to its sibling Presenter through
 * BaseView.
 */
package com.zennolio.xuewen.mvp.contract;

import com.zennolio.xuewen.bean.data.CourseLableBean;
import com.zennolio.xuewen.bean.data.IndexLableBean;
import com.zennolio.xuewen.mvp.BasePresenter;
import com.zennolio.xuewen.mvp.BaseView;

import java.util.List;

public interface IndexContract {
    interface View extends BaseView<Presenter> {
        void listError();
        void onLableSuccess(List<IndexLableBean.DataBean.CourseLabelBean> dataList, String type);
        /**
         * Takes the page number with the list, while onLableSuccess takes a type string instead.
         */
        void onListSuccess(List<CourseLableBean.DataBeanX.DataBean> dataBeanList, int  page);

    }

    interface Presenter extends BasePresenter {
        /**
         * label_id and jobs_type are both passed as strings.
         */
        void getLable(String label_id, String jobs_type);
        /**
         * Mixes types: page is an int, while jobs_type and id are strings, as in getLable.
         */
        void getList(int page, String jobs_type, String id);
    }
}
