// Stand-in for SmartRefreshLayout 1.1.0 (com.scwang.smartrefresh.layout), which no registry serves, in the customised
// fork the code uses (setEmptyView + a(boolean) empty toggle). A FrameLayout around one content child: pulling down at
// the top of the content past the header height starts a refresh, pulling up at the bottom past the footer height
// starts loading more; autoRefresh() starts a refresh directly. setRefreshHeader/setRefreshFooter set header/footer;
// setOnRefreshListener/setOnRefreshLoadMoreListener/setOnMultiPurposeListener set the listener (all three were the
// fork's a(d) and share its one listener slot). Real names of the fork's obfuscated members: setEnableRefresh was
// d(boolean), setEnableLoadMore c(boolean), finishRefresh g(), finishLoadMore h(), autoRefresh k(). a(boolean), the
// fork's own toggle that shows the empty view instead of the content, keeps its letter name.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnMultiPurposeListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private static final float DRAG_RATE = 0.5f;
    private static final float MAX_DRAG_RATE = 2.5f;

    private RefreshHeader header;
    private RefreshFooter footer;
    private View emptyView;
    private OnRefreshListener listener;
    private boolean enableRefresh = true;
    private boolean enableLoadMore = true;
    private boolean refreshing;
    private boolean loading;
    private boolean showEmpty;

    private final int touchSlop;
    private final int headerHeight;
    private final int footerHeight;
    private float downY;
    private int dragDirection; // 1 pulling down, -1 pulling up, 0 none
    private int offset;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        float density = context.getResources().getDisplayMetrics().density;
        // Both heights are fixed at 60 dp here and are not read from XML, unlike
        // SmartRefreshLayout, which reads srlHeaderHeight and srlFooterHeight.
        headerHeight = (int) (60 * density);
        footerHeight = (int) (60 * density);
    }

    public void setRefreshHeader(RefreshHeader header) {
        if (this.header instanceof View) {
            removeView((View) this.header);
        }
        this.header = header;
        // A header that is not itself a View is kept but never shown in this stub;
        // SmartRefreshLayout shows the view returned by the header's getView().
        if (header instanceof View) {
            View view = (View) header;
            view.setVisibility(GONE);
            addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, headerHeight, Gravity.TOP));
        }
    }

    public void setRefreshFooter(RefreshFooter footer) {
        if (this.footer instanceof View) {
            removeView((View) this.footer);
        }
        this.footer = footer;
        if (footer instanceof View) {
            View view = (View) footer;
            view.setVisibility(GONE);
            addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, footerHeight, Gravity.BOTTOM));
        }
    }

    /** Refresh listener. The three setters share one slot: the last listener set gets the calls. */
    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    /** Refresh listener that also gets load-more calls. */
    public void setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        this.listener = listener;
    }

    /** Refresh listener that also gets load-more calls and header moves. */
    public void setOnMultiPurposeListener(OnMultiPurposeListener listener) {
        this.listener = listener;
    }

    public void setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
    }

    public void setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
    }

    // setEnableAutoLoadMore(false), setEnableScrollContentWhenLoaded(true), setEnableLoadMoreWhenContentNotFull(true),
    // setEnableOverScrollDrag(true) (the fork's g, h, m, j): the stand-in's gesture already behaves as these values ask
    // (load more only on a pull, also when the content is short).
    public void setEnableAutoLoadMore(boolean enabled) {
    }

    public void setEnableScrollContentWhenLoaded(boolean enabled) {
    }

    public void setEnableLoadMoreWhenContentNotFull(boolean enabled) {
    }

    public void setEnableOverScrollDrag(boolean enabled) {
    }

    public void setEmptyView(View view) {
        if (emptyView != null) {
            removeView(emptyView);
        }
        emptyView = view;
        view.setVisibility(showEmpty ? VISIBLE : GONE);
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        applyEmpty();
    }

    /** Shows the empty view instead of the content (true) or the content again (false). */
    public void a(boolean showEmpty) {
        this.showEmpty = showEmpty;
        applyEmpty();
    }

    private void applyEmpty() {
        if (emptyView == null) {
            return;
        }
        emptyView.setVisibility(showEmpty ? VISIBLE : GONE);
        View content = content();
        if (content != null) {
            content.setVisibility(showEmpty ? GONE : VISIBLE);
        }
    }

    public void finishRefresh() {
        // The content snaps straight back here, while SmartRefreshLayout holds the finished header
        // briefly and animates it closed.
        refreshing = false;
        moveTo(0, false);
    }

    public void finishLoadMore() {
        loading = false;
        moveTo(0, false);
    }

    /** Starts a refresh now, if refreshing is enabled and nothing runs yet. */
    public boolean autoRefresh() {
        if (!enableRefresh || refreshing || loading) {
            return false;
        }
        // The listener's onRefresh runs before autoRefresh returns in this stub;
        // SmartRefreshLayout animates the header open first and calls the listener afterwards.
        startRefresh();
        return true;
    }

    private void startRefresh() {
        refreshing = true;
        moveTo(headerHeight, false);
        if (listener != null) {
            listener.onRefresh(this);
        }
    }

    private void startLoadMore() {
        loading = true;
        moveTo(-footerHeight, false);
        if (listener instanceof OnRefreshLoadMoreListener) {
            ((OnRefreshLoadMoreListener) listener).onLoadMore(this);
        }
    }

    /** The content child: the first child that is not the header, footer or empty view. */
    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != header && child != footer && child != emptyView) {
                return child;
            }
        }
        return null;
    }

    /** The view the user drags: the empty view while shown, else the content. */
    private View target() {
        return showEmpty && emptyView != null ? emptyView : content();
    }

    private void moveTo(int newOffset, boolean dragging) {
        offset = newOffset;
        View target = target();
        if (target != null) {
            target.setTranslationY(offset);
        }
        if (header instanceof View) {
            View view = (View) header;
            view.setVisibility(offset > 0 ? VISIBLE : GONE);
            view.setTranslationY(offset - headerHeight);
        }
        if (footer instanceof View) {
            View view = (View) footer;
            view.setVisibility(offset < 0 ? VISIBLE : GONE);
            view.setTranslationY(offset + footerHeight);
        }
        // Only onHeaderMoving reaches the multi-purpose listener here, and only for offsets of
        // zero or more; SmartRefreshLayout also reports footer moves, state changes and header
        // release and finish.
        if (listener instanceof OnMultiPurposeListener && offset >= 0) {
            ((OnMultiPurposeListener) listener).onHeaderMoving(header, dragging,
                    offset / (float) headerHeight, offset, headerHeight, (int) (headerHeight * MAX_DRAG_RATE));
        }
    }

    /** Decides from a vertical move of dy whether a pull starts: down at the top, up at the bottom. */
    private boolean startDrag(float dy) {
        if (refreshing || loading) {
            return false;
        }
        View target = target();
        if (dy > touchSlop && enableRefresh && (target == null || !target.canScrollVertically(-1))) {
            dragDirection = 1;
        } else if (dy < -touchSlop && enableLoadMore && (target == null || !target.canScrollVertically(1))) {
            dragDirection = -1;
        }
        return dragDirection != 0;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragDirection = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                if (dragDirection == 0 && startDrag(ev.getY() - downY)) {
                    return true;
                }
                break;
            default:
                break;
        }
        return dragDirection != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragDirection = 0;
                return true;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (dragDirection == 0 && !startDrag(dy)) {
                    return true;
                }
                int max = (int) (headerHeight * MAX_DRAG_RATE);
                int pulled = (int) (dy * DRAG_RATE);
                if (dragDirection > 0) {
                    moveTo(Math.max(0, Math.min(pulled, max)), true);
                } else {
                    moveTo(Math.min(0, Math.max(pulled, -max)), true);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                int direction = dragDirection;
                dragDirection = 0;
                if (direction > 0 && offset >= headerHeight && ev.getActionMasked() == MotionEvent.ACTION_UP) {
                    startRefresh();
                } else if (direction < 0 && -offset >= footerHeight && ev.getActionMasked() == MotionEvent.ACTION_UP) {
                    startLoadMore();
                } else if (direction != 0) {
                    moveTo(0, false);
                }
                return true;
            default:
                return true;
        }
    }
}
