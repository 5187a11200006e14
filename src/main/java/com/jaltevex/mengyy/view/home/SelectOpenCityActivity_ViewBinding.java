/*
 * Binds a SelectOpenCityActivity. The constructor fills the city label and chip container fields
 * and forwards debounced clicks on the header back button to onClick. unbind clears those fields
 * and the listener, and throws if called a second time. Only the back button is wired here; the
 * activity sets the label's listener itself.
 */
package com.jaltevex.mengyy.view.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;
import com.jaltevex.mengyy.R;

public class SelectOpenCityActivity_ViewBinding implements Unbinder {
    private SelectOpenCityActivity target;

    private View headerBackView;

    @UiThread
    public SelectOpenCityActivity_ViewBinding(SelectOpenCityActivity target) {
        // With only the activity given, views are searched under its window's decor view, which
        // must already hold the inflated layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SelectOpenCityActivity_ViewBinding(final SelectOpenCityActivity target, View source) {
        this.target = target;

        View view;
        target.mCityNameTv = Utils.findRequiredViewAsType(source, R.id.myy_school_search_city, "field 'mCityNameTv'", TextView.class);
        target.mHotCityContainer = Utils.findRequiredViewAsType(source, R.id.myy_school_search_hot_city, "field 'mHotCityContainer'", FlexboxLayout.class);
        view = Utils.findRequiredView(source, R.id.myy_header_back, "method 'onClick'");
        headerBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectOpenCityActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCityNameTv = null;
        target.mHotCityContainer = null;

        headerBackView.setOnClickListener(null);
        headerBackView = null;
    }
}
