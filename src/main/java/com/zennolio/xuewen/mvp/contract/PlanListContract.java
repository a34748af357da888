/*
 * Pairs a paged plan list request with a view callback that takes a BaseData typed to
 * StudyPlanData.
 */
package com.zennolio.xuewen.mvp.contract;

import com.zennolio.xuewen.bean.data.BaseData;
import com.zennolio.xuewen.bean.data.StudyPlanData;
import com.zennolio.xuewen.mvp.BasePresenter;
import com.zennolio.xuewen.mvp.BaseView;

public interface PlanListContract {
    interface View extends BaseView<Presenter> {
        void success(BaseData<StudyPlanData> list);
    }

    interface Presenter extends BasePresenter {
        /**
         * Every id and the schedule are strings; only page is an int.
         */
        void getList(String user_id, String company_id, String plan_id, int page,String schedule);
    }
}
