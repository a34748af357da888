/*
 * Draws a line chart of minutes per day. setValue stores the map, the ordered day labels and the
 * axis ticks, and onDraw scales every point against the largest tick. Each tick, plus 0, gets a
 * grid line and a label on the left. Days are spread evenly across the width with labels under the
 * plot, a line through the points and a dot on each. Days missing from the map plot as 0, and
 * values above the top tick are clamped to it.
 */
package com.zennolio.xuewen.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 学习时长折线图：横轴为日期（keys 的顺序），纵轴刻度为 0 和 autoAxis 里的值，
 * 每个点的高度取 values 里该日期的分钟数。
 */
public class ChartView extends View {

    private final Paint gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint pointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    /**
     * Converts the dp sizes used while drawing into pixels.
     */
    private final float density;
    private Map<String, Integer> values = new HashMap<>();
    private List<String> keys = new ArrayList<>();
    private List<Integer> axis = new ArrayList<>();

    public ChartView(Context context) {
        this(context, null);
    }

    public ChartView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        density = getResources().getDisplayMetrics().density;
        gridPaint.setColor(Color.parseColor("#eeeeee"));
        gridPaint.setStrokeWidth(1);
        textPaint.setColor(Color.parseColor("#999999"));
        textPaint.setTextSize(10 * getResources().getDisplayMetrics().scaledDensity);
        linePaint.setColor(Color.parseColor("#476eff"));
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(2 * density);
        pointPaint.setColor(Color.parseColor("#476eff"));
    }

    /**
     * @param values   日期 → 分钟数
     * @param keys     横轴日期，按显示顺序
     * @param autoAxis 纵轴刻度，最大的一个为顶
     */
    public void setValue(Map<String, Integer> values, List<String> keys, List<Integer> autoAxis) {
        // Nulls become empty collections so onDraw can iterate without checks; the collections
        // passed in are stored as they are.
        this.values = values == null ? new HashMap<String, Integer>() : values;
        this.keys = keys == null ? new ArrayList<String>() : keys;
        this.axis = autoAxis == null ? new ArrayList<Integer>() : autoAxis;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for 160 dp of height unless the parent fixes or caps it.
        int height = resolveSize((int) (160 * density), heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int max = 0;
        for (Integer a : axis) if (a != null && a > max) max = a;
        // With no positive tick, max is 1 to avoid dividing by zero; every point is then drawn at
        // 0 or at the top.
        if (max <= 0) max = 1;
        float textHeight = textPaint.descent() - textPaint.ascent();
        // The plot starts to the right of the label for the largest tick, plus a 6 dp gap.
        float left = getPaddingLeft() + textPaint.measureText(String.valueOf(max)) + 6 * density;
        float right = getWidth() - getPaddingRight() - 10 * density;
        float top = getPaddingTop() + textHeight;
        float bottom = getHeight() - getPaddingBottom() - textHeight - 6 * density;

        // 纵轴刻度和横向网格线
        textPaint.setTextAlign(Paint.Align.RIGHT);
        List<Integer> ticks = new ArrayList<>();
        ticks.add(0);
        ticks.addAll(axis);
        for (Integer tick : ticks) {
            if (tick == null) continue;
            // With top 20, bottom 220 and max 120, tick 60 lands at y = 220 - 200*60/120 = 120.
            float y = bottom - (bottom - top) * tick / max;
            canvas.drawLine(left, y, right, y, gridPaint);
            // Subtracting half of ascent plus descent centres the label vertically on its grid
            // line.
            canvas.drawText(String.valueOf(tick), left - 4 * density, y - (textPaint.ascent() + textPaint.descent()) / 2, textPaint);
        }
        if (keys.isEmpty()) return;

        // 横轴日期和折线
        textPaint.setTextAlign(Paint.Align.CENTER);
        // Leaves a 10 dp inset at each end; with 300 px between left and right at density 1 and 7
        // days, step = (300 - 20)/6 ≈ 46.7. A single day gets step 0 and sits in the middle.
        float step = keys.size() > 1 ? (right - left - 20 * density) / (keys.size() - 1) : 0;
        float startX = keys.size() > 1 ? left + 10 * density : (left + right) / 2;
        path.reset();
        for (int i = 0; i < keys.size(); i++) {
            String key = keys.get(i);
            Integer v = values.get(key);
            float x = startX + step * i;
            // A missing value counts as 0 and a value above max is clamped to max, so a point
            // never rises above the top tick.
            float y = bottom - (bottom - top) * Math.min(v == null ? 0 : v, max) / max;
            if (i == 0) path.moveTo(x, y);
            else path.lineTo(x, y);
            canvas.drawText(key, x, getHeight() - getPaddingBottom() - textPaint.descent(), textPaint);
        }
        canvas.drawPath(path, linePaint);
        // The dots are drawn in a second pass so the line does not cover them.
        for (int i = 0; i < keys.size(); i++) {
            Integer v = values.get(keys.get(i));
            float x = startX + step * i;
            float y = bottom - (bottom - top) * Math.min(v == null ? 0 : v, max) / max;
            canvas.drawCircle(x, y, 3 * density, pointPaint);
        }
    }
}
