/*
 * Feeds a ViewPager from two parallel lists: fragment i is shown as page i with mChannels[i] as
 * its tab title. getCount follows mFragments alone, so getPageTitle relies on mChannels being at
 * least as long. getItemPosition returns POSITION_NONE, so each notifyDataSetChanged makes the
 * pager drop and rebuild every page from the current fragment list.
 */
package com.zennolio.xuewen.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.zennolio.xuewen.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class ChannelAdapter extends FragmentStatePagerAdapter {

    private List<Fragment> mFragments;
    private List<String> mChannels;

    public ChannelAdapter(List<Fragment> fragments, List<String> channels, FragmentManager fm) {
        super(fm);
        // Null constructor arguments become empty lists, so getCount returns 0 instead of
        // throwing.
        mFragments = fragments == null ? new ArrayList<>() : fragments;
        mChannels = channels == null ? new ArrayList<>() : channels;
    }

    public List<Fragment> getmFragments() {
        return mFragments;
    }


    /**
     * This chained setter stores its argument as given, including null, and does not call
     * notifyDataSetChanged; the caller must notify.
     */
    public ChannelAdapter setmFragments(List<Fragment> mFragments) {
        this.mFragments = mFragments;
        return this;
    }

    public List<String> getmChannels() {
        return mChannels;
    }

    public ChannelAdapter setmChannels(List<String> mChannels) {
        this.mChannels = mChannels;
        return this;
    }

    /**
     * A null argument keeps the current list, so one list can be replaced without the other. The
     * pager is notified either way.
     */
    public void setmFragmentsAndChannels(List<Fragment> fragments, List<String> channels) {
        if (fragments != null) {
            mFragments = fragments;
            LogUtil.e("--------mFragments-------" + mFragments.size());
        }
        if (channels != null) {
            mChannels = channels;
        }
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

    @Override
    public CharSequence getPageTitle(int position) {
        return mChannels.get(position);
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE marks every existing page as gone, which forces FragmentStatePagerAdapter
        // to recreate pages after the lists are swapped.
        return POSITION_NONE;
    }

}
