/*
 * Connects BabyListActivity to its layout. The recycler view field is looked up in the given root,
 * and the header back button is wired to the activity's onClick through a debouncing listener that
 * ignores clicks arriving in quick succession. unbind reverses both steps.
 */
package com.jaltevex.mengyy.view.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaltevex.mengyy.R;

public class BabyListActivity_ViewBinding implements Unbinder {
    private BabyListActivity activity;
    private View backView;

    @UiThread
    public BabyListActivity_ViewBinding(BabyListActivity activity) {
        // Without an explicit root, views are searched in the window's decor view, which covers
        // the whole activity layout.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public BabyListActivity_ViewBinding(final BabyListActivity activity, View source) {
        this.activity = activity;
        activity.recyclerView = Utils.findRequiredViewAsType(source, R.id.myy_baby_list_recyclerView, "field 'recyclerView'", RecyclerView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.myy_header_back, "method 'onClick'");
        // The back view is kept only so unbind can detach its listener later.
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onClick(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        BabyListActivity activity = this.activity;
        // The activity reference is cleared just below, so a second unbind call throws here.
        if (activity == null) throw new IllegalStateException("Bindings already cleared.");
        this.activity = null;
        activity.recyclerView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
