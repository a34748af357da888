/*
 * Keeps a fractional position that a drag changes directly; on release it animates to a whole
 * index and then tells the listener. onDraw lays out items around that position, using a row
 * height derived from the text size, and the measured height is seven rows. setItems and
 * setCurrentItem cancel any running animation and set the position without notifying, so only user
 * scrolls that settle reach the listener.
 */
package com.base.xuewen;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.DecelerateInterpolator;

import com.base.xuewen.listener.OnItemSelectedListener;
import com.base.xuewen.model.IPickerViewData;

import java.util.Collections;
import java.util.List;

/**
 * One wheel of the pickers: a column of texts that is dragged, flung or tapped and always comes to
 * rest on one item, shown between two divider lines. An item shows its
 * IPickerViewData.getPickerViewText(), or toString(); the listener hears the index it stops on.
 */
public class WheelView extends View {

    /**
     * Odd, so the centre row has three rows above and three below.
     */
    private static final int VISIBLE_ITEMS = 7;

    private final Paint paintOuter = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintCenter = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintDivider = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * A release that has moved less than this from the press counts as a tap.
     */
    private final int touchSlop;
    private List<?> items = Collections.emptyList();
    private String label;
    private boolean centerLabel = true;
    /**
     * Index shown in the centre; fractional while the wheel moves.
     */
    private float position;
    /**
     * 2.2 times the text size in px: 18sp at density 3 gives 54 px text and 118.8 px rows.
     */
    private float itemHeight;
    /**
     * downY is the press point, used to tell a tap from a drag; lastY is the previous point, so
     * each move applies only its own delta.
     */
    private float downY;
    private float lastY;
    private VelocityTracker velocityTracker;
    /**
     * Kept so that a new press or setCurrentItem can stop an animation that would otherwise
     * overwrite the position.
     */
    private ValueAnimator animator;
    private OnItemSelectedListener onItemSelectedListener;

    public WheelView(Context context) {
        super(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        paintOuter.setColor(0xFFA8A8A8);
        paintCenter.setColor(0xFF2A2A2A);
        paintDivider.setColor(0xFFD5D5D5);
        paintOuter.setTextAlign(Paint.Align.CENTER);
        paintCenter.setTextAlign(Paint.Align.CENTER);
        setTextSize(18);
    }

    public void setTextSize(int sp) {
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getResources().getDisplayMetrics());
        paintOuter.setTextSize(px);
        paintCenter.setTextSize(px);
        itemHeight = px * 2.2f;
        requestLayout();
        invalidate();
    }

    public void setTextColorCenter(int color) {
        paintCenter.setColor(color);
        invalidate();
    }

    public void setDividerColor(int color) {
        paintDivider.setColor(color);
        invalidate();
    }

    /**
     * Text drawn after each item, or after the centre item only when centerLabel.
     */
    public void setLabel(String label) {
        this.label = label;
        invalidate();
    }

    public void setCenterLabel(boolean centerLabel) {
        this.centerLabel = centerLabel;
        invalidate();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener onItemSelectedListener) {
        this.onItemSelectedListener = onItemSelectedListener;
    }

    /**
     * New items keep the current index as far as they reach; the listener is not called.
     */
    public void setItems(List<?> items) {
        this.items = items == null ? Collections.emptyList() : items;
        // Rounding settles a position left mid-animation; setCurrentItem then cancels that
        // animation, so its listener never fires.
        setCurrentItem(Math.round(position));
    }

    public void setCurrentItem(int index) {
        if (animator != null) {
            animator.cancel();
        }
        position = clamp(index);
        invalidate();
    }

    public int getCurrentItem() {
        return Math.round(clamp(Math.round(position)));
    }

    public int getItemsCount() {
        return items.size();
    }

    private float clamp(float index) {
        // With no items, min(index, -1) is -1 and max(0, -1) is 0, so the index is 0 although no
        // item exists; getItemsCount tells that case apart.
        return Math.max(0, Math.min(index, items.size() - 1));
    }

    private String textOf(int index) {
        Object item = items.get(index);
        if (item instanceof IPickerViewData) {
            return ((IPickerViewData) item).getPickerViewText();
        }
        return String.valueOf(item);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height ignores the parent's spec: seven rows of 118.8 px measure 831 px after the
        // cast.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                (int) (itemHeight * VISIBLE_ITEMS));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerY = getHeight() / 2f;
        float top = centerY - itemHeight / 2;
        float bottom = centerY + itemHeight / 2;
        canvas.drawLine(0, top, getWidth(), top, paintDivider);
        canvas.drawLine(0, bottom, getWidth(), bottom, paintDivider);
        // One extra row on each side covers rows that are partly in view. At position 4.3, first
        // is 4 - 3 - 1 = 0 and last is 5 + 3 + 1 = 9, cut to the last index. With no items, last
        // is -1 and nothing is drawn.
        int first = Math.max(0, (int) Math.floor(position) - VISIBLE_ITEMS / 2 - 1);
        int last = Math.min(items.size() - 1, (int) Math.ceil(position) + VISIBLE_ITEMS / 2 + 1);
        for (int i = first; i <= last; i++) {
            // The row within half a row of the position is the centre one; at 4.3 that is item 4.
            boolean center = Math.abs(i - position) < 0.5f;
            String text = textOf(i);
            if (!TextUtils.isEmpty(label) && (center || !centerLabel)) {
                text = text + label;
            }
            Paint paint = center ? paintCenter : paintOuter;
            Paint.FontMetrics fm = paint.getFontMetrics();
            float y = centerY + (i - position) * itemHeight;
            // Ascent is negative, so subtracting half of ascent plus descent centres the glyphs
            // vertically on y.
            canvas.drawText(text, getWidth() / 2f, y - (fm.ascent + fm.descent) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // An empty wheel still consumes the gesture but never moves or notifies.
        if (items.isEmpty()) {
            return true;
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (animator != null) {
                    animator.cancel();
                }
                downY = lastY = event.getY();
                if (getParent() != null) {
                    // Stops scrolling parents from taking the vertical drag as their own.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // A downward drag lowers the position and brings earlier items to the centre: 59.4
                // px down with 118.8 px rows moves it back half a row.
                position = clamp(position - (event.getY() - lastY) / itemHeight);
                lastY = event.getY();
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                velocityTracker.computeCurrentVelocity(1000);
                float velocity = velocityTracker.getYVelocity();
                velocityTracker.recycle();
                velocityTracker = null;
                float target;
                // With 100 px rows on a 700 px view, a tap at y 560 lies (560 - 350) / 100 = 2.1
                // rows below the centre, so position + 2.1, rounded, is chosen.
                if (Math.abs(event.getY() - downY) < touchSlop) {
                    // A tap brings the tapped item to the centre.
                    target = position + (event.getY() - getHeight() / 2f) / itemHeight;
                } else {
                    // Moves by the distance the fling would cover in 0.3 s: -2000 px/s with 100 px
                    // rows adds 6 to the position, since an upward fling has negative velocity.
                    target = position - velocity * 0.3f / itemHeight;
                }
                // Clamped before rounding, so the target is always a valid index when items exist.
                smoothScrollTo(Math.round(clamp(target)));
                break;
            default:
                break;
        }
        return true;
    }

    private void smoothScrollTo(final int index) {
        animator = ValueAnimator.ofFloat(position, index);
        // 150 ms plus 40 ms per row, capped at 600 ms: 5 rows take 350 ms, and 12 rows would take
        // 630 ms but get 600.
        animator.setDuration(Math.min(600, 150 + (long) (Math.abs(index - position) * 40)));
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                position = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            // A cancelled ValueAnimator also calls onAnimationEnd; this per-animation flag keeps a
            // cancelled scroll from snapping and notifying.
            private boolean canceled;

            @Override
            public void onAnimationCancel(Animator animation) {
                canceled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (canceled) {
                    return;
                }
                position = index;
                invalidate();
                if (onItemSelectedListener != null) {
                    // Called after position is set, so getCurrentItem inside the listener returns
                    // this index.
                    onItemSelectedListener.onItemSelected(index);
                }
            }
        });
        animator.start();
    }
}
