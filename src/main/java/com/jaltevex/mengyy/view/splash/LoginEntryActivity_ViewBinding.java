/*
 * Binds LoginEntryActivity's background image and connects both login buttons to its onClick. The
 * button views are kept so that unbind can detach their listeners.
 */
package com.jaltevex.mengyy.view.splash;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaltevex.mengyy.R;

public class LoginEntryActivity_ViewBinding implements Unbinder {
  private LoginEntryActivity target;

  private View phoneLoginView;

  private View wechatLoginView;

  @UiThread
  public LoginEntryActivity_ViewBinding(LoginEntryActivity target) {
    // Resolves views from the window's decor view, which requires the content view to be set
    // already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginEntryActivity_ViewBinding(final LoginEntryActivity target, View source) {
    this.target = target;

    View view;
    target.imageView = Utils.findRequiredViewAsType(source, R.id.myy_login_entry_background, "field 'imageView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.myy_login_by_phone_tv, "method 'onClick'");
    phoneLoginView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap does not start
    // two logins or open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Both buttons route to the same onClick, which tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.myy_login_by_wechat_tv, "method 'onClick'");
    wechatLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginEntryActivity target = this.target;
    // A second unbind fails because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;

    // Detaching the listeners stops them from keeping the activity reachable through the views
    // after unbind.
    phoneLoginView.setOnClickListener(null);
    phoneLoginView = null;
    wechatLoginView.setOnClickListener(null);
    wechatLoginView = null;
  }
}
