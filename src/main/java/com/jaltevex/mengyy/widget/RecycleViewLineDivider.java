/*
 * Reserves a gap after every item but the last in getItemOffsets and paints a rectangle into that
 * same gap in onDraw. Both use the same position test, so a line is only drawn where space was
 * made. Any orientation other than LinearLayoutManager.VERTICAL is treated as horizontal.
 */
package com.jaltevex.mengyy.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Solid divider line of the given size (px) and color between the items of a RecyclerView:
 * below each item for VERTICAL lists, right of each item for HORIZONTAL ones. The last item gets
 * none.
 */
public class RecycleViewLineDivider extends RecyclerView.ItemDecoration {

    private int orientation;
    private int size;
    private int inset;
    private Paint paint;

    public RecycleViewLineDivider(Context context, int orientation, int size, int color) {
        this(context, orientation, size, color, 0);
    }

    /**
     * @param inset px the line keeps clear at its start (left for VERTICAL, top for HORIZONTAL)
     */
    public RecycleViewLineDivider(Context context, int orientation, int size, int color, int inset) {
        this.orientation = orientation;
        this.size = size;
        this.inset = inset;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // NO_POSITION covers a view with no adapter position, such as one being removed. Comparing
        // with state.getItemCount() - 1 skips the last item, so a single-item list gets no
        // divider.
        if (position == RecyclerView.NO_POSITION || position == state.getItemCount() - 1) {
            outRect.set(0, 0, 0, 0);
        } else if (orientation == LinearLayoutManager.VERTICAL) {
            outRect.set(0, 0, 0, size);
        } else {
            outRect.set(0, 0, size, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // onDraw paints before the children are drawn, so each line lies beneath them in the gap
        // they leave; only the currently attached children are visited.
        int count = parent.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION || position == state.getItemCount() - 1) {
                continue;
            }
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (orientation == LinearLayoutManager.VERTICAL) {
                // The line starts just past the item's bottom margin, where the offset put the
                // gap. With inset 16 and size 1, it runs from 16 px inside the left padding to the
                // right padding edge and is 1 px tall.
                int top = child.getBottom() + lp.bottomMargin;
                c.drawRect(parent.getPaddingLeft() + inset, top,
                        parent.getWidth() - parent.getPaddingRight(), top + size, paint);
            } else {
                // Horizontal lists mirror this: the line starts right of the item's right margin
                // and runs down from the top padding plus inset.
                int left = child.getRight() + lp.rightMargin;
                c.drawRect(left, parent.getPaddingTop() + inset, left + size,
                        parent.getHeight() - parent.getPaddingBottom(), paint);
            }
        }
    }
}
