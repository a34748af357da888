/*
 * A MaterialCalendarView day decorator that draws one icon behind every day in a fixed set. The
 * set is copied into a HashSet when the decorator is built, so shouldDecorate is a hash lookup and
 * later changes to the caller's collection have no effect. The type chosen at construction picks
 * the icon for all matching days.
 */
package com.zennolio.xuewen.widget;

import android.app.Activity;
import android.graphics.drawable.Drawable;

import com.zennolio.xuewen.R;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

import java.util.Collection;
import java.util.HashSet;

public class MySelectorDecorator implements DayViewDecorator {

    private Drawable startDrawable = null;
    private Drawable endDrawable = null;
    int mtype;
    boolean isfirst = true;
    private HashSet<CalendarDay> dates;

    public MySelectorDecorator(Activity context, Collection<CalendarDay> dates, int type) {
        this.dates = new HashSet<>(dates);
        this.mtype = type;
        startDrawable = context.getResources().getDrawable(R.drawable.icon_start);
        endDrawable = context.getResources().getDrawable(R.drawable.icon_end);
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        return dates.contains(day);
    }

    @Override
    public void decorate(DayViewFacade view) {
        // Only type 1 gets the start icon; every other value, including 0 and negatives, gets the
        // end icon.
        if (mtype == 1)
            view.setBackgroundDrawable(startDrawable);
        else view.setBackgroundDrawable(endDrawable);
    }
}
