/*
 * Robolectric tests of the company college page reached from the home header. Each test joins a
 * fresh user to a company by code through CollegeSteps, opens the page, and checks its header,
 * tabs, banner, the company profile screen and the company link on the study tab. One test checks
 * that a user in no company gets no college entry. The html helper reads what a WebView was last
 * given through its Robolectric shadow.
 */
package com.zennolio.xuewen.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zennolio.xuewen.AppTests;
import com.zennolio.xuewen.Main2Activity;
import com.zennolio.xuewen.R;
import com.zennolio.xuewen.ServerTestRunner;
import com.zennolio.xuewen.ui.activity.CompanyDetailActivity;
import com.zennolio.xuewen.ui.activity.CompanyInfoActivity;
import com.zennolio.xuewen.ui.activity.CourseMusicPlayerActivity;
import com.zennolio.xuewen.widget.CustomFragmentTabHost;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The college page of the user's company, reached from the home page's header, and the company's profile. */
@RunWith(ServerTestRunner.class)
public class BusinessSchoolFragmentTest {

    @Before
    public void setUp() {
        AppTests.freshStart();
    }

    @Test
    public void companyMemberOpensTheCompanysCollege() {
        // Joins the company of code XC2024, whose college the next line opens by name.
        CollegeSteps.companyUser("13803000101", "XC2024");
        View college = CollegeSteps.openCompanyCollege("星辰商学院");
        assertEquals("星辰科技有限公司", ((TextView) college.findViewById(R.id.tv_company)).getText().toString());
        assertEquals("公司介绍：星辰科技是一家专注企业服务的科技公司。", ((TextView) college.findViewById(R.id.tv_introduce)).getText().toString());
        // texts lists the indicator's labels in view order, so this also checks the tab order.
        assertTrue(AppTests.texts(college.findViewById(R.id.magic_indicator)).equals(Arrays.asList("课时排名", "考核排名", "企业课程")));
        assertEquals(View.VISIBLE, college.findViewById(R.id.rl_search).getVisibility());

        // the company's banner opens its course
        ViewPager slides = (ViewPager) ((ViewGroup) college.findViewById(R.id.my_img_banner)).getChildAt(0);
        // The banner's first child is its ViewPager; its slides appear only once the banner data
        // has loaded.
        AppTests.waitFor(() -> slides.getChildCount() > 0);
        slides.getChildAt(0).performClick();
        // The course launch is read from the application's shadow, not the activity's.
        Intent course = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CourseMusicPlayerActivity.class.getName(), course.getComponent().getClassName());
        // The banner's course id travels as a string extra under the key colurseId.
        assertEquals("108", course.getStringExtra("colurseId"));
    }

    @Test
    public void companyProfileShowsItsSectionsAndTheEmptyOnes() {
        CollegeSteps.companyUser("13803000103", "XC2024");
        // The company block in the college header opens the profile screen.
        CollegeSteps.openCompanyCollege("星辰商学院").findViewById(R.id.ll_company).performClick();
        CompanyInfoActivity info = (CompanyInfoActivity) AppTests.startNext();
        // The third section's label turning visible is the cue to assert.
        AppTests.waitFor(() -> info.findViewById(R.id.tv_no3).getVisibility() == View.VISIBLE);
        assertEquals("公司信息", ((TextView) info.findViewById(R.id.tv_toolbar_center_title)).getText().toString());
        assertTrue(html(info, R.id.webView1).contains("<p>星辰科技是一家专注企业服务的科技公司。</p>"));
        assertTrue(html(info, R.id.webView2).contains("成就客户，共同成长"));
        // Sections with content show their title only; empty ones show the title followed by the
        // 暂无介绍 notice, all under the same parent.
        assertEquals(Arrays.asList("公司介绍", "企业文化", "规章制度：暂无介绍", "产品介绍：暂无介绍"),
                AppTests.texts((View) info.findViewById(R.id.tv_no1).getParent()));
    }

    @Test
    public void myStudyCompanyNameOpensTheCompanyIntroduction() {
        CollegeSteps.companyUser("13803000104", "XC2024");
        // AppTests.watched records course 107 for this user before the main screen is built.
        AppTests.watched(107, 1, false);
        Main2Activity main = Robolectric.buildActivity(Main2Activity.class).setup().get();
        ((CustomFragmentTabHost) main.findViewById(R.id.custom_tabhost)).setCurrentTab(2);
        // The study fragment is added and inflated after the tab switch, so both the fragment and
        // its view are waited for.
        AppTests.waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("我的学习") != null
                && main.getSupportFragmentManager().findFragmentByTag("我的学习").getView() != null);
        View study = main.getSupportFragmentManager().findFragmentByTag("我的学习").getView();
        AppTests.waitFor(() -> AppTests.withText(study, "星辰科技有限公司") != null);
        AppTests.withText(study, "星辰科技有限公司").performClick();
        CompanyDetailActivity detail = (CompanyDetailActivity) AppTests.startNext();
        // html returns null until the detail screen has loaded content into its WebView.
        AppTests.waitFor(() -> html(detail, R.id.webView) != null);
        assertTrue(html(detail, R.id.webView).contains("<p>星辰科技是一家专注企业服务的科技公司。</p>"));
    }

    /**
     * Prefers content given through loadDataWithBaseURL, falls back to loadData, and returns null
     * when neither was called.
     */
    private static String html(android.app.Activity activity, int webView) {
        org.robolectric.shadows.ShadowWebView web = shadowOf((android.webkit.WebView) activity.findViewById(webView));
        if (web.getLastLoadDataWithBaseURL() != null) {
            return web.getLastLoadDataWithBaseURL().data;
        }
        return web.getLastLoadData() == null ? null : web.getLastLoadData().data;
    }

    @Test
    public void userWithoutCompanyHasNoCollegeTab() {
        AppTests.signIn("13803000102");
        Main2Activity main = Robolectric.buildActivity(Main2Activity.class).setup().get();
        // The main screen adds its fragments after setup, so the home fragment is waited for
        // before use.
        AppTests.waitFor(() -> AppTests.find(main.getSupportFragmentManager().getFragments(), HomePageFragment.class) != null);
        View home = AppTests.fragment(main, HomePageFragment.class).getView();
        // The search hint appearing shows the header has been built before absence is asserted.
        AppTests.waitFor(() -> AppTests.withText(home, "搜索课程") != null);
        assertNull(AppTests.withText(home, "商学院"));
    }
}
