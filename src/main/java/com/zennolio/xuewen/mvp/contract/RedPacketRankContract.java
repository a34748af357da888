/*
 * Pairs a bonus list request, paged by size and page ints, with a view callback that takes a list
 * of RedPacketEntity.
 */
package com.zennolio.xuewen.mvp.contract;

import com.zennolio.xuewen.bean.data.RedPacketEntity;
import com.zennolio.xuewen.mvp.BasePresenter;
import com.zennolio.xuewen.mvp.BaseView;

import java.util.List;

public interface RedPacketRankContract {
    interface View extends BaseView<Presenter> {
        /**
         * Takes the entries as a plain list, with no paging numbers.
         */
        void bonusesListSuccess(List<RedPacketEntity> dataList);
    }

    interface Presenter extends BasePresenter {
        /**
         * Page size and page are both ints.
         */
        void getBonusesList(int size,int page);
    }
}
