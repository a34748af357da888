/*
 * Robolectric test of the main screen's discover tab, run against the stub server. It sets up
 * members of two companies and signs in as one of them. It opens another company's college from
 * the list and checks the college page: the header, what is hidden from outsiders, the member
 * board, the empty course page, and the company info screen.
 */
package com.zennolio.xuewen.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.zennolio.xuewen.AppTests;
import com.zennolio.xuewen.Main2Activity;
import com.zennolio.xuewen.R;
import com.zennolio.xuewen.ServerTestRunner;
import com.zennolio.xuewen.ui.activity.CompanyInfoActivity;
import com.zennolio.xuewen.ui.activity.FindItemActivity;
import com.zennolio.xuewen.widget.CustomFragmentTabHost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/** The discover tab lists the company colleges; one opens as that company's college page. */
@RunWith(ServerTestRunner.class)
public class FindFragmentTest {

    @Before
    public void setUp() {
        AppTests.freshStart();
    }

    @Test
    public void discoverOpensAnotherCompanysCollege() {
        // Two company users are set up; the viewer is the last one, 0401 in XC2024. Study minutes
        // are recorded before the viewer is set up, while the YH2024 user is current.
        CollegeSteps.companyUser("13803000402", "YH2024");
        AppTests.studied(15);
        CollegeSteps.companyUser("13803000401", "XC2024");
        Main2Activity main = Robolectric.buildActivity(Main2Activity.class).setup().get();
        ((CustomFragmentTabHost) main.findViewById(R.id.custom_tabhost)).setCurrentTab(1);
        // Switching tabs adds the fragment later, so the test waits until it exists and has a
        // view.
        AppTests.waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("发现") != null
                && main.getSupportFragmentManager().findFragmentByTag("发现").getView() != null);
        View find = main.getSupportFragmentManager().findFragmentByTag("发现").getView();
        AppTests.waitFor(() -> AppTests.withText(find, "远航教育咨询有限公司") != null);
        assertTrue(AppTests.texts(find).containsAll(java.util.Arrays.asList("星辰科技有限公司", "远航教育为企业提供人才培养方案。")));

        View row = AppTests.withText(find, "远航教育咨询有限公司");
        // Climbs from the matched text to the list item, the ancestor whose parent is the
        // RecyclerView, and clicks that item.
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        row.performClick();
        FindItemActivity item = (FindItemActivity) AppTests.startNext();
        View college = item.findViewById(R.id.fl_content);
        // The college page is filled asynchronously; a non-empty company name shows it has loaded.
        AppTests.waitFor(() -> ((TextView) college.findViewById(R.id.tv_company)).getText().length() > 0);
        assertEquals("远航学堂", ((TextView) item.findViewById(R.id.tv_toolbar_center_title)).getText().toString());
        assertEquals("远航教育咨询有限公司", ((TextView) college.findViewById(R.id.tv_company)).getText().toString());
        // no home/college tabs or search outside one's own college
        assertEquals(null, AppTests.withText(college, "首页"));
        assertEquals(null, AppTests.withText(college, "搜索课程"));

        // its boards list its members only, without the viewer's own row or likes
        ViewPager pager = college.findViewById(R.id.view_pager);
        // Pages are taken from the pager's adapter by position: 0 is the member board and 2 is the
        // course page.
        View board = ((FragmentPagerAdapter) pager.getAdapter()).getItem(0).getView();
        AppTests.waitFor(() -> AppTests.texts(board).contains("学员0402"));
        assertEquals(View.GONE, board.findViewById(R.id.ll_header).getVisibility());
        assertEquals(View.GONE, board.findViewById(R.id.tv_more).getVisibility());
        // The viewer, 学员0401, belongs to another company and must not appear on this board.
        assertTrue(!AppTests.texts(board).contains("学员0401"));

        // a company without courses says so
        View courses = ((FragmentPagerAdapter) pager.getAdapter()).getItem(2).getView();
        AppTests.waitFor(() -> courses.findViewById(R.id.tv_no_course).getVisibility() == View.VISIBLE);
        assertEquals("暂无企业课程", ((TextView) courses.findViewById(R.id.tv_no_course)).getText().toString());

        college.findViewById(R.id.ll_company).performClick();
        CompanyInfoActivity info = (CompanyInfoActivity) AppTests.startNext();
        AppTests.waitFor(() -> info.findViewById(R.id.tv_no3).getVisibility() == View.VISIBLE);
        // The company description reaches the WebView through loadDataWithBaseURL, so the test
        // reads the last data loaded that way.
        assertTrue(org.robolectric.Shadows.shadowOf((android.webkit.WebView) info.findViewById(R.id.webView2))
                .getLastLoadDataWithBaseURL().data.contains("学以致用"));
    }
}
