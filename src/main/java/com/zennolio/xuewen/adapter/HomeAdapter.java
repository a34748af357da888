/*
 * Binds the home screen list, where each MultiItem's type number picks one of eight layouts and
 * convert sends the row to a matching binder. The payload sits in item.mData and is cast by type:
 * CourseData for course rows, a List of ImgModel for the carousel, HomeModelData for section
 * headers, a String for old-style titles and single images, and a plain List for the hot-course
 * grid. Company and user are read from DbUtil once, when the adapter is built, and user decides
 * whether the carousel layout is registered. The carousel bound most recently is kept in a field
 * that callers reach through getBanner. Click handlers store the layout position or an id as a
 * view tag and act only while the tag still matches.
 */
package com.zennolio.xuewen.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.base.xuewen.base.BaseApplication;
import com.base.xuewen.utils.DensityUtils;
import com.base.xuewen.utils.UIUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zennolio.xuewen.R;
import com.zennolio.xuewen.base.MultiItem;
import com.zennolio.xuewen.bean.data.Company;
import com.zennolio.xuewen.bean.data.HomeModelData;
import com.zennolio.xuewen.bean.data.ImgModel;
import com.zennolio.xuewen.bean.local.DbUtil;
import com.zennolio.xuewen.bean.local.db.CourseData;
import com.zennolio.xuewen.bean.local.db.User;
import com.zennolio.xuewen.helper.LoadingImgListener;
import com.zennolio.xuewen.ui.activity.AboutActivity;
import com.zennolio.xuewen.ui.activity.CompanyDetailActivity;
import com.zennolio.xuewen.ui.activity.CourseMusicPlayerActivity;
import com.zennolio.xuewen.ui.activity.SerachCourseActivity;
import com.zennolio.xuewen.ui.activity.Serach_Course_DrawerLayoutActivity;
import com.zennolio.xuewen.util.AnalyticsUtils;
import com.zennolio.xuewen.util.LogUtil;
import com.zennolio.xuewen.widget.ScaleCircleNavigator;
import com.zennolio.xuewen.widget.imageloader.GlideImageLoader;
import com.zennolio.xuewen.widget.imageloader.ImageLoader;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.listener.OnBannerListener;

import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * 主页适配器
 */
public class HomeAdapter extends BaseMultiItemQuickAdapter<MultiItem, BaseViewHolder> {

    /**
     * Row type codes passed to addItemType and compared in convert. With TYPE_TOP_Title_old set to
     * 7, each value from 0 to 7 is used exactly once.
     */
    public static final int TYPE_TOP = 0;
    public static final int TYPE_TOP_Title = 1;
    public static final int TYPE_TOP_Title_old= 7;
    public static final int TYPE_top_Content = 2;
    public static final int TYPE_top_Content_Already = 3;
    public static final int TYPE_top_Content_ONE = 4;
    public static final int TYPE_IMG_ONE = 5;
    public static final int TYPE_lINE = 6;
    /**
     * Both are read once at construction and this class never refreshes them afterwards.
     */
    Company company = DbUtil.getCompany();
    User user = DbUtil.getUser();

    public HomeAdapter(List<MultiItem> data) {
        super(data);

        // The carousel layout is registered only when a user is stored. With no user, TYPE_TOP has
        // no layout registered here.
        if(user!=null)
            addItemType(TYPE_TOP, R.layout.item_banner);
        addItemType(TYPE_TOP_Title_old,R.layout.item_home_title);
        addItemType(TYPE_TOP_Title, R.layout.item_home_title_new);
        addItemType(TYPE_top_Content_ONE, R.layout.item_course);
        addItemType(TYPE_top_Content, R.layout.item_home_content);
        addItemType(TYPE_top_Content_Already, R.layout.item_recyclerview);
        addItemType(TYPE_IMG_ONE, R.layout.item_course_imgs);
        addItemType(TYPE_lINE, R.layout.item_home_line);

    }

    /**
     * Holds the carousel from the latest setBanner bind that had images. It is null until then and
     * can be replaced through the public setBanner(Banner).
     */
    private Banner banner;


    /**
     * 课程条目
     *
     * @param helper
     */
    private void settoprecontent(final BaseViewHolder helper, MultiItem item) {
        // Binds one CourseData row and is reached through setOneCourse. The cast assumes mData
        // holds a CourseData for this row type.
        final CourseData courseData = (CourseData) item.mData;
        ImageView imageView = helper.getView(R.id.iv_image);
        ImageLoader.loadImage(mContext, courseData.getCover_photo_all(), imageView);
        helper.setText(R.id.tv_title, courseData.getCourse_name())
                .setText(R.id.tv_learn_num, courseData.getTotal() + "人学习");
        // A positive percentage replaces the price block with progress text, e.g. 35 shows 已学35%.
        // Zero shows the price block instead.
        if (courseData.getPercentage() > 0) {
            helper.setVisible(R.id.tv_start, true);
            helper.setVisible(R.id.l_learn_detail, false);
            helper.setText(R.id.tv_start, "已学" + courseData.getPercentage() + "%");
        } else {
            helper.setVisible(R.id.tv_start, false);
            helper.setVisible(R.id.l_learn_detail, true);
            // getAmount is parsed with Double.valueOf, so it must be numeric text. For example,
            // "19.9" gives ¥19.9 in the accent colour and "0" gives 免费 in green.
            helper.setText(R.id.tv_status, Double.valueOf(courseData.getAmount()) > 0 ? "¥" + courseData.getAmount() : "免费");
            helper.setTextColor(R.id.tv_status, UIUtils.getColor((Double.valueOf(courseData.getAmount()) == 0) ? R.color.green : R.color.colorAccent));
        }
        // The tag records the position at bind time. onClick compares it with the holder's current
        // layout position and ignores the click if the two differ.
        helper.setTag(R.id.ll_root_view, helper.getLayoutPosition());
        helper.setOnClickListener(R.id.ll_root_view, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ((int) v.getTag() == helper.getLayoutPosition()) {
                    Intent intent = new Intent(mContext, CourseMusicPlayerActivity.class);
                    Bundle bundle = new Bundle();
                    // The extra keys are spelled colurseId and colurseImg, and the course id is
                    // sent as a string. The player activity must read these same keys.
                    bundle.putString("colurseId", "" + courseData.getId());
                    bundle.putString("colurseImg", courseData.getCover_photo_all());
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
                }
            }
        });
    }


    /**
     * 课程条目
     *
     * @param helper
     */
    private void setContent(final BaseViewHolder helper, MultiItem item) {
        // Same steps as settoprecontent, one for one, applied to the item_home_content layout. The
        // two methods are separate copies, so a change in one does not reach the other.
        final CourseData courseData = (CourseData) item.mData;
        ImageView imageView = helper.getView(R.id.iv_image);
        ImageLoader.loadImage(mContext, courseData.getCover_photo_all(), imageView);
        helper.setText(R.id.tv_title, courseData.getCourse_name())
                .setText(R.id.tv_learn_num, courseData.getTotal() + "人学习");
        if (courseData.getPercentage() > 0) {
            helper.setVisible(R.id.tv_start, true);
            helper.setVisible(R.id.l_learn_detail, false);
            helper.setText(R.id.tv_start, "已学" + courseData.getPercentage() + "%");
        } else {
            helper.setVisible(R.id.tv_start, false);
            helper.setVisible(R.id.l_learn_detail, true);
            helper.setText(R.id.tv_status, Double.valueOf(courseData.getAmount()) > 0 ? "¥" + courseData.getAmount() : "免费");
            helper.setTextColor(R.id.tv_status, UIUtils.getColor((Double.valueOf(courseData.getAmount()) == 0) ? R.color.green : R.color.colorAccent));
        }
        helper.setTag(R.id.ll_root_view, helper.getLayoutPosition());
        helper.setOnClickListener(R.id.ll_root_view, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ((int) v.getTag() == helper.getLayoutPosition()) {
                    Intent intent = new Intent(mContext, CourseMusicPlayerActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("colurseId", "" + courseData.getId());
                    bundle.putString("colurseImg", courseData.getCover_photo_all());
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
                }
            }
        });
    }


    /**
     * Binds the nested hot-course grid. A null or empty list skips the whole setup, so no adapter
     * or layout manager is set during that bind.
     */
    private void setHotCourse(BaseViewHolder helper, MultiItem item) {
        RecyclerView recyclerView = helper.getView(R.id.recyclerView);
        List listData = (List) item.mData;
        recyclerView.setTag(helper.getLayoutPosition());
        if (!(listData == null || (listData != null && listData.size() <= 0))) {
            CourseHotAdapter courseHotAdapter = new CourseHotAdapter(listData);
            // With two spans, n courses take ceil(n/2) rows, e.g. 5 courses make 3 rows.
            recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2) {
                @Override
                public boolean canScrollVertically() {
                    //  矫正横向滑动和纵向滑动冲突问题
                    return false;
                }
            });
            // Listeners are cleared first so that a recycled holder does not pile up one
            // LoadingImgListener per bind.
            recyclerView.clearOnScrollListeners();
            recyclerView.addOnScrollListener(new LoadingImgListener(mContext));
            recyclerView.setAdapter(courseHotAdapter);
        }
    }

    /**
     * Binds a section header from HomeModelData: the title, an optional cover sized to the display
     * width, and a click that opens either a course list or a single course.
     */
    private void settoptitle(BaseViewHolder helper, MultiItem item) {
        final HomeModelData homeModelData = (HomeModelData) item.mData;
        helper.setText(R.id.tv_title, homeModelData.getTitle());
        ImageView imageView = helper.getView(R.id.iv_image);
        RelativeLayout relativeLayout = helper.getView(R.id.rl_root_view);
        if (!TextUtils.isEmpty(homeModelData.getCover_all())) {
            // The root view's tag holds the id of the header last bound into it, and the image is
            // resized only when a different header arrives. For example, a width of 1080 px gives
            // a height of 1080/3 + 40 = 400 px.
            if (!(relativeLayout.getTag()+"").equals(homeModelData.getId())) {
                ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                layoutParams.width = DensityUtils.getDisplayWidth(mContext);
                layoutParams.height = layoutParams.width / 3+40;
                imageView.setLayoutParams(layoutParams);
            }
            ImageLoader.loadImage(mContext, homeModelData.getCover_all(), imageView, R.mipmap.default_banner,R.mipmap.default_banner);
            imageView.setVisibility(View.VISIBLE);
        } else {
            imageView.setVisibility(View.GONE);
        }
        // The tag is set after the size check, so the next bind compares against this header's id.
        // The click handler also requires that this id is still in place.
        relativeLayout.setTag(homeModelData.getId());
        relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if((v.getTag()+"").equals(homeModelData.getId())) {
                    // Type "0" opens the filtered course list and passes the whole HomeModelData
                    // as a Serializable. Any other type, null included, treats type_val as a
                    // course id and opens the player.
                    if ("0".equals(homeModelData.getType())) {
                        Intent intent = new Intent(mContext, Serach_Course_DrawerLayoutActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("Data_Course_Model", homeModelData);
                        intent.putExtras(bundle);
                        mContext.startActivity(intent);
                    } else {
                        Intent intent = new Intent(mContext, CourseMusicPlayerActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("colurseId", homeModelData.getType_val());
                        bundle.putString("colurseImg", homeModelData.getCover_all());
                        intent.putExtras(bundle);
                        mContext.startActivity(intent);
                    }
                }
            }
        });
    }

    private void setTopHead(BaseViewHolder helper, MultiItem item) {
        helper.addOnClickListener(R.id.layout_profile);
        ImageView imageView = helper.getView(R.id.iv_user);
        if (user != null && company != null) {
            ImageLoader.loadCircleImage(mContext, user.getPicture(), imageView);
            helper.setText(R.id.tv_name, company.getCo_contacts());
            helper.setText(R.id.tv_title, company.getCo_name());
        }
    }

    /**
     * Sets up the auto-playing carousel and its dot indicator. A null or empty list returns before
     * any view is touched, so banner keeps its earlier value.
     */
    private void setBanner(BaseViewHolder helper, MultiItem item) {
        final List<ImgModel> img = (List<ImgModel>) item.mData;

        if (img == null || (img != null && img.isEmpty())) {
            return;
        }
        banner = helper.getView(R.id.my_img_banner);
        ViewGroup.LayoutParams layoutParams = banner.getLayoutParams();
        layoutParams.width = DensityUtils.getScreenWidth(mContext);
        // The height is half the screen width minus 40 px, e.g. a width of 1080 px gives a height
        // of 500 px.
        layoutParams.height = layoutParams.width / 2 - 40;
        banner.setLayoutParams(layoutParams);

        final MagicIndicator magicIndicator = (MagicIndicator) helper.getView(R.id.magic_indicator1);
        ScaleCircleNavigator scaleCircleNavigator = new ScaleCircleNavigator(mContext);
        // There is one dot per image. The indicator is hidden when the list holds a single image.
        scaleCircleNavigator.setCircleCount(img.size());
        scaleCircleNavigator.setNormalCircleColor(UIUtils.getColor(R.color.lg_seleter));
        scaleCircleNavigator.setSelectedCircleColor(UIUtils.getColor(R.color.color_476eff));
        magicIndicator.setNavigator(scaleCircleNavigator);
        if (img.size() <= 1) {
            magicIndicator.setVisibility(View.GONE);
        } else {
            magicIndicator.setVisibility(View.VISIBLE);
        }
        // Page events from the banner are forwarded unchanged to the indicator, which is how the
        // dots follow the slides.
        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
                magicIndicator.onPageScrolled(i, v, i1);
            }

            @Override
            public void onPageSelected(int i) {
                magicIndicator.onPageSelected(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {
                magicIndicator.onPageScrollStateChanged(i);
            }
        });
        // The carousel's built-in indicator is switched off in favour of the MagicIndicator.
        // Images load through GlideImageLoader and change every 2500 ms.
        banner.setBannerStyle(BannerConfig.NOT_INDICATOR);
        banner.setImageLoader(new GlideImageLoader());
        banner.setImages(img);
        banner.setDelayTime(2500);
        banner.isAutoPlay(true);
        banner.start();
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int pos) {
                // A position outside the image list is ignored.
                if (pos>=img.size())
                    return;
                ImgModel imgModel = img.get(pos);
                Intent intent;
                LogUtil.e("-----------" + imgModel.getLink());
                // An image with a link opens CompanyDetailActivity with the link under the key
                // "/JLY/video" and reports it to AnalyticsUtils. An image without a link opens
                // AboutActivity.
                if (!TextUtils.isEmpty(imgModel.getLink())) {
                    intent = new Intent(mContext, CompanyDetailActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("/JLY/video", imgModel.getLink());
                    AnalyticsUtils.onBanner(mContext,imgModel.getLink());
                    intent.putExtras(bundle);
                } else {
                    intent = new Intent(mContext, AboutActivity.class);
                }
                mContext.startActivity(intent);
            }
        });
    }

    /**
     * Returns null until a carousel with at least one image has been bound.
     */
    public Banner getBanner() {
        return banner;
    }

    /**
     * Replaces the stored banner and returns this for chaining. The next carousel bind overwrites
     * it again.
     */
    public HomeAdapter setBanner(Banner banner) {
        this.banner = banner;
        return this;
    }

    /**
     * 更新轮播图指示位置
     */
    private void updateLinearPosition(List<ImgModel> imgBeanList, LinearLayout ll_pointgroup, int position) {
        if (imgBeanList == null || imgBeanList.size() == 0) return;
        if (ll_pointgroup.getChildCount() != imgBeanList.size()) {
            int num = ll_pointgroup.getChildCount() - imgBeanList.size();
            boolean add = num < 0;
            num = Math.abs(num);
            for (int i = 0; i < num; i++) {
                if (add) {
                    ImageView imageView = new ImageView(BaseApplication.getContext());
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
                    layoutParams.rightMargin = mContext.getResources().getDimensionPixelOffset(R.dimen.dp_4);
                    imageView.setLayoutParams(layoutParams);
                    imageView.setBackgroundResource(R.drawable.shape_gray);
                    ll_pointgroup.addView(imageView);
                } else {
                    ll_pointgroup.removeViewAt(0);
                }

            }
        }
        for (int i = 0; i < ll_pointgroup.getChildCount(); i++) {
            if (i == position % imgBeanList.size()) {
                ll_pointgroup.getChildAt(i).setBackgroundResource(R.drawable.shape_bule);
            } else {
                ll_pointgroup.getChildAt(i).setBackgroundResource(R.drawable.shape_gray);
            }
        }
    }


    /**
     * Sends each row to one binder by type. A type that matches no branch is left unbound, and
     * TYPE_lINE rows go to setOneLine, which sets nothing.
     */
    @Override
    protected void convert(final BaseViewHolder helper, MultiItem item) {
        if (item.getItemType() == TYPE_TOP) {
            setBanner(helper, item);
        } else if (item.getItemType() == TYPE_TOP_Title) {
            settoptitle(helper, item);
        } else if (item.getItemType() == TYPE_top_Content) {
            setContent(helper, item);
        } else if (item.getItemType() == TYPE_top_Content_Already) {
            setHotCourse(helper, item);
        }else if(item.getItemType()==TYPE_top_Content_ONE) {
            setOneCourse(helper, item);
        }else if(item.getItemType()==TYPE_IMG_ONE){
            setOneImg(helper,item);
        }else if(item.getItemType()==TYPE_lINE){
            setOneLine(helper,item);
        }else if(item.getItemType()==TYPE_TOP_Title_old){
            setOldTitle(helper,item);
        }

    }

    /**
     * Binds a plain title with a "more" link. The link opens the course search with order_type "2"
     * for 热门课程 and "1" for 最新课程, and does nothing for any other title.
     */
    private void setOldTitle(final BaseViewHolder helper, MultiItem item) {
       final String title= (String) item.mData;
        helper.setText(R.id.tv_title,title);
        // This position tag guards tv_more's click in the same way the course rows guard theirs.
        helper.setTag(R.id.tv_more,helper.getLayoutPosition());
        helper.setOnClickListener(R.id.tv_more, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ((int) v.getTag() == helper.getLayoutPosition()) {
                    if(title.equals("热门课程")) {
                        Intent intent = new Intent(mContext, SerachCourseActivity.class);
                        intent.putExtra("order_type","2");
                        mContext.startActivity(intent);
                    }else if(title.equals("最新课程")) {
                        Intent intent = new Intent(mContext, SerachCourseActivity.class);
                        intent.putExtra("order_type","1");
                        mContext.startActivity(intent);
                    }
                }
            }
        });
    }

    private void setOneImg(BaseViewHolder helper, MultiItem item) {
        // mData holds the image URL as a String.
        String imgUrl= (String) item.mData;
        ImageView imageView = helper.getView(R.id.iv_image);
        ImageLoader.loadImage(mContext,imgUrl,imageView,R.mipmap.default_banner);
    }

    /**
     * Single-course rows reuse settoprecontent, so the item_course layout must contain the same
     * view ids, such as iv_image, tv_title and ll_root_view.
     */
    private void setOneCourse(final BaseViewHolder helper, MultiItem item) {
        settoprecontent(helper,item);
    }

    /**
     * Separator rows need no data, so the inflated layout is shown as it is.
     */
    private void setOneLine(final BaseViewHolder helper, MultiItem item) {
    }
}
