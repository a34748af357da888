/*
 * Tests the earnings screen reached from the 我的 tab and its bonus list. The first test sets
 * earnings on the server's user record, waits for the tab to show the figure, then follows it to
 * ProfitActivity and on to PutCashActivity. The second seeds 35 bonus records and scrolls the list
 * until its adapter holds all of them, proving later pages load on scroll.
 */
package com.zennolio.xuewen.ui.activity;

import static com.zennolio.xuewen.AppTests.tap;
import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennolio.xuewen.AppTests;
import com.zennolio.xuewen.Main2Activity;
import com.zennolio.xuewen.R;
import com.zennolio.xuewen.ServerTestRunner;
import com.zennolio.xuewen.ui.fragment.ProfitFragment;
import com.zennolio.xuewen.widget.CustomFragmentTabHost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import stubserver.Store;

/** My earnings, opened from the 我的 tab, lead on to withdrawing. */
@RunWith(ServerTestRunner.class)
public class ProfitActivityTest {

    @Before
    public void setUp() {
        AppTests.freshStart();
    }

    @Test
    public void earningsShownOnTheMineTabOpenWithTheSameFigure() {
        Store.User user = AppTests.signIn("13806000701");
        // Set on the server's record after sign-in, before any screen fetches it; 12.5 is shown
        // with two decimals, as ¥ 12.50.
        user.earnings = 12.5;
        Main2Activity main = Robolectric.buildActivity(Main2Activity.class).setup().get();
        ((CustomFragmentTabHost) main.findViewById(R.id.custom_tabhost)).setCurrentTab(3);
        // The earnings view is absent until the tab's fragment is built, so the wait checks for
        // null before reading the text.
        AppTests.waitFor(() -> main.findViewById(R.id.tv_shouyi) != null
                && "¥ 12.50".equals(((TextView) main.findViewById(R.id.tv_shouyi)).getText().toString()));
        tap(main.findViewById(R.id.l_my_shouru));
        ProfitActivity profit = (ProfitActivity) AppTests.startNext();
        assertEquals("¥ 12.50", ((TextView) profit.findViewById(R.id.tv_money)).getText().toString());
        tap(profit.findViewById(R.id.tv_put_cash));
        assertEquals(PutCashActivity.class, AppTests.startNext().getClass());
    }

    @Test
    public void bonusesPastTheFirstPageLoadAsTheListIsScrolled() {
        Store.User user = AppTests.signIn("13806000702");
        // 35 records, enough that the list needs more than its first page to hold them all.
        for (int i = 0; i < 35; i++) {
            AppTests.server().bonus(user, user, 1);
        }
        ProfitActivity profit = Robolectric.buildActivity(ProfitActivity.class).setup().get();
        // The first fragment in the activity is taken as the bonus list.
        ProfitFragment bonuses = (ProfitFragment) profit.getSupportFragmentManager().getFragments().get(0);
        AppTests.waitFor(() -> bonuses.getView().<RecyclerView>findViewById(R.id.recyclerView).getAdapter() != null);
        RecyclerView list = bonuses.getView().findViewById(R.id.recyclerView);
        // Each poll scrolls to the last item so the adapter asks for the next page; polling stops
        // once all 35 are in its data.
        AppTests.waitFor(() -> {
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == 35;
        });
    }
}
