/*
 * Shows a network-error layout inflated in the constructor, with the header's right item and title
 * hidden by id, and consumes every touch it receives.
 */
package com.jaltevex.mengyy.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.jaltevex.mengyy.R;

public class NetErrorView extends FrameLayout {
    public NetErrorView(@NonNull Context context) {
        this(context, null);
    }

    public NetErrorView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NetErrorView(@NonNull final Context context, @Nullable final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.myy_wiget_net_error_view, this, true);
        findViewById(R.id.myy_header_right).setVisibility(GONE);
        findViewById(R.id.myy_header_title).setVisibility(GONE);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true claims the whole gesture, so touches on this view do not fall through to
        // views below it.
        return true;
    }
}
