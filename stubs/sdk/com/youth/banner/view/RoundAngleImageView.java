// Stand-in for the youth banner fork (com.youth.banner, based on banner 1.4.10), which no registry serves: an ImageView
// whose corners on one side (left for setLeftOrRight(false), right for true) are rounded; setRound(f) sets the
// rounding from 0 (square) to 1 (radius = half the height).
package com.youth.banner.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

public class RoundAngleImageView extends ImageView {

    private boolean right;
    private float round;
    private final Path path = new Path();

    public RoundAngleImageView(Context context) {
        super(context);
    }

    public RoundAngleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLeftOrRight(boolean right) {
        this.right = right;
        invalidate();
    }

    public void setRound(float round) {
        this.round = round;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (round > 0) {
            float r = round * getHeight() / 2f;
            float[] radii = right ? new float[]{0, 0, r, r, r, r, 0, 0} : new float[]{r, r, 0, 0, 0, 0, r, r};
            path.reset();
            path.addRoundRect(new RectF(0, 0, getWidth(), getHeight()), radii, Path.Direction.CW);
            canvas.save();
            canvas.clipPath(path);
            super.onDraw(canvas);
            canvas.restore();
        } else {
            super.onDraw(canvas);
        }
    }
}
