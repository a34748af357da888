/*
 * Serves pager pages from a fragment list, with titles from a parallel string list. The page count
 * comes from the fragment list alone, so the title list needs at least as many entries.
 */
package com.zennolio.xuewen.widget.navLayout;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.zennolio.xuewen.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class ViewPagerAdapter extends FragmentPagerAdapter {
    private ArrayList<Fragment> listFragment;
    private List<String> listTitle;

    /**
     * Only swaps the list reference; the caller must call notifyDataSetChanged for the pager to
     * notice.
     */
    public void setFragments(ArrayList<Fragment> fragments) {
        listFragment = fragments;
    }

    public ViewPagerAdapter(FragmentManager fm, ArrayList<Fragment> listFragment,List<String> list) {
        super(fm);
        this.listFragment = listFragment;
        this.listTitle = list;
    }

    @Override
    public Fragment getItem(int i) {
        LogUtil.e("ViewPagerAdaptergetItem:" + i);
        // FragmentPagerAdapter asks for an item only when no fragment for that position is
        // attached yet, so already-created pages are reused.
        return listFragment.get(i);
    }

    @Override
    public int getCount() {
        return listFragment.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return listTitle.get(position);
    }
}
