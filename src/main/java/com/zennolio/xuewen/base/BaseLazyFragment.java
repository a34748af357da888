/*
 * Gives fragments a lazy lifecycle. The view is inflated and bound when created, but first-time
 * work waits until the fragment is both prepared (onActivityCreated has run) and visible. That
 * moment may come from onActivityCreated itself or from a later setUserVisibleHint(true). Three
 * flags, isPrepared, isFirstVisible and isFirstResume, carry this state across calls, so onResume
 * and onPause report visibility changes only after that first visible moment. A state controller
 * built in onViewCreated lets subclasses swap loading, empty and error views over their target
 * view through the toggle methods, each of which goes through showState first.
 */
package com.zennolio.xuewen.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.luck.picture.lib.rxbus2.RxBus;
import com.zennolio.xuewen.helper.VaryViewHelperController;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Parent of BaseFragment: inflates getContentViewId, binds the views, builds the state views over
 * getTargetView, and reports visibility: initViewsAndEventsAfter and onFirstUserVisible the first
 * time the fragment is visible with its view, onUserVisible and onUserInvisible afterwards.
 */
public abstract class BaseLazyFragment extends Fragment {
    /**
     * Set in onAttach to the host context; null before the first attach.
     */
    protected Context context;
    /**
     * True between onDestroyView and the next onViewCreated.
     */
    protected boolean viewDestory;
    /**
     * Rebuilt on each onViewCreated; null when getTargetView returns null, in which case every
     * toggle method does nothing.
     */
    protected VaryViewHelperController mVaryViewHelperController;
    /**
     * Non-null from onViewCreated until onDestroyView, which unbinds and clears it.
     */
    private Unbinder unbinder;
    /**
     * True from onActivityCreated until onDestroyView; while false, setUserVisibleHint only
     * records the hint and reports nothing.
     */
    private boolean isPrepared;
    /**
     * Cleared once, when the first visible moment fires, and never set back, so a rebuilt view
     * does not get initViewsAndEventsAfter or onFirstUserVisible again.
     */
    private boolean isFirstVisible = true;
    /**
     * Lets onResume skip the first resume, since firstVisibleIfReady reports the first visible
     * moment instead.
     */
    private boolean isFirstResume = true;

    /**
     * Layout to inflate; 0 skips inflation and falls back to the Fragment default, which creates
     * no view.
     */
    protected abstract int getContentViewId();

    /**
     * The view the loading, empty and error views stand in for; null for none.
     */
    protected abstract View getTargetView();

    /**
     * Called at the end of onViewCreated, after binding and after the controller is built, so
     * bound fields and the toggle methods are usable here.
     */
    protected abstract void initViewsAndEvents(View view);

    protected abstract void onFirstUserVisible();

    protected abstract void onUserVisible();

    protected abstract void onUserInvisible();

    /**
     * Runs once, the first time the fragment is visible with its view, before onFirstUserVisible.
     */
    protected void initViewsAndEventsAfter() {
    }

    /**
     * True to receive RxBus events (@Subscribe methods) while the fragment exists.
     */
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isBindEventBusHere()) {
            // onDestroy unregisters only if isBindEventBusHere still returns true there, so its
            // answer must not change over the fragment's life.
            RxBus.getDefault().register(this);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (getContentViewId() != 0) {
            return inflater.inflate(getContentViewId(), container, false);
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        viewDestory = false;
        mVaryViewHelperController = getTargetView() != null ? new VaryViewHelperController(getTargetView()) : null;
        initViewsAndEvents(view);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        isPrepared = true;
        // Covers a hint that turned true before the fragment was prepared: setUserVisibleHint
        // returned early then, and the stored hint is read here.
        firstVisibleIfReady();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!isPrepared) {
            return;
        }
        // Until the first visible moment fires, a false hint does nothing and a true hint fires
        // it; only afterwards are visible and invisible changes reported.
        if (isFirstVisible) {
            firstVisibleIfReady();
        } else if (isVisibleToUser) {
            onUserVisible();
        } else {
            onUserInvisible();
        }
    }

    private void firstVisibleIfReady() {
        // Example: a preloaded page whose hint is false does nothing at onActivityCreated; when
        // its hint later turns true, the two first-time calls run, in this order.
        if (isPrepared && isFirstVisible && getUserVisibleHint()) {
            isFirstVisible = false;
            initViewsAndEventsAfter();
            onFirstUserVisible();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first resume follows creation directly, so it is not reported as a return to view.
        if (isFirstResume) {
            isFirstResume = false;
        } else if (getUserVisibleHint() && !isFirstVisible) {
            onUserVisible();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Mirrors onResume, but without skipping the first pause.
        if (getUserVisibleHint() && !isFirstVisible) {
            onUserInvisible();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewDestory = true;
        // Stops setUserVisibleHint from reporting while there is no view; onActivityCreated sets
        // it again for the next view.
        isPrepared = false;
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (isBindEventBusHere()) {
            RxBus.getDefault().unregister(this);
        }
    }

    public void switchToActivity(Class<?> clazz) {
        switchToActivity(clazz, null);
    }

    public void switchToActivity(Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent(getActivity(), clazz);
        // With no bundle, the intent carries no extras.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void switchToActivityForResult(Class<?> clazz, int requestCode) {
        switchToActivityForResult(clazz, null, requestCode);
    }

    public void switchToActivityForResult(Class<?> clazz, Bundle bundle, int requestCode) {
        Intent intent = new Intent(getActivity(), clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }

    /**
     * Restores the content when toggle is false; false also without a target view (no
     * controller), so the state views are skipped.
     */
    private boolean showState(boolean toggle) {
        // Without a controller, both true and false return false, so callers skip their show call.
        if (mVaryViewHelperController == null) {
            return false;
        }
        if (!toggle) {
            // A false toggle restores the content and returns false, so the caller's message and
            // listener are ignored.
            mVaryViewHelperController.restore();
        }
        return toggle;
    }

    protected void toggleShowLoading(boolean toggle, String msg) {
        if (showState(toggle)) {
            mVaryViewHelperController.showLoading(msg);
        }
    }

    /**
     * topMargin moves the loading view down, in pixels.
     */
    protected void toggleShowLoading(boolean toggle, String msg, int topMargin) {
        if (showState(toggle)) {
            mVaryViewHelperController.showLoading(msg, topMargin);
        }
    }

    protected void toggleGifShowLoading(boolean toggle) {
        if (showState(toggle)) {
            mVaryViewHelperController.showGifLoading();
        }
    }

    protected void toggleShowEmpty(boolean toggle, String msg, View.OnClickListener onClickListener) {
        if (showState(toggle)) {
            mVaryViewHelperController.showEmpty(msg, onClickListener);
        }
    }

    /**
     * icon is the drawable shown above the message.
     */
    protected void toggleShowEmpty(boolean toggle, String msg, View.OnClickListener onClickListener, int icon) {
        if (showState(toggle)) {
            mVaryViewHelperController.showEmpty(msg, onClickListener, icon);
        }
    }

    protected void toggleShowError(boolean toggle, String msg, View.OnClickListener onClickListener) {
        if (showState(toggle)) {
            mVaryViewHelperController.showError(msg, onClickListener);
        }
    }

    protected void toggleNetworkError(boolean toggle, View.OnClickListener onClickListener) {
        if (showState(toggle)) {
            // Passes a null message, leaving the text to the controller.
            mVaryViewHelperController.showNetworkError(null, onClickListener);
        }
    }
}
