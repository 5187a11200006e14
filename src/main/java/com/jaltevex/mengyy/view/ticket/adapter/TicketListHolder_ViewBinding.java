/*
 * Connects a TicketListHolder's title and number text views to views in its item layout by id, and
 * sets both fields back to null on unbind.
 */
package com.jaltevex.mengyy.view.ticket.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaltevex.mengyy.R;

public class TicketListHolder_ViewBinding implements Unbinder {
  private TicketListHolder target;

  @UiThread
  public TicketListHolder_ViewBinding(TicketListHolder target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.myy_item_ticket_title, "field 'mTitle'", TextView.class);
    target.mNumber = Utils.findRequiredViewAsType(source, R.id.myy_item_ticket_number, "field 'mNumber'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TicketListHolder target = this.target;
    // unbind can run only once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mNumber = null;
  }
}
