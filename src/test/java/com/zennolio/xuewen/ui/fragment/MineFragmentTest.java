/*
 * Robolectric test of the main screen's 我的 tab, tab index 3, run against the stub server. It
 * changes the signed-in user's balances and adds a coupon on the server after sign-in. It then
 * checks that the tab shows those fresh values, which means it asks the server again rather than
 * showing what sign-in returned.
 */
package com.zennolio.xuewen.ui.fragment;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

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

/** The 我的 tab shows the signed-in user's account as the server has it now. */
@RunWith(ServerTestRunner.class)
public class MineFragmentTest {

    @Before
    public void setUp() {
        AppTests.freshStart();
    }

    /**
     * Returns the text of a TextView found by id on the main screen.
     */
    private static String text(Main2Activity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    @Test
    public void mineTabShowsTheServersAccount() {
        Store.User user = AppTests.signIn("13802000001");
        // Balances that changed on the server after sign-in: the tab fetches them again.
        user.gold = 300;
        user.earnings = 12.5;
        Store.Coupon coupon = new Store.Coupon();
        coupon.id = AppTests.server().store.newId();
        coupon.user_id = user.id;
        coupon.coupon_amount = 50;
        // The coupon list is also used by the stub server, so the add is done while holding the
        // store's lock.
        synchronized (AppTests.server().store) {
            AppTests.server().store.coupons.add(coupon);
        }
        Main2Activity main = Robolectric.buildActivity(Main2Activity.class).setup().get();
        ((CustomFragmentTabHost) main.findViewById(R.id.custom_tabhost)).setCurrentTab(3);
        // Waits until the tab's view exists and shows 300.00, the sign that the refetched account
        // has arrived.
        AppTests.waitFor(() -> main.findViewById(R.id.tv_my_money) != null
                && "¥ 300.00".equals(text(main, R.id.tv_my_money)));
        assertEquals("学员0001", text(main, R.id.user_name));
        assertEquals("这个人很懒，什么也没留下...", text(main, R.id.user_content));
        // Gold appears in two places, tv_money and tv_my_money; money values are shown with two
        // decimals after "¥ ".
        assertEquals("¥ 300.00", text(main, R.id.tv_money));
        assertEquals("¥ 12.50", text(main, R.id.tv_shouyi));
        assertEquals("¥ 50.00", text(main, R.id.tv_my_coupon));
    }
}
