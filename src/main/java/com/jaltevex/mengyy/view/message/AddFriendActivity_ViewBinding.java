/*
 * Connects AddFriendActivity to its layout for ButterKnife. The constructor finds the kids-id
 * TextView and six clickable views in the given root, assigns the text view to the activity and
 * routes every click to the activity's single onClick. Each clickable view is kept in a field so
 * that unbind can detach its listener, and unbind can run only once.
 */
package com.jaltevex.mengyy.view.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaltevex.mengyy.R;

public class AddFriendActivity_ViewBinding implements Unbinder {
  private AddFriendActivity target;

  private View backView;

  private View searchView;

  private View myQrCodeView;

  private View inputIdView;

  private View scannerView;

  private View byPhoneView;

  @UiThread
  public AddFriendActivity_ViewBinding(AddFriendActivity target) {
    // The one-argument form uses the window's decor view as the lookup root, so the activity's
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddFriendActivity_ViewBinding(final AddFriendActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups throw if the id is absent from the layout; the quoted text names the
    // field or method in that error.
    target.textView = Utils.findRequiredViewAsType(source, R.id.myy_user_message_kidsid, "field 'textView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.myy_header_back, "method 'onClick'");
    backView = view;
    // DebouncingOnClickListener ignores a click that arrives while an earlier one is still being
    // debounced, so a quick double tap does not open two screens or start two permission requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.myy_user_message_search, "method 'onClick'");
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.myy_user_message_myqrcode, "method 'onClick'");
    myQrCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.myy_user_message_inputid, "method 'onClick'");
    inputIdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.myy_user_message_scanner, "method 'onClick'");
    scannerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.myy_user_message_byphone, "method 'onClick'");
    byPhoneView = view;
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
    AddFriendActivity target = this.target;
    // target is cleared first, so a second unbind finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;

    // Removing the listeners and dropping the references stops these views from calling into the
    // finished activity or keeping it alive.
    backView.setOnClickListener(null);
    backView = null;
    searchView.setOnClickListener(null);
    searchView = null;
    myQrCodeView.setOnClickListener(null);
    myQrCodeView = null;
    inputIdView.setOnClickListener(null);
    inputIdView = null;
    scannerView.setOnClickListener(null);
    scannerView = null;
    byPhoneView.setOnClickListener(null);
    byPhoneView = null;
  }
}
