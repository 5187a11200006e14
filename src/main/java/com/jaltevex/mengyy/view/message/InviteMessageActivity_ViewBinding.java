/*
 * Connects InviteMessageActivity's message field, clear button, and header back and right buttons
 * to the activity. The clear button is both a field and a click target, so one lookup serves both.
 * All three click targets forward to the same onClick, which switches on the view id. unbind nulls
 * the fields and listeners, and a second call throws.
 */
package com.jaltevex.mengyy.view.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaltevex.mengyy.R;

public class InviteMessageActivity_ViewBinding implements Unbinder {
  private InviteMessageActivity target;

  private View viewNicknameClear;

  private View viewHeaderBack;

  private View viewHeaderRight;

  @UiThread
  public InviteMessageActivity_ViewBinding(InviteMessageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InviteMessageActivity_ViewBinding(final InviteMessageActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so an error about a missing id names
    // both uses.
    view = Utils.findRequiredView(source, R.id.myy_user_nickname_clear, "field 'mNicknameClear' and method 'onClick'");
    target.mNicknameClear = view;
    viewNicknameClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The lookup is typed, so a view with this id that is not an EditText throws here.
    target.mNicknameEt = Utils.findRequiredViewAsType(source, R.id.myy_user_nickname, "field 'mNicknameEt'", EditText.class);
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
    // Debouncing drops a second tap that comes right after the first, so a fast double tap on the
    // right button does not call onClick twice.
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
    InviteMessageActivity target = this.target;
    // Clearing target first makes a repeated unbind fail before anything is nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNicknameClear = null;
    target.mNicknameEt = null;

    // Each saved view has its listener removed, so none of them keeps a reference to the activity
    // after unbind.
    viewNicknameClear.setOnClickListener(null);
    viewNicknameClear = null;
    viewHeaderBack.setOnClickListener(null);
    viewHeaderBack = null;
    viewHeaderRight.setOnClickListener(null);
    viewHeaderRight = null;
  }
}
