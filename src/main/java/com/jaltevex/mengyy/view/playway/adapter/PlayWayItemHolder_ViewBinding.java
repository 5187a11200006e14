/*
 * Sets the holder's image and title fields to the views in its row layout, and sets them back to
 * null on unbind.
 */
package com.jaltevex.mengyy.view.playway.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaltevex.mengyy.R;
import com.jaltevex.mengyy.widget.roundedimageview.RoundedImageView;

public class PlayWayItemHolder_ViewBinding implements Unbinder {
    private PlayWayItemHolder target;

    @UiThread
    public PlayWayItemHolder_ViewBinding(PlayWayItemHolder target, View source) {
        this.target = target;

        // The lookup throws, naming the quoted field, if the id is absent or the view has another
        // type.
        target.mImageIv = Utils.findRequiredViewAsType(source, R.id.myy_item_playway_image, "field 'mImageIv'", RoundedImageView.class);
        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.myy_item_playway_title, "field 'mTitleTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PlayWayItemHolder target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mImageIv = null;
        target.mTitleTv = null;
    }
}
