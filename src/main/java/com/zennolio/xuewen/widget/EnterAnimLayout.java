/*
 * Plays an entrance effect on its children: startAnim records the start time, and every frame
 * dispatchDraw works out progress from the clock, lets the set Anim clip the canvas and then draws
 * the children. It keeps invalidating until the duration has passed.
 */
package com.zennolio.xuewen.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.zennolio.xuewen.widget.anime.Anim;

/**
 * 入场动画容器：动画进行中每帧先让 Anim 裁剪画布，再画子 View。
 */
public class EnterAnimLayout extends FrameLayout {

    private Anim anim;
    private long startTime;
    private long duration;
    private boolean running;

    public EnterAnimLayout(Context context) {
        this(context, null);
    }

    public EnterAnimLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EnterAnimLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // ViewGroups skip drawing by default; this clears that flag for the layout.
        setWillNotDraw(false);
    }

    public void setAnim(Anim anim) {
        this.anim = anim;
    }

    /**
     * 开始用已设置的 Anim 播放入场动画。
     */
    public void startAnim(long duration) {
        this.duration = duration;
        startTime = System.currentTimeMillis();
        // A missing Anim or a duration of 0 or less just draws the children normally.
        running = anim != null && duration > 0;
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        if (!running) {
            super.dispatchDraw(canvas);
            return;
        }
        // Progress from elapsed wall time: 250 ms into a 1000 ms run gives 0.25.
        float rate = (float) (System.currentTimeMillis() - startTime) / duration;
        if (rate >= 1) {
            // The frame that reaches the end draws unclipped and stops the loop.
            running = false;
            super.dispatchDraw(canvas);
            return;
        }
        // The clip is saved and restored around the children, so it does not affect later drawing.
        canvas.save();
        anim.handleCanvas(canvas, rate);
        super.dispatchDraw(canvas);
        canvas.restore();
        // Asks for the next frame to keep the animation moving.
        invalidate();
    }
}
