/*
 * Connects BabyListHolder's four view fields to the views in an item layout and can later release
 * them. The constructor fills the fields, and unbind nulls them again and may run only once per
 * binding.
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
import com.jaltevex.mengyy.widget.roundedimageview.RoundedImageView;

/**
 * 宝贝信息条目UI绑定
 */

public class BabyListHolder_ViewBinding implements Unbinder {
    private BabyListHolder target;

    @UiThread
    public BabyListHolder_ViewBinding(BabyListHolder target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException when the id is missing from source or names
        // another view type, so a layout change shows up when the holder is created.
        target.mNameTv = Utils.findRequiredViewAsType(source, R.id.myy_item_baby_name, "field 'mNameTv'", TextView.class);
        target.mAgeTv = Utils.findRequiredViewAsType(source, R.id.myy_item_baby_age, "field 'mAgeTv'", TextView.class);
        target.mAvatarIv = Utils.findRequiredViewAsType(source, R.id.myy_item_baby_header, "field 'mAvatarIv'", RoundedImageView.class);
        target.mSexIv = Utils.findRequiredViewAsType(source, R.id.myy_item_baby_sex, "field 'mSexIv'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BabyListHolder target = this.target;
        // A second unbind is rejected; target is nulled first so this check catches it.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mNameTv = null;
        target.mAgeTv = null;
        target.mAvatarIv = null;
        target.mSexIv = null;
    }
}
