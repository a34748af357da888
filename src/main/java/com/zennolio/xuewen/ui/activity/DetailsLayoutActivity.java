/*
 * Shows a "my course" screen where a MagicIndicator tab strip drives a ViewPager inside a
 * DragScrollDetailsLayout. initViewsAndEvents reads a JSON SubjectData from shared preferences,
 * builds three SubjectTitleFragment pages from it, and passes the pages with three titles to
 * ViewPagerUtils, which links the indicator and the pager. A back press while the drag layout
 * shows its lower part scrolls it back to the top instead of leaving.
 */
package com.zennolio.xuewen.ui.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;

import butterknife.BindView;

import com.base.xuewen.utils.UIUtils;
import com.base.xuewen.view.DragScrollDetailsLayout;
import com.google.gson.Gson;
import com.zennolio.xuewen.R;
import com.zennolio.xuewen.base.BaseActivity;
import com.zennolio.xuewen.bean.data.AppUpdataVersion;
import com.zennolio.xuewen.bean.data.SubjectData;
import com.zennolio.xuewen.mvp.contract.MainContract;
import com.zennolio.xuewen.ui.fragment.MyCourseFragment;
import com.zennolio.xuewen.ui.fragment.SubjectTitleFragment;
import com.zennolio.xuewen.util.ViewPagerUtils;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class DetailsLayoutActivity extends BaseActivity<MainContract.Presenter> implements MainContract.View {

    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.id_stickynavlayout_content)
    ViewPager viewpager;
    @BindView(R.id.drag_content)
    DragScrollDetailsLayout dragScrollDetailsLayout;

    /**
     * Pages for the ViewPager. It stays empty when nothing is stored, while the title list still
     * holds three entries.
     */
    List<Fragment> list = new ArrayList<>();
    MyCourseFragment fragment1, fragment2, fragment3;

    @Override
    protected void initViewsAndEvents(Bundle extras) {
        setCenterTitle("我的课程");
        setLeftIconVisble();
        List<String> title = new ArrayList<>();
        title.add("我的");
        title.add("企业");
        title.add("课程");

        // An empty default means nothing is stored under the key. In that case Gson is never
        // called and no pages are created.
        String subString = getSharedPreferences("SP_PEOPLE", Context.MODE_PRIVATE).getString("KEY_SUBJECTDATA", "");
        if (!"".equals(subString)) {
            SubjectData subjectData = new Gson().fromJson(subString, SubjectData.class);
            // All three pages are built from the same SubjectData object; the three titles are the
            // only difference between the tabs.
            list.add(SubjectTitleFragment.newInstance(subjectData));
            list.add(SubjectTitleFragment.newInstance(subjectData));
            list.add(SubjectTitleFragment.newInstance(subjectData));
        }
        new ViewPagerUtils().
                setTextNormalColor(Color.parseColor("#ffa6a6a6"))
                .setTextSelectedColor(UIUtils.getColor(R.color.black_333333))
                .setMagicScrollIndicator(this, viewpager, magicIndicator, list, title, list.size() <= 3 ? true : false);

    }

    @Override
    protected View getTargetView() {
        return null;
    }


    @Override
    public boolean isNeedMusic() {
        return true;
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_details_layout;
    }

    @Override
    public void getData(AppUpdataVersion updataVersion) {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && this.dragScrollDetailsLayout != null) {
            // Only the DOWNSTAIRS state is handled here. In any other state, and for every other
            // key, the event goes to the base class unchanged.
            if (this.dragScrollDetailsLayout.getmCurrentViewIndex() == DragScrollDetailsLayout.CurrentTargetIndex.DOWNSTAIRS) {
                this.dragScrollDetailsLayout.scrollToTop();
                // Returning without calling super keeps the activity open. The first back press
                // scrolls up, and a later one reaches super once the layout is no longer
                // DOWNSTAIRS.
                return false;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

}
