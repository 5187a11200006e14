/*
 * Connects SelectCouponListHolder's annotated view fields to views found in a row layout, and
 * releases them again. The constructor looks up each id in the source view and assigns it to the
 * holder, and unbind nulls those same fields and can succeed only once per binding.
 */
package com.jaltevex.mengyy.view.coupon.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaltevex.mengyy.R;

public class SelectCouponListHolder_ViewBinding implements Unbinder {
    private SelectCouponListHolder target;

    @UiThread
    public SelectCouponListHolder_ViewBinding(SelectCouponListHolder target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view is not of the given class, and the
        // quoted field name goes into that error message.
        target.myyCouponTitle = Utils.findRequiredViewAsType(source, R.id.myy_coupon_title, "field 'myyCouponTitle'", TextView.class);
        target.myyCouponTime = Utils.findRequiredViewAsType(source, R.id.myy_coupon_time, "field 'myyCouponTime'", TextView.class);
        target.myyCouponRule = Utils.findRequiredViewAsType(source, R.id.myy_coupon_rule, "field 'myyCouponRule'", TextView.class);
        target.myyCouponDiv = Utils.findRequiredViewAsType(source, R.id.myy_coupon_div, "field 'myyCouponDiv'", ImageView.class);
        target.myyCouponState = Utils.findRequiredViewAsType(source, R.id.myy_coupon_state, "field 'myyCouponState'", ImageView.class);
        target.myyCouponSelect = Utils.findRequiredViewAsType(source, R.id.myy_coupon_select, "field 'myyCouponSelect'", ImageView.class);
        target.myyCouponValue = Utils.findRequiredViewAsType(source, R.id.myy_coupon_value, "field 'myyCouponValue'", TextView.class);
    }

    /**
     * Overrides must call this so the holder's view references are still dropped.
     */
    @Override
    @CallSuper
    public void unbind() {
        SelectCouponListHolder target = this.target;
        // Clearing target before the fields makes a second unbind throw here instead of touching
        // the holder again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.myyCouponTitle = null;
        target.myyCouponTime = null;
        target.myyCouponRule = null;
        target.myyCouponDiv = null;
        target.myyCouponState = null;
        target.myyCouponSelect = null;
        target.myyCouponValue = null;
    }
}
