/*
 * Connects NameSignEditActivity's annotated fields to views found under a root view and sends
 * clicks on three views to the activity's onClick. The one-argument constructor uses the window's
 * decor view as that root. Each click view is also kept here so that unbind can detach its
 * listener. unbind clears both the activity's fields and these references, and it may run only
 * once.
 */
package com.jaltevex.mengyy.view.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaltevex.mengyy.R;

public class NameSignEditActivity_ViewBinding implements Unbinder {
  private NameSignEditActivity target;

  /**
   * Kept only so that unbind can remove the listener; the two header references below serve the
   * same purpose.
   */
  private View viewNicknameClear;

  private View viewHeaderBack;

  private View viewHeaderRight;

  @UiThread
  public NameSignEditActivity_ViewBinding(NameSignEditActivity target) {
    // Searches the whole window, so the content view must already be set, or the required lookups
    // fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NameSignEditActivity_ViewBinding(final NameSignEditActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws when the id is missing from source, and the string names the
    // field or method in that error.
    target.mNicknameLayout = Utils.findRequiredView(source, R.id.myy_user_nickname_layout, "field 'mNicknameLayout'");
    target.mSignLayout = Utils.findRequiredView(source, R.id.myy_user_sign_layout, "field 'mSignLayout'");
    target.mNicknameEt = Utils.findRequiredViewAsType(source, R.id.myy_user_nickname, "field 'mNicknameEt'", EditText.class);
    target.mSignEt = Utils.findRequiredViewAsType(source, R.id.myy_user_sign, "field 'mSignEt'", EditText.class);
    // The clear button is both a bound field and a click target, so one lookup fills both.
    view = Utils.findRequiredView(source, R.id.myy_user_nickname_clear, "field 'mNicknameClear' and method 'onClick'");
    target.mNicknameClear = view;
    viewNicknameClear = view;
    // The debouncing listener ignores rapid repeat clicks before forwarding to the activity's
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mSignNum = Utils.findRequiredViewAsType(source, R.id.myy_user_sign_number, "field 'mSignNum'", TextView.class);
    // The header views have no field; they are looked up only to attach the click handler.
    view = Utils.findRequiredView(source, R.id.myy_header_back, "method 'onClick'");
    viewHeaderBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.myy_header_right, "method 'onClick'");
    viewHeaderRight = view;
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
    NameSignEditActivity target = this.target;
    // Because target is cleared on the first call, a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNicknameLayout = null;
    target.mSignLayout = null;
    target.mNicknameEt = null;
    target.mSignEt = null;
    target.mNicknameClear = null;
    target.mSignNum = null;

    // Removing the listeners drops the anonymous classes' hold on the activity.
    viewNicknameClear.setOnClickListener(null);
    viewNicknameClear = null;
    viewHeaderBack.setOnClickListener(null);
    viewHeaderBack = null;
    viewHeaderRight.setOnClickListener(null);
    viewHeaderRight = null;
  }
}
