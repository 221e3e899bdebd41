/*
 * View animation that flips its target about the horizontal axis. initialize sets a 200 ms
 * decelerating run and records the view's center. Each frame rotates a Camera from 0 to -90
 * degrees by the interpolated time and writes the result into the transformation matrix.
 */
package com.talsaren.zhenhaowan.view;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Transformation;

public class RotationAnimationForHW extends Animation {
    Camera camera = new Camera();
    int centerX;
    int centerY;
    private int rotateX;

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
        centerX = width / 2;
        centerY = height / 2;
        setDuration(200);
        setInterpolator(new DecelerateInterpolator());
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        Matrix matrix = t.getMatrix();
        camera.save();
        camera.rotateX(interpolatedTime * -90);
        camera.getMatrix(matrix);
        // Moving the center to the origin before rotating and back afterwards makes the flip pivot
        // on the view's middle rather than its top-left corner.
        matrix.preTranslate(-centerX, -centerY);
        matrix.postTranslate(centerX, centerY);
        camera.restore();
    }

    public void setRotateX(int rotateX) {
        this.rotateX = rotateX;
    }
}
