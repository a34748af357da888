/*
 * Binds the rows of a multi-type RecyclerView for a study page. The constructor maps each
 * item-type constant to a layout, and convert sends each row to a bind method by its type. Each
 * bind method casts MultiItem.mData to the object its row expects. The header bind saves its views
 * in fields so the no-argument setTopHead can refresh them later from DbUtil. Nested lists get
 * layout managers that cannot scroll vertically, so the outer list does all the scrolling.
 */
package com.zennolio.xuewen.adapter;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.base.xuewen.utils.UIUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zennolio.xuewen.R;
import com.zennolio.xuewen.base.MultiItem;
import com.zennolio.xuewen.bean.data.Company;
import com.zennolio.xuewen.bean.data.PlanData;
import com.zennolio.xuewen.bean.data.StudyPlanData;
import com.zennolio.xuewen.bean.data.StudyRecordBean;
import com.zennolio.xuewen.bean.local.DbUtil;
import com.zennolio.xuewen.bean.local.db.CourseData;
import com.zennolio.xuewen.bean.local.db.User;
import com.zennolio.xuewen.helper.LoadingImgListener;
import com.zennolio.xuewen.ui.activity.CourseMusicPlayerActivity;
import com.zennolio.xuewen.ui.activity.HistoryRecordActivity;
import com.zennolio.xuewen.ui.activity.MyCourseHistoryListActivity;
import com.zennolio.xuewen.ui.activity.MyCoursesListActivity;
import com.zennolio.xuewen.ui.activity.MyExaminationActivity;
import com.zennolio.xuewen.ui.activity.MyNoteActivity;
import com.zennolio.xuewen.ui.activity.MyStudyActivity;
import com.zennolio.xuewen.ui.activity.PlanDetailActivity;
import com.zennolio.xuewen.ui.activity.PlanListActivity;
import com.zennolio.xuewen.util.DateUtils;
import com.zennolio.xuewen.util.DelHtml;
import com.zennolio.xuewen.util.LogUtil;
import com.zennolio.xuewen.widget.ChartView;
import com.zennolio.xuewen.widget.CircleProgress;
import com.zennolio.xuewen.widget.QMUIRadiusImageView;
import com.zennolio.xuewen.widget.cssmytextview.CSSTextView;
import com.zennolio.xuewen.widget.imageloader.ImageLoader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class MyStudyAdapter extends BaseMultiItemQuickAdapter<MultiItem, BaseViewHolder> {


    /**
     * Item-type codes from 0 to 9. A MultiItem's getItemType must return one of these for convert
     * to bind it, and each code has its own layout in the constructor.
     */
    public static final int TYPE_TOP = 0;
    public static final int TYPE_TOP_Title = 1;
    public static final int TYPE_top_Content = 2;
    public static final int TYPE_top_Content_Already = 3;
    public static final int TYPE_top_Content_ONE = 4;
    public static final int TYPE_top_Study_PLAN = 5;
    public static final int TYPE_NEW_TOP = 6;
    public static final int TYPE_TOP_STUDY_NEW_PLAN = 7;
    public static final int TYPE_MY_COURSE = 8;
    public static final int TYPE_NO_DATA = 9;
    Company company;

    private ImageView imageView;
    /**
     * These header views are captured only while a TYPE_TOP row is being bound, and they stay null
     * until then; the no-argument setTopHead reads them.
     */
    QMUIRadiusImageView qmuiRadiusImageView;
    private TextView textView_User, textView_company;

    User user;

    /**
     * Registers one layout per type code. A new type needs an addItemType call here and a branch
     * in convert, or its row is inflated but never filled.
     */
    public MyStudyAdapter(List<MultiItem> data) {
        super(data);
        addItemType(TYPE_TOP, R.layout.item_my_study_top);
        addItemType(TYPE_top_Content_ONE, R.layout.item_course);
        addItemType(TYPE_TOP_Title, R.layout.item_home_title);
        addItemType(TYPE_top_Study_PLAN, R.layout.item_study_plan);
        addItemType(TYPE_top_Content, R.layout.item_home_content);
        addItemType(TYPE_MY_COURSE, R.layout.item_my_course);
        addItemType(TYPE_top_Content_Already, R.layout.item_recyclerview);
        addItemType(TYPE_NEW_TOP, R.layout.item_new_top);
        addItemType(TYPE_TOP_STUDY_NEW_PLAN, R.layout.item_new_plan);
        addItemType(TYPE_NO_DATA, R.layout.layout_no_data_new_title);

    }

    /**
     * 顶部标题栏
     */
    private void setTopTitle(final BaseViewHolder helper, final MultiItem multiItem) {
        // For title rows, mData must be a String, because the title text also decides where the
        // "more" link leads.
        final String title = (String) multiItem.mData;
        helper.setText(R.id.tv_title, title);
        // Stores the bind-time position on tv_more. The click handler below acts only while this
        // still equals the holder's current layout position, so a row moved by an insert or
        // removal without being rebound ignores clicks.
        helper.setTag(R.id.tv_more,helper.getLayoutPosition());
        helper.setGone(R.id.iv_img, false);
        helper.setOnClickListener(R.id.tv_more, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if((int)view.getTag()==helper.getLayoutPosition()){
                    // Titles are matched by exact string. A title outside this chain makes the
                    // click do nothing, and for the first title the click hides the link instead
                    // of opening a screen.
                    if (title.equals("推荐课程")) {
                        ((TextView) helper.getView(R.id.tv_more)).setVisibility(View.GONE);
                    } else if (title.equals("在学课程")) {
                        Intent intent = new Intent(mContext, MyCourseHistoryListActivity.class);
                        mContext.startActivity(intent);
                    } else if (title.equals("学习计划")) {
                        Intent intent = new Intent(mContext, MyStudyActivity.class);
                        mContext.startActivity(intent);
                    } else if (title.equals("我的计划")) {
                        Intent intent = new Intent(mContext, PlanListActivity.class);
                        mContext.startActivity(intent);
                    }else if (title.equals("我的课程")) {
                        Intent intent = new Intent(mContext, MyCoursesListActivity.class);
                        mContext.startActivity(intent);
                    }
                }
            }
        });
    }

    /**
     * Binds the header row and keeps its views in fields for later refreshes. tv_title doubles as
     * the company label and is registered as a child click, so its taps reach the adapter's
     * item-child click listener rather than a handler here.
     */
    public void setTopHead(BaseViewHolder holder, MultiItem multiItem) {
        holder.addOnClickListener(R.id.tv_title);
        imageView = holder.getView(R.id.iv_user);
        qmuiRadiusImageView = holder.getView(R.id.qui_loading);
        textView_User = holder.getView(R.id.tv_name);
        textView_company = holder.getView(R.id.tv_title);

        // Company and user are read again from DbUtil on every bind, so the header always reflects
        // what is stored now.
        company = DbUtil.getCompany();
        user = DbUtil.getUser();

        if (user != null) {
            ImageLoader.loadCircleImage(mContext, user.getPicture(), qmuiRadiusImageView);
            LogUtil.e("---头像-------"+user.getPicture());
            textView_User.setText(user.getNick_name());
        }
        // The company label is shown only when a company exists and its name is non-empty;
        // otherwise it is hidden, so a recycled header never keeps an old name.
        if (company != null && !TextUtils.isEmpty(company.getCo_name())) {
            if (textView_company != null) {
                textView_company.setText(company.getCo_name());
                textView_company.setVisibility(View.VISIBLE);
            }
        } else {
            if (textView_company != null) {
                textView_company.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Refreshes the header from outside without a holder. Each captured view is null-checked, so
     * calling this before any header is bound only reloads the company and user fields.
     */
    public void setTopHead() {

        company = DbUtil.getCompany();
        user = DbUtil.getUser();
        if (user != null) {
            // This path uses loadImage with the default_head placeholder, while the bind path uses
            // loadCircleImage.
            if (qmuiRadiusImageView != null)
                ImageLoader.loadImage(mContext, user.getPicture(), qmuiRadiusImageView, R.mipmap.default_head);

            if (textView_User != null)
                textView_User.setText(user.getNick_name());
        }
        if (company != null && !TextUtils.isEmpty(company.getCo_name())) {
            if (textView_company != null) {
                textView_company.setText(company.getCo_name());
                textView_company.setVisibility(View.VISIBLE);
            }
        } else {
            if (textView_company != null) {
                textView_company.setVisibility(View.GONE);
            }
        }

    }

    /**
     * 热门课程   already
     */
    private void setHotCourse(BaseViewHolder holder, MultiItem multiItem) {
        RecyclerView recyclerView = holder.getView(R.id.recyclerView);
        // mData must be a List of CourseData. When it is null or empty nothing is set, and the
        // view keeps whatever layout manager and adapter it already had.
        List<CourseData> list = (List<CourseData>) multiItem.mData;
        recyclerView.setTag(holder.getLayoutPosition());
        if (list != null && list.size() > 0) {

            CourseHotAdapter courseAdapter = new CourseHotAdapter(list);
            // A two-column grid whose vertical scrolling is turned off, so the outer list handles
            // the scroll.
            recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });

            // Clearing first stops scroll listeners from piling up each time the same holder is
            // rebound.
            recyclerView.clearOnScrollListeners();
            recyclerView.addOnScrollListener(new LoadingImgListener(mContext));
            recyclerView.setAdapter(courseAdapter);
        }
    }

    /**
     * 单个课程
     */
    private void setOneCourse(BaseViewHolder holder, MultiItem multiItem) {
        // Reuses the course-row binding, so item_course must contain every view id that
        // setTopRecontent uses.
        setTopRecontent(holder, multiItem);
    }


    /**
     * 课程条目
     */
    private void setTopRecontent(BaseViewHolder helper, MultiItem multiItem) {
        // mData must be a single CourseData.
        final CourseData courseData = (CourseData) multiItem.mData;
        ImageView imageView = (ImageView) helper.getView(R.id.iv_image);
        ImageLoader.loadImage2(mContext, courseData.getCover_photo_all(), imageView, R.mipmap.default_img);
        helper.setText(R.id.tv_title, courseData.getCourse_name());
        helper.setText(R.id.tv_learn_num, courseData.getTotal() + "人学习");
        helper.setVisible(R.id.tv_start, true);
        helper.setVisible(R.id.l_learn_detail, false);
        // The percentage goes after the fixed prefix, so a value of 40 shows the prefix followed
        // by "40%".
        helper.setText(R.id.tv_start, "已学" + courseData.getPercentage() + "%");

        // Uses the same position-tag check as the title row, applied to the row's root view.
        helper.setTag(R.id.ll_root_view, helper.getLayoutPosition());
        helper.setOnClickListener(R.id.ll_root_view, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if((int)view.getTag()==helper.getLayoutPosition()) {
                    Intent intent = new Intent(mContext, CourseMusicPlayerActivity.class);
                    Bundle bundle = new Bundle();
                    // The id is turned into a String by concatenation. The extra keys are spelled
                    // "colurseId" and "colurseImg", and the player screen must read the same
                    // spellings.
                    bundle.putString("colurseId",courseData.getId() + "");
                    bundle.putString("colurseImg",courseData.getCover_photo_all());
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
                }
            }
        });
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItem item) {
        // Checks the type against each code in turn. TYPE_top_Study_PLAN is registered but left
        // unbound, and any unlisted type is also left unbound.
        if (item.getItemType() == TYPE_TOP) {
            setTopHead(helper, item);
        } else if (item.getItemType() == TYPE_TOP_Title) {
            setTopTitle(helper, item);
        } else if (item.getItemType() == TYPE_top_Content) {
            setTopRecontent(helper, item);
        } else if (item.getItemType() == TYPE_top_Content_Already) {
            setHotCourse(helper, item);
        } else if (item.getItemType() == TYPE_top_Content_ONE) {
            setOneCourse(helper, item);
        } else if (item.getItemType() == TYPE_top_Study_PLAN) {
            // 旧版学习计划条目不做绑定
        } else if (item.getItemType() == TYPE_TOP_STUDY_NEW_PLAN) {
            setStudyNewPlan(helper, item);
        } else if (item.getItemType() == TYPE_MY_COURSE) {
            setMyCourse(helper, item);
        } else if (item.getItemType() == TYPE_NEW_TOP) {
            setNewTop(helper, item);
        } else if (item.getItemType() == TYPE_NO_DATA) {
            setNoData(helper, item);
        }
    }

    private void setNoData(BaseViewHolder helper, MultiItem item) {
        // Only the message text is set; the rest of the no-data layout is static.
        helper.setText(R.id.no_data_state,"你还没有正在进行的计划哟");
    }

    private void setNewTop(BaseViewHolder helper, final MultiItem item) {
        // mData must be a StudyRecordBean.
        StudyRecordBean bean = (StudyRecordBean) item.mData;
        User currentUser = DbUtil.getUser();
        // When no user is stored, an empty string is shown, so a recycled row does not keep
        // another name.
        helper.setText(R.id.tv_nick_name, currentUser != null ? currentUser.getNick_name() : "");
        // Each count is placed above its label with a newline, for example "30" then the minutes
        // label below it.
        helper.setText(R.id.tv_study_time, bean.getToday_learning_time() + "分钟\n今日学习");
        helper.setText(R.id.tv_exam_count, bean.getToday_test_num() + "次\n今日考试");
        helper.setText(R.id.tv_note, bean.getSum_note_num()+"\n笔记");
        helper.setText(R.id.tv_exam, bean.getSum_test_num()+"\n考试");
        helper.setText(R.id.tv_history, bean.getSum_view_num()+"\n历史记录");
        CSSTextView tvAllTime = helper.getView(R.id.tv_all_time);
        ChartView chartView = helper.getView(R.id.chartview);
        tvAllTime.setText("总学习时长" + bean.getSum_learning_time() + "小时");
        // Passes the same number string that appears in the text, along with a color and a size of
        // 18.
        tvAllTime.setTextArrColorSize(bean.getSum_learning_time() + "", Color.parseColor("#FFB016"), 18);

        helper.setOnClickListener(R.id.tv_note, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, MyNoteActivity.class);
                mContext.startActivity(intent);
            }
        });
        helper.setOnClickListener(R.id.tv_exam, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, MyExaminationActivity.class);
                mContext.startActivity(intent);
            }
        });
        helper.setOnClickListener(R.id.tv_history, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, HistoryRecordActivity.class);
                mContext.startActivity(intent);
            }
        });

        // The chart is filled last, from the same bean's learning list.
        initChartView(bean,chartView);
    }


    /**
     * Reverses a copy of the learning list. After the reverse, the last entry is labelled "今天" and
     * every other entry is labelled by its MM.dd date.
     */
    private void initChartView(StudyRecordBean bean, ChartView chartView) {
        // Works on a copy so that reversing does not reorder the bean's own list. For example,
        // source entries A, B, C become C, B, A: keys are C's and B's MM.dd dates, and A gets the
        // today label.
        List<StudyRecordBean.LearningBean> list = new ArrayList<>(bean.getLearning());
        Collections.reverse(list);
        String key;
        List<String> keys = new ArrayList<>();
        List<Integer> autoAxis = new ArrayList<>();
        Map<String, Integer> values = new HashMap<>();
        if (list != null && list.size() > 0) {
            for (int j=0; j<list.size(); j++) {
                key = DateUtils.formatDate(list.get(j).getData(),"MM.dd");
                if(j == list.size()-1){
                    key = "今天";
                }
                keys.add(key);
                // Values are keyed by label. Two entries with the same MM.dd date collapse into
                // one map entry holding the later value, while keys still lists the label twice.
                values.put(key, list.get(j).getStudy_time());
            }
        }else{
            for (int j =0; j<list.size();j++) {
                key = DateUtils.formatDate(list.get(j).getData(),"MM.dd");
                if(j == list.size()-1){
                    key = "今天";
                }
                keys.add(key);
                values.put(key, 0);
            }
        }
        // The axis list is [max, 2*max], or [1, 2] when every value is zero. For example, a
        // largest study time of 45 gives [45, 90].
        autoAxis.add((getMaxValue(values)==0)?1:getMaxValue(values));
        autoAxis.add((getMaxValue(values)==0)?1*2:getMaxValue(values)*2);
        chartView.setValue(values, keys, autoAxis);
    }

    /**
     * Returns the largest value in the map, logging each entry. Because it starts from 0, an empty
     * map or one with only negative values returns 0.
     */
    private int getMaxValue(Map<String,Integer> map){
        Iterator<Map.Entry<String, Integer>> entries = map.entrySet().iterator();
        String key;
        int value;
        int MaxValue = 0;
        while (entries.hasNext()) {
            Map.Entry<String, Integer> entry = entries.next();
            key = entry.getKey();
            value = entry.getValue();
            LogUtil.e("TAG", "key="+key+",value="+value);

            if(value>MaxValue){
                MaxValue = value;
            }
        }

        LogUtil.e("TAG", "最大值="+MaxValue);
        return MaxValue;
    }

    /**
     * 我的课程
     */
    private void setMyCourse(BaseViewHolder helper, MultiItem multiItem) {
        // mData must be a CourseData. The grade icon is hidden on every bind.
        final CourseData courseData = (CourseData) multiItem.mData;
        helper.setVisible(R.id.iv_grade, false);
        ImageView imageView = (ImageView) helper.getView(R.id.ri_teacher_img);
        ImageLoader.loadImage(mContext, courseData.getCover_photo_all(), imageView);
        LogUtil.e("MyStudyAdapter111="+courseData.getIntroduction());
        LogUtil.e("MyStudyAdapter222="+courseData.getTch_org_introduction());
        LogUtil.e("MyStudyAdapter333="+DelHtml.delHTMLTag(courseData.getIntroduction()));
        LogUtil.e("MyStudyAdapter444="+ DelHtml.delHTMLTag(courseData.getTch_org_introduction()));
        // The row shows the teaching organisation's name, and its introduction with HTML tags
        // stripped by DelHtml.
        helper.setText(R.id.tv_name, courseData.getTch_org());
        helper.setText(R.id.tv_title, courseData.getCourse_name());
        helper.setText(R.id.tv_course_desc, courseData.getShort_introduction());
        helper.setText(R.id.tv_teacher_profit, DelHtml.delHTMLTag(courseData.getTch_org_introduction()));
        helper.setText(R.id.tv_rate, "已学" + courseData.getPercentage() + "%");

        // Same position-tag guard and player extras as the course row in setTopRecontent.
        helper.setTag(R.id.ll_root_view, helper.getLayoutPosition());
        helper.setOnClickListener(R.id.ll_root_view, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if((int)view.getTag()==helper.getLayoutPosition()) {
                    Intent intent = new Intent(mContext, CourseMusicPlayerActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("colurseId",courseData.getId() + "");
                    bundle.putString("colurseImg",courseData.getCover_photo_all());
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
                }
            }
        });
    }

    /**
     * 学习计划
     */
    private void setStudyNewPlan(BaseViewHolder helper, MultiItem multiItem) {
        // mData must be a StudyPlanData. Progress, title, dates and the inner list are bound only
        // when schedule_info is non-empty, and otherwise those views keep their recycled contents.
        // The two click handlers are set either way.
        final StudyPlanData study = (StudyPlanData) multiItem.mData;
        if(study.getSchedule_info().size()>0) {
            CircleProgress circleProgress = (CircleProgress) helper.getView(R.id.pg_percent);
            // The schedule value goes through Float.valueOf before being shown on the progress
            // ring.
            circleProgress.setValue(Float.valueOf(study.getSchedule()));
            RecyclerView recyclerView = (RecyclerView) helper.getView(R.id.recyclerView);
            // time_s and time_e are multiplied by 1000L, which is long arithmetic, before
            // formatting. The result reads "yyyy.MM.dd-yyyy.MM.dd".
            String time = DateUtils.longToString(study.getTime_s() * 1000L, "yyyy.MM.dd") + "-"
                    + DateUtils.longToString(study.getTime_e() * 1000L, "yyyy.MM.dd");

            helper.setText(R.id.tv_course_desc, study.getTitle())
                    .setText(R.id.tv_time, time);


            List<PlanData> list = new ArrayList<>();
            study.getSchedule_info();
            // At most three plan entries are shown. With five, the first three are copied from the
            // subList into a new list.
            if (study.getSchedule_info().size() > 3) {
                list.addAll(study.getSchedule_info().subList(0, 3));
            } else {
                list.addAll(study.getSchedule_info());
            }

            PlanAdapter adapter = new PlanAdapter(list);
            // Vertical scrolling is turned off so the outer list scrolls and the inner list lays
            // out every row it is given.
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });
            recyclerView.setAdapter(adapter);
        }

        helper.setOnClickListener(R.id.layout_plan, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, PlanDetailActivity.class);
                // The whole plan object is passed as an extra, which putExtra accepts only because
                // StudyPlanData is Serializable or Parcelable.
                intent.putExtra("key_bean", study);
                mContext.startActivity(intent);
            }
        });
        helper.setOnClickListener(R.id.tv_more, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, PlanListActivity.class);
                mContext.startActivity(intent);
            }
        });
    }

    /**
     * 学习计划
     */
    private void setStudyPlan(BaseViewHolder helper, MultiItem multiItem) {

        // mData must be a StudyPlanData. The two dates are formatted yyyy-MM-dd and joined by the
        // range word.
        final StudyPlanData plan = (StudyPlanData) multiItem.mData;

        helper.setText(R.id.tv_name, plan.getTitle());
        helper.setText(R.id.tv_course_time, "时间：" + DateUtils.transferLongToDate("yyyy-MM-dd", Long.valueOf(plan.getTime_s())) + " 至 " + DateUtils.transferLongToDate("yyyy-MM-dd", Long.valueOf(plan.getTime_e())));

        TextView textView = helper.getView(R.id.tv_status);

        textView.setText(plan.getStatusString());

        TextView tvStatus = helper.getView(R.id.tv_status);
        // Statuses 0 to 3 each pick a text color. Any other status sets no color, so a recycled
        // view keeps its previous one.
        if (plan.getStatus() == 0) {
            tvStatus.setTextColor(UIUtils.getColor(R.color.font_gray_9));
        } else if (plan.getStatus() == 1) {
            tvStatus.setTextColor(UIUtils.getColor(R.color.green));
        } else if (plan.getStatus() == 2) {
            tvStatus.setTextColor(UIUtils.getColor(R.color.color_666666));
        } else if (plan.getStatus() == 3) {
            tvStatus.setTextColor(UIUtils.getColor(R.color.red));
        }
        helper.setText(R.id.tv_course_num, "课程：" + plan.getCourse_count() + "门");
        RecyclerView recyclerView = (RecyclerView) helper.getView(R.id.recycler_view);

        // The inner adapter is created only when schedule_info is non-null. The plan id is stored
        // as the view's tag in either case.
        if (plan.getSchedule_info() != null) {
            StudyPlanAdapter studyPlanAdapter = new StudyPlanAdapter(plan, plan.getSchedule_info());
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });
            recyclerView.setAdapter(studyPlanAdapter);
        }
        recyclerView.setTag(plan.getId());

    }


}
