/*
 * Shows one college's detail page. It reads an id from the launching intent, asks the presenter
 * for that college's data, and on success fills a title, a cover image and a row of tabbed pages
 * built from the data's thematic entries. Each thematic entry becomes one PositionFragment page in
 * a ViewPager, paired with a MagicIndicator tab strip whose titles come from the same list, so tab
 * i and page i match. With no entries, the tab area is hidden and a no-data message is shown
 * instead. The back key first scrolls a drag layout back to its upper part before normal back
 * handling applies.
 */
package com.zennolio.xuewen.ui.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.base.xuewen.utils.UIUtils;
import com.base.xuewen.view.DragScrollDetailsLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennolio.xuewen.R;
import com.zennolio.xuewen.adapter.SlideFragmentPagerAdapter;
import com.zennolio.xuewen.base.BaseActivity;
import com.zennolio.xuewen.bean.data.SubjectData;
import com.zennolio.xuewen.mvp.contract.CollegeContract;
import com.zennolio.xuewen.mvp.presenter.CollegePresenter;
import com.zennolio.xuewen.refresh.AutoSwipeRefreshLayout;
import com.zennolio.xuewen.ui.fragment.PositionFragment;
import com.zennolio.xuewen.util.CommonUtils;
import com.zennolio.xuewen.util.LogUtil;
import com.zennolio.xuewen.util.SharedPreferencesUtils;
import com.zennolio.xuewen.util.StatusBarUtil;
import com.zennolio.xuewen.util.ViewPagerUtils;
import com.zennolio.xuewen.widget.ScaleTransitionPagerTitleView;
import com.zennolio.xuewen.widget.imageloader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * Fields marked BindView are filled by CollegeActivity_ViewBinding, which looks each one up by the
 * id in its annotation.
 */
public class CollegeActivity extends BaseActivity<CollegeContract.Presenter> implements CollegeContract.View, AutoSwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.layout_root)
    LinearLayout layout_root;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.id_stickynavlayout_content)
    ViewPager viewPager;
    @BindView(R.id.iv_college)
    ImageView iv_college;
    @BindView(R.id.drag_content)
    DragScrollDetailsLayout dragScrollDetailsLayout;
    @BindView(R.id.line)
    TextView line;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_back)
    TextView tv_back;
    @BindView(R.id.layout_indicator)
    LinearLayout layout_indicator;
    @BindView(R.id.layout_no_data)
    LinearLayout layout_no_data;
    @BindView(R.id.no_data_state)
    TextView no_data_state;
    /**
     * Taken from the intent extra "key_id"; it stays null when the activity was started without
     * extras and is passed to the presenter either way.
     */
    private String collegeId;



    @Override
    public CollegeContract.Presenter newPresenter() {
        return new CollegePresenter(this, this);
    }

    @Override
    protected View getTargetView() {
        return layout_root;
    }

    /**
     * Status bar and base-class title settings are applied first, then the detail request is
     * issued with whatever id the intent carried; the layout's own tv_back takes the same path as
     * the system back button.
     */
    @Override
    protected void initViewsAndEvents(Bundle extras) {
        setNeedTitle(false);
        StatusBarUtil.setColor(this, UIUtils.getColor(R.color.common_black), 0);
        setCenterBgColor(UIUtils.getColor(R.color.text_primary_light));
        setLeftIconVisble(R.mipmap.back);
        // If extras exist but lack "key_id", Bundle.getString returns null, so collegeId is still
        // null.
        if (null != getIntent().getExtras()) {
            collegeId = getIntent().getExtras().getString("key_id");
            LogUtil.e(TAG, "college=" + collegeId);
        }
        getPresenter().getCollegeDetail(collegeId);
        tv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMoreRequested() {

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Title and cover are always set; the tabs are built only when thematic_info is a non-empty
     * list, so a null list and an empty list both lead to the no-data view.
     */
    @Override
    public void success(SubjectData subjectData) {
        tv_title.setText(subjectData.getLabel_name());
        ImageLoader.loadImage(context, subjectData.getCover_all(), iv_college, R.mipmap.default_img);
        if (subjectData.getThematic_info() != null && subjectData.getThematic_info().size() > 0) {
            initMagicIndicator(subjectData.getThematic_info());
        } else {
            layout_indicator.setVisibility(View.GONE);
            layout_no_data.setVisibility(View.VISIBLE);
            no_data_state.setText("暂无相关信息:)");
        }
    }


    private void initFragment(List<SubjectData> subjectContentData) {
        List<Fragment> fragments = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        ViewPagerUtils viewPagerUtils = new ViewPagerUtils();
        for (int i = 0; i < subjectContentData.size(); i++) {
            LogUtil.e(TAG, "课程的名字=" + subjectContentData.get(i).getLabel_name() + "," + subjectContentData.get(i).getC_label_name());
            titles.add(subjectContentData.get(i).getLabel_name());
            fragments.add(PositionFragment.newInstance(subjectContentData.get(i)));
        }
        line.setBackgroundColor(getResources().getColor(R.color.white));
        magicIndicator.setBackgroundColor(getResources().getColor(R.color.white));
        viewPagerUtils.setTextNormalColor(Color.parseColor("#333333")).setTextSelectedColor(UIUtils.getColor(R.color.color_3D9DFF)).setMagicScrollIndicator(this, viewPager, magicIndicator, fragments, titles, false);
        viewPagerUtils.setPagerTitleViewLinisenr(new ViewPagerUtils.PagerTitleViewLinisenr() {
            @Override
            public void getIndex(int index) {

            }
        });
    }


    /**
     * Builds tab titles and pages in one pass, so both lists share length and order; for example,
     * three catalog entries give three titles and three fragments, and tab 1 selects page 1.
     */
    private void initMagicIndicator(List<SubjectData> catalog) {
        line.setBackgroundColor(getResources().getColor(R.color.white));
        final List mDataList = new ArrayList<String>();
        List<Fragment> fragments = new ArrayList<>();
        for (int i = 0; i < catalog.size(); i++) {
            mDataList.add(catalog.get(i).getLabel_name());
            fragments.add(PositionFragment.newInstance(catalog.get(i)));
        }
        FragmentManager fm = getSupportFragmentManager();
        SlideFragmentPagerAdapter pagerAdapter = new SlideFragmentPagerAdapter(fragments, mDataList, fm);
        viewPager.setAdapter(pagerAdapter);
        // With the limit equal to the page count, e.g. 3 for three entries, the pager keeps every
        // page alive rather than destroying distant ones, so each fragment's state survives tab
        // switches.
        viewPager.setOffscreenPageLimit(mDataList.size());
        magicIndicator.setBackgroundColor(Color.WHITE);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setScrollPivotX(0.2f); //设置滚动(选中)位置偏移量
        commonNavigator.setAdjustMode(false); // 是否铺满
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                simplePagerTitleView.setText((CharSequence) mDataList.get(index));
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                simplePagerTitleView.setNormalColor(Color.parseColor("#333333"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#3D9DFF"));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(1);
                indicator.setColors(Color.parseColor("#3D9DFF"));
                // 2 dp is converted to pixels for this screen's density before being used as the
                // underline height.
                indicator.setLineHeight(CommonUtils.dp2px(CollegeActivity.this, 2));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);


        // Binding lets pager scroll and selection events drive the tab strip's highlight and
        // underline, while title clicks drive the pager through setCurrentItem above.
        ViewPagerHelper.bind(magicIndicator, viewPager);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
                // onPageScrolled fires on every frame of a drag or settle, with i the index of the
                // leftmost visible page. The stored "key_name" therefore keeps changing during a
                // scroll and finishes as the label of the page it settles on; for example,
                // settling on page 2 ends with i = 2.
                LogUtil.e("CollegeActivity11==" + (String) mDataList.get(i));
                SharedPreferencesUtils.setParam(context, "key_name", mDataList.get(i));
            }

            @Override
            public void onPageSelected(int i) {
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_college;
    }

    @Override
    public boolean isNeedMusic() {
        return false;
    }

    /**
     * On back, if the drag layout is showing its lower part, it scrolls to the top and returns
     * false without calling super, so the press is spent on that scroll instead of reaching the
     * activity's default back handling. Otherwise the key goes to super as usual.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (dragScrollDetailsLayout != null) {
                if (dragScrollDetailsLayout.getmCurrentViewIndex() == DragScrollDetailsLayout.CurrentTargetIndex.DOWNSTAIRS) {
                    dragScrollDetailsLayout.scrollToTop();
                    return false;
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
