/*
 * Feeds a fragment pager with a list of fragments and a matching list of page titles. It records
 * the view of the page in front so getPrimaryItem can return it to the
 * DragDetailFragmentPagerAdapter base. Replacing the lists through setmFragmentsAndChannels calls
 * notifyDataSetChanged. Because getItemPosition reports POSITION_NONE for every page, the pager
 * drops and recreates all pages on each such call.
 */
package com.zennolio.xuewen.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.ViewGroup;

import com.base.xuewen.view.viewpager.DragDetailFragmentPagerAdapter;
import com.zennolio.xuewen.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class SlideFragmentPagerAdapter extends DragDetailFragmentPagerAdapter {

    public List<Fragment> getmFragments() {
        return mFragments;
    }

    public SlideFragmentPagerAdapter setmFragments(List<Fragment> mFragments) {
        this.mFragments = mFragments;
        return this;
    }

    public List<String> getmChannels() {
        return mChannels;
    }

    public SlideFragmentPagerAdapter setmChannels(List<String> mChannels) {
        this.mChannels = mChannels;
        return this;
    }

    private List<Fragment> mFragments;
    private List<String> mChannels;
    private View mCurrentView;

    /**
     * Null lists are replaced with empty ones, so getCount returns 0 instead of failing.
     */
    public SlideFragmentPagerAdapter(List<Fragment> fragments, List<String> channels, FragmentManager manager) {
        super(manager);
        this.mFragments = fragments == null ? new ArrayList<>() : fragments;
        this.mChannels = channels == null ? new ArrayList<String>() : channels;
    }

    /**
     * A null argument keeps the current list, so passing null fragments with new titles changes
     * only the titles.
     */
    public void setmFragmentsAndChannels(List<Fragment> fragments, List<String> channels) {
        if (fragments != null) {
            this.mFragments = fragments;
            LogUtil.e("--------mFragments-------" + mFragments.size());
        }

        if (channels != null)
            this.mChannels = channels;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    /**
     * Titles are indexed by fragment position, so the title list needs at least as many entries as
     * the fragment list.
     */
    @Override
    public CharSequence getPageTitle(int position) {
        return mChannels.get(position);
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        // A fragment's getView is null until its view exists, so mCurrentView can be null while a
        // page is still being set up.
        if (object instanceof View) {
            mCurrentView = (View) object;
        } else if (object instanceof Fragment) {
            mCurrentView = ((Fragment) object).getView();
        }
    }

    @Override
    public View getPrimaryItem() {
        return mCurrentView;
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

}
