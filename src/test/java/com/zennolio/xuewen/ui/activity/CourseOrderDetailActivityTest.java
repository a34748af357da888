/*
 * Drives a paid-course purchase end to end against the stub server. openCourse builds the course
 * screen and waits for its content. buy taps the buy button and takes the confirm-order screen the
 * app queued. Each test then checks both the screens and the records in the shared Store. order
 * reads that store under its lock and finds the order of the user the test signed in.
 */
package com.zennolio.xuewen.ui.activity;

import static com.zennolio.xuewen.AppTests.tap;
import static com.zennolio.xuewen.ui.activity.WalletSteps.signInWithGold;
import static com.zennolio.xuewen.ui.activity.WalletSteps.startedForResult;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.zennolio.xuewen.AppTests;
import com.zennolio.xuewen.R;
import com.zennolio.xuewen.ServerTestRunner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;

/** Buy a paid course from its screen and confirm the order, paid from the balance and scholarships. */
@RunWith(ServerTestRunner.class)
public class CourseOrderDetailActivityTest {

    @Before
    public void setUp() {
        AppTests.freshStart();
    }

    /** The course screen of a paid course, shown once its price bar is up (or gone for a bought one). */
    static CourseMusicPlayerActivity openCourse(String courseId) {
        // The course id goes in the extra named "colurseId"; the other tests assert the same key
        // when a row starts the course screen.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CourseMusicPlayerActivity.class).putExtra("colurseId", courseId);
        // setup() takes the activity through create, start and resume, so the screen's requests
        // are already under way when it returns.
        CourseMusicPlayerActivity player = Robolectric.buildActivity(CourseMusicPlayerActivity.class, intent).setup().get();
        // while a request loads, the loading view stands in the content's place
        AppTests.waitFor(() -> shown(player, R.id.ll_layout) || shown(player, R.id.tv_start_learn));
        return player;
    }

    /**
     * A view that is not found (null) counts as not shown instead of throwing, so the wait above
     * can poll before the content is inflated.
     */
    private static boolean shown(Activity activity, int id) {
        View view = activity.findViewById(id);
        return view != null && view.getVisibility() == View.VISIBLE;
    }

    /** Taps 购买 on the course screen and opens the confirm-order screen the app starts. */
    static CourseOrderDetailActivity buy(CourseMusicPlayerActivity player) {
        tap(player.findViewById(R.id.tv_buy));
        // Peeking only tells that a start is queued, and the start stays in the queue for
        // startNext to take.
        AppTests.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        // The cast holds only if the next started activity is the confirm-order screen; any other
        // activity fails the test with a ClassCastException.
        CourseOrderDetailActivity order = (CourseOrderDetailActivity) AppTests.startNext();
        // Waits until the coupon line has changed from its initial text 使用奖学金 or the screen's
        // have_coupon flag is set, so callers read the screen only after its coupon check.
        AppTests.waitFor(() -> !"使用奖学金".equals(text(order, R.id.tv_choice_coupon)) || order.have_coupon);
        return order;
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Returns the first stored order whose user_id matches, or null. Each test signs in its own
     * user, so the first match is that test's order. Reading under the store's monitor keeps the
     * list from being read halfway through a change made while that monitor is held.
     */
    private static Store.Order order(Store.User user) {
        synchronized (AppTests.server().store) {
            for (Store.Order o : AppTests.server().store.orders) if (o.user_id == user.id) return o;
            return null;
        }
    }

    @Test
    public void enoughBalanceBuysTheCourseAndItShowsAsBought() {
        // 300 gold against the 99 price: after paying, 300 − 99 = 201 is left, which is checked
        // below with a tolerance because gold is compared as a floating-point value.
        Store.User user = signInWithGold("13806000001", 300);
        CourseMusicPlayerActivity player = openCourse("102");
        assertEquals("¥99.00", text(player, R.id.tv_money));

        CourseOrderDetailActivity order = buy(player);
        assertEquals("用户需求分析", text(order, R.id.tv_title));
        // The confirm screen shows the price as "¥99.0" while the course screen shows "¥99.00";
        // both are asserted literally.
        assertEquals("¥99.0", text(order, R.id.tv_count));
        assertEquals(View.VISIBLE, order.findViewById(R.id.rl_pay).getVisibility());
        tap(order.findViewById(R.id.tv_pay));
        // The order screen finishing is the sign that payment went through.
        AppTests.waitFor(order::isFinishing);

        assertEquals("购买成功", ShadowToast.getTextOfLatestToast());
        assertEquals(201, user.gold, 0.001);
        // The paid order has status 1, while the refused order in the next test keeps 0.
        assertEquals(1, order(user).status);
        // The course screen that was already open hides its price bar after the purchase and shows
        // start-learning; a screen opened afterwards shows the bar gone from the start.
        AppTests.waitFor(() -> player.findViewById(R.id.ll_layout).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, player.findViewById(R.id.tv_start_learn).getVisibility());
        CourseMusicPlayerActivity again = openCourse("102");
        assertEquals(View.GONE, again.findViewById(R.id.ll_layout).getVisibility());
    }

    @Test
    public void tooLittleBalanceIsRefused() {
        // 50 is below the 99 price, so the confirm screen opens with the pay bar hidden.
        Store.User user = signInWithGold("13806000002", 50);
        CourseOrderDetailActivity order = buy(openCourse("102"));
        // The screen offers a top-up in place of paying.
        assertEquals(View.GONE, order.findViewById(R.id.rl_pay).getVisibility());
        assertEquals(View.VISIBLE, order.findViewById(R.id.tv_chonghi).getVisibility());
        tap(order.findViewById(R.id.tv_chonghi));
        assertEquals(MyMoneyPackageActivityNew.class, AppTests.startNext().getClass());

        // Enough when the screen opened, spent before paying: the server refuses and nothing is bought.
        user.gold = 300;
        CourseOrderDetailActivity again = buy(openCourse("102"));
        user.gold = 20;
        tap(again.findViewById(R.id.tv_pay));
        // The 余额不足 toast is the refusal. The screen stays open, the balance is untouched and the
        // order stays at status 0.
        AppTests.waitFor(() -> "余额不足".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(again.isFinishing());
        assertEquals(20, user.gold, 0.001);
        assertEquals(0, order(user).status);
        assertEquals(View.VISIBLE, openCourse("102").findViewById(R.id.ll_layout).getVisibility());
    }

    @Test
    public void scholarshipsMakeUpForTooLittleBalance() {
        // Balance 50 plus a 60 scholarship covers the 99 price: 50 + 60 = 110, and 110 − 99 = 11
        // is the balance checked at the end.
        Store.User user = signInWithGold("13806000003", 50);
        Store.Coupon coupon = new Store.Coupon();
        coupon.id = AppTests.server().store.newId();
        coupon.user_id = user.id;
        coupon.coupon_amount = 60;
        // create_time is in whole seconds since the epoch, so milliseconds are divided by 1000.
        coupon.create_time = System.currentTimeMillis() / 1000;
        // The coupon is added under the store's lock, the same monitor the order helper reads
        // under.
        synchronized (AppTests.server().store) {
            AppTests.server().store.coupons.add(coupon);
        }

        CourseOrderDetailActivity order = buy(openCourse("102"));
        assertEquals("余额不足，试试用奖学金购买？", text(order, R.id.tv_no_more_money));
        tap(order.findViewById(R.id.tv_no_more_money));
        // This keeps the intent the order screen launched for CouponActivity, so the result can
        // later be delivered against that same request.
        Intent pick = startedForResult(order, CouponActivity.class);
        CouponActivity coupons = Robolectric.buildActivity(CouponActivity.class, pick).setup().get();
        // the loading view stands in the list's place until the coupons are in
        AppTests.waitFor(() -> coupons.findViewById(R.id.recyclerView) != null
                && ((RecyclerView) coupons.findViewById(R.id.recyclerView)).getChildCount() > 0);
        RecyclerView list = coupons.findViewById(R.id.recyclerView);
        // Picks the first listed coupon, the one seeded above, then confirms it with the toolbar
        // button.
        tap(list.getChildAt(0));
        tap(coupons.findViewById(R.id.tv_toolbar_center_right2));
        assertTrue(coupons.isFinishing());
        // The two activities were built separately, so the coupon screen's result code and intent
        // are handed back to the order screen by hand.
        shadowOf(order).receiveResult(pick, shadowOf(coupons).getResultCode(), shadowOf(coupons).getResultIntent());

        assertEquals("-¥60.00", text(order, R.id.tv_choice_coupon));
        assertEquals(View.VISIBLE, order.findViewById(R.id.rl_pay).getVisibility());
        tap(order.findViewById(R.id.tv_pay));
        AppTests.waitFor(order::isFinishing);
        assertEquals(11, user.gold, 0.001);
        // coupon_status 2 marks the scholarship as spent by this purchase.
        assertEquals(2, coupon.coupon_status);
        assertEquals(1, order(user).status);
    }
}
