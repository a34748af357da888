/*
 * Pauses Glide image requests while a RecyclerView is dragging or settling and resumes them once
 * scrolling stops, so images load only while the list is at rest.
 */
package com.zennolio.xuewen.helper;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zennolio.xuewen.util.LogUtil;

public class LoadingImgListener extends RecyclerView.OnScrollListener {
    private Context mContext;

    public LoadingImgListener(Context context) {
        this.mContext = context;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        try {
        // A null context skips the toggle entirely; any exception from Glide.with is logged rather
        // than thrown out of the scroll callback.
        if (mContext == null) {
            return;
        }

        // Load images only while the list is idle
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            Glide.with(mContext).resumeRequests();
        } else {
            Glide.with(mContext).pauseRequests();
        }
        } catch (Exception e) {
            LogUtil.e("======" + e.toString());
        }
    }
}
