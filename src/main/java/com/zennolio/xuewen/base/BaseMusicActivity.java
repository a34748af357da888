/*
 * Base activity that shows and hides the inherited bottom music view when bus events arrive, and
 * runs a small numeric animation for an optional listener. eventBus sends the Music_in and
 * Music_out codes to showPopouView and disMissPopupView, which share the flags isShowMusicView and
 * isDisMissMusicView. The dismiss path updates those flags only when its slide-out animation ends.
 * startAnimation and endAnimation each run their own 250 ms animator between 0 and 40 and pass
 * every frame to animatorListener when one is set.
 */
package com.zennolio.xuewen.base;

import android.animation.ValueAnimator;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.zennolio.xuewen.R;
import com.zennolio.xuewen.bean.data.NotifyUpdateEvent;
import com.zennolio.xuewen.helper.AnimatorListener;
import com.zennolio.xuewen.mvp.BasePresenter;
import com.zennolio.xuewen.util.AppConstants;
import com.zennolio.xuewen.util.LogUtil;
import com.luck.picture.lib.rxbus2.Subscribe;
import com.luck.picture.lib.rxbus2.ThreadMode;

public class BaseMusicActivity<P extends BasePresenter> extends BaseActivity<P> {

    protected final String TAG = this.getClass().getSimpleName();
    /**
     * Both flags start false. Showing sets them to true and false at once, while dismissing swaps
     * them only in onAnimationEnd, so during the slide-out the view still counts as shown.
     */
    boolean isShowMusicView, isDisMissMusicView;

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    public int getContentViewId() {
        return 0;
    }

    @Override
    protected View getTargetView() {
        return null;
    }

    @Override
    public ViewGroup getMusicParentView() {
        return null;
    }


    @Override
    protected void initViewsAndEvents(Bundle extras) {

    }




    /**
     * Runs on the main thread because both handlers change view visibility and animations; event
     * codes other than Music_in and Music_out are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBus(NotifyUpdateEvent event) {
        switch (event.getCode()) {
            case AppConstants.Music_in:
                showPopouView();
                break;
            case AppConstants.Music_out:
                disMissPopupView();
                break;
        }
    }



    public void showPopouView() {
        if (myMusicView == null) {
            LogUtil.e("-----myMusicView==null-----------");
            return;
        }
        // Showing is skipped only while the view is already shown and no animation is attached.
        if (isShowMusicView && myMusicView.getAnimation() == null) {
            return;
        }
        myMusicView.setVisibility(View.VISIBLE);
        // The slide-in animation stays attached to the view after it plays, and the guard above
        // checks for that attached animation on the next call.
        myMusicView.setAnimation(AnimationUtils.loadAnimation(BaseMusicActivity.this, R.anim.bp_bottom_view_in));
        isShowMusicView = true;
        isDisMissMusicView = false;
        LogUtil.e("-----showPopouView-----------");
    }

    public void disMissPopupView() {
        if (myMusicView == null) {
            LogUtil.e("-----myMusicView==null-----------");
            return;
        }
        // Skips only after a dismissal has finished. A second request made while the slide-out is
        // still running loads and attaches a fresh out-animation.
        if (isDisMissMusicView) {
            return;
        }
        Animation animation = AnimationUtils.loadAnimation(BaseMusicActivity.this, R.anim.bp_bottom_view_out);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Hiding the view and updating the flags wait for the animation to end, so the
                // view stays visible while it slides out.
                myMusicView.setVisibility(View.GONE);
                isShowMusicView = false;
                isDisMissMusicView = true;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        myMusicView.setAnimation(animation);

        LogUtil.e("-----disMissPopupView-----------");
    }


    private AnimatorListener animatorListener;

    public void startAnimation() {
        // Each call builds a new animator that sends integer frames from 0 to 40 over 250 ms to
        // startValue; the values are dropped while no listener is set.
        ValueAnimator mAnimator = ValueAnimator.ofInt(0, 40);
        mAnimator.setDuration(250);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (animatorListener != null) {
                    animatorListener.startValue((Integer) animation.getAnimatedValue());
                }
            }
        });
        mAnimator.start();
    }

    public void endAnimation() {
        // Runs the reverse of startAnimation, from 40 down to 0, and reports each frame through
        // endValue instead.
        ValueAnimator mAnimator = ValueAnimator.ofInt(40, 0);
        mAnimator.setDuration(250);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (animatorListener != null) {
                    animatorListener.endValue((Integer) animation.getAnimatedValue());
                }
            }
        });
        mAnimator.start();
    }


}
