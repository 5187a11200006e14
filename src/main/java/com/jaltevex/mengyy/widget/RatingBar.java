/*
 * Draws starCount stars in a row and fills each from the left by how much of the rating reaches
 * it, so 3.5 gives three full stars and a half. onMeasure asks for 16dp stars with 4dp gaps, while
 * onDraw splits the real width into equal cells and centres a square star in each. The shared path
 * is rebuilt by starPath for every star and then drawn twice, empty and then clipped and filled.
 */
package com.jaltevex.mengyy.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Row of stars showing a rating (halves drawn as half-filled stars). With an
 * OnRatingChangeListener set, a tap or drag sets the rating in whole stars and reports it.
 */
public class RatingBar extends View {

    private static final int FILLED = Color.parseColor("#FCB11C");
    private static final int EMPTY = Color.parseColor("#E5E5E5");

    private int starCount = 5;
    private float star;
    private OnRatingChangeListener onRatingChangeListener;
    /**
     * Paint and path are reused for every star on every draw rather than created inside onDraw.
     */
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Path path = new Path();

    public RatingBar(Context context) {
        super(context);
    }

    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStarCount(int starCount) {
        this.starCount = starCount;
        // The measured width depends on the count, so a new layout is needed as well as a redraw.
        // The current rating is kept, and a value above the new count simply fills every star.
        requestLayout();
        invalidate();
    }

    public void setStar(float star) {
        // Clamped to 0..starCount, so setStar(7) on five stars stores 5 and setStar(-1) stores 0.
        this.star = Math.max(0, Math.min(star, starCount));
        invalidate();
    }

    public void setOnRatingChangeListener(OnRatingChangeListener onRatingChangeListener) {
        this.onRatingChangeListener = onRatingChangeListener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        int size = (int) (16 * density);
        int gap = (int) (4 * density);
        // With density 2 a star is 32 px and a gap 8 px, so five stars want 5*32 + 4*8 = 192 px
        // plus padding. resolveSize then honours an exact or at-most spec from the parent.
        int width = getPaddingLeft() + getPaddingRight() + starCount * size + (starCount - 1) * gap;
        int height = getPaddingTop() + getPaddingBottom() + size;
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    /** Width of one star cell; stars are square and as tall as the content. */
    private float cellWidth() {
        return (float) (getWidth() - getPaddingLeft() - getPaddingRight()) / starCount;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = cellWidth();
        float size = Math.min(cell, getHeight() - getPaddingTop() - getPaddingBottom());
        // The star is the smaller of cell width and content height, centred vertically. At 192 by
        // 32 px with five stars, the cell is 38.4 px and the star 32 px, leaving 3.2 px either
        // side.
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2;
        for (int i = 0; i < starCount; i++) {
            float left = getPaddingLeft() + i * cell + (cell - size) / 2;
            starPath(left, top, size);
            paint.setColor(EMPTY);
            canvas.drawPath(path, paint);
            // Share of star i that is filled: with star 3.5, star 3 gets 0.5 and star 4 gets 0 and
            // stays empty.
            float fill = Math.max(0, Math.min(1, star - i));
            if (fill > 0) {
                canvas.save();
                canvas.clipRect(left, top, left + size * fill, top + size);
                paint.setColor(FILLED);
                canvas.drawPath(path, paint);
                // Restoring drops the clip so it does not cut the next star.
                canvas.restore();
            }
        }
    }

    /** Five-pointed star inside the square at (left, top) of the given size. */
    private void starPath(float left, float top, float size) {
        path.reset();
        float cx = left + size / 2;
        float cy = top + size / 2;
        float outer = size / 2;
        float inner = outer * 0.4f;
        // Ten points 36 degrees apart, starting straight up at -90 degrees and alternating between
        // the outer radius and an inner one at 40 percent of it.
        for (int k = 0; k < 10; k++) {
            double angle = Math.PI / 5 * k - Math.PI / 2;
            float r = k % 2 == 0 ? outer : inner;
            float x = (float) (cx + r * Math.cos(angle));
            float y = (float) (cy + r * Math.sin(angle));
            if (k == 0) {
                path.moveTo(x, y);
            } else {
                path.lineTo(x, y);
            }
        }
        path.close();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (onRatingChangeListener == null) {
            return super.onTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                float x = event.getX() - getPaddingLeft();
                // Touches map to whole stars by cell: with 38.4 px cells, x = 50 gives ceil(1.3) =
                // 2. An x at or left of the content start gives 0 and is raised to 1, so touch
                // never sets zero.
                int rating = (int) Math.ceil(x / cellWidth());
                rating = Math.max(1, Math.min(rating, starCount));
                if (rating != star) {
                    // The listener is told only when the rating changes, after setStar has stored
                    // the new value.
                    setStar(rating);
                    onRatingChangeListener.onRatingChange(rating);
                }
                // Returning true on ACTION_DOWN is what makes the view receive the following MOVE
                // and UP events of the gesture.
                return true;
        }
        return true;
    }

    public interface OnRatingChangeListener {
        void onRatingChange(float ratingCount);
    }
}
