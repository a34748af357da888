/*
 * Calendar decorator that matches a single day and shows it in bold at 1.4 times the normal size.
 */
package com.zennolio.xuewen.widget;

import android.graphics.Typeface;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

/**
 * 日历里把今天的日期加粗放大。
 */
public class OneDayDecorator implements DayViewDecorator {

    /**
     * Read once when the decorator is created, so it keeps marking that day even after midnight
     * passes.
     */
    private final CalendarDay date = CalendarDay.today();

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        // Equality on CalendarDay compares the date, so only that one day is decorated.
        return date.equals(day);
    }

    @Override
    public void decorate(DayViewFacade view) {
        view.addSpan(new StyleSpan(Typeface.BOLD));
        view.addSpan(new RelativeSizeSpan(1.4f));
    }
}
