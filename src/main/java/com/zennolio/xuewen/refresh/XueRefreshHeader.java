package com.zennolio.xuewen.refresh;

import android.content.Context;

/**
 * The app's pull-down header for AutoSwipeRefreshLayout.setHeader; it keeps the spinner's default
 * travel (all heights 0 from BaseHeader).
 */
public class XueRefreshHeader extends BaseHeader {

    public XueRefreshHeader(Context context) {
    }
}
