/*
 * Binds NewFriendActivity's refresh layout and recycler view fields and routes the header back
 * button to its onClick; unbind undoes each step so the views stop referring to the activity.
 */
package com.jaltevex.mengyy.view.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaltevex.mengyy.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NewFriendActivity_ViewBinding implements Unbinder {
    private NewFriendActivity target;

    private View backView;

    @UiThread
    public NewFriendActivity_ViewBinding(NewFriendActivity target) {
        // Searches from the window's decor view, so views anywhere in the activity's layout are
        // found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NewFriendActivity_ViewBinding(final NewFriendActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup fails at bind time if the id is absent or the view is not of the given
        // class, and the error names the field.
        target.mXRefreshView = Utils.findRequiredViewAsType(source, R.id.myy_search_xRefreshView,
                "field 'mXRefreshView'", SmartRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.myy_search_recyclerView,
                "field 'mRecyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.myy_header_back, "method 'onClick'");
        backView = view;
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
        NewFriendActivity target = this.target;
        // target is copied to a local before this.target is cleared so its fields can still be
        // nulled; a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mXRefreshView = null;
        target.mRecyclerView = null;

        backView.setOnClickListener(null);
        backView = null;
    }
}
