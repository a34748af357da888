package com.zennolio.xuewen.util;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * View animations made in code.
 */
public class MyAnimationUtils {

    /**
     * Turns the view about its vertical centre line from fromDegrees to toDegrees (0 to 90 hides it
     * edge on), so the caller can swap the content when it ends.
     */
    public static Animation getOverturnAction(final View view, final int fromDegrees, final int toDegrees) {
        Animation animation = new Animation() {
            private final Camera camera = new Camera();

            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                float degrees = fromDegrees + (toDegrees - fromDegrees) * interpolatedTime;
                float centerX = view.getWidth() / 2f;
                float centerY = view.getHeight() / 2f;
                Matrix matrix = t.getMatrix();
                camera.save();
                camera.rotateY(degrees);
                camera.getMatrix(matrix);
                camera.restore();
                matrix.preTranslate(-centerX, -centerY);
                matrix.postTranslate(centerX, centerY);
            }
        };
        animation.setDuration(300);
        animation.setInterpolator(new AccelerateInterpolator());
        return animation;
    }
}
