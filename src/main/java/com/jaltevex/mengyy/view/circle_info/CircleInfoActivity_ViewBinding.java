/*
 * Connects CircleInfoActivity to its layout. The constructor looks up each view by id, fills the
 * four widget fields, and sends clicks from five views to onViewClicked through
 * DebouncingOnClickListener. The clickable views are also held in private fields so unbind can
 * remove their listeners and drop each reference. The one-argument constructor binds against the
 * activity window's decor view.
 */
package com.jaltevex.mengyy.view.circle_info;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaltevex.mengyy.R;

public class CircleInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and checked there to detect a second call.
   */
  private CircleInfoActivity target;

  /**
   * Each clickable view is kept here only so unbind can detach its listener later.
   */
  private View nicknameView;

  private View membersView;

  private View exitView;

  private View headerBackView;

  private View headerRightView;

  @UiThread
  public CircleInfoActivity_ViewBinding(CircleInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CircleInfoActivity_ViewBinding(final CircleInfoActivity target, View source) {
    this.target = target;

    View view;
    target.myyCircleInfoName = Utils.findRequiredViewAsType(source, R.id.myy_circle_info_name, "field 'myyCircleInfoName'", TextView.class);
    // This view is both a field and a click source, so it is found once and then passed to
    // castView, which checks that it is a TextView.
    view = Utils.findRequiredView(source, R.id.myy_circle_info_nickname, "field 'myyCircleInfoNickname' and method 'onViewClicked'");
    target.myyCircleInfoNickname = Utils.castView(view, R.id.myy_circle_info_nickname, "field 'myyCircleInfoNickname'", TextView.class);
    nicknameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.myy_circle_info_members, "field 'myyCircleInfoMembers' and method 'onViewClicked'");
    target.myyCircleInfoMembers = Utils.castView(view, R.id.myy_circle_info_members, "field 'myyCircleInfoMembers'", TextView.class);
    membersView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.myy_circle_info_exit, "field 'myyCircleInfoExit' and method 'onViewClicked'");
    // The exit view must be a Button here to match the field's declared type.
    target.myyCircleInfoExit = Utils.castView(view, R.id.myy_circle_info_exit, "field 'myyCircleInfoExit'", Button.class);
    exitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The two header views get no field in the activity. They only feed onViewClicked, which tells
    // them apart by id.
    view = Utils.findRequiredView(source, R.id.myy_header_back, "method 'onViewClicked'");
    headerBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.myy_header_right, "method 'onViewClicked'");
    headerRightView = view;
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
    CircleInfoActivity target = this.target;
    // Calling unbind twice throws, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myyCircleInfoName = null;
    target.myyCircleInfoNickname = null;
    target.myyCircleInfoMembers = null;
    target.myyCircleInfoExit = null;

    // Removing the listeners drops the anonymous listeners, each of which holds a reference to the
    // activity.
    nicknameView.setOnClickListener(null);
    nicknameView = null;
    membersView.setOnClickListener(null);
    membersView = null;
    exitView.setOnClickListener(null);
    exitView = null;
    headerBackView.setOnClickListener(null);
    headerBackView = null;
    headerRightView.setOnClickListener(null);
    headerRightView = null;
  }
}
