/*
 * Connects UserActivityHolder's five view fields to the views of an activity item layout and later
 * releases them. The constructor must run before the holder touches any field, and unbind nulls
 * every field and may be called only once.
 */
package com.jaltevex.mengyy.view.user.adater;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaltevex.mengyy.R;

/**
 * 用户的活动条目
 */

public class UserActivityHolder_ViewBinding implements Unbinder {
    private UserActivityHolder target;

    @UiThread
    public UserActivityHolder_ViewBinding(UserActivityHolder target, View source) {
        this.target = target;

        // A missing id or a view of the wrong type throws IllegalStateException here, so a
        // mismatched layout fails at holder creation rather than at bind time.
        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.myy_item_home_title, "field 'mTitleTv'", TextView.class);
        target.mStateTv = Utils.findRequiredViewAsType(source, R.id.myy_item_home_state, "field 'mStateTv'", TextView.class);
        target.mPhotoIv = Utils.findRequiredViewAsType(source, R.id.myy_item_home_image, "field 'mPhotoIv'", ImageView.class);
        target.mDateTv = Utils.findRequiredViewAsType(source, R.id.myy_item_home_date, "field 'mDateTv'", TextView.class);
        target.mFriendNumTv = Utils.findRequiredViewAsType(source, R.id.myy_item_home_join_num, "field 'mFriendNumTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UserActivityHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target before clearing the fields makes a repeated unbind hit the exception
        // above.
        this.target = null;

        target.mTitleTv = null;
        target.mStateTv = null;
        target.mPhotoIv = null;
        target.mDateTv = null;
        target.mFriendNumTv = null;
    }
}
