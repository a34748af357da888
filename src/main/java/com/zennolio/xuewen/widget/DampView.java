/*
 * A ScrollView whose header view grows as the user keeps pulling down at the top, by half the
 * finger distance, and then animates back to its first height on release. onTouchEvent tracks the
 * pull and setHeadHeight applies it through the header's layout params.
 */
package com.zennolio.xuewen.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

/**
 * 顶部可下拉拉伸的 ScrollView：滚到顶后继续下拉，头部按一半的距离变高，松手弹回。
 */
public class DampView extends ScrollView {

    private View headView;
    /**
     * Rest height of the header, read once at the first pull and kept as the spring-back target;
     * -1 means not read yet.
     */
    private int headHeight = -1;
    /**
     * Y of the first move seen at scroll top; -1 means no pull is in progress.
     */
    private float startY = -1;
    private ValueAnimator backAnimator;

    public DampView(Context context) {
        super(context);
    }

    public DampView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DampView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 下拉时拉伸的头部。
     */
    public void setImageView(View headView) {
        this.headView = headView;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Without a header set by setImageView the view scrolls as a plain ScrollView.
        if (headView == null) return super.onTouchEvent(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // Stretching starts only when the content is scrolled fully to the top.
                if (getScrollY() == 0) {
                    if (startY < 0) {
                        startY = ev.getY();
                        // A new pull stops any spring-back still running, so two height updates
                        // never fight.
                        if (backAnimator != null) backAnimator.cancel();
                        if (headHeight < 0) headHeight = headView.getHeight();
                    }
                    // Halving damps the stretch: a 100 px drag down adds 50 px to the header.
                    float pull = (ev.getY() - startY) / 2;
                    if (pull > 0) {
                        setHeadHeight((int) (headHeight + pull));
                        // Consuming the move keeps the ScrollView from also scrolling while the
                        // header stretches.
                        return true;
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                startY = -1;
                // Springs back only if the header is taller than its rest height, over 300 ms.
                if (headHeight >= 0 && headView.getHeight() > headHeight) {
                    backAnimator = ValueAnimator.ofInt(headView.getHeight(), headHeight);
                    backAnimator.setDuration(300);
                    backAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(ValueAnimator animation) {
                            setHeadHeight((int) animation.getAnimatedValue());
                        }
                    });
                    backAnimator.start();
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    /**
     * Silently does nothing if the header has no layout params yet, as before it is attached.
     */
    private void setHeadHeight(int height) {
        ViewGroup.LayoutParams lp = headView.getLayoutParams();
        if (lp == null) return;
        lp.height = height;
        headView.setLayoutParams(lp);
    }
}
