/*
 * Connects TipDialog's view fields and click handling to the views under a source root, in the
 * Butter Knife Unbinder pattern. The constructor looks up each required view by id and assigns it
 * to the matching target field. Cancel and confirm clicks go to target.onViewClicked through
 * debouncing listeners. unbind reverses this once by clearing the fields and listeners; a second
 * call throws.
 */
package com.jaltevex.mengyy.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaltevex.mengyy.R;

public class TipDialog_ViewBinding implements Unbinder {
    private TipDialog target;

    private View cancelView;
    private View confirmView;

    @UiThread
    public TipDialog_ViewBinding( TipDialog target) {
        // Searches from the dialog window's decor view, so the dialog's content must already be
        // set when binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TipDialog_ViewBinding( final TipDialog target, View source) {
        this.target = target;

        View view;
        target.mTvContent =  Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
        target.mTvTitle =  Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        // The findRequired calls throw when the id is absent, and the quoted text names the field
        // and method in the message.
        view =  Utils.findRequiredView(source, R.id.tv_cancel, "field 'mTvCancel' and method 'onViewClicked'");
        target.mTvCancel =  Utils.castView(view, R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
        cancelView = view;
        // DebouncingOnClickListener drops clicks that arrive in quick succession, so a fast double
        // tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view =  Utils.findRequiredView(source, R.id.tv_confirm, "field 'mTvConfirm' and method 'onViewClicked'");
        target.mTvConfirm =  Utils.castView(view, R.id.tv_confirm, "field 'mTvConfirm'", TextView.class);
        confirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.mVLine =  Utils.findRequiredView(source, R.id.v_line, "field 'mVLine'");
        target.mView =  Utils.findRequiredViewAsType(source, R.id.ly_view, "field 'mView'", ViewGroup.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TipDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind reach the exception above.
        this.target = null;

        target.mTvContent = null;
        target.mTvTitle = null;
        target.mTvCancel = null;
        target.mTvConfirm = null;
        target.mVLine = null;
        target.mView = null;

        // The two clickable views are kept in fields only so that their listeners can be removed
        // here.
        cancelView.setOnClickListener(null);
        cancelView = null;
        confirmView.setOnClickListener(null);
        confirmView = null;
    }
}
