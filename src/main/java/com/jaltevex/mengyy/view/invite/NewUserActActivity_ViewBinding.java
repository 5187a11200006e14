/*
 * Binds NewUserActActivity's WebView and progress bar by id and sends clicks on the header back
 * and header right views to its onClick, keeping both click views so unbind can remove their
 * listeners.
 */
package com.jaltevex.mengyy.view.invite;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaltevex.mengyy.R;
import com.tencent.smtt.sdk.WebView;

public class NewUserActActivity_ViewBinding implements Unbinder {
  private NewUserActActivity target;

  private View mBackView;

  private View mRightView;

  @UiThread
  public NewUserActActivity_ViewBinding(NewUserActActivity target) {
    // Binds against the window's decor view, so the header ids and the WebView are found anywhere
    // in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewUserActActivity_ViewBinding(final NewUserActActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not a com.tencent.smtt
    // WebView, so the layout must use that class.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.myy_invite_webview, "field 'mWebView'", WebView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.myy_luck_draw_process, "field 'progressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.myy_header_back, "method 'onClick'");
    mBackView = view;
    // Debounced listeners drop a click that arrives too soon after another before onClick switches
    // on the id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.myy_header_right, "method 'onClick'");
    mRightView = view;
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
    NewUserActActivity target = this.target;
    // A binding can be cleared only once; a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.progressBar = null;

    // Detaching the listeners drops the views' references to the activity before the stored views
    // are cleared.
    mBackView.setOnClickListener(null);
    mBackView = null;
    mRightView.setOnClickListener(null);
    mRightView = null;
  }
}
