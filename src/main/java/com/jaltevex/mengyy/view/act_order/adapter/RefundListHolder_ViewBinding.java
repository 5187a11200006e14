/*
 * Finds the title, note and count views and the two stepper buttons of RefundListHolder by id in
 * the row view and assigns them to its fields. It fails if any view is missing or has the wrong
 * type. unbind sets all five fields and the stored target to null, so a second call throws
 * IllegalStateException. The holder's constructor attaches click listeners to the buttons, so
 * those fields have to be bound before it does.
 */
package com.jaltevex.mengyy.view.act_order.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaltevex.mengyy.R;

public class RefundListHolder_ViewBinding implements Unbinder {

    private RefundListHolder target;

    @UiThread
    public RefundListHolder_ViewBinding(RefundListHolder target, View source) {
        this.target = target;

        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.myy_item_ticket_title, "field 'mTitleTv'", TextView.class);
        target.mNoteTv = Utils.findRequiredViewAsType(source, R.id.myy_item_ticket_notes, "field 'mNoteTv'", TextView.class);
        target.mDelIv = Utils.findRequiredViewAsType(source, R.id.myy_item_ticket_number_del, "field 'mDelIv'", ImageView.class);
        target.mNumberTv = Utils.findRequiredViewAsType(source, R.id.myy_item_ticket_number, "field 'mNumberTv'", TextView.class);
        target.mAddIv = Utils.findRequiredViewAsType(source, R.id.myy_item_ticket_number_add, "field 'mAddIv'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RefundListHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields marks the binding as released.
        this.target = null;

        target.mTitleTv = null;
        target.mNoteTv = null;
        target.mDelIv = null;
        target.mNumberTv = null;
        target.mAddIv = null;
    }
}
