/*
 * Fills the view fields of a BusinessTicketListHolder from its row view and clears them again on
 * unbind. Each lookup uses ButterKnife's findRequiredViewAsType, which throws an exception naming
 * the field when the id is missing or the view has a different type.
 */
package com.jaltevex.mengyy.view.ticket.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaltevex.mengyy.R;

public class BusinessTicketListHolder_ViewBinding implements Unbinder {
    private BusinessTicketListHolder target;

    @UiThread
    public BusinessTicketListHolder_ViewBinding(BusinessTicketListHolder target, View source) {
        this.target = target;

        target.myyItemTicketTitle = Utils.findRequiredViewAsType(source, R.id.myy_item_ticket_title, "field 'myyItemTicketTitle'", TextView.class);
        target.myyItemTicketMoney = Utils.findRequiredViewAsType(source, R.id.myy_item_ticket_money, "field 'myyItemTicketMoney'", TextView.class);
        target.myyItemTicketNumberDel = Utils.findRequiredViewAsType(source, R.id.myy_item_ticket_number_del, "field 'myyItemTicketNumberDel'", ImageView.class);
        target.myyItemTicketNumber = Utils.findRequiredViewAsType(source, R.id.myy_item_ticket_number, "field 'myyItemTicketNumber'", TextView.class);
        target.myyItemTicketNumberAdd = Utils.findRequiredViewAsType(source, R.id.myy_item_ticket_number_add, "field 'myyItemTicketNumberAdd'", ImageView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        BusinessTicketListHolder target = this.target;
        // The target is cleared first, so a second unbind throws instead of clearing fields twice.
        // After unbind the holder's views are null, and its click handlers can no longer use them.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.myyItemTicketTitle = null;
        target.myyItemTicketMoney = null;
        target.myyItemTicketNumberDel = null;
        target.myyItemTicketNumber = null;
        target.myyItemTicketNumberAdd = null;
    }
}
