/*
 * Connects TicketListHolder's annotated view fields to views found in a row layout, and releases
 * them again. The constructor resolves each id from the source view and assigns it, and unbind
 * nulls the same fields and may succeed only once per binding.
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

public class TicketListHolder_ViewBinding implements Unbinder {
    private TicketListHolder target;

    @UiThread
    public TicketListHolder_ViewBinding(TicketListHolder target, View source) {
        this.target = target;

        // A missing id or a view of another class makes the lookup throw with the quoted field
        // named in the message, so the layout and the holder must agree on all seven views.
        target.myyCouponIcon = Utils.findRequiredViewAsType(source, R.id.myy_coupon_icon, "field 'myyCouponIcon'", ImageView.class);
        target.myyCouponName = Utils.findRequiredViewAsType(source, R.id.myy_coupon_name, "field 'myyCouponName'", TextView.class);
        target.myyCouponMoney = Utils.findRequiredViewAsType(source, R.id.myy_coupon_money, "field 'myyCouponMoney'", TextView.class);
        target.myyCouponMoneyMarket = Utils.findRequiredViewAsType(source, R.id.myy_coupon_money_market, "field 'myyCouponMoneyMarket'", TextView.class);
        target.myyCouponTicket = Utils.findRequiredViewAsType(source, R.id.myy_coupon_ticket, "field 'myyCouponTicket'", TextView.class);
        target.myyCouponTime = Utils.findRequiredViewAsType(source, R.id.myy_coupon_time, "field 'myyCouponTime'", TextView.class);
        target.myyCouponUse = Utils.findRequiredViewAsType(source, R.id.myy_coupon_use, "field 'myyCouponUse'", TextView.class);
    }

    /**
     * Subclass overrides must call this.
     */
    @Override
    @CallSuper
    public void unbind() {
        TicketListHolder target = this.target;
        // Target is cleared before the fields, so a repeated unbind fails here rather than nulling
        // an already released holder.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.myyCouponIcon = null;
        target.myyCouponName = null;
        target.myyCouponMoney = null;
        target.myyCouponMoneyMarket = null;
        target.myyCouponTicket = null;
        target.myyCouponTime = null;
        target.myyCouponUse = null;
    }
}
