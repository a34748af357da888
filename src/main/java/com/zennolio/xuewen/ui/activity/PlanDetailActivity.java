/*
 * Shows one study plan passed in the launching intent under "key_bean". initViewsAndEvents reads
 * that StudyPlanData into result, sets up the title bar and a list that does not scroll itself,
 * then calls initView and initChartView in that order. initView fills the name, status text,
 * progress circle, schedule rows and date range. initChartView marks the plan's start day, end day
 * and today on a month calendar. Both methods call result's getters directly, so the intent must
 * carry the bean before they run.
 */
package com.zennolio.xuewen.ui.activity;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.base.xuewen.utils.UIUtils;
import com.zennolio.xuewen.R;
import com.zennolio.xuewen.adapter.PlanDetailAdapter;
import com.zennolio.xuewen.base.BaseActivity;
import com.zennolio.xuewen.bean.data.PlanData;
import com.zennolio.xuewen.bean.data.StudyPlanData;
import com.zennolio.xuewen.mvp.contract.PlanDetailContract;
import com.zennolio.xuewen.util.DateUtils;
import com.zennolio.xuewen.util.LogUtil;
import com.zennolio.xuewen.util.StatusBarUtil;
import com.zennolio.xuewen.widget.CircleProgress;
import com.zennolio.xuewen.widget.MySelectorDecorator;
import com.zennolio.xuewen.widget.OneDayDecorator;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.format.DateFormatTitleFormatter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.List;

public class PlanDetailActivity extends BaseActivity<PlanDetailContract.Presenter> {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.layout_root)
    LinearLayout layout_root;
    private PlanDetailAdapter adapter;
    /**
     * Backing list handed to the adapter once at creation; initView clears and refills this same
     * list, then notifies the adapter.
     */
    private List<PlanData> mlist = new ArrayList<>();
    /**
     * Stays null if the activity has no intent, yet initView and initChartView both dereference
     * it.
     */
    private StudyPlanData result;

    @BindView(R.id.tv_plan_name)
    TextView mTvPlanName;
    @BindView(R.id.tv_plan_state)
    TextView mTvPlanState;
    @BindView(R.id.progress)
    CircleProgress mProgress;
    @BindView(R.id.calendarView)
    MaterialCalendarView calendarView;
    @BindView(R.id.tv_time)
    TextView tv_time;

    @Override
    protected View getTargetView() {
        return layout_root;
    }

    @Override
    public boolean isNeedMusic() {
        return false;
    }

    @Override
    protected void initViewsAndEvents(Bundle extras) {
        if (getIntent() != null){
           result = (StudyPlanData) getIntent().getSerializableExtra("key_bean");
        }
        setLeftIconVisble(R.mipmap.back);
        setCenterBgColor(UIUtils.getColor(R.color.text_primary_light));
        setCenterTitleColor("计划详情", UIUtils.getColor(R.color.black_333333));

        StatusBarUtil.setColor(this, UIUtils.getColor(R.color.common_black), 0);
        // Vertical scrolling is turned off for this list, so the RecyclerView itself never scrolls
        // its rows.
        LinearLayoutManager layoutManager = new LinearLayoutManager(PlanDetailActivity.this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        adapter = new PlanDetailAdapter(mlist);
        recyclerView.setLayoutManager(layoutManager);

        recyclerView.setAdapter(adapter);
        setBaseQuickAdapter(adapter);
        setRecyclerView(recyclerView);
        // The adapter must already exist here, because initView refills mlist and calls
        // adapter.notifyDataSetChanged().
        initView();
        initChartView();
    }

    private void initChartView() {
        // Each day tile is 50 by 32 dp, weekday labels start on Sunday (日), and the month title is
        // formatted as "yyyy年MM月".
        calendarView.setTileWidthDp(50);
        calendarView.setTileHeightDp(32);
        calendarView.setTopbarVisible(true);
        String[] weekDayTextArr = { "日", "一", "二", "三", "四", "五", "六" };
        calendarView.setWeekDayLabels(weekDayTextArr);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月");
        DateFormatTitleFormatter formatter = new DateFormatTitleFormatter(sdf);
        calendarView.setTitleFormatter(formatter);
        calendarView.setPadding(50,50,50,50);

        // The plan times are in seconds and are multiplied into milliseconds; the long literal
        // keeps the product in long arithmetic, so 1,600,000,000 s becomes 1,600,000,000,000 ms,
        // far beyond the int range.
        String time_s = DateUtils.longToString(result.getTime_s() * 1000L, "yyyy-MM-dd");
        String time_e = DateUtils.longToString(result.getTime_e() * 1000L, "yyyy-MM-dd");
        LogUtil.e("时间111111：" +time_s+","+time_e);
        Date curDate = new Date();// 获取当前日期
        SimpleDateFormat formatter1 = new SimpleDateFormat("yyyy-MM-dd");
        String str = formatter1.format(curDate);
        HashSet<CalendarDay>startDays = new HashSet<>();
        HashSet<CalendarDay>endDays = new HashSet<>();
        Date startDate = null;
        Date endDate = null;
        try {
            // Formatting and re-parsing as "yyyy-MM-dd" drops the time of day, so startDay and
            // endDay are whole calendar days. If parsing fails, the exception is only printed and
            // the date stays null.
            startDate = formatter1.parse(time_s);
            endDate = formatter1.parse(time_e);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Start and end days go into separate sets so each gets its own MySelectorDecorator,
        // passed 1 for the start set and 2 for the end set.
        CalendarDay startDay = CalendarDay.from(startDate);
        CalendarDay endDay = CalendarDay.from(endDate);
        startDays.add(startDay);
        endDays.add(endDay);
        // A transparent selection colour, no taps outside the shown month and SELECTION_MODE_NONE
        // make the calendar display-only; every mark comes from a decorator rather than from
        // selection.
        calendarView.setSelectionColor(getResources().getColor(R.color.transparent));
        calendarView.setAllowClickDaysOutsideCurrentMonth(false);
        calendarView.addDecorators(new MySelectorDecorator(this,startDays,1));
        calendarView.addDecorators(new MySelectorDecorator(this,endDays,2));
        calendarView.setSelectionMode(MaterialCalendarView.SELECTION_MODE_NONE);
        HashSet<CalendarDay>todayDays = new HashSet<>();
        // Today is taken from the current clock, so the circle moves to a new day when the screen
        // is rebuilt on another date.
        CalendarDay day = CalendarDay.from(new Date());
        todayDays.add(day);
        calendarView.addDecorators(new SelectorDecorator(this,todayDays));
    }

    private void initView() {
        mTvPlanName.setText(result.getTitle());
        // Status codes 0 to 3 map to not started, in progress, completed and ended; any other
        // value leaves the text as the layout set it.
        if (result.getStatus() == 0) {
            mTvPlanState.setText("未开始");
        } else if (1 == result.getStatus()) {
            mTvPlanState.setText("进行中");
        } else if (2 == result.getStatus()) {
            mTvPlanState.setText("已完成");
        } else if (3 == result.getStatus()) {
            mTvPlanState.setText("已结束");
        }
        mProgress.setValue(Float.valueOf(result.getSchedule()));
        mlist.clear();
        mlist.addAll(result.getSchedule_info());
        adapter.notifyDataSetChanged();
        // The dash is a literal inside the first pattern, so the two parts join as
        // "yyyy.MM.dd-yyyy.MM.dd".
        tv_time.setText(DateUtils.longToString(result.getTime_s()*1000L,"yyyy.MM.dd-")+ DateUtils.longToString(result.getTime_e()*1000L,"yyyy.MM.dd"));

    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_plan_detail;
    }

    private final OneDayDecorator oneDayDecorator = new OneDayDecorator();

    /**
     * Draws circle_bg behind each day in its set; matching relies on CalendarDay equality through
     * HashSet.contains.
     */
    public class SelectorDecorator implements DayViewDecorator {
        private Drawable drawable = null;
        private HashSet<CalendarDay> dates ;

        public SelectorDecorator(Activity context, Collection<CalendarDay>dates) {
            // Copies the given days into its own set, so later changes to the caller's collection
            // do not change which days are marked.
            this.dates = new HashSet<>(dates);
            // Loaded once and reused for every matching day.
            drawable = context.getResources().getDrawable(R.drawable.circle_bg);
        }
        /**
         * 是否为该日期设置背景
         */
        @Override
        public boolean shouldDecorate(CalendarDay day) {
            return dates.contains(day);
        }

        /**
         * 装饰
         */
        @Override
        public void decorate(DayViewFacade view) {
            view.setBackgroundDrawable(drawable);
        }
    }
}
