/*
 * Hosts one or two MyCourseFragment pages in a ViewPager, depending on whether a Company with a
 * non-empty id is stored locally. Without one, a single fragment created with a null argument
 * fills the pager, and the tab indicator and its divider line are hidden. With one, a second
 * fragment is built from the company id, and ViewPagerUtils wires both pages to the MagicIndicator
 * tabs.
 */
package com.zennolio.xuewen.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.zennolio.xuewen.R;
import com.zennolio.xuewen.base.BaseActivity;
import com.zennolio.xuewen.bean.data.Company;
import com.zennolio.xuewen.bean.local.DbUtil;
import com.zennolio.xuewen.ui.fragment.MyCourseFragment;
import com.zennolio.xuewen.util.ViewPagerUtils;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MyCoursesListActivity extends BaseActivity {

    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.id_stickynavlayout_content)
    ViewPager viewpager;
    @BindView(R.id.ll_root_view)
    LinearLayout llRootView;

    MyCourseFragment fragment1;
    MyCourseFragment fragment2;
    /**
     * Fragments shown by the pager, in tab order.
     */
    List<Fragment> list = new ArrayList<>();

    @Override
    protected View getTargetView() {
        return null;
    }

    @Override
    public int getContentViewId() {
        return R.layout.tab_layout;
    }


    @Override
    protected void initViewsAndEvents(Bundle extras) {
        setCenterTitle("我的课程");
        setLeftIconVisble();
        // Both titles are always added, but the single-page branch only ever shows the first.
        List<String> titles = new ArrayList<>();
        titles.add("我的课程");
        titles.add("企业课程");

        Company company = DbUtil.getCompany();
        // A missing company and an empty id both take the single-page path.
        if (company == null || TextUtils.isEmpty(company.getId())) {
            fragment1 = MyCourseFragment.newInstance(null);
            list.add(fragment1);
            magicIndicator.setVisibility(View.GONE);
            line.setVisibility(View.GONE);

            // Fixed one-page adapter: every position returns the first fragment and the first
            // title, and the count is 1, so there is no second page to swipe to.
            viewpager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
                @Override
                public Fragment getItem(int position) {
                    return list.get(0);
                }

                @Override
                public int getCount() {
                    return 1;
                }

                @Override
                public CharSequence getPageTitle(int position) {
                    return titles.get(0);
                }
            });
        } else {
            // Page 0 gets a null argument and page 1 gets the company id, matching the title
            // order.
            fragment1 = MyCourseFragment.newInstance(null);
            fragment2 = MyCourseFragment.newInstance(company.getId());
            list.add(fragment1);
            list.add(fragment2);

            ViewPagerUtils viewPagerUtils = new ViewPagerUtils();
            viewPagerUtils.setMagicIndicator(this, viewpager, magicIndicator, list, titles, true);
        }

    }

    @Override
    public boolean isNeedMusic() {
        return true;
    }


}
