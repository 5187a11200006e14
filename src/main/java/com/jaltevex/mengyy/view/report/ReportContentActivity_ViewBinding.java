/*
 * Wires ReportContentActivity to its layout. It looks up the four views the activity uses and the
 * two header buttons, and routes taps on both buttons to the activity's onClick through debouncing
 * listeners. unbind undoes this by clearing the fields and listeners, and it may run only once per
 * binding.
 */
package com.jaltevex.mengyy.view.report;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaltevex.mengyy.R;
import com.jaltevex.mengyy.widget.MultipleImageSelectView;

public class ReportContentActivity_ViewBinding implements Unbinder {
    private ReportContentActivity target;

    private View viewHeaderBack;
    private View viewHeaderRight;

    @UiThread
    public ReportContentActivity_ViewBinding(ReportContentActivity target) {
        // With no explicit root, views are looked up under the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ReportContentActivity_ViewBinding(final ReportContentActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup is required, so a missing id or a wrong view class fails here instead of
        // leaving a null field.
        target.mTypeTv = Utils.findRequiredViewAsType(source, R.id.myy_report_type, "field 'mTypeTv'", TextView.class);
        target.mContentEt = Utils.findRequiredViewAsType(source, R.id.myy_report_content, "field 'mContentEt'", EditText.class);
        target.mImageNum = Utils.findRequiredViewAsType(source, R.id.myy_report_image_num, "field 'mImageNum'", TextView.class);
        target.mSelectView = Utils.findRequiredViewAsType(source, R.id.myy_report_select_view, "field 'mSelectView'", MultipleImageSelectView.class);
        view = Utils.findRequiredView(source, R.id.myy_header_back, "method 'onClick'");
        // The button is kept so that unbind can detach its listener later.
        viewHeaderBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.myy_header_right, "method 'onClick'");
        viewHeaderRight = view;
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
        ReportContentActivity target = this.target;
        // Clearing target first makes any second call fail with this exception instead of touching
        // fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTypeTv = null;
        target.mContentEt = null;
        target.mImageNum = null;
        target.mSelectView = null;

        // The anonymous listeners capture the activity, so they are detached before the references
        // are dropped.
        viewHeaderBack.setOnClickListener(null);
        viewHeaderBack = null;
        viewHeaderRight.setOnClickListener(null);
        viewHeaderRight = null;
    }
}
