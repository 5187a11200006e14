/*
 * Wires InviteHomeActivity to its layout: six required views are found and assigned to the
 * activity's fields, and both header views get debounced click listeners that forward to the
 * activity's onClick. unbind reverses this by clearing the fields and detaching the listeners, and
 * it may run only once.
 */
package com.jaltevex.mengyy.view.invite;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaltevex.mengyy.R;
import com.tencent.smtt.sdk.WebView;

public class InviteHomeActivity_ViewBinding implements Unbinder {
  private InviteHomeActivity target;

  /**
   * The header views are kept here because unbind must remove the listeners attached to them.
   */
  private View viewHeaderBack;

  private View viewHeaderRight;

  @UiThread
  public InviteHomeActivity_ViewBinding(InviteHomeActivity target) {
    // The activity's decor view is used as the root when searching for every bound view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InviteHomeActivity_ViewBinding(final InviteHomeActivity target, View source) {
    this.target = target;

    View view;
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.myy_invite_webview, "field 'mWebView'", WebView.class);
    target.mCutLayout = Utils.findRequiredView(source, R.id.myy_invite_cut_layout, "field 'mCutLayout'");
    target.mBottomLayout = Utils.findRequiredView(source, R.id.myy_invite_bottom_layout, "field 'mBottomLayout'");
    target.mInvImage = Utils.findRequiredViewAsType(source, R.id.myy_invite_image, "field 'mInvImage'", ImageView.class);
    target.mInvName = Utils.findRequiredViewAsType(source, R.id.myy_invite_name, "field 'mInvName'", TextView.class);
    target.mInvQrCode = Utils.findRequiredViewAsType(source, R.id.myy_invite_qrcode, "field 'mInvQrCode'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.myy_header_back, "method 'onClick'");
    viewHeaderBack = view;
    // The debouncing listener stops rapid repeated taps from each reaching onClick, such as
    // finishing the activity or opening the record screen twice.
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
    InviteHomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.mCutLayout = null;
    target.mBottomLayout = null;
    target.mInvImage = null;
    target.mInvName = null;
    target.mInvQrCode = null;

    // Removing the listeners drops their references to the activity held through target.
    viewHeaderBack.setOnClickListener(null);
    viewHeaderBack = null;
    viewHeaderRight.setOnClickListener(null);
    viewHeaderRight = null;
  }
}
