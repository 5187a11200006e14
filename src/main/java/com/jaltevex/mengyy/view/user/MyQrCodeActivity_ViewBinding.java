/*
 * Binds MyQrCodeActivity's nickname, kids-id, code and avatar views and sends clicks on the header
 * back button to its onClick. The one-argument constructor binds against the window's decor view;
 * unbind clears the four fields and the listener and throws if called a second time.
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
import com.jaltevex.mengyy.widget.roundedimageview.RoundedImageView;

public class MyQrCodeActivity_ViewBinding implements Unbinder {
  private MyQrCodeActivity target;

  private View headerBackView;

  @UiThread
  public MyQrCodeActivity_ViewBinding(MyQrCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyQrCodeActivity_ViewBinding(final MyQrCodeActivity target, View source) {
    this.target = target;

    View view;
    target.mNickNameTv = Utils.findRequiredViewAsType(source, R.id.myy_qrcode_nickname, "field 'mNickNameTv'", TextView.class);
    target.mKidsIdTv = Utils.findRequiredViewAsType(source, R.id.myy_qrcode_kidsid, "field 'mKidsIdTv'", TextView.class);
    target.mCodeTv = Utils.findRequiredViewAsType(source, R.id.myy_qrcode_code, "field 'mCodeTv'", ImageView.class);
    target.mAvatarTv = Utils.findRequiredViewAsType(source, R.id.myy_qrcode_avatar, "field 'mAvatarTv'", RoundedImageView.class);
    // Only the back button gets a listener; its view is kept so unbind can detach it.
    view = Utils.findRequiredView(source, R.id.myy_header_back, "method 'onClick'");
    headerBackView = view;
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
    // target is copied to a local and the field nulled before clearing, which is what makes a
    // second unbind fail fast.
    MyQrCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNickNameTv = null;
    target.mKidsIdTv = null;
    target.mCodeTv = null;
    target.mAvatarTv = null;

    headerBackView.setOnClickListener(null);
    headerBackView = null;
  }
}
