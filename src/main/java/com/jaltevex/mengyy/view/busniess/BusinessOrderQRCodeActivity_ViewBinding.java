/*
 * Binds BusinessOrderQRCodeActivity's five view fields and its back-button handler to a layout,
 * and unbinds them. The constructor looks up each id under the root and assigns the typed view to
 * the field. unbind may run once; it nulls those fields and removes the click listener.
 */
package com.jaltevex.mengyy.view.busniess;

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

public class BusinessOrderQRCodeActivity_ViewBinding implements Unbinder {
  /**
   * Not null between construction and unbind; null marks the binding as released.
   */
  private BusinessOrderQRCodeActivity target;

  private View headerBackView;

  @UiThread
  public BusinessOrderQRCodeActivity_ViewBinding(BusinessOrderQRCodeActivity target) {
    // With the decor view as root, ids resolve anywhere in the window, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BusinessOrderQRCodeActivity_ViewBinding(final BusinessOrderQRCodeActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws while binding if the layout lacks this id or the view is not a RoundedImageView, so
    // the error shows up here and not later on first use.
    target.myyBusinessCodeIcon = Utils.findRequiredViewAsType(source, R.id.myy_business_code_icon, "field 'myyBusinessCodeIcon'", RoundedImageView.class);
    target.myyBusinessCodeTitle = Utils.findRequiredViewAsType(source, R.id.myy_business_code_title, "field 'myyBusinessCodeTitle'", TextView.class);
    target.myyBusinessCodeState = Utils.findRequiredViewAsType(source, R.id.myy_business_code_state, "field 'myyBusinessCodeState'", TextView.class);
    target.myyBusinessCodeCode = Utils.findRequiredViewAsType(source, R.id.myy_business_code_code, "field 'myyBusinessCodeCode'", TextView.class);
    target.myyBusinessCodeImage = Utils.findRequiredViewAsType(source, R.id.myy_business_code_image, "field 'myyBusinessCodeImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.myy_header_back, "method 'onViewClicked'");
    headerBackView = view;
    // A repeat tap in the same main-thread cycle is ignored; onViewClicked receives the header
    // view, so its switch can match the id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessOrderQRCodeActivity target = this.target;
    // A second unbind fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myyBusinessCodeIcon = null;
    target.myyBusinessCodeTitle = null;
    target.myyBusinessCodeState = null;
    target.myyBusinessCodeCode = null;
    target.myyBusinessCodeImage = null;

    headerBackView.setOnClickListener(null);
    headerBackView = null;
  }
}
