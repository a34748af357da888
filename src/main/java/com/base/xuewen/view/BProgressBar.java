/*
 * Draws a full light grey ring, then a blue arc over it whose sweep is proportional to a progress
 * value from 0 to 100. The ring uses the largest square that fits inside the padding, centered,
 * with a round-capped stroke 2dp wide.
 */
package com.base.xuewen.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 课程节点前的播放进度环：灰色底环上画出 0–100 的观看进度。
 */
public class BProgressBar extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int progress;

    public BProgressBar(Context context) {
        this(context, null);
    }

    public BProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    /**
     * @param progress 0–100, values outside are clamped
     */
    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Insetting the oval by half the stroke keeps the whole stroke inside the square instead
        // of clipping its outer half.
        float half = paint.getStrokeWidth() / 2;
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(), getHeight() - getPaddingTop() - getPaddingBottom());
        if (size <= 0) return;
        // Centers the square in the spare space along the longer side; along the shorter side this
        // offset is zero.
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - size) / 2;
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2;
        oval.set(left + half, top + half, left + size - half, top + size - half);
        paint.setColor(Color.parseColor("#dddddd"));
        canvas.drawArc(oval, 0, 360, false, paint);
        if (progress > 0) {
            paint.setColor(Color.parseColor("#476eff"));
            // Starts at -90 degrees (12 o'clock) and sweeps clockwise; progress 25 sweeps 90
            // degrees, ending at 3 o'clock.
            canvas.drawArc(oval, -90, 360f * progress / 100, false, paint);
        }
    }
}
