package com.zennolio.xuewen.ui.activity;

import com.zennolio.xuewen.common.ApiService;

import stubserver.Store;

/** A purchase the user made elsewhere, through the app's own ApiService. */
final class ScreenSearch {
    private ScreenSearch() {
    }

    /**
     * The signed-in user bought this with a wallet balance the test sets: an order (value_id, type, jobs_type as
     * app_new_order takes them) paid as the order page pays it.
     */
    static void bought(Store.User user, double price, String valueId, String type, String jobsType) {
        user.gold = price;
        String order = ApiService.getInstance().app_new_order(valueId, type, jobsType).blockingFirst()
                .getData().getPurchaserecord().getOrder_id();
        ApiService.getInstance().buyapp_new_order("", order).blockingFirst();
    }
}
