/*
 * Connects a CityActActivity to its layout: each required view is looked up under a root view and
 * stored in the activity's fields. The header back button and the filter layer both get click
 * listeners that call the activity's onClick. unbind reverses all of this and may run only once.
 */
package com.jaltevex.mengyy.view.playway;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaltevex.mengyy.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CityActActivity_ViewBinding implements Unbinder {
    private CityActActivity target;

    private View filterLayerView;
    private View headerBackView;

    @UiThread
    public CityActActivity_ViewBinding(CityActActivity target) {
        // Uses the window's decor view as the root, so every id is searched in the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CityActActivity_ViewBinding(final CityActActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView* throws when an id is missing or the view has the wrong type, and the
        // message names the field.
        target.mTypeCb = Utils.findRequiredViewAsType(source, R.id.myy_spot_filter_type, "field 'mTypeCb'", CheckBox.class);
        target.mAreaCb = Utils.findRequiredViewAsType(source, R.id.myy_spot_filter_area, "field 'mAreaCb'", CheckBox.class);
        target.mOrderCb = Utils.findRequiredViewAsType(source, R.id.myy_spot_filter_order, "field 'mOrderCb'", CheckBox.class);
        target.mXRefreshView = Utils.findRequiredViewAsType(source, R.id.myy_spot_filter_xRefreshView, "field 'mXRefreshView'", SmartRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.myy_spot_filter_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mTypeRootLayout = Utils.findRequiredView(source, R.id.myy_spot_filter_root_layout, "field 'mTypeRootLayout'");
        target.mTypeMainRv = Utils.findRequiredViewAsType(source, R.id.myy_spot_filter_main, "field 'mTypeMainRv'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.myy_header_back, "method 'onClick'");
        headerBackView = view;
        // The debouncing listener drops rapid repeat taps before they reach onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.myy_spot_filter_layer, "method 'onClick'");
        filterLayerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CityActActivity target = this.target;
        // A second unbind throws, because the first one has already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTypeCb = null;
        target.mAreaCb = null;
        target.mOrderCb = null;
        target.mXRefreshView = null;
        target.mRecyclerView = null;
        target.mTypeRootLayout = null;
        target.mTypeMainRv = null;

        // The listeners are removed so the views stop calling into the activity once it is
        // released.
        headerBackView.setOnClickListener(null);
        headerBackView = null;
        filterLayerView.setOnClickListener(null);
        filterLayerView = null;
    }
}
