package com.zennolio.xuewen.ui.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.zennolio.xuewen.AppTests;
import com.zennolio.xuewen.bean.local.DbUtil;
import com.zennolio.xuewen.common.ApiService;

import org.robolectric.shadows.ShadowActivity;

import stubserver.Store;

/** Steps the wallet, order, purchase and earnings tests share. */
public final class WalletSteps {
    private WalletSteps() {
    }

    /** A signed-in user whose balance the test set, stored as the 我的 tab stores it after refreshing. */
    public static Store.User signInWithGold(String phone, double gold) {
        Store.User user = AppTests.signIn(phone);
        user.gold = gold;
        DbUtil.setUserInfoData(ApiService.getInstance().getAdminUser().blockingFirst().getData());
        return user;
    }

    /**
     * The signed-in user bought this with a wallet balance the test sets: an order (value_id, type, jobs_type as
     * app_new_order takes them) paid as the order page pays it.
     */
    static void bought(Store.User user, double price, String valueId, String type, String jobsType) {
        user.gold = price;
        String orderId = ApiService.getInstance().app_new_order(valueId, type, jobsType).blockingFirst()
                .getData().getPurchaserecord().getOrder_id();
        ApiService.getInstance().buyapp_new_order("", orderId).blockingFirst();
    }

    /** Signs an existing account in again on this phone, as LoginPresenter stores it. */
    public static void signInAgain(String phone) {
        DbUtil.getUserService().deleteAll();
        DbUtil.setUser(null);
        AppTests.logIn(phone);
    }

    /** The intent the screen started for a result to the given screen (earlier ones of other tests are passed over). */
    public static Intent startedForResult(Activity from, Class<? extends Activity> screen) {
        Intent[] found = new Intent[1];
        AppTests.waitFor(() -> {
            ShadowActivity.IntentForResult next;
            while ((next = shadowOf(from).getNextStartedActivityForResult()) != null) {
                if (screen.getName().equals(next.intent.getComponent().getClassName())) {
                    found[0] = next.intent;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }
}
