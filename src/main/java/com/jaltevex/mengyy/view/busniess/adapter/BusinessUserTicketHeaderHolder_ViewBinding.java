/*
 * Binds the single text view of a title row holder to its layout and clears it again. The
 * constructor's lookup throws if the ID is missing or is not a TextView. unbind may run only once,
 * since a second call finds no target and throws.
 */
package com.jaltevex.mengyy.view.busniess.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaltevex.mengyy.R;

public class BusinessUserTicketHeaderHolder_ViewBinding implements Unbinder {
  private BusinessUserTicketHeaderHolder target;

  @UiThread
  public BusinessUserTicketHeaderHolder_ViewBinding(BusinessUserTicketHeaderHolder target,
      View source) {
    this.target = target;

    target.myyItemTimer = Utils.findRequiredViewAsType(source, R.id.myy_item_timer, "field 'myyItemTimer'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessUserTicketHeaderHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myyItemTimer = null;
  }
}
