/*
 * Shows a list and up to two dependent lists on three wheels; each deeper wheel takes its items
 * from nested lists, chosen by the indices of the wheels above it. setPicker stores the lists,
 * hides the wheels of absent levels and refills every wheel at index 0. setSelectOptions fills the
 * wheels top-down because each level reads the current index of the wheel above. When the user
 * stops wheel 1, wheels 2 and 3 are refilled at 0, and stopping wheel 2 refills wheel 3. On 确定 the
 * three current indices go to the listener.
 */
package com.base.xuewen;

import android.content.Context;
import android.view.View;

import com.base.xuewen.listener.OnItemSelectedListener;

import java.util.Collections;
import java.util.List;

/**
 * Linked wheels for up to three levels (e.g. province, city, area): the second list of each
 * level is chosen by the positions before it. Build it with Builder, then setPicker, then show.
 */
public class OptionsPickerView extends BasePickerView {

    private final OnOptionsSelectListener listener;
    private final WheelView wheel1;
    private final WheelView wheel2;
    private final WheelView wheel3;
    private List<?> items1 = Collections.emptyList();
    /**
     * Null means the level is absent; each inner list belongs to one first-level index.
     */
    private List<? extends List<?>> items2;
    private List<? extends List<? extends List<?>>> items3;

    private OptionsPickerView(Builder builder) {
        // A null decor view makes the base class use the activity found from the context.
        super(builder.context, null, DEFAULT_MASK_COLOR, builder.titleText);
        this.listener = builder.listener;
        // All three wheels always exist; setPicker hides the unused ones.
        wheel1 = addWheel(builder.contentTextSize, builder.textColorCenter, builder.dividerColor);
        wheel2 = addWheel(builder.contentTextSize, builder.textColorCenter, builder.dividerColor);
        wheel3 = addWheel(builder.contentTextSize, builder.textColorCenter, builder.dividerColor);
        // WheelView calls this only when a user scroll settles, and setItems and setCurrentItem
        // never call it, so the refills here do not loop.
        wheel1.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // Level 2 is refilled first because showLevel3 reads wheel 2's new current index.
                showLevel2(0);
                showLevel3(0);
            }
        });
        wheel2.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                showLevel3(0);
            }
        });
    }

    /**
     * The second and third lists may be null for fewer levels; their wheels are then hidden.
     */
    public void setPicker(List<?> options1Items, List<? extends List<?>> options2Items,
                          List<? extends List<? extends List<?>>> options3Items) {
        items1 = options1Items == null ? Collections.emptyList() : options1Items;
        items2 = options2Items;
        items3 = options3Items;
        wheel2.setVisibility(items2 == null ? View.GONE : View.VISIBLE);
        wheel3.setVisibility(items3 == null ? View.GONE : View.VISIBLE);
        setSelectOptions(0, 0, 0);
    }

    public void setSelectOptions(int option1, int option2, int option3) {
        // Out-of-range indices are clamped by setCurrentItem: option1 = 5 with three items selects
        // index 2.
        wheel1.setItems(items1);
        wheel1.setCurrentItem(option1);
        showLevel2(option2);
        showLevel3(option3);
    }

    private void showLevel2(int option2) {
        // A first-level index with no matching inner list leaves wheel 2 empty.
        wheel2.setItems(items2 == null ? null : at(items2, wheel1.getCurrentItem()));
        wheel2.setCurrentItem(option2);
    }

    private void showLevel3(int option3) {
        List<?> level3 = null;
        if (items3 != null) {
            // Picks items3[i][j], with i from wheel 1 and j from wheel 2; a missing list at either
            // step leaves wheel 3 empty.
            List<? extends List<?>> cities = at(items3, wheel1.getCurrentItem());
            level3 = cities == null ? null : at(cities, wheel2.getCurrentItem());
        }
        wheel3.setItems(level3);
        wheel3.setCurrentItem(option3);
    }

    private static <T> T at(List<? extends T> list, int index) {
        // Returns null instead of throwing for an index outside the list, such as -1 or size();
        // the list itself must be non-null.
        return index >= 0 && index < list.size() ? list.get(index) : null;
    }

    @Override
    protected void onSubmit(View clickView) {
        if (listener != null) {
            // A hidden or empty wheel reports 0, because its clamped position is 0.
            listener.onOptionsSelect(wheel1.getCurrentItem(), wheel2.getCurrentItem(), wheel3.getCurrentItem(), clickView);
        }
    }

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int option2, int options3, View v);
    }

    /**
     * Each build makes a new picker with its own views, using the values set so far.
     */
    public static class Builder {
        private final Context context;
        private final OnOptionsSelectListener listener;
        private String titleText = "";
        private int dividerColor = DEFAULT_DIVIDER_COLOR;
        private int textColorCenter = DEFAULT_CENTER_COLOR;
        private int contentTextSize = 18;

        /**
         * With a null listener, 确定 only closes the picker.
         */
        public Builder(Context context, OnOptionsSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setTitleText(String titleText) {
            this.titleText = titleText;
            return this;
        }

        public Builder setDividerColor(int dividerColor) {
            this.dividerColor = dividerColor;
            return this;
        }

        public Builder setTextColorCenter(int textColorCenter) {
            this.textColorCenter = textColorCenter;
            return this;
        }

        /**
         * In sp.
         */
        public Builder setContentTextSize(int contentTextSize) {
            this.contentTextSize = contentTextSize;
            return this;
        }

        public OptionsPickerView build() {
            return new OptionsPickerView(this);
        }
    }
}
