/*
 * Tests the 超级组织 bundle page opened from the home page. openFromHome waits for the entry, clicks
 * its parent, and waits until a course row shows. orders counts one user's orders in the server
 * store. One test checks the title, the courses, the yearly price, and a course tap. It also
 * checks that buying starts CourseOrderDetailActivity and stores a super order with status 0. The
 * other gives the user a purchase first and expects a hidden price, a toast and no second order.
 */
package com.zennolio.xuewen.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.zennolio.xuewen.AppTests;
import com.zennolio.xuewen.Main2Activity;
import com.zennolio.xuewen.R;
import com.zennolio.xuewen.ServerTestRunner;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;

/** The 超级组织 bundle from the home page: its courses, and buying it once. */
@RunWith(ServerTestRunner.class)
public class SuperOrganActivityTest {

    @Before
    public void setUp() {
        AppTests.freshStart();
    }

    /** Home → 超级组织, once its courses show. */
    private static SuperOrganActivity openFromHome() {
        Main2Activity main = Robolectric.buildActivity(Main2Activity.class).setup().get();
        View root = main.getWindow().getDecorView();
        AppTests.waitFor(() -> AppTests.withText(root, "超级组织") != null);
        ((View) AppTests.withText(root, "超级组织").getParent()).performClick();
        SuperOrganActivity organ = (SuperOrganActivity) AppTests.startNext();
        // The course list loads after the page opens, so one of its rows is waited for before
        // returning.
        AppTests.waitFor(() -> AppTests.texts(organ.findViewById(R.id.recycler_view)).contains("用户需求分析"));
        return organ;
    }

    private static long orders(Store.User user) {
        // Counts every order in the store with this user's id.
        return AppTests.server().store.orders.stream().filter(o -> o.user_id == user.id).count();
    }

    @Test
    public void bundleListsItsCoursesAndOrdersTheYear() {
        Store.User user = AppTests.signIn("13803000501");
        SuperOrganActivity organ = openFromHome();
        assertEquals("超级组织", ((TextView) organ.findViewById(R.id.tv_toolbar_center_title)).getText().toString());
        assertTrue(AppTests.texts(organ.findViewById(R.id.recycler_view)).containsAll(Arrays.asList("用户需求分析", "数据分析实战")));
        // The price line is shown to two decimals with the ￥ sign.
        assertEquals("年费每人￥699.00/年", ((TextView) organ.findViewById(R.id.tv_money)).getText().toString());

        AppTests.row(organ.findViewById(R.id.recycler_view), "数据分析实战").performClick();
        Intent course = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CourseMusicPlayerActivity.class.getName(), course.getComponent().getClassName());
        // Tapping a course row opens the player for course 103.
        assertEquals("103", course.getStringExtra("colurseId"));

        organ.findViewById(R.id.tv_buy).performClick();
        // The order screen starts only after an asynchronous step, so any started intent is waited
        // for and only peeked, not removed.
        AppTests.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent order = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        assertEquals(CourseOrderDetailActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("超级组织", order.getStringExtra("lable"));
        // The user's first store order is the one the buy tap placed.
        Store.Order placed = AppTests.server().store.orders.stream().filter(o -> o.user_id == user.id).findFirst().get();
        assertEquals("super", placed.kind);
        assertEquals(0, placed.status);
    }

    @Test
    public void boughtBundleIsNotOrderedAgain() {
        Store.User user = AppTests.signIn("13803000502");
        // The user already holds a bought order at the bundle's price of 699 before the page
        // opens; it is the single order counted at the end.
        WalletSteps.bought(user, 699, "0", "1", "1");
        SuperOrganActivity organ = openFromHome();
        assertEquals(View.GONE, organ.findViewById(R.id.tv_money).getVisibility());
        organ.findViewById(R.id.tv_buy).performClick();
        assertEquals("你已购买该课程", ShadowToast.getTextOfLatestToast());
        // The buy tap placed no new order.
        assertEquals(1, orders(user));
    }
}
