/*
 * Keeps three matrices: baseMatrix fits the photo to the view, suppMatrix holds the user's zoom
 * and pan, and drawMatrix, their product, is what ImageView draws with. Gestures change only
 * suppMatrix and then call applyMatrix, which clamps the pan and installs drawMatrix. A new
 * drawable or a changed frame resets both matrices, dropping any zoom.
 */
package com.jaltevex.mengyy.widget.photoview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * ImageView for full-screen photos: the photo is fitted to the view, can be zoomed by pinching
 * (1x to 4x) or by a double tap (1x / 2.5x) and moved while zoomed; a single tap on the photo is
 * reported to the OnPhotoTapListener.
 */
public class PhotoView extends ImageView {

    /**
     * These bound getScale, the zoom over the fitted size, not the photo's pixel scale.
     */
    private static final float MAX_SCALE = 4f;
    private static final float DOUBLE_TAP_SCALE = 2.5f;

    private final Matrix baseMatrix = new Matrix();
    private final Matrix suppMatrix = new Matrix();
    private final Matrix drawMatrix = new Matrix();
    private final float[] values = new float[9];
    private ScaleGestureDetector scaleDetector;
    private GestureDetector gestureDetector;
    private OnPhotoTapListener onPhotoTapListener;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // MATRIX makes ImageView draw with setImageMatrix, which every placement in this class
        // relies on.
        super.setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float factor = detector.getScaleFactor();
                float scale = getScale();
                // Clamps the factor so the resulting scale stays in 1..4. For example, scale 3.5
                // with factor 1.5 would give 5.25, so the factor becomes 4 / 3.5 ≈ 1.14.
                if (scale * factor > MAX_SCALE) {
                    factor = MAX_SCALE / scale;
                } else if (scale * factor < 1f) {
                    factor = 1f / scale;
                }
                suppMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                applyMatrix();
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                if (getScale() > 1f) {
                    // The scroll distances are the finger's last move reversed, so they are
                    // negated. At fit size the photo does not pan.
                    suppMatrix.postTranslate(-dx, -dy);
                    applyMatrix();
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Toggles the zoom: any zoom returns to 1x, otherwise it zooms to 2.5x around the
                // tap point. For example, at 1.6x the factor is 1 / 1.6 = 0.625.
                float target = getScale() > 1f ? 1f : DOUBLE_TAP_SCALE;
                float factor = target / getScale();
                suppMatrix.postScale(factor, factor, e.getX(), e.getY());
                applyMatrix();
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                RectF rect = displayRect();
                // Taps on the empty area around the photo are not reported. For the fractions, a
                // tap at x 300 on a rect from 100 to 500 gives 0.5.
                if (onPhotoTapListener != null && rect != null && rect.contains(e.getX(), e.getY())) {
                    onPhotoTapListener.onPhotoTap(PhotoView.this,
                            (e.getX() - rect.left) / rect.width(), (e.getY() - rect.top) / rect.height());
                }
                return true;
            }
        });
    }

    public void setOnPhotoTapListener(OnPhotoTapListener listener) {
        this.onPhotoTapListener = listener;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // ImageView's constructor can set a drawable from XML before this class's field
        // initialisers have run, so suppMatrix may still be null then. The reset happens later, in
        // setFrame.
        if (suppMatrix != null) {
            resetMatrix();
        }
    }

    @Override
    protected boolean setFrame(int l, int t, int r, int b) {
        // Only a real size or position change resets the matrices, so a layout with the same frame
        // keeps the zoom.
        boolean changed = super.setFrame(l, t, r, b);
        if (changed) {
            resetMatrix();
        }
        return changed;
    }

    /** Fits the photo inside the view, centred, and drops any zoom. */
    private void resetMatrix() {
        Drawable d = getDrawable();
        suppMatrix.reset();
        baseMatrix.reset();
        // Without a drawable with a size, or a laid-out view, the base matrix stays identity.
        if (d != null && d.getIntrinsicWidth() > 0 && d.getIntrinsicHeight() > 0 && getWidth() > 0 && getHeight() > 0) {
            baseMatrix.setRectToRect(new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight()),
                    new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        }
        applyMatrix();
    }

    private float getScale() {
        // suppMatrix only ever gets uniform scales plus translations, so its x scale is the zoom.
        // It ignores the base fit.
        suppMatrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    /** Where the photo is drawn, in view coordinates. */
    private RectF displayRect() {
        Drawable d = getDrawable();
        if (d == null) {
            return null;
        }
        // Uses drawMatrix, so the result reflects the last applyMatrix call.
        RectF rect = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        drawMatrix.mapRect(rect);
        return rect;
    }

    /** Keeps the photo from leaving the view (centred where smaller) and draws it. */
    private void applyMatrix() {
        drawMatrix.set(baseMatrix);
        drawMatrix.postConcat(suppMatrix);
        RectF rect = displayRect();
        if (rect != null) {
            float dx = 0;
            float dy = 0;
            // Works per axis: a photo no wider than the view is centred, and a wider one is pulled
            // back so no gap shows at either edge. For example, a view of 1080 and a photo of 800
            // at left 100 give dx 40.
            if (rect.width() <= getWidth()) {
                dx = (getWidth() - rect.width()) / 2 - rect.left;
            } else if (rect.left > 0) {
                dx = -rect.left;
            } else if (rect.right < getWidth()) {
                dx = getWidth() - rect.right;
            }
            if (rect.height() <= getHeight()) {
                dy = (getHeight() - rect.height()) / 2 - rect.top;
            } else if (rect.top > 0) {
                dy = -rect.top;
            } else if (rect.bottom < getHeight()) {
                dy = getHeight() - rect.bottom;
            }
            // The correction is written into suppMatrix so the next gesture starts from the
            // clamped place. drawMatrix is then rebuilt to include it.
            suppMatrix.postTranslate(dx, dy);
            drawMatrix.set(baseMatrix);
            drawMatrix.postConcat(suppMatrix);
        }
        setImageMatrix(drawMatrix);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // While zoomed the drags move the photo, so the pager must not take them.
        if (getParent() != null) {
            // A second finger also claims the events, so a pinch that starts at 1x is not taken
            // over by the pager.
            getParent().requestDisallowInterceptTouchEvent(getScale() > 1f || event.getPointerCount() > 1);
        }
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        // Returning true keeps the whole gesture, from DOWN through UP, coming to both detectors.
        return true;
    }
}
