/*
 * Binds ReportTypeActivity's refresh layout and recycler view, and sends taps on the header back
 * button to its onClick through a debouncing listener. unbind clears these once and throws if it
 * is called again.
 */
package com.jaltevex.mengyy.view.report;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaltevex.mengyy.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ReportTypeActivity_ViewBinding implements Unbinder {
    private ReportTypeActivity target;

    private View viewHeaderBack;

    @UiThread
    public ReportTypeActivity_ViewBinding(ReportTypeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ReportTypeActivity_ViewBinding(final ReportTypeActivity target, View source) {
        this.target = target;

        View view;
        // Required lookups fail at once if the layout lacks the id or the view has another class.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.myy_report_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mXRefreshView = Utils.findRequiredViewAsType(source, R.id.myy_report_xRefreshView, "field 'mXRefreshView'", SmartRefreshLayout.class);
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
        ReportTypeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mXRefreshView = null;

        // The listener captures the activity, so it is detached before the reference is dropped.
        viewHeaderBack.setOnClickListener(null);
        viewHeaderBack = null;
    }
}
