/*
 * Links the header holder's title and more fields to views in a header row and releases them. The
 * constructor resolves both ids in source; unbind nulls the holder link and both fields.
 */
package com.jaltevex.mengyy.view.act_publish.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaltevex.mengyy.R;

public class SelectAddressHeaderHolder_ViewBinding implements Unbinder {
    private SelectAddressHeaderHolder target;

    @UiThread
    public SelectAddressHeaderHolder_ViewBinding(SelectAddressHeaderHolder target, View source) {
        this.target = target;

        // Fails with an error naming the field if an id is absent.
        target.mNameTv = Utils.findRequiredViewAsType(source, R.id.myy_item_spot_header_title, "field 'mNameTv'", TextView.class);
        target.mAddressTv = Utils.findRequiredViewAsType(source, R.id.myy_item_spot_header_more, "field 'mAddressTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectAddressHeaderHolder target = this.target;
        // A second unbind throws, since the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mNameTv = null;
        target.mAddressTv = null;
    }
}
