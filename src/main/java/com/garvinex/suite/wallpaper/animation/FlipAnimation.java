/*
 * Rotates a view about its vertical axis from fromDegrees to toDegrees while shifting it along the
 * camera's z axis, and reports each frame's progress to an optional listener. The Camera is
 * created in initialize, which the Animation framework calls before applyTransformation runs.
 */
package com.garvinex.suite.wallpaper.animation;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public class FlipAnimation extends Animation {

    private final float centerX;
    private final float centerY;
    private final float depth;
    private final float fromDegrees;
    private final float toDegrees;
    private final boolean reverse;
    private FlipListener listener;
    private Camera camera;
    public FlipAnimation(float fromDegrees, float toDegrees, float centerX,
                         float centerY, float depth, boolean reverse) {
        listener = null;
        this.fromDegrees = fromDegrees;
        this.toDegrees = toDegrees;
        this.centerX = centerX;
        this.centerY = centerY;
        this.depth = depth;
        this.reverse = reverse;
    }

    public void setListener(FlipListener listener) {
        this.listener = listener;
    }

    protected void applyTransformation(float interpolatedTime, Transformation t) {
        if (listener != null) {
            listener.onFlipProgress(interpolatedTime);
        }
        // The angle is linear in interpolatedTime; for a turn from -90 to 0, a time of 0.25 gives
        // -67.5 degrees.
        float degrees = fromDegrees
                + interpolatedTime * (toDegrees - fromDegrees);
        float centerX = this.centerX;
        float centerY = this.centerY;
        Camera camera = this.camera;
        Matrix matrix = t.getMatrix();
        camera.save();
        // With reverse set, the z offset grows from 0 to depth; without it, the offset shrinks
        // from depth to 0. FlipTextSwitcher passes a depth of 0, so no shift occurs there.
        if (reverse) {
            camera.translate(0.0F, 0.0F, depth * interpolatedTime);
        } else {
            camera.translate(0.0F, 0.0F, depth * (1.0F - interpolatedTime));
        }
        camera.rotateY(degrees);
        camera.getMatrix(matrix);
        camera.restore();
        // Moving the centre to the origin before the rotation and back after it makes the turn
        // pivot on (centerX, centerY) rather than on the view's top-left corner.
        matrix.preTranslate(-centerX, -centerY);
        matrix.postTranslate(centerX, centerY);
    }

    public void initialize(int width, int height, int parentWidth,
                           int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
        camera = new Camera();
    }
}
