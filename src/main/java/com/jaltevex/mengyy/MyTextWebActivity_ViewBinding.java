/*
 * Connects a MyTextWebActivity to views in its layout. The constructor looks up the web view and
 * progress bar, stores them in the activity's fields, and routes back-button clicks to the
 * activity's onClick. unbind later clears those fields and the listener, and each binding may be
 * unbound once.
 */
package com.jaltevex.mengyy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.smtt.sdk.WebView;

public class MyTextWebActivity_ViewBinding implements Unbinder {
  private MyTextWebActivity target;

  private View backView;

  @UiThread
  public MyTextWebActivity_ViewBinding(MyTextWebActivity target) {
    // With no source view given, lookups start from the window's decor view, so the activity's
    // layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyTextWebActivity_ViewBinding(final MyTextWebActivity target, View source) {
    this.target = target;

    View view;
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.myy_invite_webview, "field 'mWebView'", WebView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.myy_luck_draw_process, "field 'progressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.myy_header_back, "method 'onClick'");
    backView = view;
    // The debouncing listener ignores further taps until it re-enables itself on the main thread,
    // so quick repeat taps do not each reach onClick.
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
    MyTextWebActivity target = this.target;
    // A second unbind finds target already null and throws instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.progressBar = null;

    // Removing the listener releases the anonymous listener's reference to the activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
