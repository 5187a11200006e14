/*
 * Connects HomeItemBusinessHolder's view fields to the views inside a given root by resource id,
 * and later disconnects them. The constructor does every lookup at once, and unbind reverses it
 * exactly once.
 */
package com.jaltevex.mengyy.view.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;
import com.jaltevex.mengyy.R;

public class HomeItemBusinessHolder_ViewBinding implements Unbinder {
    private HomeItemBusinessHolder holder;

    @UiThread
    public HomeItemBusinessHolder_ViewBinding(HomeItemBusinessHolder holder, View source) {
        this.holder = holder;
        // Each lookup fails with an error naming the field if the id is missing or the view has
        // another type.
        holder.mTitleTv = Utils.findRequiredViewAsType(source, R.id.myy_item_home_title, "field 'mTitleTv'", TextView.class);
        holder.mSubTitleTv = Utils.findRequiredViewAsType(source, R.id.myy_item_home_sub_title, "field 'mSubTitleTv'", TextView.class);
        holder.mPhotoIv = Utils.findRequiredViewAsType(source, R.id.myy_item_home_image, "field 'mPhotoIv'", ImageView.class);
        holder.mMoneyTag = Utils.findRequiredView(source, R.id.myy_item_home_money_tag, "field 'mMoneyTag'");
        holder.mMoneyTv = Utils.findRequiredViewAsType(source, R.id.myy_item_home_money, "field 'mMoneyTv'", TextView.class);
        holder.mJoinNumTv = Utils.findRequiredViewAsType(source, R.id.myy_item_home_join_num, "field 'mJoinNumTv'", TextView.class);
        holder.mTag = Utils.findRequiredViewAsType(source, R.id.myy_item_tag, "field 'mTag'", FlexboxLayout.class);
    }

    /**
     * Subclasses that override unbind must call this version so these fields are released.
     */
    @CallSuper
    @Override
    public void unbind() {
        HomeItemBusinessHolder holder = this.holder;
        // A second unbind throws, because the holder reference is cleared on the first call.
        if (holder == null) throw new IllegalStateException("Bindings already cleared.");

        this.holder = null;
        holder.mTitleTv = null;
        holder.mSubTitleTv = null;
        holder.mPhotoIv = null;
        holder.mMoneyTag = null;
        holder.mMoneyTv = null;
        holder.mJoinNumTv = null;
        holder.mTag = null;
    }
}
