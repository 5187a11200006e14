/*
 * Binds NavigationActivity to its layout. The constructor looks up the address, title and map
 * views and routes clicks on the open-map and back views to target.onClick, and unbind releases
 * all of it.
 */
package com.jaltevex.mengyy.view.act_detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.jaltevex.mengyy.R;

public class NavigationActivity_ViewBinding implements Unbinder {
    private NavigationActivity target;

    private View viewOpenMap;
    private View viewHeaderBack;

    @UiThread
    public NavigationActivity_ViewBinding(NavigationActivity target) {
        // The one-argument form searches the activity's decor view, so the layout must already be
        // attached.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NavigationActivity_ViewBinding(final NavigationActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent or the view has another type, so the
        // layout and the fields must match.
        target.mAddr = Utils.findRequiredViewAsType(source, R.id.myy_navi_addr, "field 'mAddr'", TextView.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.myy_navi_title, "field 'mTitle'", TextView.class);
        target.mMap = Utils.findRequiredViewAsType(source, R.id.myy_navi_map, "field 'mMap'", MapView.class);
        view = Utils.findRequiredView(source, R.id.myy_navi_open_map, "method 'onClick'");
        viewOpenMap = view;
        // DebouncingOnClickListener ignores further clicks until the main thread re-enables them,
        // so a quick double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.myy_header_back, "method 'onClick'");
        viewHeaderBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        NavigationActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a second unbind throw IllegalStateException instead of
        // clearing twice.
        this.target = null;

        target.mAddr = null;
        target.mTitle = null;
        target.mMap = null;

        // The clicked views are kept only so their listeners, which hold target, can be removed
        // here.
        viewOpenMap.setOnClickListener(null);
        viewOpenMap = null;
        viewHeaderBack.setOnClickListener(null);
        viewHeaderBack = null;
    }
}
