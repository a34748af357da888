/*
 * Covers the orders screen's three status tabs. Orders are created through ApiService as the
 * course screen would send them, and optionally paid with buyapp_new_order out of the user's gold;
 * the screen is opened from the 我的 tab. The tab helper switches the ViewPager and waits until that
 * page's RecyclerView has at least one child. The first test takes an unpaid order to the payment
 * screen and then cancels it; the second opens a bought course from the completed tab.
 */
package com.zennolio.xuewen.ui.activity;

import static com.zennolio.xuewen.AppTests.tap;
import static com.zennolio.xuewen.ui.activity.WalletSteps.signInWithGold;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennolio.xuewen.AppTests;
import com.zennolio.xuewen.Main2Activity;
import com.zennolio.xuewen.R;
import com.zennolio.xuewen.ServerTestRunner;
import com.zennolio.xuewen.common.ApiService;
import com.zennolio.xuewen.widget.CustomFragmentTabHost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


/** My orders by status; continue paying an unpaid one, cancel it, open a bought course. */
@RunWith(ServerTestRunner.class)
public class MyOrderActivityTest {

    @Before
    public void setUp() {
        AppTests.freshStart();
    }

    /** An order placed with 购买 on the course screen and left unpaid, sent as the app sends it. */
    private static String placeOrder(String courseId) {
        // Blocks until the server has created the order and returns its id, so rows can be matched
        // against it.
        return ApiService.getInstance().app_new_order(courseId, "0", "").blockingFirst().getData().getPurchaserecord().getOrder_id();
    }

    /** 我的 tab → 我的订单. */
    private static MyOrderActivity openOrders() {
        Main2Activity main = Robolectric.buildActivity(Main2Activity.class).setup().get();
        ((CustomFragmentTabHost) main.findViewById(R.id.custom_tabhost)).setCurrentTab(3);
        AppTests.waitFor(() -> main.findViewById(R.id.user_order) != null);
        tap(main.findViewById(R.id.user_order));
        return (MyOrderActivity) AppTests.startNext();
    }

    /** The list of a status tab (0 待付款, 1 已完成, 2 已关闭) once it shows rows. */
    private static RecyclerView tab(MyOrderActivity orders, int index, Fragment page) {
        ((ViewPager) orders.findViewById(R.id.id_stickynavlayout_content)).setCurrentItem(index);
        // Requiring children means this helper cannot read an empty tab; the cancel check reads
        // the adapter's data instead.
        AppTests.waitFor(() -> page.getView() != null && page.getView().findViewById(R.id.recyclerView) != null
                && ((RecyclerView) page.getView().findViewById(R.id.recyclerView)).getChildCount() > 0);
        return page.getView().findViewById(R.id.recyclerView);
    }

    /**
     * Reads a TextView by id from a visible child of the list; row indexes children on screen.
     */
    private static String text(RecyclerView list, int row, int id) {
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    @Test
    public void unpaidOrderContinuesToPaymentOrIsCancelled() {
        signInWithGold("13806000101", 0);
        String orderId = placeOrder("102");
        MyOrderActivity orders = openOrders();
        RecyclerView unpaid = tab(orders, 0, orders.fragment1);
        assertEquals("订单号：" + orderId, text(unpaid, 0, R.id.tv_content));
        assertEquals("用户需求分析", text(unpaid, 0, R.id.tv_title));
        assertEquals("立即支付", text(unpaid, 0, R.id.tv_status));

        // Tapping the row body continues to payment by opening the order confirmation screen for
        // the same course.
        tap(unpaid.getChildAt(0).findViewById(R.id.r_bg));
        AppTests.waitFor(() -> shadowOf(orders.getApplication()).peekNextStartedActivity() != null);
        CourseOrderDetailActivity confirm = (CourseOrderDetailActivity) AppTests.startNext();
        assertEquals("用户需求分析", ((TextView) confirm.findViewById(R.id.tv_title)).getText().toString());

        tap(unpaid.getChildAt(0).findViewById(R.id.r_cancle_bg));
        Dialog sure = ShadowDialog.getLatestDialog();
        assertEquals("确定取消订单吗？", ((TextView) sure.findViewById(R.id.tv_desc)).getText().toString());
        tap(sure.findViewById(R.id.tv_ok));
        AppTests.waitFor(() -> "订单已取消".equals(ShadowToast.getTextOfLatestToast()));
        // On the server the cancelled order has status 2, and the unpaid tab's adapter must be
        // empty afterwards.
        assertEquals(2, AppTests.server().store.orders.stream().filter(o -> o.order_id.equals(orderId)).findFirst().get().status);
        assertTrue(((BaseQuickAdapter<?, ?>) unpaid.getAdapter()).getData().isEmpty());
        // The cancelled order then appears on the 已关闭 tab.
        RecyclerView closed = tab(orders, 2, orders.fragment3);
        assertEquals("已关闭", text(closed, 0, R.id.tv_status));
    }

    @Test
    public void boughtCourseOpensFromTheCompletedTab() {
        signInWithGold("13806000102", 100);
        // Paying with the 100 gold moves the order to the completed tab.
        ApiService.getInstance().buyapp_new_order("", placeOrder("105")).blockingFirst();
        MyOrderActivity orders = openOrders();
        RecyclerView done = tab(orders, 1, orders.fragment2);
        assertEquals("Excel 办公技巧", text(done, 0, R.id.tv_title));
        assertEquals("已完成", text(done, 0, R.id.tv_status));
        tap(done.getChildAt(0).findViewById(R.id.r_content));
        CourseMusicPlayerActivity course = (CourseMusicPlayerActivity) AppTests.startNext();
        // The row's content area opens the player for the bought course, with the same course id.
        assertEquals("105", course.getCourseId());
    }
}
