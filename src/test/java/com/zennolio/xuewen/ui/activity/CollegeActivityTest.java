/*
 * Opens 互联网学院 from the home screen and checks its two position tabs, each position's course list
 * in AuthListActivity, and buying a position. openInternetCollege waits until both pager pages
 * show their details, so page() can read either fragment's view right away. more() opens a page's
 * full list. A purchase is checked on the server's orders. An earlier purchase is made with
 * WalletSteps.bought before the college opens, so the pages show it when they load.
 */
package com.zennolio.xuewen.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.zennolio.xuewen.AppTests;
import com.zennolio.xuewen.Main2Activity;
import com.zennolio.xuewen.R;
import com.zennolio.xuewen.ServerTestRunner;
import com.zennolio.xuewen.adapter.SlideFragmentPagerAdapter;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import stubserver.Store;

/** An industry college from the home page, its positions as tabs, a position's course list and its purchase. */
@RunWith(ServerTestRunner.class)
public class CollegeActivityTest {

    @Before
    public void setUp() {
        AppTests.freshStart();
    }

    /** Home → 行业学院 → 互联网学院, shown with its positions. */
    private static CollegeActivity openInternetCollege() {
        Main2Activity main = Robolectric.buildActivity(Main2Activity.class).setup().get();
        View root = main.getWindow().getDecorView();
        // The college tiles load after start. The click goes to the tile's image, which is found
        // through the title text's parent.
        AppTests.waitFor(() -> AppTests.withText(root, "互联网学院") != null);
        ((View) AppTests.withText(root, "互联网学院").getParent()).findViewById(R.id.img).performClick();
        CollegeActivity college = (CollegeActivity) AppTests.startNext();
        // both positions' pages, whose details come in apart
        AppTests.waitFor(() -> AppTests.texts(college.findViewById(R.id.id_stickynavlayout_content)).stream()
                .filter("(含2门课程)"::equals).count() == 2);
        return college;
    }

    /**
     * Reaches a page through the pager's adapter and the fragment's view. Fragment.getView is null
     * until that view exists, which is why the opener waits for both pages.
     */
    private static View page(CollegeActivity college, int index) {
        ViewPager pager = college.findViewById(R.id.id_stickynavlayout_content);
        return ((SlideFragmentPagerAdapter) pager.getAdapter()).getItem(index).getView();
    }

    /**
     * tv_more opens the position's full list, and the cast fails if any other screen was started.
     */
    private static AuthListActivity more(View page) {
        page.findViewById(R.id.tv_more).performClick();
        return (AuthListActivity) AppTests.startNext();
    }

    /**
     * The toolbar title names the position's certification.
     */
    private static String title(Activity activity) {
        return ((TextView) activity.findViewById(R.id.tv_toolbar_center_title)).getText().toString();
    }

    @Test
    public void collegeShowsPositionsAndAPositionListsItsCourses() {
        AppTests.signIn("13803000001");
        CollegeActivity college = openInternetCollege();
        assertEquals("互联网学院", ((TextView) college.findViewById(R.id.tv_title)).getText().toString());
        assertTrue(AppTests.texts(college.findViewById(R.id.magic_indicator)).containsAll(Arrays.asList("产品经理", "数据分析师")));
        View first = page(college, 0);
        // Page 0 is 产品经理, with its two required courses and the 99 price.
        assertTrue(AppTests.texts(first).containsAll(Arrays.asList("上岗认证", "(2门必修）", "产品经理入门", "用户需求分析", "优惠价:￥99.00")));

        AuthListActivity list = more(first);
        assertEquals("产品经理上岗认证", title(list));
        RecyclerView courses = list.findViewById(R.id.recyclerView);
        // The list must hold exactly two rows, the position's two courses.
        assertEquals(2, courses.getAdapter().getItemCount());
        assertTrue(AppTests.texts(courses).containsAll(Arrays.asList("产品经理入门", "用户需求分析")));
        assertEquals(View.VISIBLE, list.findViewById(R.id.layout_buy).getVisibility());
        assertEquals("优惠价:￥99.00", ((TextView) list.findViewById(R.id.tv_before_price)).getText().toString());

        // Row 1 is the second course, 102; its id travels as the colurseId string extra.
        courses.getChildAt(1).findViewById(R.id.ll_root_view).performClick();
        Intent player = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CourseMusicPlayerActivity.class.getName(), player.getComponent().getClassName());
        assertEquals("102", player.getStringExtra("colurseId"));
    }

    @Test
    public void buyingAPositionOpensItsUnpaidOrder() {
        Store.User user = AppTests.signIn("13803000002");
        AuthListActivity list = more(page(openInternetCollege(), 0));
        list.findViewById(R.id.tv_buy).performClick();
        // The order screen starts only after a server round trip, so its start is polled before
        // startNext.
        AppTests.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertEquals(CourseOrderDetailActivity.class, AppTests.startNext().getClass());
        // Only this user's orders are considered, and the first one found is taken.
        Store.Order order = AppTests.server().store.orders.stream().filter(o -> o.user_id == user.id).findFirst().get();
        assertEquals("thematic", order.kind);
        assertEquals(111, order.value_id);
        // Status 0 is the unpaid order the test name speaks of; kind "thematic" and value_id 111
        // tie it to the position.
        assertEquals(0, order.status);
    }

    @Test
    public void secondTabNamesItsOwnCertification() {
        AppTests.signIn("13803000003");
        CollegeActivity college = openInternetCollege();
        AppTests.withText(college.findViewById(R.id.magic_indicator), "数据分析师").performClick();
        // the pager settles on the page as it is drawn
        Canvas canvas = new Canvas(Bitmap.createBitmap(320, 470, Bitmap.Config.ARGB_8888));
        AppTests.waitFor(() -> {
            college.getWindow().getDecorView().draw(canvas);
            ViewPager pager = college.findViewById(R.id.id_stickynavlayout_content);
            return pager.getScrollX() >= pager.getWidth();
        });
        // Page 1 is 数据分析师, and its list shows its own title and courses.
        AuthListActivity list = more(page(college, 1));
        assertEquals("数据分析师上岗认证", title(list));
        assertTrue(AppTests.texts(list.findViewById(R.id.recyclerView)).containsAll(Arrays.asList("数据分析实战", "Excel 办公技巧")));
    }

    @Test
    public void boughtPositionOffersNoPurchase() {
        Store.User user = AppTests.signIn("13803000004");
        // The purchase is recorded before the college opens, so both pages load with it.
        WalletSteps.bought(user, 99, "111", "1", "");
        CollegeActivity college = openInternetCollege();
        // Only the bought position's buy button is disabled; the other position can still be
        // bought.
        assertFalse(page(college, 0).findViewById(R.id.tv_buy).isEnabled());
        assertTrue(page(college, 1).findViewById(R.id.tv_buy).isEnabled());
        AuthListActivity list = more(page(college, 0));
        // The list of a bought position hides its buy bar.
        assertEquals(View.GONE, list.findViewById(R.id.layout_buy).getVisibility());
    }
}
