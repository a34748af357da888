/*
 * Verifies the scholarship screen's split between unused and used coupons. Coupons are written
 * straight into the test server's store with a status code, the screen is reached through the 我的
 * tab of Main2Activity, and the tab helper waits for each ViewPager page to finish loading before
 * its texts are read. A coupon with status 1 must appear only on the first tab and one with status
 * 2 only on the second; with no coupons each tab shows its own empty message.
 */
package com.zennolio.xuewen.ui.activity;

import static com.zennolio.xuewen.AppTests.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zennolio.xuewen.AppTests;
import com.zennolio.xuewen.Main2Activity;
import com.zennolio.xuewen.R;
import com.zennolio.xuewen.ServerTestRunner;
import com.zennolio.xuewen.widget.CustomFragmentTabHost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import stubserver.Store;

/** My scholarships, unused and used. */
@RunWith(ServerTestRunner.class)
public class MyCouponActivityTest {

    @Before
    public void setUp() {
        AppTests.freshStart();
    }

    /**
     * Builds a coupon owned by the user with a raw status code; create_time is in seconds, the
     * division turning milliseconds into seconds.
     */
    private static Store.Coupon coupon(Store.User user, String name, double amount, int status) {
        Store.Coupon c = new Store.Coupon();
        c.id = AppTests.server().store.newId();
        c.user_id = user.id;
        c.coupon_name = name;
        c.coupon_amount = amount;
        c.coupon_status = status;
        c.create_time = System.currentTimeMillis() / 1000;
        // The store is shared with the server thread, so the coupon is added under its monitor.
        synchronized (AppTests.server().store) {
            AppTests.server().store.coupons.add(c);
        }
        return c;
    }

    /** 我的 tab → 我的奖学金. */
    private static MyCouponActivity openCoupons() {
        Main2Activity main = Robolectric.buildActivity(Main2Activity.class).setup().get();
        ((CustomFragmentTabHost) main.findViewById(R.id.custom_tabhost)).setCurrentTab(3);
        AppTests.waitFor(() -> main.findViewById(R.id.user_coupon) != null);
        tap(main.findViewById(R.id.user_coupon));
        return (MyCouponActivity) AppTests.startNext();
    }

    /** What a tab shows once it has answered: its rows' texts, or its empty view's. */
    private static java.util.List<String> tab(MyCouponActivity coupons, int index, Fragment page) {
        ((ViewPager) coupons.findViewById(R.id.id_stickynavlayout_content)).setCurrentItem(index);
        AppTests.waitFor(() -> page.getView() != null && AppTests.texts(page.getView()).size() > 0
                && !AppTests.texts(page.getView()).toString().contains("加载"));
        return AppTests.texts(page.getView());
    }

    @Test
    public void unusedAndUsedScholarshipsShowOnTheirTabs() {
        Store.User user = AppTests.signIn("13806000201");
        coupon(user, "新人奖学金", 60, 1);
        coupon(user, "邀请奖学金", 20, 2);
        MyCouponActivity coupons = openCoupons();
        java.util.List<String> unused = tab(coupons, 0, coupons.fragment1);
        // The amount is matched as "60.0", the form a double prints in.
        assertTrue(unused.toString(), unused.contains("新人奖学金") && unused.contains("60.0"));
        // The used coupon must not leak onto the unused tab.
        assertTrue(unused.toString(), !unused.contains("邀请奖学金"));
        java.util.List<String> used = tab(coupons, 1, coupons.fragment2);
        assertTrue(used.toString(), used.contains("邀请奖学金") && !used.contains("新人奖学金"));
    }

    @Test
    public void noScholarshipsShowsTheEmptyState() {
        AppTests.signIn("13806000202");
        MyCouponActivity coupons = openCoupons();
        assertTrue(tab(coupons, 0, coupons.fragment1).contains("暂无奖学金可用"));
        // The two tabs have different empty messages, so each is checked separately.
        assertTrue(tab(coupons, 1, coupons.fragment2).contains("暂无已使用的奖学金"));
    }
}
