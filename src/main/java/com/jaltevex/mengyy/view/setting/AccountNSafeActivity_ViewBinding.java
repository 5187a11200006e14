/*
 * Connects the account screen's layout to the activity. It fills the label field and sends clicks
 * on the back button and the bind row to the activity's onClick. The one-argument constructor
 * searches from the window's decor view. unbind undoes all of this once, clearing the field and
 * removing both listeners.
 */
package com.jaltevex.mengyy.view.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaltevex.mengyy.R;

public class AccountNSafeActivity_ViewBinding implements Unbinder {
  private AccountNSafeActivity target;

  /**
   * The clicked views are kept so unbind can remove their listeners.
   */
  private View backView;
  private View wechatLayoutView;

  @UiThread
  public AccountNSafeActivity_ViewBinding(AccountNSafeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountNSafeActivity_ViewBinding(final AccountNSafeActivity target, View source) {
    this.target = target;

    View view;
    target.mWechatTv = Utils.findRequiredViewAsType(source, R.id.myy_setting_bind_wechat, "field 'mWechatTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.myy_header_back, "method 'onClick'");
    backView = view;
    // A debouncing listener ignores a rapid second tap, so a quick double tap reaches onClick
    // once. The activity tells the two views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.myy_setting_bind_wechat_layout, "method 'onClick'");
    wechatLayoutView = view;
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
    AccountNSafeActivity target = this.target;
    // Only the first unbind succeeds; later calls throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWechatTv = null;

    backView.setOnClickListener(null);
    backView = null;
    wechatLayoutView.setOnClickListener(null);
    wechatLayoutView = null;
  }
}
