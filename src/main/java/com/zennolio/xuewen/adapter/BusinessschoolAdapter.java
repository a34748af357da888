/*
 * Drives a RecyclerView whose type-1 items each hold a ViewPager with a tab indicator. When such
 * an item is bound, setView finds the pager and the indicator and builds three tab titles.
 * initViewpager then attaches three BusinessSchoolOneFragment pages, and initMagicIndicator builds
 * the tab strip and links it to the pager. The pager, indicator and title list are instance fields
 * that each bind overwrites, and the tab adapter and click handlers read them when they run, so
 * they see whichever item was bound last. The steps must run in this order because each one reads
 * fields the previous one set.
 */
package com.zennolio.xuewen.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zennolio.xuewen.R;
import com.zennolio.xuewen.bean.data.BusinessSchoolBean;
import com.zennolio.xuewen.ui.fragment.BusinessSchoolOneFragment;
import com.zennolio.xuewen.widget.navLayout.ViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView;

public class BusinessschoolAdapter extends BaseMultiItemQuickAdapter<BusinessSchoolBean, BaseViewHolder> {
    private Context context;
    ViewPager viewPager;
    private ArrayList<String> mDataList ;
    MagicIndicator magicIndicator;
    public BusinessschoolAdapter(Context context, List<BusinessSchoolBean> list ) {
        super(list);
        this.context = context;
        // Registers type 1 with the pager layout. convert handles only this type, so items of any
        // other type are left unbound.
        addItemType(1,R.layout.item_business_school_viewpager);

    }
    @Override
    protected void convert(BaseViewHolder helper, BusinessSchoolBean item) {

        View view = helper.itemView;
        switch (helper.getItemViewType()) {
            case 1:
                setView(view,item);
                break;
        }

    }

    /**
     * The titles are rebuilt on every bind, and their count of three sets both the page count and
     * the tab count.
     */
    private void setView(View view, BusinessSchoolBean item) {
        magicIndicator= (MagicIndicator) view.findViewById(R.id.magic_indicator);
        viewPager= (ViewPager) view.findViewById(R.id.view_pager);
        mDataList = new ArrayList<String>();
        mDataList.add("学习排名");
        mDataList.add("目标排名");
        mDataList.add("企业课程");
        initViewpager();
    }

    private void initViewpager() {
        ArrayList<Fragment> list = new ArrayList<Fragment>();
        list.add(new BusinessSchoolOneFragment());
        list.add(new BusinessSchoolOneFragment());
        list.add(new BusinessSchoolOneFragment());
        // The pager adapter gets one title per fragment, in the same order as the tabs in the
        // strip.
        ViewPagerAdapter adapter = new ViewPagerAdapter(null,list,mDataList);
        viewPager.setAdapter(adapter);
        initMagicIndicator();
    }

    @SuppressLint("ResourceAsColor")
    private void initMagicIndicator() {

        CommonNavigator commonNavigator = new CommonNavigator(context);
        // Adjust mode spreads the three titles across the full width instead of letting them
        // scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mDataList.size();
            }

            // Context.getColor(int) needs API 23, which is why both factory methods carry this
            // annotation.
            @RequiresApi(api = Build.VERSION_CODES.M)
            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                BadgePagerTitleView badgePagerTitleView = new BadgePagerTitleView(context);

                // The color-changing title is wrapped in a badge container and shifts between gray
                // and search_line as pages change. Tapping it moves the pager to that tab's index.
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setNormalColor(Color.GRAY);
                simplePagerTitleView.setSelectedColor(context.getColor(R.color.search_line));
                simplePagerTitleView.setText(mDataList.get(index));
                simplePagerTitleView.setTextSize(15);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        viewPager.setCurrentItem(index);
                    }
                });
                badgePagerTitleView.setInnerPagerTitleView(simplePagerTitleView);
                return badgePagerTitleView;

            }

            @RequiresApi(api = Build.VERSION_CODES.M)
            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setColors(context.getColor(R.color.search_line));
                // MODE_EXACTLY keeps the underline a fixed 60dp wide and 3dp tall, whatever the
                // title's width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 3));
                indicator.setLineWidth(UIUtil.dip2px(context, 60));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        LinearLayout titleContainer = commonNavigator.getTitleContainer();
        // Dividers appear only between titles, not at the ends. The anonymous drawable's 30dp
        // intrinsic width sets the gap between neighbouring titles.
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        titleContainer.setDividerDrawable(new ColorDrawable() {
            @Override
            public int getIntrinsicWidth() {
                return UIUtil.dip2px(context, 30);
            }
        });
        // Binding passes the pager's scroll and selection events to the indicator, so swiping
        // moves the underline and title colors along with the page.
        ViewPagerHelper.bind(magicIndicator, viewPager);

    }

}
