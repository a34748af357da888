/*
 * Pairs a paged plan detail request with a view callback that takes a list of StudyPlanData.
 */
package com.zennolio.xuewen.mvp.contract;

import com.zennolio.xuewen.bean.data.StudyPlanData;
import com.zennolio.xuewen.mvp.BasePresenter;
import com.zennolio.xuewen.mvp.BaseView;

import java.util.List;

public interface PlanDetailContract {
    interface View extends BaseView<Presenter> {
        void success(List<StudyPlanData> list);
    }

    interface Presenter extends BasePresenter {
        /**
         * isRefresh is a String here, while NoteContract and StudyContract take a boolean refresh
         * flag.
         */
        void getList(String id, String time, String time1, int page,String isRefresh);
    }
}
