/*
 * Reserves and paints section title bars in a RecyclerView. setIndexMap inverts the given map into
 * titles, keyed by adapter position. getItemOffsets then adds titleHeight of space above each
 * keyed row, onDraw paints the title into that space, and onDrawOver paints the pinned title over
 * everything. Offsets are read from titles on every layout pass, so a new index map shows fully
 * only after the list lays out again.
 */
package com.jaltevex.mengyy.widget.listindex;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

/**
 * Letter titles in an alphabetical contact list: a title bar (e.g. "A") is drawn above the row
 * where each letter starts, as given by the index map (letter -> adapter position of its first
 * row). In mode 0 the title of the section at the top of the list also stays pinned at the top
 * while it scrolls; mode 1 draws the inline titles only. Setters return the decoration so they
 * chain.
 */
public class SuspensionDecoration extends RecyclerView.ItemDecoration {

    /**
     * Maps the adapter position of a section's first row to its letter, the reverse of the map
     * given to setIndexMap.
     */
    private Map<Integer, String> titles = new HashMap<>();
    private int titleHeight;
    private int headerViewCount;
    private int mode;
    private Paint bgPaint = new Paint();
    private Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Rect textBounds = new Rect();

    public SuspensionDecoration(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        // Defaults are in dp: a 20 dp bar (60 px at density 3) and 12 dp text.
        titleHeight = (int) (20 * density);
        bgPaint.setColor(Color.parseColor("#F5F5F5"));
        textPaint.setColor(Color.parseColor("#999999"));
        textPaint.setTextSize(12 * density);
    }

    /**
     * Takes pixels, unlike the dp default set in the constructor. setTitleFontSize also takes
     * pixels.
     */
    public SuspensionDecoration setTitleHeight(int titleHeight) {
        this.titleHeight = titleHeight;
        return this;
    }

    public SuspensionDecoration setTitleBgColor(int color) {
        bgPaint.setColor(color);
        return this;
    }

    /**
     * setBackgroundColor, setTextSize and setTextColor are aliases that each forward to the
     * matching setTitle method.
     */
    public SuspensionDecoration setBackgroundColor(int color) {
        return setTitleBgColor(color);
    }

    public SuspensionDecoration setTitleFontSize(int size) {
        textPaint.setTextSize(size);
        return this;
    }

    public SuspensionDecoration setTextSize(int size) {
        return setTitleFontSize(size);
    }

    public SuspensionDecoration setTitleFontColor(int color) {
        textPaint.setColor(color);
        return this;
    }

    public SuspensionDecoration setTextColor(int color) {
        return setTitleFontColor(color);
    }

    /** Rows before this count (list headers) never get the pinned title. */
    public SuspensionDecoration setHeaderViewCount(int headerViewCount) {
        this.headerViewCount = headerViewCount;
        return this;
    }

    /**
     * Only 0 turns on the pinned title in onDrawOver. Any other value draws the inline titles
     * only.
     */
    public SuspensionDecoration setMode(int mode) {
        this.mode = mode;
        return this;
    }

    /**
     * Clears and rebuilds titles. If two letters share one position, only one survives: whichever
     * the HashMap iteration reaches last.
     */
    public void setIndexMap(Map<String, Integer> indexMap) {
        titles.clear();
        for (Map.Entry<String, Integer> entry : indexMap.entrySet()) {
            titles.put(entry.getValue(), entry.getKey());
        }
    }

    public void setLetterIndexes(Map<String, Integer> letterIndexes) {
        setIndexMap(letterIndexes);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // A view being removed returns NO_POSITION (-1), which has no key, so it gets no space.
        int position = parent.getChildAdapterPosition(view);
        outRect.set(0, titles.containsKey(position) ? titleHeight : 0, 0, 0);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            String title = titles.get(parent.getChildAdapterPosition(child));
            if (title != null) {
                // The title fills the gap that getItemOffsets left, ending at the row's top edge
                // less its top margin. For example, a row top of 200, margin 0 and height 60 draws
                // the bar from 140 to 200.
                int bottom = child.getTop() - ((RecyclerView.LayoutParams) child.getLayoutParams()).topMargin;
                drawTitle(c, parent, title, bottom - titleHeight);
            }
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (mode != 0 || parent.getChildCount() == 0) {
            return;
        }
        View first = parent.getChildAt(0);
        int position = parent.getChildAdapterPosition(first);
        // A first child at NO_POSITION (-1) also returns here, since headerViewCount is 0 or more.
        if (position < headerViewCount) {
            return;
        }
        // The title of the section the top row belongs to: the nearest start at or above it.
        String title = null;
        // Walks back from the top row and stops at the first hit. For example, with titles at
        // positions 0 and 7 and the top row at 5, the letter at 0 is pinned.
        for (int p = position; p >= 0 && title == null; p--) {
            title = titles.get(p);
        }
        if (title == null) {
            return;
        }
        int top = 0;
        // The next section's title pushes the pinned one up as it arrives.
        if (parent.getChildCount() > 1) {
            View second = parent.getChildAt(1);
            if (titles.containsKey(parent.getChildAdapterPosition(second))) {
                // Starts moving once the second row's top is less than two bar heights down. For
                // example, titleHeight 60 and a second-row top of 100 draw the pinned bar at -20,
                // 20 px above the list padding. Only the second visible child is checked.
                top = Math.min(0, second.getTop() - 2 * titleHeight);
            }
        }
        drawTitle(c, parent, title, parent.getPaddingTop() + top);
    }

    private void drawTitle(Canvas c, RecyclerView parent, String title, int top) {
        // The bar spans the list width inside its horizontal padding.
        c.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + titleHeight, bgPaint);
        textPaint.getTextBounds(title, 0, title.length(), textBounds);
        float density = parent.getResources().getDisplayMetrics().density;
        // The text starts 16 dp in. The baseline sits half the text-bounds height below the bar's
        // middle, which centres capital letters that have no descender.
        c.drawText(title, parent.getPaddingLeft() + 16 * density,
                top + titleHeight / 2f + textBounds.height() / 2f, textPaint);
    }
}
