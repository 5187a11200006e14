/*
 * Ties SelectAddressContentHolder's picture, name and address fields to their views inside a row
 * and releases them again. The constructor resolves each id in source and stores the view on the
 * holder; unbind clears the holder link first and then the three fields.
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

public class SelectAddressContentHolder_ViewBinding implements Unbinder {
    private SelectAddressContentHolder target;

    @UiThread
    public SelectAddressContentHolder_ViewBinding(SelectAddressContentHolder target, View source) {
        this.target = target;

        // A missing id, or a view of another class, stops construction with an error naming the
        // field.
        target.mImageView = Utils.findRequiredViewAsType(source, R.id.myy_item_spot_pic, "field 'mImageView'", RoundedImageView.class);
        target.mNameTv = Utils.findRequiredViewAsType(source, R.id.myy_item_spot_name, "field 'mNameTv'", TextView.class);
        target.mAddressTv = Utils.findRequiredViewAsType(source, R.id.myy_item_spot_address, "field 'mAddressTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectAddressContentHolder target = this.target;
        // Unbinding twice throws, because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mImageView = null;
        target.mNameTv = null;
        target.mAddressTv = null;
    }
}
