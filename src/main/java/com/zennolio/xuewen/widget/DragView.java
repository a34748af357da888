/*
 * A FrameLayout that the user can drag around inside its parent; on release it slides to the
 * nearer left or right edge, and a touch that never passes the touch slop is reported as a click
 * to onDragViewClickListener. onInterceptTouchEvent takes every touch from the children so that
 * onTouchEvent handles the whole gesture.
 */
package com.zennolio.xuewen.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * 可拖动的悬浮入口：在父布局内随手指移动，松手贴到较近的左右边；没拖动时算一次点击。
 */
public class DragView extends FrameLayout {

    private final int touchSlop;
    private float downRawX, downRawY, startX, startY;
    private boolean dragging;
    private onDragViewClickListener listener;

    public DragView(Context context) {
        this(context, null);
    }

    public DragView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DragView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Platform minimum distance before a movement counts as a drag.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setClickable(true);
    }

    public void setOnDragViewClickListener(onDragViewClickListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // 子 View 不单独处理触摸，整块一起拖动或点击
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View parent = (View) getParent();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downRawX = ev.getRawX();
                downRawY = ev.getRawY();
                // Starting position is kept so each move is computed from the down point, not
                // added up step by step.
                startX = getX();
                startY = getY();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getRawX() - downRawX;
                float dy = ev.getRawY() - downRawY;
                // Distance from the down point: with a slop of 8, a move of 6 and 6 gives about
                // 8.49, which starts a drag.
                if (!dragging && Math.hypot(dx, dy) > touchSlop) dragging = true;
                if (dragging && parent != null) {
                    // Keeps the view fully inside the parent; a parent narrower than the view
                    // clamps it to 0.
                    setX(Math.max(0, Math.min(parent.getWidth() - getWidth(), startX + dx)));
                    setY(Math.max(0, Math.min(parent.getHeight() - getHeight(), startY + dy)));
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    if (parent != null) {
                        // Compares the view's centre with the parent's centre: a centre at 100 in
                        // a 300-wide parent snaps to x 0.
                        float targetX = getX() + getWidth() / 2f < parent.getWidth() / 2f ? 0 : parent.getWidth() - getWidth();
                        animate().x(targetX).setDuration(200).start();
                    }
                } else if (listener != null) {
                    listener.onDragViewClick();
                }
                dragging = false;
                return true;
            // A cancelled gesture neither snaps nor clicks.
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                return true;
        }
        return super.onTouchEvent(ev);
    }

    public interface onDragViewClickListener {
        void onDragViewClick();
    }
}
