/*
 * Draws a spinner of 12 spokes whose opacity rises from faint to full around the circle, and
 * rotates the whole set one spoke at a time. A repeating ValueAnimator steps an index from 0 to 11
 * every 600ms, and each step redraws at that rotation. The animator runs only while the view is
 * shown: it starts on attach or when the view becomes visible, and it is cancelled when the view
 * is hidden or detached.
 */
package com.base.xuewen.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * 加载中的菊花：12 条辐条依次变深，随可见性自动转动与停止。
 */
public class QMUILoadingView extends View {

    private static final int LINE_COUNT = 12;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int step;
    private ValueAnimator animator;

    public QMUILoadingView(Context context) {
        this(context, null);
    }

    public QMUILoadingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QMUILoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setColor(Color.WHITE);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The size defaults to 32dp in pixels; resolveSize lets an exact or smaller at-most size
        // from the parent win.
        int def = (int) (32 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(def, widthMeasureSpec), resolveSize(def, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getWidth(), getHeight());
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        // Spoke thickness is one twelfth of the shorter side.
        paint.setStrokeWidth(size / 12);
        canvas.save();
        canvas.rotate(step * 360f / LINE_COUNT, cx, cy);
        for (int i = 0; i < LINE_COUNT; i++) {
            // Alpha grows with i: spoke 0 gets 21 and spoke 11 gets 255, so the darkest spoke
            // leads and a fading tail follows it.
            paint.setAlpha(255 * (i + 1) / LINE_COUNT);
            // Each spoke runs from size/12 inside the outer edge to size/4 from the center, which
            // leaves the middle empty.
            canvas.drawLine(cx, cy - size / 2 + size / 12, cx, cy - size / 4, paint);
            canvas.rotate(360f / LINE_COUNT, cx, cy);
        }
        canvas.restore();
    }

    private void start() {
        // Returning early keeps start idempotent, so repeated attach or visibility callbacks do
        // not stack animators.
        if (animator != null) return;
        animator = ValueAnimator.ofInt(0, LINE_COUNT - 1);
        animator.setDuration(600);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                step = (int) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    private void stop() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (isShown()) start();
        else stop();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (isShown()) start();
    }

    @Override
    protected void onDetachedFromWindow() {
        stop();
        super.onDetachedFromWindow();
    }
}
