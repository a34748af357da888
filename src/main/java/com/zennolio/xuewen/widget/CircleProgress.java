/*
 * A ring progress view. setValue clamps a percentage to 0–100, and onDraw draws a full grey ring
 * and then a round-capped arc that runs clockwise from 12 o'clock for that share of 360 degrees.
 * The arc is coloured by a sweep gradient through gradientColors, rotated by −90 degrees so the
 * gradient also starts at the top. The ring fits the smaller side of the padded area, inset by the
 * stroke width.
 */
package com.zennolio.xuewen.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

/**
 * 圆环进度：灰色底环上从顶部顺时针画出 0–100 的渐变进度弧。
 */
public class CircleProgress extends View {

    private final Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int[] gradientColors = {Color.parseColor("#6699FF"), Color.parseColor("#476eff"), Color.parseColor("#6699FF")};
    /**
     * Kept within 0..100 by setValue.
     */
    private float value;

    public CircleProgress(Context context) {
        this(context, null);
    }

    public CircleProgress(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float width = 6 * getResources().getDisplayMetrics().density;
        bgPaint.setStyle(Paint.Style.STROKE);
        bgPaint.setStrokeWidth(width);
        bgPaint.setColor(Color.parseColor("#eeeeee"));
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(width);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    /**
     * @param value 百分比 0–100；null 按 0
     */
    public void setValue(Float value) {
        // Out-of-range input is clamped: 130 becomes 100 and −5 becomes 0.
        this.value = value == null ? 0 : Math.max(0, Math.min(100, value));
        invalidate();
    }

    public void setValue(int value) {
        setValue(Float.valueOf(value));
    }

    /**
     * @param colorRes 渐变色的颜色资源（R.color.*），按顺时针顺序
     */
    public void setGradientColors(int[] colorRes) {
        if (colorRes == null || colorRes.length == 0) return;
        // A single colour is repeated to fill two slots, because SweepGradient needs at least two
        // colours; {R.color.a} becomes {a, a}.
        int[] colors = new int[Math.max(2, colorRes.length)];
        for (int i = 0; i < colors.length; i++) {
            colors[i] = ContextCompat.getColor(getContext(), colorRes[Math.min(i, colorRes.length - 1)]);
        }
        gradientColors = colors;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float stroke = arcPaint.getStrokeWidth();
        // The stroke is centred on the oval, so subtracting one stroke width leaves half a stroke
        // of room on each side inside the view.
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(), getHeight() - getPaddingTop() - getPaddingBottom()) - stroke;
        if (size <= 0) return;
        float cx = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        oval.set(cx - size / 2, cy - size / 2, cx + size / 2, cy + size / 2);
        canvas.drawArc(oval, 0, 360, false, bgPaint);
        // Zero progress draws only the background ring.
        if (value <= 0) return;
        SweepGradient gradient = new SweepGradient(cx, cy, gradientColors, null);
        Matrix matrix = new Matrix();
        // SweepGradient begins at 3 o'clock; this rotation lines its first colour up with the
        // arc's start at −90 degrees.
        matrix.setRotate(-90, cx, cy);
        gradient.setLocalMatrix(matrix);
        arcPaint.setShader(gradient);
        // A value of 25 sweeps 90 degrees, from the top to 3 o'clock.
        canvas.drawArc(oval, -90, 360 * value / 100, false, arcPaint);
    }
}
