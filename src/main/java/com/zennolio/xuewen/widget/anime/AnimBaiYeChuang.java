/*
 * Blinds effect: splits the layout into 10 equal horizontal strips and reveals the top part of
 * each in proportion to progress.
 */
package com.zennolio.xuewen.widget.anime;

import android.graphics.Canvas;
import android.graphics.Path;

import com.zennolio.xuewen.widget.EnterAnimLayout;

/**
 * 百叶窗：把画面分成横向若干条，每条从上往下同时展开。
 */
public class AnimBaiYeChuang extends Anim {

    private static final int LINES = 10;
    private final Path path = new Path();

    public AnimBaiYeChuang(EnterAnimLayout view) {
        super(view);
    }

    @Override
    public void handleCanvas(Canvas canvas, float rate) {
        // At height 500 each strip is 50 px; at rate 0.4 the top 20 px of every strip show.
        float lineHeight = (float) view.getHeight() / LINES;
        path.reset();
        for (int i = 0; i < LINES; i++) {
            float top = lineHeight * i;
            path.addRect(0, top, view.getWidth(), top + lineHeight * rate, Path.Direction.CW);
        }
        // Intersects with the existing clip, so only the strips are drawn.
        canvas.clipPath(path);
    }
}
