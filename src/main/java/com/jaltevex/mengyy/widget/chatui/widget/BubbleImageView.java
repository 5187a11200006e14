package com.jaltevex.mengyy.widget.chatui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Image of a received chat message, drawn inside a chat bubble: a rounded rectangle with a small
 * arrow on its left side pointing at the sender's avatar.
 */
public class BubbleImageView extends ImageView {

    private Path bubble = new Path();

    public BubbleImageView(Context context) {
        super(context);
    }

    public BubbleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        float density = getResources().getDisplayMetrics().density;
        float arrowWidth = 6 * density;
        float arrowTop = 12 * density;
        float arrowHeight = 12 * density;
        float radius = 6 * density;
        bubble.reset();
        bubble.addRoundRect(new RectF(arrowWidth, 0, w, h), radius, radius, Path.Direction.CW);
        Path arrow = new Path();
        arrow.moveTo(arrowWidth, arrowTop);
        arrow.lineTo(0, arrowTop + arrowHeight / 2);
        arrow.lineTo(arrowWidth, arrowTop + arrowHeight);
        arrow.close();
        bubble.op(arrow, Path.Op.UNION);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.save();
        canvas.clipPath(bubble);
        super.onDraw(canvas);
        canvas.restore();
    }
}
