/*
 * Hosts two child fragments, a home page and a business-school page, stacked in one FrameLayout
 * and switched by showing one while hiding the other. On view setup it creates both children once,
 * adds them through the child FragmentManager and makes a tap on the drag view open the
 * red-envelope shake screen. A bus string can switch to the business-school page, and
 * changeFragment needs initFragment to have run first, because the manager field is set only
 * there.
 */
package com.zennolio.xuewen.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.zennolio.xuewen.R;
import com.zennolio.xuewen.base.BaseFragment;
import com.zennolio.xuewen.mvp.contract.HomeContract;
import com.zennolio.xuewen.ui.activity.ShakeRedEnvelopeActivity;
import com.zennolio.xuewen.widget.DragView;
import com.luck.picture.lib.rxbus2.Subscribe;
import com.luck.picture.lib.rxbus2.ThreadMode;

public class Home3Fragment extends BaseFragment<HomeContract.Presenter>{
    FragmentManager fragmentManager;
    @BindView(R.id.target_view)
    LinearLayout rootLinear;
    @BindView(R.id.fl_content)
    FrameLayout frameLayout;
    @BindView(R.id.dragview)
    DragView dragView;
    private HomePageFragment homePageFragment;
    private BusinessSchoolFragment businessSchoolFragment;
 @Override
    protected int getContentViewId() {
        return R.layout.fragment_home3;
    }
@Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBus(String str){
     if (str.equals("切换商学院")){
         changeFragment(1);
     }
}
    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    protected View getTargetView() {
        return frameLayout;
    }

    @Override
    protected void initViewsAndEvents(View rootView) {
        // The child fragments stay in these fields when the view is rebuilt, so they are built
        // only on the first call.
        if (homePageFragment == null) {
            homePageFragment = new HomePageFragment(this);
            businessSchoolFragment = new BusinessSchoolFragment(this);
        }
        initFragment();
        dragView.setOnDragViewClickListener(new DragView.onDragViewClickListener() {
            @Override
            public void onDragViewClick() {
                switchToActivity(ShakeRedEnvelopeActivity.class);
            }
        });
    }
    /**
     * Type 0 shows the home page and hides the other; every other value, such as 1 or -1, shows
     * the business-school page instead.
     */
    public void changeFragment(int type){
        if (type == 0){
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.show(homePageFragment);
            transaction.hide(businessSchoolFragment);
            transaction.commit();
        }else {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.show(businessSchoolFragment);
            transaction.hide(homePageFragment);
            transaction.commit();
        }
    }
    private void initFragment(){
        fragmentManager = getChildFragmentManager();
        // When the view is rebuilt after the children were added, adding them again would fail, so
        // only the manager reference is refreshed.
        if (homePageFragment.isAdded()) {
            return;
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Business school goes in first and the home page last, so the home page sits on top in
        // the FrameLayout until changeFragment hides one of them.
        transaction.add(R.id.fl_content,businessSchoolFragment);
        transaction.add(R.id.fl_content,homePageFragment);
        transaction.commit();
    }
    @Override
    public void onSaveInstanceState(Bundle outState) {
    }
}
