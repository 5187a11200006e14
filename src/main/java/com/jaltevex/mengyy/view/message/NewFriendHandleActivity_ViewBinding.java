/*
 * Binds NewFriendHandleActivity's five display fields (avatar, name, message, source and sex
 * views) and routes three clicks, header back, agree and ignore, to its single onClick, which
 * tells them apart by view id. Each clickable view is kept in a field so unbind can remove its
 * listener later. unbind clears the fields and listeners in turn and may run only once.
 */
package com.jaltevex.mengyy.view.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaltevex.mengyy.R;
import com.jaltevex.mengyy.widget.roundedimageview.RoundedImageView;

public class NewFriendHandleActivity_ViewBinding implements Unbinder {
    private NewFriendHandleActivity target;

    /**
     * Kept only so unbind can detach the click listeners; the display views are stored on the
     * target instead.
     */
    private View backView;
    private View agreeView;
    private View ignoreView;

    @UiThread
    public NewFriendHandleActivity_ViewBinding(NewFriendHandleActivity target) {
        // Searches from the decor view, which covers the whole activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NewFriendHandleActivity_ViewBinding(final NewFriendHandleActivity target,
                                               View source) {
        this.target = target;

        View view;
        // Each lookup fails at bind time if the id is missing or the view is not of the stated
        // class, and the error message names the field.
        target.mAvatarIv = Utils.findRequiredViewAsType(source, R.id.myy_item_contract_avatar,
                "field 'mAvatarIv'", RoundedImageView.class);
        target.mNameIv = Utils.findRequiredViewAsType(source, R.id.myy_item_contract_name,
                "field 'mNameIv'", TextView.class);
        target.mMsgTv = Utils.findRequiredViewAsType(source, R.id.myy_item_contract_msg,
                "field 'mMsgTv'", TextView.class);
        target.mWayTv = Utils.findRequiredViewAsType(source, R.id.myy_item_contract_way,
                "field 'mWayTv'", TextView.class);
        target.mSexIv = Utils.findRequiredViewAsType(source, R.id.myy_item_contract_sex,
                "field 'mSexIv'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.myy_header_back, "method 'onClick'");
        backView = view;
        // ButterKnife's DebouncingOnClickListener ignores further clicks on any debounced view
        // until the current click has been handled and the main thread has moved on, which filters
        // accidental double taps on these buttons.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.myy_item_contract_agree, "method 'onClick'");
        agreeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.myy_item_contract_ignore, "method 'onClick'");
        ignoreView = view;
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
        // target is copied to a local so its fields can be nulled after this.target is cleared; a
        // second call throws IllegalStateException.
        NewFriendHandleActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mAvatarIv = null;
        target.mNameIv = null;
        target.mMsgTv = null;
        target.mWayTv = null;
        target.mSexIv = null;

        backView.setOnClickListener(null);
        backView = null;
        agreeView.setOnClickListener(null);
        agreeView = null;
        ignoreView.setOnClickListener(null);
        ignoreView = null;
    }
}
