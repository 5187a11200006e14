/*
 * Wires EditUserInfoFragment to its inflated layout: the constructor looks up six text and image
 * views into the fragment's fields and attaches a debouncing click listener to each of six row
 * layouts, all routed to the fragment's onClick. The layout views are kept in fields so unbind can
 * later detach those listeners. unbind may run once; it clears the fragment's view fields and the
 * listeners, so no click reaches the fragment afterwards.
 */
package com.jaltevex.mengyy.view.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaltevex.mengyy.R;
import com.jaltevex.mengyy.widget.roundedimageview.RoundedImageView;

public class EditUserInfoFragment_ViewBinding implements Unbinder {
  private EditUserInfoFragment target;

  private View avatarLayoutView;

  private View sexLayoutView;

  private View nicknameLayoutView;

  private View signLayoutView;

  private View qrcodeLayoutView;

  private View birthdayLayoutView;

  @UiThread
  public EditUserInfoFragment_ViewBinding(final EditUserInfoFragment target, View source) {
    this.target = target;

    View view;
    target.mSexTv = Utils.findRequiredViewAsType(source, R.id.myy_user_sex, "field 'mSexTv'", TextView.class);
    target.mNicknameTv = Utils.findRequiredViewAsType(source, R.id.myy_user_nickname, "field 'mNicknameTv'", TextView.class);
    target.mBirthdayTv = Utils.findRequiredViewAsType(source, R.id.myy_user_birthday, "field 'mBirthdayTv'", TextView.class);
    target.mSignTv = Utils.findRequiredViewAsType(source, R.id.myy_user_sign, "field 'mSignTv'", TextView.class);
    target.mKidsTv = Utils.findRequiredViewAsType(source, R.id.myy_user_kidsid, "field 'mKidsTv'", TextView.class);
    target.mAvatarIv = Utils.findRequiredViewAsType(source, R.id.myy_user_avatar, "field 'mAvatarIv'", RoundedImageView.class);
    view = Utils.findRequiredView(source, R.id.myy_user_avatar_layout, "method 'onClick'");
    avatarLayoutView = view;
    // DebouncingOnClickListener drops a click that comes right after another one, so a quick
    // double tap does not open a screen or dialog twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.myy_user_sex_layout, "method 'onClick'");
    sexLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.myy_user_nickname_layout, "method 'onClick'");
    nicknameLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.myy_user_sign_layout, "method 'onClick'");
    signLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.myy_user_qrcode_layout, "method 'onClick'");
    qrcodeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.myy_user_birthday_layout, "method 'onClick'");
    birthdayLayoutView = view;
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
    EditUserInfoFragment target = this.target;
    // A second unbind throws instead of running again, because the target reference is cleared on
    // the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSexTv = null;
    target.mNicknameTv = null;
    target.mBirthdayTv = null;
    target.mSignTv = null;
    target.mKidsTv = null;
    target.mAvatarIv = null;

    // Detaching each listener drops the anonymous class's captured reference to the fragment, so
    // the views no longer keep it reachable.
    avatarLayoutView.setOnClickListener(null);
    avatarLayoutView = null;
    sexLayoutView.setOnClickListener(null);
    sexLayoutView = null;
    nicknameLayoutView.setOnClickListener(null);
    nicknameLayoutView = null;
    signLayoutView.setOnClickListener(null);
    signLayoutView = null;
    qrcodeLayoutView.setOnClickListener(null);
    qrcodeLayoutView = null;
    birthdayLayoutView.setOnClickListener(null);
    birthdayLayoutView = null;
  }
}
