/*
 * Links SearchSpotHolder's picture, name and address fields to views in a row and releases them
 * again. The constructor looks each id up in source and stores the view on the holder; unbind
 * nulls the holder link and then those fields.
 */
package com.jaltevex.mengyy.view.act_publish.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaltevex.mengyy.R;
import com.jaltevex.mengyy.widget.roundedimageview.RoundedImageView;

public class SearchSpotHolder_ViewBinding implements Unbinder {
    private SearchSpotHolder target;

    @UiThread
    public SearchSpotHolder_ViewBinding(SearchSpotHolder target, View source) {
        this.target = target;

        // Fails with an error naming the field if the id is missing or the view has another type.
        target.mImageView = Utils.findRequiredViewAsType(source, R.id.myy_item_spot_pic, "field 'mImageView'", RoundedImageView.class);
        target.mNameTv = Utils.findRequiredViewAsType(source, R.id.myy_item_spot_name, "field 'mNameTv'", TextView.class);
        target.mAddressTv = Utils.findRequiredViewAsType(source, R.id.myy_item_spot_address, "field 'mAddressTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchSpotHolder target = this.target;
        // A second unbind throws, since the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mImageView = null;
        target.mNameTv = null;
        target.mAddressTv = null;
    }
}
