/*
 * A ViewPager that catches the IllegalArgumentException its own intercept check can throw, and
 * treats such events as not intercepted.
 */
package com.jaltevex.mengyy.widget.imageselector.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * ViewPager for zoomable image pages: a pinch that ends with one finger can make ViewPager throw
 * "pointerIndex out of range" while intercepting; such an event is then just not intercepted.
 */
public class MyViewPager extends ViewPager {

    public MyViewPager(Context context) {
        super(context);
    }

    public MyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            // Returning false lets the event go on to the page's child, so the zoom gesture in
            // progress continues instead of breaking touch dispatch.
            return false;
        }
    }
}
