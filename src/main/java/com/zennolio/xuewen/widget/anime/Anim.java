/*
 * Base class for EnterAnimLayout entrance effects; subclasses clip the canvas by progress each
 * frame.
 */
package com.zennolio.xuewen.widget.anime;

import android.graphics.Canvas;

import com.zennolio.xuewen.widget.EnterAnimLayout;

/**
 * EnterAnimLayout 的入场效果：按进度裁剪画布，决定这一帧露出哪些部分。
 */
public abstract class Anim {

    protected final EnterAnimLayout view;
    /**
     * Default length in milliseconds.
     */
    protected long duration = 1000;

    public Anim(EnterAnimLayout view) {
        this.view = view;
        // Registers itself with the layout, so constructing an Anim is enough before calling
        // startAnimation.
        view.setAnim(this);
    }

    public void startAnimation() {
        view.startAnim(duration);
    }

    /**
     * @param rate 进度 0–1
     */
    public abstract void handleCanvas(Canvas canvas, float rate);
}
