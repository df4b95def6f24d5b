/*
 * Zooms an image through two matrices. supportMatrix holds the user's scale and offset. update
 * rebuilds drawMatrix by fitting the drawable centred into the view, appends supportMatrix, and
 * installs the result. Each pinch's factor and focus go to a ScaleChangeListener built on this
 * attacher, and zoomTo either sets the scale at once or posts an AnimationFrameRunnable.
 */
package app.core;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;

/**
 * Zooms an ImageView's image: the image is fitted into the view, then scaled and moved by
 * supportMatrix. Double taps step through minimumScale, mediumScale and maximumScale; a pinch on
 * the view scales it through ScaleChangeListener.
 */
public class PhotoViewAttacher extends ZoomAnimator implements TransformListener {
    public final ImageView imageView;
    public final Matrix supportMatrix = new Matrix();
    public final Matrix drawMatrix = new Matrix();
    public float minimumScale = 1f;
    public float mediumScale = 1.75f;
    public float maximumScale = 3f;
    public View.OnClickListener onClickListener;
    /** A PhotoViewActivityHolder whose screen shows the zoom, or null. */
    public Object scaleHolder;

    public PhotoViewAttacher(ImageView imageView) {
        this.imageView = imageView;
        this.targetView = imageView;
        this.transformListener = this;
        ScaleChangeListener scaleListener = new ScaleChangeListener(this);
        ScaleGestureDetector detector = new ScaleGestureDetector(imageView.getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector d) {
                scaleListener.onScale(d.getScaleFactor(), d.getFocusX(), d.getFocusY());
                return true;
            }
        });
        // This replaces any touch listener the view had.
        imageView.setOnTouchListener((v, event) -> detector.onTouchEvent(event));
    }

    public final float getScale() {
        float[] values = new float[9];
        supportMatrix.getValues(values);
        // The length of the first column stays right under rotation; a plain scale of 2 gives
        // hypot(2, 0) = 2.
        return (float) Math.hypot(values[Matrix.MSCALE_X], values[Matrix.MSKEW_Y]);
    }

    @Override
    public final float getScaleRange() {
        return getScale();
    }

    public final void zoomTo(float scale, float focalX, float focalY, boolean animate) {
        if (animate) {
            imageView.post(new AnimationFrameRunnable(this, getScale(), scale, focalX, focalY));
        } else {
            // setScale resets supportMatrix, dropping any earlier pan.
            supportMatrix.setScale(scale, scale, focalX, focalY);
            update();
        }
    }

    @Override
    public final void applyTransform(float scaleFactor, float focusX, float focusY, float dx, float dy) {
        // Post-operations act in view coordinates after the existing zoom, and translating last
        // keeps dx and dy unscaled.
        supportMatrix.postScale(scaleFactor, scaleFactor, focusX, focusY);
        supportMatrix.postTranslate(dx, dy);
        update();
    }

    /**
     * Where the image is drawn in the view, or null without an image.
     */
    public final RectF getDisplayRect() {
        Drawable drawable = imageView.getDrawable();
        if (drawable == null) {
            return null;
        }
        RectF rect = new RectF(0f, 0f, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        drawMatrix.mapRect(rect);
        return rect;
    }

    public final void update() {
        Drawable drawable = imageView.getDrawable();
        if (drawable == null) {
            return;
        }
        // The fit uses the view's current size, so this needs a laid-out view.
        drawMatrix.setRectToRect(new RectF(0f, 0f, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()),
                new RectF(0f, 0f, imageView.getWidth(), imageView.getHeight()), Matrix.ScaleToFit.CENTER);
        // A 1000x500 image in a 500x500 view fits at 0.5, and a support scale of 2 then shows it
        // at 1.0.
        drawMatrix.postConcat(supportMatrix);
        // ImageView honours setImageMatrix only under the MATRIX scale type.
        imageView.setScaleType(ImageView.ScaleType.MATRIX);
        imageView.setImageMatrix(drawMatrix);
    }
}
