/*
 * A right-side tip bar that slides in with a message, reports a stored time to a jump listener
 * when the text is tapped, and slides out on its own after a delay. show stores the time, runs the
 * enter animation unless the bar is already showing, sets the text and restarts the hide timer.
 * HideRunnable then calls hitTips, which plays the exit animation and sets the whole layout GONE
 * when it ends. Both animations are loaded once in init and shared, and their end listeners are
 * swapped so that an exit cut short by a new show cannot hide the bar again. The bar starts out
 * GONE.
 */
package com.zennolio.xuewen.helper;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zennolio.xuewen.R;
import com.zennolio.xuewen.animation.AnimationImp;

/**
 * 从右侧滑入的提示条，点击可跳转，到时自动隐藏
 */

public class ShowChangeLayout extends RelativeLayout implements View.OnClickListener {
    private static final String TAG = "ShowChangeLayout";
    private TextView tv_right_tips;
    private HideRunnable mHideRunnable;
    /**
     * Auto-hide delay in milliseconds; it is read when show posts the timer, so setDuration only
     * affects later show calls.
     */
    private int duration = 4000;
    private Animation animationEnterRight, animationExitRight;
    /**
     * Time from the latest show call, handed to onJump when the tip text is tapped.
     */
    private long time;

    @Override
    public void onClick(View v) {
        // Only taps on the tip text count, and nothing happens while no listener is set.
        if (v.getId() == R.id.tv_right_tips && jumpLisitner != null) {
            jumpLisitner.onJump(time);
        }
    }

    public JumpLisitner getJumpLisitner() {
        return jumpLisitner;
    }

    public ShowChangeLayout setJumpLisitner(JumpLisitner jumpLisitner) {
        this.jumpLisitner = jumpLisitner;
        return this;
    }

    JumpLisitner jumpLisitner;

    public interface JumpLisitner {
        void onJump(long time);

    }

    public ShowChangeLayout(Context context) {
        super(context);
        init(context);
    }

    public ShowChangeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }


    private void init(Context context) {
        // The layout is inflated into this view, so the tip text is found among its own children.
        LayoutInflater.from(context).inflate(R.layout.show_change_layout, this);
        tv_right_tips = (TextView) findViewById(R.id.tv_right_tips);
        mHideRunnable = new HideRunnable();
        this.setVisibility(GONE);
        animationExitRight = AnimationUtils.loadAnimation(context, R.anim.anim_exit_from_right);
        animationEnterRight = AnimationUtils.loadAnimation(context, R.anim.anim_enter_from_right);
        tv_right_tips.setOnClickListener(this);
    }


    public void show(String msg, long time) {
        this.time=time;
        showTips();
        // Cancelling the earlier timer restarts the countdown; for example, two shows 3000 ms
        // apart keep the bar up until 4000 ms after the second one, not the first.
        removeCallbacks(mHideRunnable);
        tv_right_tips.setText(msg);
        postDelayed(mHideRunnable, duration);
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    private class HideRunnable implements Runnable {
        @Override
        public void run() {
            hitTips();
        }
    }


    private void hitTips() {
        // An already hidden bar plays no exit animation.
        if (this.getVisibility() == GONE) {
            return;
        }
        // The end listener is set again on each hide because showTips clears it when it interrupts
        // a slide-out.
        animationExitRight.setAnimationListener(new AnimationImp() {
            @Override
            public void onAnimationEnd(Animation animation) {
                super.onAnimationEnd(animation);
                ShowChangeLayout.this.setVisibility(GONE);
            }
        });
        // Clearing first stops the enter animation if it is still running, so the exit starts from
        // the current state.
        tv_right_tips.clearAnimation();
        tv_right_tips.startAnimation(animationExitRight);

    }

    private void showTips() {
        // When already visible and not sliding out, only the text, time and timer change; the
        // enter animation is not replayed.
        if (this.getVisibility() == VISIBLE
                && !(tv_right_tips.getAnimation() == animationExitRight && !animationExitRight.hasEnded())) {
            return;
        }
        // The slide-out is cut short below; its end listener would hide the view again.
        animationExitRight.setAnimationListener(null);
        this.setVisibility(VISIBLE);
        animationEnterRight.setAnimationListener(new AnimationImp() {

            @Override
            public void onAnimationEnd(Animation animation) {
                super.onAnimationEnd(animation);
            }
        });
        tv_right_tips.clearAnimation();
        // Clearing the running exit animation before starting the enter one keeps the two from
        // overlapping on the tip text.
        tv_right_tips.startAnimation(animationEnterRight);
    }


}
