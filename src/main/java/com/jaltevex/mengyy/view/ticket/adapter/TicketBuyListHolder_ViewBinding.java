/*
 * Connects a TicketBuyListHolder's title and number text views to views in its item layout by id,
 * and sets both fields back to null on unbind.
 */
package com.jaltevex.mengyy.view.ticket.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaltevex.mengyy.R;

public class TicketBuyListHolder_ViewBinding implements Unbinder {
  private TicketBuyListHolder target;

  @UiThread
  public TicketBuyListHolder_ViewBinding(TicketBuyListHolder target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.myy_item_ticket_title, "field 'mTitle'", TextView.class);
    target.mNumber = Utils.findRequiredViewAsType(source, R.id.myy_item_ticket_number, "field 'mNumber'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TicketBuyListHolder target = this.target;
    // unbind can run only once; a second call finds target already null and throws instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mNumber = null;
  }
}
