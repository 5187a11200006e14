/*
 * Shows an empty-state message with an icon above it and an optional button, all from a layout
 * inflated into this FrameLayout in the constructor.
 */
package com.jaltevex.mengyy.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.jaltevex.mengyy.R;

public class EmptyView extends FrameLayout {

    private TextView buttonView;
    private TextView messageView;

    public EmptyView(@NonNull Context context) {
        this(context, null);
    }

    public EmptyView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EmptyView(@NonNull final Context context, @Nullable final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.myy_wiget_empty_view, this, true);
        messageView = findViewById(R.id.myy_widget_empty_tv);
        buttonView = findViewById(R.id.myy_widget_empty_btn);
    }

    /**
     * Hides the button, so a call after showEmptyWithButton leaves only the message and icon.
     */
    public void showEmpty(String message, int drawable) {
        messageView.setText(message);
        Drawable top = getResources().getDrawable(drawable);
        // setCompoundDrawables draws with the drawable's own bounds, which are empty on a freshly
        // loaded drawable, so they are set here from its minimum size.
        top.setBounds(0, 0, top.getMinimumWidth(), top.getMinimumHeight());
        messageView.setCompoundDrawables(null, top, null, null);
        buttonView.setVisibility(GONE);
    }

    public void showEmptyWithButton(String message, int drawable, String btnText, OnClickListener onClickListener) {
        messageView.setText(message);
        Drawable top = getResources().getDrawable(drawable);
        top.setBounds(0, 0, top.getMinimumWidth(), top.getMinimumHeight());
        messageView.setCompoundDrawables(null, top, null, null);
        // Each call replaces the button's text and its click listener.
        buttonView.setVisibility(VISIBLE);
        buttonView.setText(btnText);
        buttonView.setOnClickListener(onClickListener);
    }
}
