/*
 * Shows scrolling comment views over its content. addDanmu asks the adapter for a view, measures
 * it at the line height and puts it on a free line. It then animates the view from the right edge
 * to just past the left edge and removes it when the animation ends. Each line is tracked by the
 * last view placed on it. The number of lines follows the current height and gravity, so nothing
 * appears before the view has been laid out.
 */
package com.zennolio.xuewen.helper.danmu;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

/**
 * 弹幕层：每条弹幕由适配器生成 View，放进最空的一行，从右向左匀速飘过后移除。
 */
public class DanmuView extends FrameLayout {

    /**
     * 弹幕占用的区域：上 1/3、上 2/3、整个高度
     */
    public static final int GRAVITY_TOP = 1;
    public static final int GRAVITY_CENTER = 2;
    public static final int GRAVITY_FULL = 3;

    private DanmuAdapter adapter;
    private int gravity = GRAVITY_FULL;
    private int speed = 3;
    /**
     * Last view added on each line. The array is recreated, and so emptied, whenever the line
     * count changes.
     */
    private View[] lastInLine = new View[0];

    public DanmuView(Context context) {
        this(context, null);
    }

    public DanmuView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DanmuView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setAdapter(DanmuAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * @param gravity GRAVITY_TOP、GRAVITY_CENTER 或 GRAVITY_FULL
     */
    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    /**
     * @param speed 每 16 毫秒移动的 dp 数
     */
    public void setSpeed(int speed) {
        // Clamped to at least 1, so the duration computed below never divides by zero or becomes
        // negative.
        this.speed = Math.max(1, speed);
    }

    @SuppressWarnings("unchecked")
    public <M> void addDanmu(M model) {
        // Dropped, not queued, when there is no adapter or the view has no size yet.
        if (adapter == null || getWidth() == 0 || getHeight() == 0) return;
        int lineHeight = Math.max(1, adapter.getSingleLineHeight());
        // Example: height 900 px, GRAVITY_CENTER, line height 90 gives an area of 600 and 6 lines.
        int area = gravity == GRAVITY_TOP ? getHeight() / 3 : gravity == GRAVITY_CENTER ? getHeight() * 2 / 3 : getHeight();
        int lines = Math.max(1, area / lineHeight);
        if (lastInLine.length != lines) lastInLine = new View[lines];

        // convertView is always null here, so the adapter builds a new view for every comment.
        final View view = ((DanmuAdapter<M>) adapter).getView(model, null);
        view.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(lineHeight, MeasureSpec.EXACTLY));
        int line = freeLine();
        lastInLine[line] = view;
        addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, lineHeight));
        // Lines are placed by translation rather than layout: every child is laid out at the
        // top-left, then moved down to line × lineHeight and right to the edge.
        view.setTranslationY(line * lineHeight);
        view.setTranslationX(getWidth());

        // Duration is distance ÷ px per 16 ms frame × 16. Example: width 1080, a view 300 wide,
        // speed 3 at density 3 gives 1380 ÷ 9 × 16 ≈ 2453 ms.
        float distance = getWidth() + view.getMeasuredWidth();
        float pxPerFrame = speed * getResources().getDisplayMetrics().density;
        view.animate()
                .translationX(-view.getMeasuredWidth())
                .setDuration((long) (distance / pxPerFrame * 16))
                .setInterpolator(new LinearInterpolator())
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        removeView(view);
                    }
                })
                .start();
    }

    /**
     * 尾部离右边最远（最空）的一行。
     */
    private int freeLine() {
        // An empty line, or one whose last view has already been removed, is returned at once.
        // Otherwise the line with the most room between its last view's tail and the right edge
        // wins, even when that room is negative and the views overlap.
        int best = 0;
        float bestRoom = -Float.MAX_VALUE;
        for (int i = 0; i < lastInLine.length; i++) {
            View last = lastInLine[i];
            if (last == null || last.getParent() != this) return i;
            float room = getWidth() - (last.getTranslationX() + last.getMeasuredWidth());
            if (room > bestRoom) {
                bestRoom = room;
                best = i;
            }
        }
        return best;
    }

    @Override
    protected void onDetachedFromWindow() {
        // Listeners are cleared before cancel, because cancel fires onAnimationEnd, which would
        // call removeView while this loop walks the children.
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).animate().setListener(null).cancel();
        }
        removeAllViews();
        super.onDetachedFromWindow();
    }
}
