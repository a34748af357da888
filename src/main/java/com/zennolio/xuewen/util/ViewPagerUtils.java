/*
 * Connects a ViewPager of fragments to a MagicIndicator tab strip. Each setup method installs a
 * fragment pager adapter on the pager, builds a CommonNavigator with a title adapter, attaches it
 * to the indicator and keeps the indicator in step with page movement. The chained color setters
 * only take effect if they are called before a setup method, because that is when the colors are
 * copied into the title adapter, and only when they are nonzero. One static listener, shared by
 * every instance, receives the selected index both from page swipes and from the title adapters'
 * callbacks. setDatas later swaps the lists inside the adapters kept in fields and returns to the
 * first page.
 */
package com.zennolio.xuewen.util;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.zennolio.xuewen.R;
import com.zennolio.xuewen.adapter.ChannelAdapter;
import com.zennolio.xuewen.adapter.SlideFragmentPagerAdapter;
import com.zennolio.xuewen.adapter.TabNavigatorAdapter;
import com.zennolio.xuewen.adapter.TabScaleNavigatorAdapter;
import com.zennolio.xuewen.adapter.TabSmallNavigatorAdapter;
import com.zennolio.xuewen.base.BaseApp;

import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

/**
 * Holds the pager, indicator and adapters built by the last setup call so that setDatas can reach
 * them later; configuration setters return this for chaining.
 */
public class ViewPagerUtils {

    MagicIndicator magicIndicator;
    /**
     * Application context used by the size setters for the dp-to-pixel conversion, so those
     * setters do not need an Activity.
     */
    Context         context = BaseApp.getAppContext();
    private TabNavigatorAdapter tabNavigatorAdapter;
    private ChannelAdapter      channelAdapter;
    private List<String> mDataList;
    private ViewPager mViewPager;
    private TabSmallNavigatorAdapter tabSmallNavigatorAdapter;
    private int textNormalColor;
    private int textSelectedColor;
    private SlideFragmentPagerAdapter slideFragmentPagerAdapter;

    /**
     * Both sizes are stored already converted to pixels by their setters, not as the dp values
     * passed in.
     */
    private int textNormalSize;
    private int textSelectSize;
    private CommonNavigator commonNavigator;
    /**
     * Static, so a listener set through any instance is the one that every instance's page and
     * title callbacks forward to; null means forwarding is skipped.
     */
    private static PagerTitleViewLinisenr pagerTitleViewLinisenr;

    public ViewPagerUtils setTextNormalSize(int textNormalSize) {
        // Stores the pixel value returned by CommonUtils.dp2px for the given dp amount rather than
        // the raw argument.
        this.textNormalSize = CommonUtils.dp2px(context, textNormalSize);
        return this;
    }

    public ViewPagerUtils setTextSelectSize(int textSelectSize) {
        this.textSelectSize = CommonUtils.dp2px(context, textSelectSize);
        return this;
    }

    public int getTextNormalColor() {
        return textNormalColor;
    }

    /**
     * Zero is treated as unset: the setup methods skip a zero color, so 0x00000000 (fully
     * transparent) cannot be applied through this setter.
     */
    public ViewPagerUtils setTextNormalColor(int textNormalColor) {
        this.textNormalColor = textNormalColor;
        return this;
    }

    public int getTextSelectedColor() {
        return textSelectedColor;
    }

    public ViewPagerUtils setTextSelectedColor(int textSelectedColor) {
        this.textSelectedColor = textSelectedColor;
        return this;
    }

    /**
     * Builds a ChannelAdapter pager with a TabNavigatorAdapter title strip and forwards page
     * events by hand so that the static listener is also told. The pager and indicator fields are
     * assigned before the guard, so even a skipped setup replaces the pager that setDatas later
     * resets.
     */
    public ViewPagerUtils setMagicIndicator(FragmentActivity activity, ViewPager mViewPager, MagicIndicator magicIndicator, List<Fragment> list, List<String> mDataList, boolean isEven) {
        this.mViewPager = mViewPager;
        this.magicIndicator = magicIndicator;
        // When any view or the activity is missing, or the activity is finishing, it returns
        // before any adapter is created or attached.
        if (mViewPager == null || magicIndicator == null || activity == null || activity.isFinishing()) {
            return this;
        }

        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        channelAdapter = new ChannelAdapter(list, mDataList, fragmentManager);
        mViewPager.setAdapter(channelAdapter);
        // The offscreen limit equals the fragment count, so with 4 fragments the limit of 4 on
        // each side covers every page and none is destroyed while swiping.
        mViewPager.setOffscreenPageLimit(list.size());

        tabNavigatorAdapter = new TabNavigatorAdapter(mDataList, mViewPager);
        // A color is passed on only when it was set to something nonzero; otherwise the title
        // adapter keeps its own default.
        if (textNormalColor != 0) {
            tabNavigatorAdapter.setTextNormalColor(textNormalColor);
        }
        if (textSelectedColor != 0) {
            tabNavigatorAdapter.setTextSelectedColor(textSelectedColor);
        }
        commonNavigator = new CommonNavigator(activity);
        // The scroll pivot is a fraction of the navigator width; this variant uses 0.55, while the
        // scale and new variants use 0.2.
        commonNavigator.setScrollPivotX(0.55F);
        commonNavigator.setAdjustMode(isEven); // 自适应均等
        commonNavigator.setAdapter(tabNavigatorAdapter);
        magicIndicator.setNavigator(commonNavigator);

        // Forwarding the three callbacks by hand does the job of ViewPagerHelper.bind and also
        // lets onPageSelected notify the static listener.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                magicIndicator.onPageSelected(position);
                if (pagerTitleViewLinisenr != null) {
                    pagerTitleViewLinisenr.getIndex(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                magicIndicator.onPageScrollStateChanged(state);
            }
        });
        // The title adapter's own index callback is relayed to the same static listener, so both
        // sources reach one receiver.
        tabNavigatorAdapter.setViewPagerTitleViewLinisenr(new TabNavigatorAdapter.ViewPagerTitleViewLinisenr() {
            @Override
            public void getIndex(int index) {
                if (pagerTitleViewLinisenr != null) {
                    pagerTitleViewLinisenr.getIndex(index);
                }
            }
        });
        return this;
    }public ViewPagerUtils setMagicScaleIndicator(FragmentActivity activity, ViewPager mViewPager, MagicIndicator magicIndicator, List<Fragment> list, List<String> mDataList, boolean isEven) {
        this.mViewPager = mViewPager;
        this.magicIndicator = magicIndicator;
        if (mViewPager == null || magicIndicator == null || activity == null || activity.isFinishing()) {
            return this;
        }

        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        channelAdapter = new ChannelAdapter(list, mDataList, fragmentManager);
        mViewPager.setAdapter(channelAdapter);
        mViewPager.setOffscreenPageLimit(list.size());

        TabScaleNavigatorAdapter tabScaleNavigatorAdapter = new TabScaleNavigatorAdapter(mDataList, mViewPager);
        if (textNormalColor != 0) {
            tabScaleNavigatorAdapter.setTextNormalColor(textNormalColor);
        }
        if (textSelectedColor != 0) {
            tabScaleNavigatorAdapter.setTextSelectedColor(textSelectedColor);
        }
        commonNavigator = new CommonNavigator(activity);
        commonNavigator.setScrollPivotX(0.2F);
        commonNavigator.setAdjustMode(isEven);
        commonNavigator.setAdapter(tabScaleNavigatorAdapter);
        magicIndicator.setNavigator(commonNavigator);
        magicIndicator.setBackgroundColor(Color.WHITE);
        // bind forwards the pager's scroll callbacks to the indicator, which is why no listener is
        // added here.
        net.lucode.hackware.magicindicator.ViewPagerHelper.bind(magicIndicator, mViewPager);
        return this;
    }

    /**
     * Same flow as setMagicIndicator, but with a SlideFragmentPagerAdapter that setDatas does not
     * update. It returns void, so it cannot end a setter chain.
     */
    public void setMagicScrollIndicator(FragmentActivity activity, ViewPager mViewPager, MagicIndicator magicIndicator, List<Fragment> list, List<String> mDataList, boolean isEven) {
        this.mViewPager = mViewPager;
        this.magicIndicator = magicIndicator;
        if (mViewPager == null || magicIndicator == null || activity == null || activity.isFinishing()) {
            return;
        }
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        slideFragmentPagerAdapter = new SlideFragmentPagerAdapter(list, mDataList, fragmentManager);
        mViewPager.setAdapter(slideFragmentPagerAdapter);
        mViewPager.setOffscreenPageLimit(list.size());
        commonNavigator = new CommonNavigator(activity);
        commonNavigator.setScrollPivotX(0.55F);
        commonNavigator.setAdjustMode(isEven); // 自适应均等
        // Creating the title adapter after the navigator is harmless, because the navigator only
        // receives it once the colors have been applied.
        tabNavigatorAdapter = new TabNavigatorAdapter(mDataList, mViewPager);
        if (textNormalColor != 0) {
            tabNavigatorAdapter.setTextNormalColor(textNormalColor);
        }
        if (textSelectedColor != 0) {
            tabNavigatorAdapter.setTextSelectedColor(textSelectedColor);
        }
        commonNavigator.setAdapter(tabNavigatorAdapter);
        magicIndicator.setNavigator(commonNavigator);

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                magicIndicator.onPageSelected(position);
                if (pagerTitleViewLinisenr != null) {
                    pagerTitleViewLinisenr.getIndex(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                magicIndicator.onPageScrollStateChanged(state);
            }
        });
        tabNavigatorAdapter.setViewPagerTitleViewLinisenr(new TabNavigatorAdapter.ViewPagerTitleViewLinisenr() {
            @Override
            public void getIndex(int index) {
                if (pagerTitleViewLinisenr != null) {
                    pagerTitleViewLinisenr.getIndex(index);
                }
            }
        });
    }

    /**
     * Uses the small title adapter, and the color setters are never applied to it. Neither its
     * titles nor its SlideFragmentPagerAdapter are reached by setDatas.
     */
    public void setWithMagicIndicator(FragmentActivity activity, ViewPager mViewPager, MagicIndicator magicIndicator, List<Fragment> list, List<String> mDataList, boolean isEven) {
        this.mViewPager = mViewPager;
        this.magicIndicator = magicIndicator;
        if (mViewPager == null || magicIndicator == null || activity == null || activity.isFinishing()) {
            return;
        }
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        slideFragmentPagerAdapter = new SlideFragmentPagerAdapter(list, mDataList, fragmentManager);
        mViewPager.setAdapter(slideFragmentPagerAdapter);
        mViewPager.setOffscreenPageLimit(list.size());
        tabSmallNavigatorAdapter = new TabSmallNavigatorAdapter(mDataList, mViewPager);
        commonNavigator = new CommonNavigator(activity);
        commonNavigator.setScrollPivotX(0.55F);
        commonNavigator.setAdjustMode(isEven); // 自适应均等
        commonNavigator.setAdapter(tabSmallNavigatorAdapter);
        magicIndicator.setNavigator(commonNavigator);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                magicIndicator.onPageSelected(position);
                if (pagerTitleViewLinisenr != null) {
                    pagerTitleViewLinisenr.getIndex(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                magicIndicator.onPageScrollStateChanged(state);
            }
        });
        // Relays the small adapter's index callback to the static listener, just as the other
        // variants do.
        tabSmallNavigatorAdapter.setViewPagerTitleViewLinisenr(new TabSmallNavigatorAdapter.ViewPagerTitleViewLinisenr() {
            @Override
            public void getIndex(int index) {
                if (pagerTitleViewLinisenr != null) {
                    pagerTitleViewLinisenr.getIndex(index);
                }
            }
        });
    }

    /**
     * Self-contained variant that stores nothing in fields and has no guard, so the activity,
     * pager, indicator and lists must all be non-null. Adjust mode is always on whatever isEven
     * says, and titles are built inline with fixed resource colors.
     */
    public void setMagicScrollIndicatorNew(FragmentActivity activity,ViewPager mViewPager, MagicIndicator magicIndicator, List<Fragment> list, List<String> mDataList, boolean isEven) {
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        mViewPager.setAdapter(new SlideFragmentPagerAdapter(list, mDataList, fragmentManager));
        // Here the offscreen limit comes from the title count rather than the fragment count.
        mViewPager.setOffscreenPageLimit(mDataList.size());
        magicIndicator.setBackgroundColor(Color.WHITE);
        CommonNavigator mCommonNavigator = new CommonNavigator(activity);
        mCommonNavigator.setScrollPivotX(0.2F);
        mCommonNavigator.setAdjustMode(true);
        mCommonNavigator.setAdapter(new CommonNavigatorAdapter(){
            @Override
            public int getCount() {
                // A null title list yields zero tabs instead of failing.
                return mDataList == null ?
                0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setNormalColor(context.getResources().getColor(R.color.color_B4A695));
                colorTransitionPagerTitleView.setSelectedColor(context.getResources().getColor(R.color.color_6699FF));
                // Each title shows the string at its own index; the click handler below captures
                // that index to select the matching page.
                colorTransitionPagerTitleView.setText(mDataList.get(index));
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // switch the pager set up by this call
                        mViewPager.setCurrentItem(index);
                    }
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_WRAP_CONTENT sizes the underline to the title text rather than to the whole
                // tab cell.
                indicator
                .setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(context.getResources().getColor(R.color.color_6699FF));
                // The 2 dp line height is converted to pixels with the navigator's context.
                indicator.setLineHeight(CommonUtils.dp2px(context,2.0F));
                return indicator;
            }
        });
        magicIndicator.setNavigator(mCommonNavigator);
        // bind keeps the indicator in step with the pager; no listener call reaches the static
        // listener in this variant.
        net.lucode.hackware.magicindicator.ViewPagerHelper.bind(magicIndicator, mViewPager);
    }

    /**
     * Pushes new lists into the TabNavigatorAdapter and ChannelAdapter left by earlier setup
     * calls, then selects page 0. Adapters created by the slide, small and new variants are not
     * touched. Both lists are dereferenced for logging first, so null arguments are not accepted.
     */
    public void setDatas(List<Fragment> list, List<String> newChannels) {
        LogUtil.e("--------list-------" + list.size());
        LogUtil.e("--------mDataList-------" + newChannels.size());
        if (tabNavigatorAdapter != null) {
            tabNavigatorAdapter.setmDataList(newChannels);
        }
        if(channelAdapter != null) {
            channelAdapter.setmFragmentsAndChannels(list, newChannels);
        }

        if (mViewPager != null) {
            // Selection restarts at index 0 of the new channels, whatever page was showing before.
            mViewPager.setCurrentItem(0);
        }
    }

    public PagerTitleViewLinisenr getPagerTitleViewLinisenr() {
        return pagerTitleViewLinisenr;
    }

    public void setPagerTitleViewLinisenr(PagerTitleViewLinisenr pagerTitleViewLinisenr) {
        // Writes the static field, so the listener replaces any listener set through another
        // instance.
        ViewPagerUtils.pagerTitleViewLinisenr = pagerTitleViewLinisenr;
    }
    /**
     * Receives the page index from page selection and from the title adapters' relays.
     */
    public interface PagerTitleViewLinisenr {
        void getIndex(int position);
    }
}
