/*
 * Connects ConversationItemHolder's annotated view fields and its onClick method to views inside
 * the row. The constructor looks up each id in source and assigns the holder's fields. It attaches
 * click listeners to the delete, top and root views, all forwarding to target.onClick. unbind
 * reverses this, nulling the fields and detaching the listeners.
 */
package com.jaltevex.mengyy.view.message.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaltevex.mengyy.R;

public class ConversationItemHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; setting it to null in unbind marks the binding as cleared.
   */
  private ConversationItemHolder target;

  /**
   * These views are kept only so unbind can detach their click listeners; the root view has a
   * listener but no holder field.
   */
  private View deleteView;

  private View topView;

  private View rootView;

  @UiThread
  public ConversationItemHolder_ViewBinding(final ConversationItemHolder target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an error naming the field if the id is missing or the view
    // has another type, so the layout must contain each of these ids.
    target.mAvatarIv = Utils.findRequiredViewAsType(source, R.id.myy_conversation_avatar, "field 'mAvatarIv'", ImageView.class);
    target.mDateTv = Utils.findRequiredViewAsType(source, R.id.myy_conversation_date, "field 'mDateTv'", TextView.class);
    target.mContentTv = Utils.findRequiredViewAsType(source, R.id.myy_conversation_content, "field 'mContentTv'", TextView.class);
    target.mNickNameTv = Utils.findRequiredViewAsType(source, R.id.myy_conversation_nicakname, "field 'mNickNameTv'", TextView.class);
    target.mUnreadTv = Utils.findRequiredViewAsType(source, R.id.myy_conversation_unread, "field 'mUnreadTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.myy_conversation_delete, "field 'mDeleteTv' and method 'onClick'");
    target.mDeleteTv = view;
    deleteView = view;
    // A debouncing listener ignores a tap that arrives while a previous debounced click is still
    // pending, so rapid repeat taps do not trigger onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.myy_conversation_top, "field 'mTopTv' and method 'onClick'");
    target.mTopTv = view;
    topView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.myy_conversation_rootview, "method 'onClick'");
    rootView = view;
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
    ConversationItemHolder target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAvatarIv = null;
    target.mDateTv = null;
    target.mContentTv = null;
    target.mNickNameTv = null;
    target.mUnreadTv = null;
    target.mDeleteTv = null;
    target.mTopTv = null;

    // Detaching the listeners removes the views' references to the holder held through the
    // anonymous listener classes.
    deleteView.setOnClickListener(null);
    deleteView = null;
    topView.setOnClickListener(null);
    topView = null;
    rootView.setOnClickListener(null);
    rootView = null;
  }
}
