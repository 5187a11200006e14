/*
 * Connects SignUpActivity to its layout. The constructor fills the three text fields, then for
 * each of the four plus and minus image views both sets the field and routes its clicks to
 * target.onClick. Confirm and back get click routing only. unbind clears target, nulls the fields
 * and removes every listener.
 */
package com.jaltevex.mengyy.view.act_detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaltevex.mengyy.R;

public class SignUpActivity_ViewBinding implements Unbinder {
    private SignUpActivity target;

    private View viewAdultAdd;
    private View viewAdultDelete;
    private View viewChildAdd;
    private View viewChildDelete;
    private View viewConfirm;
    private View viewHeaderBack;

    @UiThread
    public SignUpActivity_ViewBinding(SignUpActivity target) {
        // Uses the activity's decor view as the search root, so the layout must already be
        // attached.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SignUpActivity_ViewBinding(final SignUpActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing or the view is not the expected type, and names
        // the field in the message.
        target.mActTime = Utils.findRequiredViewAsType(source, R.id.myy_act_detail_act_time, "field 'mActTime'", TextView.class);
        target.mAdultNum = Utils.findRequiredViewAsType(source, R.id.myy_act_detail_adult_num, "field 'mAdultNum'", TextView.class);
        target.mChildNum = Utils.findRequiredViewAsType(source, R.id.myy_act_detail_child_num, "field 'mChildNum'", TextView.class);
        // Each image view is found once and then cast, so a single lookup serves both the field
        // and the click listener; the description string covers both uses in error messages.
        view = Utils.findRequiredView(source, R.id.myy_act_detail_adult_add, "field 'mAdultAdd' and method 'onClick'");
        target.mAdultAdd = Utils.castView(view, R.id.myy_act_detail_adult_add, "field 'mAdultAdd'", ImageView.class);
        viewAdultAdd = view;
        // Every listener forwards to the single onClick, which switches on the view id;
        // DebouncingOnClickListener ignores further clicks until the main thread re-enables them,
        // so a quick double tap on add raises the count once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.myy_act_detail_adult_delete, "field 'mAdultDelete' and method 'onClick'");
        target.mAdultDelete = Utils.castView(view, R.id.myy_act_detail_adult_delete, "field 'mAdultDelete'", ImageView.class);
        viewAdultDelete = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.myy_act_detail_child_add, "field 'mChildAdd' and method 'onClick'");
        target.mChildAdd = Utils.castView(view, R.id.myy_act_detail_child_add, "field 'mChildAdd'", ImageView.class);
        viewChildAdd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.myy_act_detail_child_delete, "field 'mChildDelete' and method 'onClick'");
        target.mChildDelete = Utils.castView(view, R.id.myy_act_detail_child_delete, "field 'mChildDelete'", ImageView.class);
        viewChildDelete = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Confirm and back have no field in the activity, so only their views are kept, for
        // removing the listeners in unbind.
        view = Utils.findRequiredView(source, R.id.myy_act_publish_confirm, "method 'onClick'");
        viewConfirm = view;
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
        SignUpActivity target = this.target;
        // A second unbind throws IllegalStateException because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields and listeners drops the links between the activity, its views and
        // these listeners.
        target.mActTime = null;
        target.mAdultNum = null;
        target.mChildNum = null;
        target.mAdultAdd = null;
        target.mAdultDelete = null;
        target.mChildAdd = null;
        target.mChildDelete = null;

        viewAdultAdd.setOnClickListener(null);
        viewAdultAdd = null;
        viewAdultDelete.setOnClickListener(null);
        viewAdultDelete = null;
        viewChildAdd.setOnClickListener(null);
        viewChildAdd = null;
        viewChildDelete.setOnClickListener(null);
        viewChildDelete = null;
        viewConfirm.setOnClickListener(null);
        viewConfirm = null;
        viewHeaderBack.setOnClickListener(null);
        viewHeaderBack = null;
    }
}
