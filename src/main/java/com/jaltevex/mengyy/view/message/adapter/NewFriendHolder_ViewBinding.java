/*
 * Butter Knife binding for NewFriendHolder: the constructor finds the avatar, name, message,
 * source and action views by id and writes them onto the holder. unbind sets all five fields to
 * null and clears target, so it can run only once; calling it again throws IllegalStateException.
 * mActionTv must be bound before NewFriendHolder's constructor adds its click listener.
 */
package com.jaltevex.mengyy.view.message.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaltevex.mengyy.R;
import com.jaltevex.mengyy.widget.roundedimageview.RoundedImageView;

public class NewFriendHolder_ViewBinding implements Unbinder {
    private NewFriendHolder target;

    @UiThread
    public NewFriendHolder_ViewBinding(NewFriendHolder target, View source) {
        this.target = target;

        // Each lookup is required and cast to the field's type; if a view is missing from the
        // layout, the exception names that field.
        target.mAvatarIv = Utils.findRequiredViewAsType(source, R.id.myy_item_contract_avatar, "field 'mAvatarIv'", RoundedImageView.class);
        target.mNameIv = Utils.findRequiredViewAsType(source, R.id.myy_item_contract_name, "field 'mNameIv'", TextView.class);
        target.mMsgTv = Utils.findRequiredViewAsType(source, R.id.myy_item_contract_msg, "field 'mMsgTv'", TextView.class);
        target.mWayTv = Utils.findRequiredViewAsType(source, R.id.myy_item_contract_way, "field 'mWayTv'", TextView.class);
        target.mActionTv = Utils.findRequiredViewAsType(source, R.id.myy_item_contract_action, "field 'mActionTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewFriendHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mAvatarIv = null;
        target.mNameIv = null;
        target.mMsgTv = null;
        target.mWayTv = null;
        target.mActionTv = null;
    }
}
