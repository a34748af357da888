package com.base.xuewen;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.base.xuewen.listener.OnItemSelectedListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Date and time wheels (year, month, day, hour, minute, second; setType picks the ones shown)
 * kept inside the range of setRangDate: the months and days offered follow the year and month
 * chosen. Build it with Builder, then show.
 */
public class TimePickerView extends BasePickerView {

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final OnTimeSelectListener listener;
    private final Calendar startDate;
    private final Calendar endDate;
    private final WheelView[] wheels = new WheelView[6];
    /**
     * Value of the first item of each wheel; item i shows min + i.
     */
    private final int[] min = new int[6];

    private TimePickerView(Builder builder) {
        super(builder.context, builder.decorView, builder.backgroundId, builder.titleText);
        this.listener = builder.listener;
        startDate = builder.startDate != null ? builder.startDate : date(1900, 0, 1);
        endDate = builder.endDate != null ? builder.endDate : date(2100, 11, 31);
        OnItemSelectedListener relink = new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                setValues(currentValues());
            }
        };
        for (int i = 0; i < 6; i++) {
            wheels[i] = addWheel(builder.contentSize, DEFAULT_CENTER_COLOR, builder.dividerColor);
            wheels[i].setLabel(builder.labels[i]);
            wheels[i].setCenterLabel(builder.centerLabel);
            wheels[i].setVisibility(builder.type[i] ? View.VISIBLE : View.GONE);
            wheels[i].setOnItemSelectedListener(relink);
        }
        Calendar date = builder.date != null ? builder.date : Calendar.getInstance();
        int[] values = new int[6];
        for (int i = 0; i < 6; i++) {
            values[i] = date.get(FIELDS[i]);
        }
        values[1]++;
        setValues(values);
    }

    private static Calendar date(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month, day);
        return calendar;
    }

    /**
     * values: year, month 1-12, day, hour, minute, second. Each is held inside the range and the
     * wheels get the items that range allows.
     */
    private void setValues(int[] values) {
        int startYear = startDate.get(Calendar.YEAR);
        int endYear = endDate.get(Calendar.YEAR);
        int startMonth = startDate.get(Calendar.MONTH) + 1;
        int endMonth = endDate.get(Calendar.MONTH) + 1;
        int[] max = new int[6];
        min[0] = startYear;
        max[0] = endYear;
        values[0] = bound(values[0], min[0], max[0]);
        min[1] = values[0] == startYear ? startMonth : 1;
        max[1] = values[0] == endYear ? endMonth : 12;
        values[1] = bound(values[1], min[1], max[1]);
        min[2] = values[0] == startYear && values[1] == startMonth ? startDate.get(Calendar.DAY_OF_MONTH) : 1;
        max[2] = values[0] == endYear && values[1] == endMonth ? endDate.get(Calendar.DAY_OF_MONTH)
                : date(values[0], values[1] - 1, 1).getActualMaximum(Calendar.DAY_OF_MONTH);
        values[2] = bound(values[2], min[2], max[2]);
        max[3] = 23;
        max[4] = 59;
        max[5] = 59;
        for (int i = 3; i < 6; i++) {
            min[i] = 0;
            values[i] = bound(values[i], 0, max[i]);
        }
        for (int i = 0; i < 6; i++) {
            List<Integer> items = new ArrayList<>();
            for (int v = min[i]; v <= Math.max(min[i], max[i]); v++) {
                items.add(v);
            }
            wheels[i].setItems(items);
            wheels[i].setCurrentItem(values[i] - min[i]);
        }
    }

    private static int bound(int value, int low, int high) {
        return Math.max(low, Math.min(value, Math.max(low, high)));
    }

    private int[] currentValues() {
        int[] values = new int[6];
        for (int i = 0; i < 6; i++) {
            values[i] = min[i] + wheels[i].getCurrentItem();
        }
        return values;
    }

    @Override
    protected void onSubmit(View clickView) {
        if (listener == null) {
            return;
        }
        int[] v = currentValues();
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(v[0], v[1] - 1, v[2], v[3], v[4], v[5]);
        listener.onTimeSelect(calendar.getTime(), clickView);
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    public static class Builder {
        private final Context context;
        private final OnTimeSelectListener listener;
        private boolean[] type = {true, true, true, true, true, true};
        private String[] labels = {"年", "月", "日", "时", "分", "秒"};
        private boolean centerLabel = true;
        private String titleText = "";
        private int dividerColor = DEFAULT_DIVIDER_COLOR;
        private int contentSize = 18;
        private Calendar date;
        private Calendar startDate;
        private Calendar endDate;
        private ViewGroup decorView;
        private int backgroundId = DEFAULT_MASK_COLOR;

        /**
         * A picker that reports nothing.
         */
        public Builder(Context context) {
            this(context, null);
        }

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        /**
         * Which of year, month, day, hour, minute, second are shown.
         */
        public Builder setType(boolean[] type) {
            this.type = type;
            return this;
        }

        public Builder setLabel(String year, String month, String day, String hours, String mins, String seconds) {
            this.labels = new String[]{year, month, day, hours, mins, seconds};
            return this;
        }

        /**
         * true: the label follows the centre item only; false: every item.
         */
        public Builder isCenterLabel(boolean centerLabel) {
            this.centerLabel = centerLabel;
            return this;
        }

        public Builder setTitleText(String titleText) {
            this.titleText = titleText;
            return this;
        }

        public Builder setDividerColor(int dividerColor) {
            this.dividerColor = dividerColor;
            return this;
        }

        /**
         * In sp.
         */
        public Builder setContentSize(int contentSize) {
            this.contentSize = contentSize;
            return this;
        }

        /**
         * The time first shown; now when not set.
         */
        public Builder setDate(Calendar date) {
            this.date = date;
            return this;
        }

        /**
         * Earliest and latest day that can be chosen; 1900-01-01 to 2100-12-31 when not set.
         */
        public Builder setRangDate(Calendar startDate, Calendar endDate) {
            this.startDate = startDate;
            this.endDate = endDate;
            return this;
        }

        /**
         * The view the picker is laid over; null means the activity's decor view.
         */
        public Builder setDecorView(ViewGroup decorView) {
            this.decorView = decorView;
            return this;
        }

        /**
         * Colour of the mask behind the panel; 0 leaves the screen undimmed.
         */
        public Builder setBackgroundId(int backgroundId) {
            this.backgroundId = backgroundId;
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }
}
