/*
 * Connects SubOrderFragment's two view fields to the views found by id in the given root, and
 * fails if either view is missing or has another type. unbind clears both fields again. A binding
 * can be cleared only once; a second unbind throws IllegalStateException.
 */
package com.jaltevex.mengyy.view.act_order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaltevex.mengyy.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SubOrderFragment_ViewBinding implements Unbinder {

    private SubOrderFragment target;

    @UiThread
    public SubOrderFragment_ViewBinding(SubOrderFragment target, View source) {
        this.target = target;

        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.myy_sub_order_smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.myy_sub_order_recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SubOrderFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields sends any later unbind into the exception above.
        this.target = null;

        target.smartRefreshLayout = null;
        target.recyclerView = null;
    }
}
