/*
 * Circle page indicator for MagicIndicator: each circle has a fraction from 0 to 1 that sets both
 * its radius (min to max) and its colour (normal to selected). Page callbacks rewrite the
 * fractions and trigger a redraw, and onDraw lays the circles out as a centred row. setCircleCount
 * must be called first; with zero circles nothing is drawn or measured.
 */
package com.zennolio.xuewen.widget;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import net.lucode.hackware.magicindicator.abs.IPagerNavigator;

/**
 * 轮播图下的圆点指示器：当前页的圆点放大并变为选中色，翻页时大小和颜色随滑动渐变。
 */
public class ScaleCircleNavigator extends View implements IPagerNavigator {

    private static final ArgbEvaluator EVALUATOR = new ArgbEvaluator();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int minRadius;
    private final int maxRadius;
    private final int spacing;
    private int circleCount;
    private int normalCircleColor = Color.LTGRAY;
    private int selectedCircleColor = Color.GRAY;
    /**
     * One weight per circle; 1 is fully selected, 0 is normal.
     */
    private float[] fractions = new float[0];

    public ScaleCircleNavigator(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        // At density 2 the radii are 6 and 8 px and the spacing is 16 px.
        minRadius = (int) (3 * density);
        maxRadius = (int) (4 * density);
        spacing = (int) (8 * density);
    }

    public void setCircleCount(int count) {
        circleCount = Math.max(0, count);
        fractions = new float[circleCount];
        // The first circle starts out selected.
        if (circleCount > 0) fractions[0] = 1;
        requestLayout();
        invalidate();
    }

    public void setNormalCircleColor(int color) {
        normalCircleColor = color;
        invalidate();
    }

    public void setSelectedCircleColor(int color) {
        selectedCircleColor = color;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Every circle is given the largest size: 5 circles at radius 8 with spacing 16 need 5·16
        // + 4·16 = 144 px.
        int width = circleCount == 0 ? 0 : circleCount * maxRadius * 2 + (circleCount - 1) * spacing;
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(maxRadius * 2 + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (circleCount == 0) return;
        float total = circleCount * maxRadius * 2 + (circleCount - 1) * spacing;
        // Centres the row in the view; x starts at the first circle's centre.
        float x = (getWidth() - total) / 2 + maxRadius;
        float y = getHeight() / 2f;
        for (int i = 0; i < circleCount; i++) {
            float f = fractions[i];
            // Blends the two colours by the circle's weight.
            paint.setColor((Integer) EVALUATOR.evaluate(f, normalCircleColor, selectedCircleColor));
            // At weight 0.5 with radii 6 and 8 the circle is drawn at 7 px.
            canvas.drawCircle(x, y, minRadius + (maxRadius - minRadius) * f, paint);
            x += maxRadius * 2 + spacing;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (circleCount == 0) return;
        // Wraps the page into range for looping banners: page 7 of 5 gives 2, and -1 gives 4.
        int current = ((position % circleCount) + circleCount) % circleCount;
        // The last circle hands over to the first.
        int next = (current + 1) % circleCount;
        for (int i = 0; i < circleCount; i++) fractions[i] = 0;
        fractions[current] = 1 - positionOffset;
        // With offset 0.3, the current circle gets 0.7 and the next 0.3; with one circle, next
        // equals current and max keeps the larger value.
        if (positionOffset > 0) fractions[next] = Math.max(fractions[next], positionOffset);
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        if (circleCount == 0) return;
        int current = ((position % circleCount) + circleCount) % circleCount;
        // Snaps to exactly one selected circle once a page settles.
        for (int i = 0; i < circleCount; i++) fractions[i] = i == current ? 1 : 0;
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onAttachToMagicIndicator() {
        invalidate();
    }

    @Override
    public void onDetachFromMagicIndicator() {
    }

    @Override
    public void notifyDataSetChanged() {
        // Rebuilding with the same count resets the selection to the first circle.
        setCircleCount(circleCount);
    }
}
