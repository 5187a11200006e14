/*
 * Binds WithdrawProcessActivity's six display views and its back and finish buttons with
 * ButterKnife, looking each up by id under the given root. Each button gets a debouncing listener
 * that forwards to onClick and is kept in a field so unbind can detach it. unbind nulls every
 * bound field and may run only once.
 */
package com.jaltevex.mengyy.view.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaltevex.mengyy.R;

public class WithdrawProcessActivity_ViewBinding implements Unbinder {
  private WithdrawProcessActivity target;

  private View view2131296877;

  private View view2131297349;

  @UiThread
  public WithdrawProcessActivity_ViewBinding(WithdrawProcessActivity target) {
    // Uses the window's decor view as the root, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawProcessActivity_ViewBinding(final WithdrawProcessActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException if the id is missing or the view has another type,
    // so the layout must contain all six views.
    target.mStateIv = Utils.findRequiredViewAsType(source, R.id.myy_withdraw_process_state_iv, "field 'mStateIv'", ImageView.class);
    target.mState2Tv = Utils.findRequiredViewAsType(source, R.id.myy_withdraw_process_state2, "field 'mState2Tv'", TextView.class);
    target.mTimeTv = Utils.findRequiredViewAsType(source, R.id.myy_withdraw_process_time, "field 'mTimeTv'", TextView.class);
    target.mMoneyTv = Utils.findRequiredViewAsType(source, R.id.myy_withdraw_process_money, "field 'mMoneyTv'", TextView.class);
    target.mWayTv = Utils.findRequiredViewAsType(source, R.id.myy_withdraw_process_way, "field 'mWayTv'", TextView.class);
    target.mAccountTv = Utils.findRequiredViewAsType(source, R.id.myy_withdraw_process_account, "field 'mAccountTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.myy_header_back, "method 'onClick'");
    // Stored only so unbind can remove the listener; the activity keeps no field for this view.
    view2131296877 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.myy_withdraw_process_finish, "method 'onClick'");
    view2131297349 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawProcessActivity target = this.target;
    // A null target means unbind already ran; the field is cleared before the views, so a repeat
    // call is caught instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStateIv = null;
    target.mState2Tv = null;
    target.mTimeTv = null;
    target.mMoneyTv = null;
    target.mWayTv = null;
    target.mAccountTv = null;

    view2131296877.setOnClickListener(null);
    view2131296877 = null;
    view2131297349.setOnClickListener(null);
    view2131297349 = null;
  }
}
