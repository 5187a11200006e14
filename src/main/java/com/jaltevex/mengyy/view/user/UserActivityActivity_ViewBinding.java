/*
 * Binds a UserActivityActivity to its views: the constructor looks up a pager and two text views
 * by id, stores them in the target's fields, and routes clicks on three views to the target's
 * onClick. The one-argument constructor searches the activity window, so it has to run after the
 * content view is set. unbind reverses the whole binding and may run only once.
 */
package com.jaltevex.mengyy.view.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaltevex.mengyy.R;

public class UserActivityActivity_ViewBinding implements Unbinder {
  /**
   * Cleared at the start of unbind; a null here marks the bindings as already released.
   */
  private UserActivityActivity target;

  /**
   * Each clickable view is also kept here so that unbind can still detach its listener after the
   * target's fields have been nulled.
   */
  private View viewConversation;

  private View viewContract;

  private View viewMenu;

  @UiThread
  public UserActivityActivity_ViewBinding(UserActivityActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserActivityActivity_ViewBinding(final UserActivityActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if the id is missing from the layout, so a layout that drops one of
    // these ids fails here instead of later on a null field.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.myy_withdraw_viewpager, "field 'mViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.myy_message_conversation, "field 'mConversationTv' and method 'onClick'");
    target.mConversationTv = Utils.castView(view, R.id.myy_message_conversation, "field 'mConversationTv'", TextView.class);
    viewConversation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.myy_message_contract, "field 'mContractTv' and method 'onClick'");
    target.mContractTv = Utils.castView(view, R.id.myy_message_contract, "field 'mContractTv'", TextView.class);
    viewContract = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The menu view gets only a click handler and has no field on the target.
    view = Utils.findRequiredView(source, R.id.myy_message_menu, "method 'onClick'");
    viewMenu = view;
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
    UserActivityActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mConversationTv = null;
    target.mContractTv = null;

    // Each anonymous listener captures the target, so removing the listeners stops a view that
    // outlives the activity from keeping it reachable.
    viewConversation.setOnClickListener(null);
    viewConversation = null;
    viewContract.setOnClickListener(null);
    viewContract = null;
    viewMenu.setOnClickListener(null);
    viewMenu = null;
  }
}
