/*
 * Follows an upward drag and, on release, either slides off the top and calls onFinish or springs
 * back. onInterceptTouchEvent takes the gesture from children once it moves up past the touch slop
 * and further up than sideways. onTouchEvent then shifts the layout through translationY and, on
 * release, compares the offset with a third of the height. Both methods share downX, downY and
 * dragging.
 */
package com.zennolio.xuewen.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * 上滑关闭的布局（锁屏页）：向上拖动内容，松手时超过 1/3 高度就滑出并回调 onFinish，否则回弹。
 */
public class BottomToTopFinishLayout extends FrameLayout {

    /**
     * The distance in pixels a finger must move before the movement counts as a drag.
     */
    private final int touchSlop;
    private float downX, downY;
    private boolean dragging;
    private OnFinishListener onFinishListener;

    public BottomToTopFinishLayout(Context context) {
        this(context, null);
    }

    public BottomToTopFinishLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BottomToTopFinishLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnFinishListener(OnFinishListener onFinishListener) {
        this.onFinishListener = onFinishListener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Raw screen coordinates are used so that the layout's own translation does not
                // distort the distance measured.
                downX = ev.getRawX();
                downY = ev.getRawY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = downY - ev.getRawY();
                // dy is positive for upward movement; with a slop of 8 px, a move 20 px up and 10
                // px sideways is taken, while 20 px up and 30 px sideways stays with the child.
                if (dy > touchSlop && dy > Math.abs(ev.getRawX() - downX)) {
                    dragging = true;
                    return true;
                }
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getRawX();
                downY = ev.getRawY();
                // Returning true on down keeps later moves coming here when no child took the
                // touch.
                return true;
            case MotionEvent.ACTION_MOVE:
                float dy = downY - ev.getRawY();
                if (!dragging && dy > touchSlop) dragging = true;
                // Downward movement is clamped to 0, so the layout never moves below its resting
                // place.
                if (dragging) setTranslationY(-Math.max(0, dy));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    // With a height of 900, a drag of more than 300 px up finishes; a shorter one
                    // springs back.
                    if (-getTranslationY() > getHeight() / 3f) {
                        animate().translationY(-getHeight()).setDuration(200).setListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                // The listener is removed because the view's animator is reused,
                                // so a later spring-back will not call onFinish again.
                                animate().setListener(null);
                                if (onFinishListener != null) onFinishListener.onFinish();
                            }
                        }).start();
                    } else {
                        animate().translationY(0).setDuration(200).setListener(null).start();
                    }
                }
                return true;
        }
        return super.onTouchEvent(ev);
    }

    public interface OnFinishListener {
        void onFinish();
    }
}
