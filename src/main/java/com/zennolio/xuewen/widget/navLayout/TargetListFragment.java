/*
 * Gives BaseLazyFragment a content layout id of 0 and a null target view, and leaves every
 * visibility and setup hook empty; onViewCreated only forwards to the superclass.
 */
package com.zennolio.xuewen.widget.navLayout;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.zennolio.xuewen.base.BaseLazyFragment;

public class TargetListFragment extends BaseLazyFragment {
    @Override
    protected int getContentViewId() {
        return 0;
    }

    @Override
    protected View getTargetView() {
        return null;
    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void onUserInvisible() {
    }

    @Override
    protected void initViewsAndEvents(View rootView) {

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    protected void onFirstUserVisible() {

    }
}
