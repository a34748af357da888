/*
 * Builds a company business-school screen with a header (company name, introduction, picture and a
 * badge), an image banner, and a three-tab ViewPager of child fragments driven by a MagicIndicator
 * tab bar. mCid decides which company is shown: empty means the company stored through DbUtil, and
 * anything else is taken as a company id. initDate asks BusinessSchoolPresenter for company info,
 * banner images and a college name, and the presenter answers through the View callbacks, which
 * fill the header, the banner and tv2. Pull-to-refresh and a ReFreshList event rerun initDate. The
 * refresh spinner is stopped by the banner callbacks, by fail, or at once when no company is
 * stored.
 */
package com.zennolio.xuewen.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zennolio.xuewen.R;
import com.zennolio.xuewen.base.BaseFragment;
import com.zennolio.xuewen.bean.data.Company;
import com.zennolio.xuewen.bean.data.CompanyInfoBean;
import com.zennolio.xuewen.bean.data.ImgLunData;
import com.zennolio.xuewen.bean.data.NotifyUpdateEvent;
import com.zennolio.xuewen.bean.local.DbUtil;
import com.zennolio.xuewen.mvp.contract.BusinessSchoolContract;
import com.zennolio.xuewen.mvp.presenter.BusinessSchoolPresenter;
import com.zennolio.xuewen.refresh.AutoSwipeRefreshLayout;
import com.zennolio.xuewen.ui.activity.AboutActivity;
import com.zennolio.xuewen.ui.activity.CompanyDetailActivity;
import com.zennolio.xuewen.ui.activity.CompanyInfoActivity;
import com.zennolio.xuewen.ui.activity.CourseMusicPlayerActivity;
import com.zennolio.xuewen.ui.activity.SerachCourseResultActivity;
import com.zennolio.xuewen.util.AnalyticsUtils;
import com.zennolio.xuewen.util.DelHtml;
import com.zennolio.xuewen.util.LogUtil;
import com.zennolio.xuewen.widget.GlideImageLoader2;
import com.zennolio.xuewen.widget.imageloader.ImageLoader;
import com.zennolio.xuewen.widget.navLayout.ViewPagerAdapter;
import com.luck.picture.lib.rxbus2.Subscribe;
import com.luck.picture.lib.rxbus2.ThreadMode;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.listener.OnBannerListener;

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

import org.greenrobot.eventbus.EventBus;

/**
 * Lint's check that fragments have a usable no-argument constructor is silenced, because both
 * constructors here take an argument.
 */
@SuppressLint("ValidFragment")
public class BusinessSchoolFragment extends BaseFragment<BusinessSchoolContract.Presenter> implements BusinessSchoolContract.View {

    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.auto_refresh_layout)
    AutoSwipeRefreshLayout autoSwipeRefreshLayout;
    @BindView(R.id.l_roots)
    LinearLayout rootLinearLayout;
    @BindView(R.id.rl_search)
    RelativeLayout rl_search;
    /**
     * Set to the host activity in initViewsAndEvents, and used for image loading and for starting
     * activities from banner clicks.
     */
    private Context mContext;
    @BindView(R.id.my_img_banner)
    Banner banner;
    @BindView(R.id.iv_renzhen)
    ImageView renzhenImageView;
    @BindView(R.id.tv_company)
    TextView companyTextView;
    @BindView(R.id.tv_introduce)
    TextView introduceTextView;
    @BindView(R.id.image)
    ImageView companyImage;
    /**
     * Tab titles, whose order must match the page order built in initViewpager; the indicator
     * reads the list's size as its tab count.
     */
    private ArrayList<String> mDataList;
    /**
     * Empty means show the company saved through DbUtil; a non-empty value is the id of the
     * company to show.
     */
    private String mCid = "";
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.line1)
    TextView line1;
    @BindView(R.id.line2)
    TextView line2;
    /**
     * Only set by the Home3Fragment constructor. The ll_home and ll_business clicks call it, so
     * those clicks need an instance built that way.
     */
    private Home3Fragment home3Fragment;
    /**
     * Leaves mCid empty, so this instance shows the stored company along with the search bar.
     */
    BusinessSchoolFragment(Home3Fragment fragment){
        super();
        this.home3Fragment = fragment;
    }

    /**
     * Leaves home3Fragment null; this form shows the given company, with the search bar hidden.
     */
    public BusinessSchoolFragment(String cid) {
        mCid = cid;
    }


    @Override
    public BusinessSchoolContract.Presenter newPresenter() {
        return new BusinessSchoolPresenter(getActivity(),this);
    }

    @Override
    protected View getTargetView() {
        return autoSwipeRefreshLayout;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_business_school;
    }

    @Override
    protected void initViewsAndEvents(View view) {
        mContext = getActivity();
        // Titles are filled before initViewpager, which passes them to ViewPagerAdapter and builds
        // the indicator over them.
        mDataList = new ArrayList<>();
        mDataList.add("课时排名");
        mDataList.add("考核排名");
        mDataList.add("企业课程");
        // Dims the first header and highlights the second; onHiddenChanged sets the same state
        // again whenever the fragment's visibility changes.
        tv1.setTextColor(getResources().getColor(R.color.black));
        line1.setVisibility(View.GONE);
        tv2.setTextColor(getResources().getColor(R.color.search_line));
        line2.setVisibility(View.VISIBLE);
        initViewpager();
        // Passes true only on this first load; refresh and the ReFreshList event pass false, and
        // getBannerImg receives the flag unchanged.
        initDate(true);
        autoSwipeRefreshLayout.setOnRefreshListener(new AutoSwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                initDate(false);
            }

            // Left empty, so this layout works for pull-to-refresh only.
            @Override
            public void onLoadMoreRequested() {

            }
        });
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(NotifyUpdateEvent event) {
        if (null == event || null == event.getStyle()){
            return;
        }
        // An event without a style returns above, as a String switch throws on null. Only "ReFreshList" reloads.
        switch (event.getStyle()) {
            case "ReFreshList":

                initDate(false);
                break;
        }
    }

    /**
     * With mCid "" and a stored company, company info and banner are requested for that company's
     * id and the string "fresh" is posted on the greenrobot EventBus. With no stored company
     * nothing is requested and the spinner is stopped right away, since no callback will stop it.
     * With a non-empty mCid the search bar is hidden and nothing is posted. collegName is
     * requested in every case.
     */
    private void initDate(boolean initialAdapter){
        if (mCid.isEmpty()) {
            rl_search.setVisibility(View.VISIBLE);
            Company company = DbUtil.getCompany();
            if (company != null) {
                getPresenter().getCompanyInfo(company.getId());
                getPresenter().getBannerImg(initialAdapter, company.getId());
                EventBus.getDefault().post("fresh");
            } else {
                autoSwipeRefreshLayout.onFinishFreshAndLoad();
            }
        } else {
            rl_search.setVisibility(View.GONE);
            getPresenter().getCompanyInfo(mCid);
            getPresenter().getBannerImg(initialAdapter, mCid);
        }
        getPresenter().collegName();
    }

    private void initCompany(CompanyInfoBean.DataBean bean) {
        if (bean == null) {
            return;
        }
        companyTextView.setText(bean.getCo_name());
        // A null or empty introduction gets fixed placeholder text; otherwise HTML tags are
        // stripped before the text is shown after the same prefix.
        if(bean.getCo_introduction()!=null && !bean.getCo_introduction().isEmpty()) {
            introduceTextView.setText("公司介绍："+DelHtml.delHTMLTag(bean.getCo_introduction()));
        }else {
            introduceTextView.setText("公司介绍：暂无介绍");
        }
        ImageLoader.loadImage(mContext, bean.getCo_picture_all(), companyImage, R.mipmap.default_img);
        // Only a record_status of exactly 2 shows the renzhenImageView badge; any other value
        // hides it, so a refresh also clears a badge shown earlier.
        if (bean.getRecord_status() == 2) {
            renzhenImageView.setVisibility(View.VISIBLE);
        } else {
            renzhenImageView.setVisibility(View.GONE);
        }

    }

    private void initViewpager() {
        ArrayList<Fragment> list = new ArrayList<>();
        list.add(BusinessSchoolOneFragment.newInstance(0,mCid));
        list.add(BusinessSchoolOneFragment.newInstance(1,mCid));
        // All three pages get mCid, so each child works with the same company as the header; the
        // first two differ only by their 0 or 1 argument.
        list.add(BusinessSchoolthreeFragment2.newInstance(mCid));

        ViewPagerAdapter adapter = new ViewPagerAdapter(getChildFragmentManager(),list,mDataList);
        // A limit equal to the page count (3) keeps all three pages alive, so switching tabs does
        // not destroy and recreate them.
        viewPager.setOffscreenPageLimit(list.size());
        viewPager.setAdapter(adapter);
        initMagicIndicator();
    }

    @SuppressLint("ResourceAsColor")
    private void initMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        // Adjust mode spreads the tabs across the bar's width instead of letting them scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                return mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // Each title is a colour-fading text view wrapped in a badge container, and
                // clicking it selects the page at the captured index.
                BadgePagerTitleView badgePagerTitleView = new BadgePagerTitleView(context);
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setNormalColor(Color.GRAY);
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.search_line));
                simplePagerTitleView.setText(mDataList.get(index));
                simplePagerTitleView.setTextSize(15);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewPager.setCurrentItem(index);
                    }
                });
                badgePagerTitleView.setInnerPagerTitleView(simplePagerTitleView);
                return badgePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                    LinePagerIndicator indicator = new LinePagerIndicator(context);
                    indicator.setColors(getResources().getColor(R.color.search_line));
                // MODE_EXACTLY draws the line at the fixed width set below (60dp) instead of the
                // tab or text width, with a height of 3dp.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(getActivity(), 3));
                indicator.setLineWidth(UIUtil.dip2px(getActivity(),60));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        LinearLayout titleContainer = commonNavigator.getTitleContainer();
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        // A ColorDrawable with no colour set draws nothing, so this divider only adds 30dp of
        // space between titles.
        titleContainer.setDividerDrawable(new ColorDrawable(){
            @Override
            public int getIntrinsicWidth() {
                return UIUtil.dip2px(getActivity(), 30);
            }
        });
        // Forwards ViewPager scrolling and page changes to the indicator, so the line and title
        // colours follow swipes.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }


    private void  initBanner(List<ImgLunData> models) {
        banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
        banner.setImageLoader(new GlideImageLoader2());
        banner.setImages(models);
        banner.setDelayTime(3000);
        banner.isAutoPlay(true);
        banner.start();
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int i) {
                // Ignores a click index past the end of the list the banner was built with.
                if (i >= models.size()) {
                    return;
                }
                ImgLunData data = models.get(i);
                // A link containing open=model opens the course player, with the course id taken
                // as everything after the first "id=". For example, "open=model&id=42" gives "42".
                if (data.getAppurl().contains("open=model")) {
                    String appUrl = data.getAppurl();
                    String courseId = appUrl.substring(appUrl.indexOf("id=") + 3);
                    Intent intent = new Intent(mContext, CourseMusicPlayerActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("colurseId", courseId);
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
                } else {
                    Intent intent;
                    // Otherwise, a non-empty picture_link opens CompanyDetailActivity with the
                    // link under the key /JLY/video and records the click through AnalyticsUtils.
                    // A banner without a link opens AboutActivity.
                    if (!TextUtils.isEmpty(data.getPicture_link())) {
                        intent = new Intent(mContext, CompanyDetailActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("/JLY/video", data.getPicture_link());
                        AnalyticsUtils.onBanner(mContext, data.getPicture_link());
                        intent.putExtras(bundle);
                    } else {
                        intent = new Intent(mContext, AboutActivity.class);
                    }
                    mContext.startActivity(intent);
                }
            }
        });
    }

    @Override
    public void getBannerSuccess(List<ImgLunData> imgLunDataList) {
        if (imgLunDataList != null && imgLunDataList.size()>0) {
            initBanner(imgLunDataList);
        } else {
            banner.setBackgroundResource(R.mipmap.default_banner);
        }
        // A null or empty list only gets the default banner background. Either way this call ends
        // the refresh started by initDate, and getCompanyInfoSuccess does not stop the spinner.
        autoSwipeRefreshLayout.onFinishFreshAndLoad();
    }

    @Override
    public void getCompanyInfoSuccess(CompanyInfoBean.DataBean data) {
        if (data != null) {
            initCompany(data);
        }
    }

    @Override
    public void fail(String name,String err) {
        // Only the banner request's label is logged, but every failure ends the refresh, so a
        // failed request still stops the spinner.
        if(name.equals("轮播图"))
        {
            LogUtil.e("轮播图加载失败");
        }
        autoSwipeRefreshLayout.onFinishFreshAndLoad();
    }

    @Override
    public void collegNamesuccess(String name) {
        // tv2 is null before binding and after the bindings are cleared, so a reply arriving then
        // is dropped; an empty name falls back to 商学院.
        if(tv2 != null) {
            if (name.isEmpty()) {
                tv2.setText("商学院");
            } else {
                tv2.setText(name);
            }
        }
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        tv1.setTextColor(getResources().getColor(R.color.black));
        line1.setVisibility(View.GONE);
        tv2.setTextColor(getResources().getColor(R.color.search_line));
        line2.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.l_search, R.id.ll_home, R.id.ll_business, R.id.ll_company})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.l_search:
                Intent intent = new Intent();
                intent.setClass(getActivity(),SerachCourseResultActivity.class);
                getActivity().startActivity(intent);
                break;
            case R.id.ll_home:
                // Hands tab switching to the parent Home3Fragment with index 0 or 1; home3Fragment
                // is null for instances made with the cid constructor.
                home3Fragment.changeFragment(0);
                break;
            case R.id.ll_business:
                home3Fragment.changeFragment(1);
                break;
            case R.id.ll_company:
                Bundle bundle = new Bundle();
                // Passes mCid as it is, so in the stored-company case the receiver gets an empty
                // cid.
                bundle.putString("cid",mCid);
                switchToActivity(CompanyInfoActivity.class,bundle);
                break;

        }
    }
}
