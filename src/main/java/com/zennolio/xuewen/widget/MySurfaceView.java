/*
 * A SurfaceView that registers itself for its holder's surface callbacks, leaves all three
 * callbacks empty, and exposes its holder through a getter and a chainable setter.
 */
package com.zennolio.xuewen.widget;

import android.content.Context;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

public class MySurfaceView extends SurfaceView implements SurfaceHolder.Callback {
    /**
     * The field initializer runs after the superclass constructor, so getHolder() is available
     * when the constructor body registers the callback.
     */
    SurfaceHolder surfaceHolder = getHolder();

    public MySurfaceView(Context context) {
        super(context);
        surfaceHolder.addCallback(this);
        surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {

    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {

    }

    public SurfaceHolder getSurfaceHolder() {
        return surfaceHolder;
    }

    /**
     * Replaces only the reference that getSurfaceHolder returns; the callback stays registered on
     * the holder captured at construction.
     */
    public MySurfaceView setSurfaceHolder(SurfaceHolder surfaceHolder) {
        this.surfaceHolder = surfaceHolder;
        return this;
    }
}
