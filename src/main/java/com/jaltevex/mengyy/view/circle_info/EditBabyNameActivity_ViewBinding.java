/*
 * Binds EditBabyNameActivity's text field and clear button from its layout. Clicks on the clear
 * button and on the header's back and right buttons all go to the activity's onClick. Each
 * clickable view is held here, so unbind can remove its listener after it nulls the activity's
 * fields.
 */
package com.jaltevex.mengyy.view.circle_info;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaltevex.mengyy.R;

public class EditBabyNameActivity_ViewBinding implements Unbinder {
    private EditBabyNameActivity target;

    private View viewNicknameClear;
    private View viewHeaderBack;
    private View viewHeaderRight;

    @UiThread
    public EditBabyNameActivity_ViewBinding(EditBabyNameActivity target) {
        // Searches the activity window's decor view, so the header views found below must be part
        // of that window's hierarchy.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EditBabyNameActivity_ViewBinding(final EditBabyNameActivity target, View source) {
        this.target = target;

        View view;
        target.mNicknameEt = Utils.findRequiredViewAsType(source, R.id.myy_user_nickname, "field 'mNicknameEt'", EditText.class);
        view = Utils.findRequiredView(source, R.id.myy_user_nickname_clear, "field 'mNicknameClear' and method 'onClick'");
        // The clear button is stored as a plain View, so no cast is done.
        target.mNicknameClear = view;
        viewNicknameClear = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The header buttons have no field in the activity, so only their listeners are set; a
        // missing id throws here.
        view = Utils.findRequiredView(source, R.id.myy_header_back, "method 'onClick'");
        viewHeaderBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.myy_header_right, "method 'onClick'");
        viewHeaderRight = view;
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
        EditBabyNameActivity target = this.target;
        // A second unbind fails here instead of touching listeners that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mNicknameEt = null;
        target.mNicknameClear = null;

        viewNicknameClear.setOnClickListener(null);
        viewNicknameClear = null;
        viewHeaderBack.setOnClickListener(null);
        viewHeaderBack = null;
        viewHeaderRight.setOnClickListener(null);
        viewHeaderRight = null;
    }
}
