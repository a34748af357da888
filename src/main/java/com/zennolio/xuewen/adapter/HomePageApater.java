/*
 * Binds the home screen's mixed list. Each HomePageBean row reports a view type, the constructor
 * maps every type to a layout, and convert dispatches on the holder's view type to one private
 * setter that fills that layout from the matching payload of the bean. The setters load cover
 * images through ImageLoader, fill texts, and attach click listeners that start activities with
 * Bundle extras. Course clicks share one protocol: read the last opened course id from
 * SharedPreferences under key_home_course_id, pass key_current_audio as whether the clicked id
 * differs from it, start CourseMusicPlayerActivity, then store the clicked id. Two rows host
 * nested RecyclerViews with their own adapters, and the title row's refresh control reports to a
 * listener registered through onFresh.
 */
package com.zennolio.xuewen.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zennolio.xuewen.R;
import com.zennolio.xuewen.bean.data.HomeIndexBean;
import com.zennolio.xuewen.bean.data.HomeLikeBean;
import com.zennolio.xuewen.bean.data.HomePageBean;
import com.zennolio.xuewen.bean.data.ImgLunData;
import com.zennolio.xuewen.bean.data.JobCollegeBean;
import com.zennolio.xuewen.ui.activity.AboutActivity;
import com.zennolio.xuewen.ui.activity.CollegeActivity;
import com.zennolio.xuewen.ui.activity.CompanyDetailActivity;
import com.zennolio.xuewen.ui.activity.CourseMusicPlayerActivity;
import com.zennolio.xuewen.ui.activity.HotCourseActivity;
import com.zennolio.xuewen.ui.activity.IndexActivity;
import com.zennolio.xuewen.ui.activity.RecentOnlineActivity;
import com.zennolio.xuewen.ui.activity.SuperOrganActivity;
import com.zennolio.xuewen.ui.activity.TestOneActivity;
import com.zennolio.xuewen.util.AnalyticsUtils;
import com.zennolio.xuewen.util.CommonUtils;
import com.zennolio.xuewen.util.DateUtils;
import com.zennolio.xuewen.util.DelHtml;
import com.zennolio.xuewen.util.SharedPreferencesUtils;
import com.zennolio.xuewen.widget.GlideImageLoader2;
import com.zennolio.xuewen.widget.MyExpandTextView;
import com.zennolio.xuewen.widget.QMUIRadiusImageView;
import com.zennolio.xuewen.widget.imageloader.ImageLoader;
import com.luck.picture.lib.tools.ScreenUtils;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

/**
 * @describe 首页数据列表适配
 */

public class HomePageApater extends BaseMultiItemQuickAdapter<HomePageBean, BaseViewHolder> {

    /**
     * Scratch copy of the stored last-opened course id. Every course click handler overwrites it
     * from SharedPreferences just before comparing, so whatever it holds between clicks does not
     * affect the result.
     */
    private String mPreCourseId = "";

    /**
     * View type codes. Each must equal the item type that HomePageBean reports for a row. The
     * constructor registers a layout under the same value, and convert switches on it to pick a
     * setter.
     */
    private static final int TYPE_IMAGE = 1;
    private static final int TYPE_COURSE = 2;
    private static final int TYPE_HOTCOURSE = 3;
    private static final int TYPE_COURSE_INTRODUCE = 4;
    private static final int TYPE_NEAR_COURSE = 5;
    private static final int TYPE_NEAR = 6;
    private static final int TYPE_NEAR_COURSE_2 = 7;
    private static final int TYPE_LIKE = 8;
    private static final int TYPE_ADD = 9;
    private static final int TYPE_INDEX = 10;
    private static final int TYPE_TEST = 11;
    private static final int TYPE_POWER = 12;
    /**
     * Holds the adapter most recently created by setLike. It is replaced each time a like row is
     * bound, so it always points at the last bound like list.
     */
    private QuickApater likeAdapter;
    private ArrayList<HomePageBean> list;
    private Context context;

    /**
     * The data list is cast to ArrayList, so callers must pass an ArrayList or construction throws
     * ClassCastException. Each addItemType call links a view type code to the layout inflated for
     * rows of that type.
     */
    public HomePageApater(Context context, List data) {
        super(data);
        this.context = context;
        list = (ArrayList<HomePageBean>) data;
        addItemType(TYPE_IMAGE, R.layout.item_home2_image);
        addItemType(TYPE_COURSE, R.layout.item_home2_course);
        addItemType(TYPE_HOTCOURSE, R.layout.item_home2_hotcourse);
        addItemType(TYPE_COURSE_INTRODUCE, R.layout.item_home2_course_introduce);
        addItemType(TYPE_NEAR_COURSE, R.layout.item_home2_nearcourse);
        addItemType(TYPE_NEAR_COURSE_2, R.layout.item_home2_near);
        addItemType(TYPE_LIKE, R.layout.item_home2_like);
        addItemType(TYPE_ADD, R.layout.item_home_add);
        addItemType(TYPE_INDEX, R.layout.item_home_index);
        addItemType(TYPE_TEST, R.layout.item_home2_test);
        addItemType(TYPE_POWER, R.layout.item_home2_power);

    }

    /**
     * Called by the base adapter for every row it binds. The holder's view type comes from the
     * item's own type, so the payload getter used in each branch must be the one that is filled
     * for that type; the bean's other payloads are ignored for that row.
     */
    @Override
    protected void convert(BaseViewHolder helper, HomePageBean item) {
        // The inflated row root; each setter looks up its own child views inside it by id.
        View view = helper.itemView;
        switch (helper.getItemViewType()) {
            case TYPE_IMAGE://轮播图
                setBanner(view, item.getImgs());
                break;
            case TYPE_COURSE://限时免费课程
                setFreeCourse(view, item.getFreeCourseBeans());
                break;
            case TYPE_HOTCOURSE://热门推荐
                setHotCourse(view, item.getPopularCoursesBeans());
                break;
            case TYPE_COURSE_INTRODUCE://精品私塾课程
                setHitCourse(view, item.getHitCourseBeans());
                break;
            case TYPE_NEAR_COURSE://最近上线
                setNewCourse(view, item.getNewCourseBeans());
                break;
            case TYPE_NEAR_COURSE_2://猜你喜欢title
                setLikeTitle(view);
                break;
            case TYPE_LIKE://猜你喜欢
                setLike(view, item.getLikeBeans());
                break;
            case TYPE_ADD://行业学院
                setAdd(view, item.getThematicNameBeans());
                break;
            case TYPE_INDEX://hot index
                setIndex(view);
                break;
            case TYPE_TEST://测试入口
                setTest(view, item.getTestUrl());
                break;
            case TYPE_POWER://学院入口
                setPower(view, item.getCollegeBeanList());
                break;
        }
    }

    /**
     * 学院入口
     */
    private void setPower(View view, final List<JobCollegeBean.DataBean.CollegeBean> collegeBeanList) {
        // The four slots are filled in fixed order (left, right, left2, right2) from list
        // positions 0 to 3. A slot is bound only when the list reaches it and its entry and its
        // label_name are non-null, even though the label itself is not displayed.
        if (collegeBeanList == null) {
            return;
        }
        // The four image views are positional and match list indexes 0 to 3 in that order.
        ImageView imgLeft = view.findViewById(R.id.img_left);
        ImageView imgRight = view.findViewById(R.id.img_right);
        ImageView imgLeft2 = view.findViewById(R.id.img_left2);
        ImageView imgRight2 = view.findViewById(R.id.img_right2);
        if (collegeBeanList.size() > 0 && collegeBeanList.get(0) != null && collegeBeanList.get(0).getLabel_name() != null) {
            ImageLoader.loadImage(mContext, collegeBeanList.get(0).getCover(), imgLeft, R.color.xuewen_color_ff2b3038, R.color.xuewen_color_ff2b3038);
            imgLeft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The list is read again when the click happens, so the launch uses the id of
                    // whatever entry sits at index 0 then. The id becomes a String by
                    // concatenation with an empty string.
                    goCollegeActivity(collegeBeanList.get(0).getId() + "");
                }
            });
        }
        if (collegeBeanList.size() > 1 && collegeBeanList.get(1) != null && collegeBeanList.get(1).getLabel_name() != null) {
            ImageLoader.loadImage(mContext, collegeBeanList.get(1).getCover(), imgRight, R.color.xuewen_color_ff2b3038, R.color.xuewen_color_ff2b3038);
            imgRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    goCollegeActivity(collegeBeanList.get(1).getId() + "");
                }
            });
        }
        if (collegeBeanList.size() > 2 && collegeBeanList.get(2) != null && collegeBeanList.get(2).getLabel_name() != null) {
            ImageLoader.loadImage(mContext, collegeBeanList.get(2).getCover(), imgLeft2, R.color.xuewen_color_ff2b3038, R.color.xuewen_color_ff2b3038);
            imgLeft2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    goCollegeActivity(collegeBeanList.get(2).getId() + "");
                }
            });
        }
        if (collegeBeanList.size() > 3 && collegeBeanList.get(3) != null && collegeBeanList.get(3).getLabel_name() != null) {
            ImageLoader.loadImage(mContext, collegeBeanList.get(3).getCover(), imgRight2, R.color.xuewen_color_ff2b3038, R.color.xuewen_color_ff2b3038);
            imgRight2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    goCollegeActivity(collegeBeanList.get(3).getId() + "");
                }
            });
        }
    }

    /**
     * Starts CollegeActivity carrying the college id as a String extra under key_id. All four
     * college slots route through this method.
     */
    public void goCollegeActivity(String id) {
        Intent intent = new Intent(mContext, CollegeActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("key_id", id);
        intent.putExtras(bundle);
        mContext.startActivity(intent);
    }

    /**
     * course test
     */
    private void setTest(View view, final String testUrl) {
        // A null URL leaves the row's image and its click untouched.
        if (testUrl == null) {
            return;
        }
        ImageView image = view.findViewById(R.id.image_test);
        // The test URL is used only as the image source. The click below starts TestOneActivity
        // with no extras, so the URL is not passed on.
        ImageLoader.loadImage(mContext, testUrl, image, R.color.xuewen_color_ff2b3038, R.color.xuewen_color_ff2b3038);
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mContext.startActivity(new Intent(mContext, TestOneActivity.class));
            }
        });
    }

    /**
     * hot index
     */
    private void setIndex(View view) {
        // This row uses no item data. ll_1 and ll_2 open the same IndexActivity and differ only in
        // the tag extra. ll_3 opens SuperOrganActivity with no extras.
        view.findViewById(R.id.ll_1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, IndexActivity.class);
                intent.putExtra("tag", "职场精英");
                mContext.startActivity(intent);
            }
        });
        view.findViewById(R.id.ll_2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, IndexActivity.class);
                intent.putExtra("tag", "行业高手");
                mContext.startActivity(intent);
            }
        });
        view.findViewById(R.id.ll_3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, SuperOrganActivity.class);
                mContext.startActivity(intent);
            }
        });
    }

    /**
     * hot like title
     */
    private void setLikeTitle(View view) {
        // The refresh control forwards to onFreshListener. A listener must already be registered
        // through onFresh before this row is clicked, because the call is made directly on the
        // field.
        TextView refresh = view.findViewById(R.id.refresh);
        refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onFreshListener.onFresh();
            }
        });
    }

    /**
     * Callback with no arguments, so the host decides what to reload when the like title's refresh
     * control is tapped.
     */
    public interface OnFreshListener {
        void onFresh();
    }

    /**
     * Set only through onFresh; one listener at a time.
     */
    OnFreshListener onFreshListener;

    /**
     * Registers the refresh callback; a later call replaces the earlier listener.
     */
    public void onFresh(OnFreshListener onFreshListener) {
        this.onFreshListener = onFreshListener;
    }

    /**
     * 行业学院
     */
    private void setAdd(View view, List<HomeIndexBean.DataBeanXXX.ThematicNameBean> thematicNameBeans) {
        // A null list leaves the nested list as it was.
        if (thematicNameBeans == null) {
            return;
        }
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        // Each bind builds a new CollegeAddApater over the given list with a horizontal
        // LinearLayoutManager, replacing whatever adapter the nested RecyclerView had before.
        CollegeAddApater collegeAdapter = new CollegeAddApater(context, R.layout.item_adapter_add, thematicNameBeans);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(collegeAdapter);
        // Asks the freshly attached adapter to redraw all of its items from the list.
        if (collegeAdapter != null) {
            collegeAdapter.notifyDataSetChanged();
        }
    }

    //    最近上线
    private void setNewCourse(View view, final HomeIndexBean.DataBeanXXX.NewCourseBean data) {
        // A null payload leaves the whole section, including the more link, unbound.
        if (data == null) {
            return;
        }
        // The more link opens RecentOnlineActivity with no extras.
        TextView tvMore = view.findViewById(R.id.tv_more);
        tvMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, RecentOnlineActivity.class);
                mContext.startActivity(intent);
            }
        });
        // Three fixed slots. Index 0 fills the views suffixed 1 under rl_1, index 1 fills those
        // suffixed 2 under rl_2, and index 2 fills the unsuffixed ids under rl_3.
        RelativeLayout rl1 = view.findViewById(R.id.rl_1);
        RelativeLayout rl2 = view.findViewById(R.id.rl_2);
        RelativeLayout rl3 = view.findViewById(R.id.rl_3);
        QMUIRadiusImageView iv1 = view.findViewById(R.id.iv_image1);
        TextView title1 = view.findViewById(R.id.tv_title1);
        TextView teacher1 = view.findViewById(R.id.tv_teacher1);
        TextView introduce1 = view.findViewById(R.id.tv_introduce1);
        TextView update1 = view.findViewById(R.id.tv_update1);
        TextView num1 = view.findViewById(R.id.tv_num1);
        TextView price1 = view.findViewById(R.id.tv_price1);

        QMUIRadiusImageView iv2 = view.findViewById(R.id.iv_image2);
        TextView title2 = view.findViewById(R.id.tv_title2);
        TextView teacher2 = view.findViewById(R.id.tv_teacher2);
        TextView introduce2 = view.findViewById(R.id.tv_introduce2);
        TextView update2 = view.findViewById(R.id.tv_update2);
        TextView num2 = view.findViewById(R.id.tv_num2);
        TextView price2 = view.findViewById(R.id.tv_price2);

        QMUIRadiusImageView iv3 = view.findViewById(R.id.iv_image);
        TextView title3 = view.findViewById(R.id.tv_title);
        TextView teacher3 = view.findViewById(R.id.tv_teacher);
        TextView introduce3 = view.findViewById(R.id.tv_introduce);
        TextView update3 = view.findViewById(R.id.tv_update);
        TextView num3 = view.findViewById(R.id.tv_num);
        TextView price3 = view.findViewById(R.id.tv_price);

        // Slots are filled only as far as the list reaches. With two courses, rl_3 and its views
        // are not touched and get no listener.
        if (data.getData() != null && data.getData().size() > 0) {
            ImageLoader.loadImage(mContext, data.getData().get(0).getCover_photo_all(), iv1, R.color.xuewen_color_ff2b3038, R.color.xuewen_color_ff2b3038);
            title1.setText(data.getData().get(0).getCourse_name());
            teacher1.setText(data.getData().get(0).getName());
            // The teacher profile goes through DelHtml before it is shown in the introduction
            // line.
            introduce1.setText(DelHtml.delHTMLTag(data.getData().get(0).getTeacher_profile()));
            // shelves_time must be a string of decimal seconds, or Long.parseLong throws
            // NumberFormatException. Multiplying by 1000L gives milliseconds for longToString; for
            // example, "86400" becomes 86,400,000 ms, formatted as month-day and followed by "更新".
            update1.setText(DateUtils.longToString(Long.parseLong(data.getData().get(0).getShelves_time()) * 1000L, "MM-dd") + "更新");
            // The learner count gets the "人学习" suffix, and the price below gets the "¥" prefix;
            // both are shown as the bean returns them.
            num1.setText(data.getData().get(0).getTotal() + "人学习");
            price1.setText("¥" + data.getData().get(0).getPrice());
            rl1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Worked case: if "12" is stored and course 12 is clicked, key_current_audio
                    // is false; if course 15 is clicked, it is true and "15" is then stored. The
                    // read has to come before the write, or the flag would always compare against
                    // the clicked course itself.
                    mPreCourseId = SharedPreferencesUtils.getString(context, "key_home_course_id");
                    Intent intent = new Intent(mContext, CourseMusicPlayerActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("colurseId", data.getData().get(0).getId() + "");
                    bundle.putString("colurseImg", data.getData().get(0).getCover_photo_all());
                    bundle.putBoolean("key_current_audio", !TextUtils.equals(mPreCourseId, data.getData().get(0).getId()));
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);

                    // Written after launching, so the next course click anywhere on this screen
                    // compares against this course.
                    SharedPreferencesUtils.putString(context, "key_home_course_id", data.getData().get(0).getId() + "");
                }
            });
            // The second slot follows the same steps and click protocol as the first, but for
            // index 1.
            if (data.getData().size() > 1) {
                ImageLoader.loadImage(mContext, data.getData().get(1).getCover_photo_all(), iv2, R.color.xuewen_color_ff2b3038, R.color.xuewen_color_ff2b3038);
                title2.setText(data.getData().get(1).getCourse_name());
                teacher2.setText(data.getData().get(1).getName());
                introduce2.setText(DelHtml.delHTMLTag(data.getData().get(1).getTeacher_profile()));
                update2.setText(DateUtils.longToString(Long.parseLong(data.getData().get(1).getShelves_time()) * 1000L, "MM-dd") + "更新");
                num2.setText(data.getData().get(1).getTotal() + "人学习");
                price2.setText("¥" + data.getData().get(1).getPrice());
                rl2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mPreCourseId = SharedPreferencesUtils.getString(context, "key_home_course_id");
                        Intent intent = new Intent(mContext, CourseMusicPlayerActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("colurseId", data.getData().get(1).getId() + "");
                        bundle.putString("colurseImg", data.getData().get(1).getCover_photo_all());
                        bundle.putBoolean("key_current_audio", !TextUtils.equals(mPreCourseId, data.getData().get(1).getId()));
                        intent.putExtras(bundle);
                        mContext.startActivity(intent);
                        SharedPreferencesUtils.putString(context, "key_home_course_id", data.getData().get(1).getId() + "");
                    }
                });
            }
            // The third slot uses index 2 and binds into the unsuffixed views.
            if (data.getData().size() > 2) {
                ImageLoader.loadImage(mContext, data.getData().get(2).getCover_photo_all(), iv3, R.color.xuewen_color_ff2b3038, R.color.xuewen_color_ff2b3038);
                title3.setText(data.getData().get(2).getCourse_name());
                teacher3.setText(data.getData().get(2).getName());
                introduce3.setText(DelHtml.delHTMLTag(data.getData().get(2).getTeacher_profile()));
                update3.setText(DateUtils.longToString(Long.parseLong(data.getData().get(2).getShelves_time()) * 1000L, "MM-dd") + "更新");
                num3.setText(data.getData().get(2).getTotal() + "人学习");
                price3.setText("¥" + data.getData().get(2).getPrice());
                rl3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mPreCourseId = SharedPreferencesUtils.getString(context, "key_home_course_id");
                        Intent intent = new Intent(mContext, CourseMusicPlayerActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("colurseId", data.getData().get(2).getId() + "");
                        bundle.putString("colurseImg", data.getData().get(2).getCover_photo_all());
                        bundle.putBoolean("key_current_audio", !TextUtils.equals(mPreCourseId, data.getData().get(2).getId()));
                        intent.putExtras(bundle);
                        mContext.startActivity(intent);
                        SharedPreferencesUtils.putString(context, "key_home_course_id", data.getData().get(2).getId() + "");
                    }
                });
            }
        }
    }

    //    精品私塾课
    private void setHitCourse(View view, final HomeIndexBean.DataBeanXXX.HitCourseBean data) {
        // A null payload leaves the image, title, text and both clicks unbound.
        if (data == null) {
            return;
        }
        QMUIRadiusImageView iv1 = view.findViewById(R.id.img_big);
        TextView title = view.findViewById(R.id.tv_title);
        LinearLayout ll_item = view.findViewById(R.id.ll_item);
        // This overload gets default_img as its only fallback, unlike the color pair used in the
        // other sections.
        ImageLoader.loadImage(mContext, data.getCover_photo_all(), iv1, R.mipmap.default_img);
        title.setText(data.getCourse_name());
        MyExpandTextView tvText = view.findViewById(R.id.tv_text);
        // The width handed to initWidth is the screen width less 32 dp and 18 dp, each converted
        // by its helper. For example, on a 1080 px screen where the conversions give 96 px and 54
        // px, the width is 930 px.
        tvText.initWidth(ScreenUtils.getScreenWidth(context) - ScreenUtils.dip2px(context, 32.0F) - CommonUtils.dp2px(context, 18.0F));
        tvText.setMaxLines(2);
        // The introduction is set only when it is non-empty. replaceAll drops each "\r" and each
        // run of "\n", so "Line1\r\nLine2\n\n" becomes "Line1Line2", and trim then strips edge
        // whitespace.
        if (data.getShort_introduction() != null && !data.getShort_introduction().isEmpty()) {
            tvText.setCloseText(data.getShort_introduction().replaceAll("\r|\n*", "").trim());
        }
        // The row and the expandable text each get a listener that opens the same course with the
        // same protocol, so a tap on the text also opens the course.
        ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPreCourseId = SharedPreferencesUtils.getString(context, "key_home_course_id");
                Intent intent = new Intent(mContext, CourseMusicPlayerActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("colurseId", data.getId() + "");
                bundle.putString("colurseImg", data.getCover_photo_all());
                bundle.putBoolean("key_current_audio", !TextUtils.equals(mPreCourseId, data.getId()));
                intent.putExtras(bundle);
                mContext.startActivity(intent);
                SharedPreferencesUtils.putString(context, "key_home_course_id", data.getId() + "");
            }
        });
        tvText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPreCourseId = SharedPreferencesUtils.getString(context, "key_home_course_id");
                Intent intent = new Intent(mContext, CourseMusicPlayerActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("colurseId", data.getId() + "");
                bundle.putString("colurseImg", data.getCover_photo_all());
                bundle.putBoolean("key_current_audio", !TextUtils.equals(mPreCourseId, data.getId()));
                intent.putExtras(bundle);
                mContext.startActivity(intent);
                SharedPreferencesUtils.putString(context, "key_home_course_id", data.getId() + "");
            }
        });
    }

    //    热门推荐
    private void setHotCourse(View view, final HomeIndexBean.DataBeanXXX.PopularCoursesBean data) {
        // A null payload leaves the more link and all three tiles unbound.
        if (data == null) {
            return;
        }
        QMUIRadiusImageView iv1 = view.findViewById(R.id.img_big);
        TextView more = view.findViewById(R.id.tv_more);
        // The more link opens HotCourseActivity with the title "热门课程" and key_type 2.
        more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, HotCourseActivity.class);
                intent.putExtra("key_title", "热门课程");
                intent.putExtra("key_type", 2);
                mContext.startActivity(intent);
            }
        });
        QMUIRadiusImageView iv2 = view.findViewById(R.id.img_left);
        TextView title1 = view.findViewById(R.id.tv_title_left);
        TextView num1 = view.findViewById(R.id.tv_left_num);
        TextView price1 = view.findViewById(R.id.tv_left_price);
        LinearLayout ll_left = view.findViewById(R.id.ll_left);
        QMUIRadiusImageView iv3 = view.findViewById(R.id.img_right);
        TextView title2 = view.findViewById(R.id.tv_right);
        TextView num2 = view.findViewById(R.id.tv_right_num);
        TextView price2 = view.findViewById(R.id.tv_right_price);
        LinearLayout ll_right = view.findViewById(R.id.ll_right);
        // Index 0 fills only the large image and its click, with no title or price. Index 1 fills
        // the left tile and index 2 the right tile. A null entry at index 1 or 2 skips that tile.
        if (data != null && data.getData() != null && data.getData().size() > 0) {
            ImageLoader.loadImage(mContext, data.getData().get(0).getCover_photo_all(), iv1, R.mipmap.default_img);
            iv1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mPreCourseId = SharedPreferencesUtils.getString(context, "key_home_course_id");
                    Intent intent = new Intent(mContext, CourseMusicPlayerActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("colurseId", data.getData().get(0).getId() + "");
                    bundle.putString("colurseImg", data.getData().get(0).getCover_photo_all());
                    bundle.putBoolean("key_current_audio", !TextUtils.equals(mPreCourseId, data.getData().get(0).getId()));
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
                    SharedPreferencesUtils.putString(context, "key_home_course_id", data.getData().get(0).getId() + "");
                }
            });
            // The left tile shows title, learner count and price, and opens course 1 with the
            // shared click protocol.
            if (data.getData().size() > 1 && data.getData().get(1) != null) {
                ImageLoader.loadImage(mContext, data.getData().get(1).getCover_photo_all(), iv2, R.mipmap.default_img);
                title1.setText(data.getData().get(1).getCourse_name());
                num1.setText(data.getData().get(1).getTotal() + "人学习");
                price1.setText("¥" + data.getData().get(1).getPrice());
                ll_left.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mPreCourseId = SharedPreferencesUtils.getString(context, "key_home_course_id");
                        Intent intent = new Intent(mContext, CourseMusicPlayerActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("colurseId", data.getData().get(1).getId() + "");
                        bundle.putString("colurseImg", data.getData().get(1).getCover_photo_all());
                        bundle.putBoolean("key_current_audio", !TextUtils.equals(mPreCourseId, data.getData().get(1).getId()));
                        intent.putExtras(bundle);
                        mContext.startActivity(intent);
                        SharedPreferencesUtils.putString(context, "key_home_course_id", data.getData().get(1).getId() + "");
                    }
                });
            }
            // The right tile mirrors the left one for index 2.
            if (data.getData().size() > 2 && data.getData().get(2) != null) {
                ImageLoader.loadImage(mContext, data.getData().get(2).getCover_photo_all(), iv3, R.mipmap.default_img);
                title2.setText(data.getData().get(2).getCourse_name());
                num2.setText(data.getData().get(2).getTotal() + "人学习");
                price2.setText("¥" + data.getData().get(2).getPrice());
                ll_right.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mPreCourseId = SharedPreferencesUtils.getString(context, "key_home_course_id");
                        Intent intent = new Intent(mContext, CourseMusicPlayerActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("colurseId", data.getData().get(2).getId() + "");
                        bundle.putString("colurseImg", data.getData().get(2).getCover_photo_all());
                        bundle.putBoolean("key_current_audio", !TextUtils.equals(mPreCourseId, data.getData().get(2).getId()));
                        intent.putExtras(bundle);
                        mContext.startActivity(intent);
                        SharedPreferencesUtils.putString(context, "key_home_course_id", data.getData().get(2).getId() + "");
                    }
                });
            }
        }
    }

    //    限时免费课程
    private void setFreeCourse(View view, final HomeIndexBean.DataBeanXXX.FreeCourseBean data) {
        // With a payload, only the cover image is bound, and the whole row view becomes the click
        // target.
        if (data != null) {
            QMUIRadiusImageView image = view.findViewById(R.id.image_free);
            ImageLoader.loadImage(mContext, data.getCover_photo_all(), image, R.mipmap.default_img);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Same last-course protocol as the other sections, keyed on the free course's
                    // id.
                    mPreCourseId = SharedPreferencesUtils.getString(context, "key_home_course_id");
                    Intent intent = new Intent(mContext, CourseMusicPlayerActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("colurseId", data.getId() + "");
                    bundle.putString("colurseImg", data.getCover_photo_all());
                    bundle.putBoolean("key_current_audio", !TextUtils.equals(mPreCourseId, data.getId()));
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
                    SharedPreferencesUtils.putString(context, "key_home_course_id", data.getId() + "");
                }
            });
        }
    }

//首页轮播图

    private void setBanner(View view, List<ImgLunData> imgBeanList) {
        // A null list leaves the banner untouched.
        if (imgBeanList == null) {
            return;
        }
        // The cast requires the list to be an ArrayList, or it throws ClassCastException. The
        // final local is what the click listener indexes into.
        final ArrayList<ImgLunData> imgs = (ArrayList<ImgLunData>) imgBeanList;
        Banner banner = (Banner) view.findViewById(R.id.my_img_banner);
        // Indicator style, GlideImageLoader2 for rendering each ImgLunData, 3000 ms between pages
        // and autoplay are all set before start() is called.
        banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
        banner.setImageLoader(new GlideImageLoader2());
        banner.setImages(imgs);
        banner.setDelayTime(3000);
        banner.isAutoPlay(true);
        banner.start();
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // A position outside the image list returns without launching anything.
                if (position >= imgs.size()) {
                    return;
                }
                ImgLunData imgBean = imgs.get(position);
                // An appurl containing "open=model" opens a course. The id is the text after the
                // first "id=", so "app?open=model&id=42" yields "42". Only colurseId is passed: no
                // image or key_current_audio, and the stored last course id is not updated.
                if (imgBean.getAppurl().contains("open=model")) {
                    String courseId = imgBean.getAppurl().substring(imgBean.getAppurl().indexOf("id=") + 3);
                    Intent intent = new Intent(mContext, CourseMusicPlayerActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("colurseId", courseId);
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
                } else {
                    Intent intent = null;
                    // Otherwise, a non-empty picture_link opens CompanyDetailActivity with the
                    // link under "/JLY/video" and is reported through AnalyticsUtils.onBanner
                    // first. A null or empty link opens AboutActivity instead.
                    if (!TextUtils.isEmpty(imgBean.getPicture_link())) {
                        intent = new Intent(mContext, CompanyDetailActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("/JLY/video", imgBean.getPicture_link());
                        AnalyticsUtils.onBanner(mContext, imgBean.getPicture_link());
                        intent.putExtras(bundle);
                    } else {
                        intent = new Intent(mContext, AboutActivity.class);
                    }
                    mContext.startActivity(intent);
                }
            }
        });
    }

    /**
     * 猜你喜欢
     */
    private void setLike(View view, final List<HomeLikeBean> likeBeans) {
        // A null list leaves the nested list as it was.
        if (likeBeans == null) {
            return;
        }
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        // Each bind creates a new QuickApater over likeBeans, stores it in likeAdapter, and shows
        // it in a vertical list.
        likeAdapter = new QuickApater(context, R.layout.item_home2_like_item, likeBeans);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(likeAdapter);

        // In this library, the child-click callback fires for child views the row adapter marks as
        // clickable. position indexes likeBeans, the same list the adapter was built on.
        likeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                mPreCourseId = SharedPreferencesUtils.getString(context, "key_home_course_id");
                Intent intent = new Intent(mContext, CourseMusicPlayerActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("colurseId", likeBeans.get(position).getId() + "");
                bundle.putString("colurseImg", likeBeans.get(position).getCover_photo_all());
                // Here the id becomes a String before the comparison, so a stored "15" matches an
                // id of 15 and the flag is false.
                bundle.putBoolean("key_current_audio", !TextUtils.equals(mPreCourseId, likeBeans.get(position).getId() + ""));
                intent.putExtras(bundle);
                mContext.startActivity(intent);
                SharedPreferencesUtils.putString(context, "key_home_course_id", likeBeans.get(position).getId() + "");
            }
        });
        // Refreshes the adapter that was just attached.
        updateLikeData(likeAdapter);
    }

    /**
     * Calls notifyDataSetChanged on the given adapter and ignores null. Passing the likeAdapter
     * field refreshes the like list that was bound last.
     */
    public void updateLikeData(QuickApater likeAdapter) {
        if (likeAdapter != null) {
            likeAdapter.notifyDataSetChanged();
        }
    }
}
