/*
 * Connects the user, call icon and state views of a user row holder to its layout and releases
 * them. Each lookup throws if its ID is absent or holds another view type, naming the field in the
 * message. unbind nulls all three fields so the holder stops holding the views.
 */
package com.jaltevex.mengyy.view.busniess.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaltevex.mengyy.R;

public class BusinessUserTicketHolder_ViewBinding implements Unbinder {
  private BusinessUserTicketHolder target;

  @UiThread
  public BusinessUserTicketHolder_ViewBinding(BusinessUserTicketHolder target, View source) {
    this.target = target;

    target.myyItemUser = Utils.findRequiredViewAsType(source, R.id.myy_item_user, "field 'myyItemUser'", TextView.class);
    target.myyItemCall = Utils.findRequiredViewAsType(source, R.id.myy_item_call, "field 'myyItemCall'", ImageView.class);
    target.myyItemState = Utils.findRequiredViewAsType(source, R.id.myy_item_state, "field 'myyItemState'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessUserTicketHolder target = this.target;
    // A second unbind throws, because target was cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myyItemUser = null;
    target.myyItemCall = null;
    target.myyItemState = null;
  }
}
