/*
 * Builds date pickers from TimePickerView with only the year, month and day columns enabled.
 * Results reach a single listener held on a shared instance. choiceTimeNormal builds and shows a
 * picker whose selection callback forwards the chosen Date to that listener. The listener must be
 * set through setTimeChoiceLisntenr before the user confirms, or the choice is dropped.
 */
package com.zennolio.xuewen.util;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.base.xuewen.TimePickerView;
import com.base.xuewen.utils.UIUtils;
import com.zennolio.xuewen.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class TimeChioceUtils {
    private static TimeChioceUtils ourInstance;

    /**
     * Creates the shared instance lazily, without locking, so every caller shares the one listener
     * field.
     */
    public static TimeChioceUtils getInstance() {
        if (ourInstance == null) {
            ourInstance = new TimeChioceUtils();
        }
        return ourInstance;
    }

    /**
     * 初始化时间选择器
     */
    public void initTime(Context context) {
        Calendar calendar = Calendar.getInstance();
        //起始时间
        Calendar startDate = Calendar.getInstance();
        // Calendar months are zero-based: 0 is January and 11 is December.
        startDate.set(1990, 0, 23);
        //结束时间
        Calendar endDate = Calendar.getInstance();
        endDate.set(2025, 11, 28);

        // This picker has no selection listener and is not kept once built.
        new TimePickerView.Builder(context)
                .setType(new boolean[]{true, true, true, false, false, false})//分别对应年月日时分秒
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setTitleText("日期选择")//标题文字
                .setDividerColor(UIUtils.getColor(R.color.divide_line))
                .setContentSize(18)
                .setDate(calendar)//默认选中时间
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .setDecorView(null)
                .build();
    }

    /**
     * 时间选择-正常
     */
    public TimeChioceUtils choiceTimeNormal(Context context, final View targetView
            , int initYear, int initMouth, int initDay) {
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        // An initYear of 0 means no initial date, so the picker opens on the current time.
        // initMouth is zero-based, as Calendar.set requires.
        if (initYear != 0) {
            selectedDate.set(initYear, initMouth, initDay);
        }
        //起始时间

        Calendar startDate = Calendar.getInstance();
        // endDate is never set, so the selectable range ends at the moment the picker is built.
        startDate.set(2017, 0, 23);
        //结束时间

        Calendar endDate = Calendar.getInstance();
        //时间选择器
        TimePickerView pvTime = new TimePickerView.Builder(context, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {

                //监听返回数据
                if (timeChoiceLisntenr != null) {
                    // Only the two-argument selete is called here, and it is read when the user
                    // confirms, not when the picker is built.
                    timeChoiceLisntenr.selete(date, v);
                }
            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "", "", "")
                .setDividerColor(Color.DKGRAY)
                .isCenterLabel(true)
                .setTitleText("日期选择")
                .setContentSize(20)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setDecorView(null)
                .setBackgroundId(0)
                .build();
        if (targetView != null) {
            pvTime.show(targetView);
        } else {
            pvTime.show();
        }
        // Returning this allows chaining. Because the listener is read at selection time, setting
        // it after this call still works if it happens before the user confirms.
        return this;
    }

    public TimeChoiceLisntenr getTimeChoiceLisntenr() {
        return timeChoiceLisntenr;
    }

    public TimeChioceUtils setTimeChoiceLisntenr(TimeChoiceLisntenr timeChoiceLisntenr) {
        this.timeChoiceLisntenr = timeChoiceLisntenr;
        return this;
    }

    /**
     * Null until setTimeChoiceLisntenr is called; while it is null, selections are discarded.
     */
    TimeChoiceLisntenr timeChoiceLisntenr;

    /**
     * Implementers must provide both overloads. Within this class, only the two-argument form is
     * ever invoked.
     */
    public interface TimeChoiceLisntenr {
        void selete(Date date, View view);

        void selete(Date date, View view,String year,String month,String day, String hour,String minute,String second);
    }

    /**
     * 转string
     */
    private String getTime(Date date) {
        // Keeps only the four-digit year and two-digit month joined by a dash; the day and time
        // are dropped.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM");
        return format.format(date);
    }
}
