/*
 * Checks the wallet details screen after a purchase and an unpaid top-up. The user gets 100 gold,
 * places and pays an order for course 105 through ApiService, then starts a top-up from the
 * wallet's pay dialog, which leaves an unpaid TopUp record on the server. The details screen,
 * opened from the wallet toolbar, must list the spending on its second tab and still show the
 * empty recharge message on its first.
 */
package com.zennolio.xuewen.ui.activity;

import static com.zennolio.xuewen.AppTests.tap;
import static com.zennolio.xuewen.ui.activity.WalletSteps.signInWithGold;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.zennolio.xuewen.AppTests;
import com.zennolio.xuewen.R;
import com.zennolio.xuewen.ServerTestRunner;
import com.zennolio.xuewen.common.ApiService;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import stubserver.Store;

/** The wallet's details list spending; an unpaid top-up is no recharge. */
@RunWith(ServerTestRunner.class)
public class MoneyBusinessActivityTest {

    @Before
    public void setUp() {
        AppTests.freshStart();
    }

    /** What a tab shows once it has answered: its rows' texts, or its empty view's. */
    private static List<String> tab(MoneyBusinessActivity details, int index, Fragment page) {
        ((ViewPager) details.findViewById(R.id.id_stickynavlayout_content)).setCurrentItem(index);
        // Ready means the page has some text and none of it is a loading message; an empty view
        // counts too.
        AppTests.waitFor(() -> page.getView() != null && AppTests.texts(page.getView()).size() > 0
                && !AppTests.texts(page.getView()).toString().contains("加载"));
        return AppTests.texts(page.getView());
    }

    @Test
    public void spendingIsListedAndAnUnpaidTopUpIsNot() {
        Store.User user = signInWithGold("13806000401", 100);
        // Order creation and payment block with blockingFirst, so the purchase exists before any
        // screen opens.
        String orderId = ApiService.getInstance().app_new_order("105", "0", "").blockingFirst().getData().getPurchaserecord().getOrder_id();
        ApiService.getInstance().buyapp_new_order("", orderId).blockingFirst();
        MyMoneyPackageActivityNew wallet = Robolectric.buildActivity(MyMoneyPackageActivityNew.class).setup().get();
        tap(wallet.findViewById(R.id.btn_pay));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.bt_next));
        // The store is read under its lock because the server thread writes topUps concurrently;
        // the wait ends once this user's top-up record exists.
        AppTests.waitFor(() -> {
            synchronized (AppTests.server().store) {
                return AppTests.server().store.topUps.stream().anyMatch(t -> t.user_id == user.id);
            }
        });

        tap(wallet.findViewById(R.id.tv_toolbar_center_right2));
        MoneyBusinessActivity details = (MoneyBusinessActivity) AppTests.startNext();
        List<String> spent = tab(details, 1, details.fragment2);
        // Both the course title and the -49 amount must be among the row texts.
        assertTrue(spent.toString(), spent.contains("购买《Excel 办公技巧》") && spent.contains("-49"));
        // The unpaid top-up must not appear as a recharge, so the first tab stays empty.
        assertTrue(tab(details, 0, details.fragment1).contains("您还没有任何充值信息"));
    }
}
