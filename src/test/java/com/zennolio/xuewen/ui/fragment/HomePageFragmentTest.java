/*
 * Robolectric tests of the home feed, run against the stub server. The tests cover section order
 * and the 换一换 refresh of 猜你喜欢, the feed with one thematic entry removed, where each banner page
 * leads, and switching between Home and the enterprise college. That switch is offered only once
 * the stored account has a company. The visible texts of the home fragment are re-read on each
 * check, so each check sees the current screen.
 */
package com.zennolio.xuewen.ui.fragment;

import static com.zennolio.xuewen.AppTests.fragment;
import static com.zennolio.xuewen.AppTests.tap;
import static com.zennolio.xuewen.AppTests.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.youth.banner.Banner;
import com.zennolio.xuewen.AppTests;
import com.zennolio.xuewen.Main2Activity;
import com.zennolio.xuewen.R;
import com.zennolio.xuewen.ServerTestRunner;
import com.zennolio.xuewen.bean.local.DbUtil;
import com.zennolio.xuewen.common.ApiService;
import com.zennolio.xuewen.ui.activity.AboutActivity;
import com.zennolio.xuewen.ui.activity.CompanyDetailActivity;
import com.zennolio.xuewen.ui.activity.CourseMusicPlayerActivity;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

/** Browse the home feed, open a banner, switch Home and the enterprise college. */
@RunWith(ServerTestRunner.class)
public class HomePageFragmentTest {

    @Before
    public void setUp() {
        AppTests.freshStart();
    }

    /**
     * Reads the home fragment's texts afresh on each call, so the checks inside waits see the
     * latest state.
     */
    private static List<String> shown(Main2Activity main) {
        return AppTests.texts(fragment(main, HomePageFragment.class).getView());
    }

    @Test
    public void homeFeedShowsEverySectionAndGuessYouLikeTurnsOver() {
        AppTests.signIn("13802000601");
        Main2Activity main = AppTests.home();
        List<String> feed = shown(main);
        // Sections in feed order, each with the seed's courses.
        String[] order = {"职场精英", "行业学院", "互联网学院", "限时免费课程", "热门推荐", "数据分析实战", "精品私塾课程",
                "数据分析实战", "最近上线", "新媒体运营", "猜你喜欢", "换一换"};
        // Checks that the texts appear in this order, each after the previous match. The search
        // for each item starts just past the last match, at index at + 1, and next is the offset
        // inside that sublist, so the absolute index is at + 1 + next. For example, if 职场精英 is at
        // 0 and 行业学院 is next found at offset 2, at becomes 3. Because 数据分析实战 is listed twice, it
        // must occur twice in order.
        int at = -1;
        for (String text : order) {
            int next = feed.subList(at + 1, feed.size()).indexOf(text);
            assertTrue(text + " after position " + at + " in " + feed, next >= 0);
            at += next + 1;
        }
        // The 猜你喜欢 block is everything from 换一换 to the end of the feed.
        List<String> firstLikes = feed.subList(feed.indexOf("换一换"), feed.size());
        assertTrue(firstLikes.toString(), firstLikes.contains("高效沟通的艺术") && !firstLikes.contains("用户需求分析"));

        tap(withText(fragment(main, HomePageFragment.class).getView(), "换一换"));
        // The refresh is asynchronous; the test waits until a course from the next batch appears
        // in the block.
        AppTests.waitFor(() -> shown(main).subList(shown(main).indexOf("换一换"), shown(main).size()).contains("用户需求分析"));
        List<String> secondLikes = shown(main).subList(shown(main).indexOf("换一换"), shown(main).size());
        assertFalse(secondLikes.toString(), secondLikes.contains("高效沟通的艺术"));
    }

    @Test
    public void homeFeedShowsWithThreeColleges() {
        // Removes one entry from the seeded thematics before the home screen loads; the feed must
        // still reach its last section.
        AppTests.server().store.thematics.remove(4);
        AppTests.signIn("13802000604");
        Main2Activity main = AppTests.home();
        assertTrue(shown(main).contains("猜你喜欢"));
    }

    /** Swipes the banner to the page and taps it. */
    private static Intent tapBanner(Main2Activity main, int page) {
        // The banner's first child is its ViewPager.
        Banner banner = fragment(main, HomePageFragment.class).getView().findViewById(R.id.my_img_banner);
        ViewPager pager = (ViewPager) banner.getChildAt(0);
        // Jumps straight to the page without animation, then drains the main looper so the pager
        // lays out the page.
        pager.setCurrentItem(page, false);
        shadowOf(Looper.getMainLooper()).idle();
        // The page on screen is the child whose left edge equals the pager's horizontal scroll.
        // Tapping it returns the intent of the activity started next; no match fails the test.
        for (int i = 0; i < pager.getChildCount(); i++) {
            View child = pager.getChildAt(i);
            if (child.getLeft() == pager.getScrollX()) {
                tap(child);
                return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
        }
        throw new AssertionError("banner page " + page + " not shown");
    }

    @Test
    public void aBannerOpensItsCourseItsPageOrAbout() {
        AppTests.signIn("13802000602");
        Main2Activity main = AppTests.home();
        Intent course = tapBanner(main, 0);
        assertEquals(CourseMusicPlayerActivity.class.getName(), course.getComponent().getClassName());
        // The extra key is spelled "colurseId", as the app uses it.
        assertEquals("103", course.getStringExtra("colurseId"));
        // Page 2 opens the About screen, and page 3 opens a web page whose URL is built from the
        // stub server's base address.
        Intent about = tapBanner(main, 2);
        assertEquals(AboutActivity.class.getName(), about.getComponent().getClassName());
        Intent page = tapBanner(main, 3);
        assertEquals(CompanyDetailActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(AppTests.server().base + "page/festival", page.getStringExtra("/JLY/video"));
    }

    @Test
    public void onlyACompanyMemberSwitchesBetweenHomeAndTheEnterpriseCollege() {
        AppTests.signIn("13802000603");
        Main2Activity before = AppTests.home();
        // A user without a company gets no 商学院 switch on the home screen.
        assertNull("no switch without a company", withText(fragment(before, HomePageFragment.class).getView(), "商学院"));

        // the invitation code entered in another session, not on this screen
        ApiService.getInstance().getInvitationAccess("XC2024").blockingFirst();
        // The 我的 tab stores the account as the server has it; the next start reads the company.
        AppTests.tab(before, 3);
        AppTests.waitFor(() -> DbUtil.getCompany() != null);
        // A fresh main screen reads the stored company and shows the switch.
        Main2Activity main = AppTests.home();
        HomePageFragment home = fragment(main, HomePageFragment.class);
        BusinessSchoolFragment business = fragment(main, BusinessSchoolFragment.class);
        AppTests.waitFor(() -> withText(home.getView(), "星辰商学院") != null);

        // Tapping the business entry hides the home fragment and shows the college fragment; the
        // home entry reverses this.
        tap(home.getView().findViewById(R.id.ll_business));
        assertTrue(home.isHidden());
        assertFalse(business.isHidden());
        assertEquals(View.VISIBLE, business.getView().getVisibility());
        assertNotEquals(View.VISIBLE, home.getView().getVisibility());

        tap(business.getView().findViewById(R.id.ll_home));
        assertFalse(home.isHidden());
        assertTrue(business.isHidden());
        assertNotNull(withText(home.getView(), "猜你喜欢"));
    }
}
