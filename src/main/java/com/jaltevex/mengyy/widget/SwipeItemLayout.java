/*
 * Lays its children in one row, the content at full width and the menu buttons past its right
 * edge. The buttons are revealed by scrolling the view itself horizontally between 0 and their
 * total width. The nested touch listener, added to a RecyclerView, finds the row under a touch,
 * drags its scroll offset and snaps it open or shut on release. It also remembers the one open
 * row, so that the next touch elsewhere closes it.
 */
package com.jaltevex.mengyy.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * List item whose first child is the content and whose other children are menu buttons laid out
 * to the right of it, revealed by swiping the item left. RecyclerViews drive it through
 * OnSwipeItemTouchListener.
 */
public class SwipeItemLayout extends ViewGroup {

    public SwipeItemLayout(Context context) {
        super(context);
    }

    public SwipeItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = 0;
        if (getChildCount() > 0) {
            View content = getChildAt(0);
            measureChild(content, MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), heightMeasureSpec);
            height = content.getMeasuredHeight();
        }
        for (int i = 1; i < getChildCount(); i++) {
            // Each menu child gets at most the row width and exactly the content height, so the
            // buttons match the row.
            measureChild(getChildAt(i), MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Children sit side by side from x = 0. With 360 px of content and an 80 px button,
            // the button occupies 360..440, out of sight until the view is scrolled.
            child.layout(left, 0, left + child.getMeasuredWidth(), child.getMeasuredHeight());
            left += child.getMeasuredWidth();
        }
    }

    /** Total width of the menu children: how far the item can be swiped. */
    int menuWidth() {
        int width = 0;
        for (int i = 1; i < getChildCount(); i++) {
            width += getChildAt(i).getMeasuredWidth();
        }
        return width;
    }

    void scrollToOffset(int offset) {
        // Clamped to 0..menuWidth: with two 80 px buttons, an offset of 200 becomes 160 and -30
        // becomes 0.
        scrollTo(Math.max(0, Math.min(offset, menuWidth())), 0);
    }

    boolean isOpen() {
        return getScrollX() > 0;
    }

    void close() {
        scrollTo(0, 0);
    }

    /**
     * Touch listener for a RecyclerView of SwipeItemLayout rows: a horizontal drag on a row moves
     * its menu in or out, releasing past half the menu opens it, otherwise it closes. Touching
     * another row first closes the open one.
     */
    public static class OnSwipeItemTouchListener implements RecyclerView.OnItemTouchListener {

        private int touchSlop;
        /**
         * Gesture state shared by both callbacks: the row under the last DOWN, the row left fully
         * open, the DOWN point, the row's scroll at that moment, and whether a horizontal drag was
         * recognised.
         */
        private SwipeItemLayout touched;
        private SwipeItemLayout open;
        private float downX;
        private float downY;
        private int downScroll;
        private boolean dragging;

        public OnSwipeItemTouchListener(Context context) {
            touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        }

        @Override
        public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
            switch (e.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    dragging = false;
                    downX = e.getX();
                    downY = e.getY();
                    // The child under the touch may wrap the swipe row, so the search goes into
                    // its descendants; empty space gives null.
                    touched = findSwipeItem(rv.findChildViewUnder(e.getX(), e.getY()));
                    if (open != null && open != touched) {
                        // A touch elsewhere only closes the open row.
                        open.close();
                        open = null;
                        touched = null;
                        // Intercepting the DOWN routes the rest of the gesture to onTouchEvent,
                        // where dragging is false, so the gesture only closes the open row and
                        // never reaches list items.
                        return true;
                    }
                    downScroll = touched == null ? 0 : touched.getScrollX();
                    break;
                case MotionEvent.ACTION_MOVE:
                    float dx = e.getX() - downX;
                    float dy = e.getY() - downY;
                    // A drag starts once the finger has moved farther sideways than the touch slop
                    // and more sideways than vertically, which leaves vertical swipes to the
                    // list's scrolling.
                    if (touched != null && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy)) {
                        dragging = true;
                        // Stops ancestors of the RecyclerView from taking the gesture over while
                        // the row is dragged.
                        rv.getParent().requestDisallowInterceptTouchEvent(true);
                        return true;
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    // A tap on the open row's content closes it instead of clicking it.
                    if (touched != null && touched.isOpen() && e.getX() < rv.getWidth() - touched.menuWidth()) {
                        // The menu is taken to be the rightmost menuWidth pixels of the
                        // RecyclerView. An UP left of that closes the open row and is consumed,
                        // while an UP on a button is not intercepted.
                        touched.close();
                        open = null;
                        return true;
                    }
                    break;
            }
            return false;
        }

        @Override
        public void onTouchEvent(RecyclerView rv, MotionEvent e) {
            if (!dragging || touched == null) {
                return;
            }
            switch (e.getActionMasked()) {
                case MotionEvent.ACTION_MOVE:
                    // The offset is the scroll at DOWN minus the finger's x movement: a closed row
                    // dragged 50 px left goes to 50, and an open 160 px row dragged 40 px right
                    // goes to 120.
                    touched.scrollToOffset((int) (downScroll - (e.getX() - downX)));
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // Releasing past half snaps the row open: with a 160 px menu, 90 opens fully
                    // and 70 closes. CANCEL is handled like UP, so the row is never left part-way.
                    if (touched.getScrollX() > touched.menuWidth() / 2) {
                        touched.scrollToOffset(touched.menuWidth());
                        open = touched;
                    } else {
                        touched.close();
                        open = null;
                    }
                    dragging = false;
                    break;
            }
        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        }

        private static SwipeItemLayout findSwipeItem(View view) {
            // Depth-first search returning the first SwipeItemLayout met, the view itself before
            // its children; a null view matches neither instanceof test and gives null.
            if (view instanceof SwipeItemLayout) {
                return (SwipeItemLayout) view;
            }
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                for (int i = 0; i < group.getChildCount(); i++) {
                    SwipeItemLayout found = findSwipeItem(group.getChildAt(i));
                    if (found != null) {
                        return found;
                    }
                }
            }
            return null;
        }
    }
}
