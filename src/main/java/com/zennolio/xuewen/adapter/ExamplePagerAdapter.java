/*
 * Provides ViewPager pages from a list of strings, each page being a centred black TextView that
 * also serves as the page's key object. getItemPosition finds a page's new index by its text, so
 * the pager can keep, move or drop pages when the list changes and the adapter is notified.
 */
package com.zennolio.xuewen.adapter;

import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

public class ExamplePagerAdapter extends PagerAdapter {
    private List<String> mDataList;

    public ExamplePagerAdapter(List<String> datalist) {
        mDataList = datalist;
    }

    @Override
    public int getCount() {
        // A null list gives zero pages.
        return mDataList == null ? 0 : mDataList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // The object returned by instantiateItem is the page view itself, so identity comparison
        // is enough.
        return view == o;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        TextView view = new TextView(container.getContext());
        view.setText(mDataList.get(position));
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.BLACK);
        // setTextSize with one argument uses sp units.
        view.setTextSize(24);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    /**
     * Maps an existing page to its new index by its text; e.g. after [A, B, C] becomes [C, A],
     * page A moves to 1 and page B gets POSITION_NONE and is removed. With duplicate strings,
     * indexOf gives the first match.
     */
    @Override
    public int getItemPosition(Object object) {
        String s = ((TextView) object).getText().toString();
        int index = mDataList.indexOf(s);
        if (index >= 0) {
            return index;
        }
        return POSITION_NONE;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The page title is the same string the page shows.
        return mDataList.get(position);
    }
}
