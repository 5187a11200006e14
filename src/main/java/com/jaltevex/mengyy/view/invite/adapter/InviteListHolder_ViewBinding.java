/*
 * ButterKnife binding that fills InviteListHolder's four text fields from the row view and nulls
 * them on unbind. The constructor must run before the holder reads any of these fields.
 */
package com.jaltevex.mengyy.view.invite.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaltevex.mengyy.R;

public class InviteListHolder_ViewBinding implements Unbinder {
  private InviteListHolder target;

  @UiThread
  public InviteListHolder_ViewBinding(InviteListHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the row layout or the view is not a
    // TextView, so a layout mismatch fails at bind time instead of at first use.
    target.mNameIv = Utils.findRequiredViewAsType(source, R.id.myy_invite_name, "field 'mNameIv'", TextView.class);
    target.mTimeTv = Utils.findRequiredViewAsType(source, R.id.myy_invite_time, "field 'mTimeTv'", TextView.class);
    target.mWaitTv = Utils.findRequiredViewAsType(source, R.id.myy_invite_wait, "field 'mWaitTv'", TextView.class);
    target.mMoenyTv = Utils.findRequiredViewAsType(source, R.id.myy_invite_money, "field 'mMoenyTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InviteListHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a second unbind reaches the check above and throws rather than
    // silently doing nothing.
    this.target = null;

    target.mNameIv = null;
    target.mTimeTv = null;
    target.mWaitTv = null;
    target.mMoenyTv = null;
  }
}
