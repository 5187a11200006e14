/*
 * Binds FeedBackActivity's checkboxes, text fields and success view from the layout and routes
 * clicks on the header back and right buttons to its onClick through debouncing listeners. The
 * one-argument constructor binds against the window's decor view; unbind clears the fields and
 * listeners and may run only once.
 */
package com.jaltevex.mengyy.view.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaltevex.mengyy.R;

public class FeedBackActivity_ViewBinding implements Unbinder {
  private FeedBackActivity target;

  private View headerBackView;

  private View headerRightView;

  @UiThread
  public FeedBackActivity_ViewBinding(FeedBackActivity target) {
    // The decor view is the window's root, so the lookups search the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedBackActivity_ViewBinding(final FeedBackActivity target, View source) {
    this.target = target;

    View view;
    target.processCb = Utils.findRequiredViewAsType(source, R.id.myy_setting_feedback_process, "field 'processCb'", CheckBox.class);
    target.funtionCb = Utils.findRequiredViewAsType(source, R.id.myy_setting_feedback_funtion, "field 'funtionCb'", CheckBox.class);
    target.bugCb = Utils.findRequiredViewAsType(source, R.id.myy_setting_feedback_bug, "field 'bugCb'", CheckBox.class);
    // successView is bound as a plain View, since the activity only toggles its visibility.
    target.successView = Utils.findRequiredView(source, R.id.myy_setting_feedback_success, "field 'successView'");
    target.contentEt = Utils.findRequiredViewAsType(source, R.id.myy_setting_feedback_content, "field 'contentEt'", EditText.class);
    target.connectEt = Utils.findRequiredViewAsType(source, R.id.myy_setting_feedback_connect, "field 'connectEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.myy_header_back, "method 'onClick'");
    headerBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.myy_header_right, "method 'onClick'");
    headerRightView = view;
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
    FeedBackActivity target = this.target;
    // Calling unbind twice throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.processCb = null;
    target.funtionCb = null;
    target.bugCb = null;
    target.successView = null;
    target.contentEt = null;
    target.connectEt = null;

    // Clearing each listener drops the activity reference captured by its anonymous class.
    headerBackView.setOnClickListener(null);
    headerBackView = null;
    headerRightView.setOnClickListener(null);
    headerRightView = null;
  }
}
