/*
 * Connects ConversationHeaderItemHolder to its layout. The constructor looks up the avatar, date,
 * content, nickname and unread views of all three header rows by id, checks each against its
 * expected type and assigns it into the holder. It then finds the three row roots, which the
 * holder has no fields for, keeps them here and gives each a debounced listener that forwards to
 * the holder's onClick. unbind reverses both steps.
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

public class ConversationHeaderItemHolder_ViewBinding implements Unbinder {
  private ConversationHeaderItemHolder target;

  private View rootView0;
  private View rootView1;
  private View rootView2;

  @UiThread
  public ConversationHeaderItemHolder_ViewBinding(final ConversationHeaderItemHolder target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted description if a view is missing or of another
    // class, so an ImageView swapped for a different widget in the layout surfaces here at bind
    // time.
    target.mAvatarIv0 = Utils.findRequiredViewAsType(source, R.id.myy_conversation_avatar0, "field 'mAvatarIv0'", ImageView.class);
    target.mDateTv0 = Utils.findRequiredViewAsType(source, R.id.myy_conversation_date0, "field 'mDateTv0'", TextView.class);
    target.mContentTv0 = Utils.findRequiredViewAsType(source, R.id.myy_conversation_content0, "field 'mContentTv0'", TextView.class);
    target.mNickNameTv0 = Utils.findRequiredViewAsType(source, R.id.myy_conversation_nicakname0, "field 'mNickNameTv0'", TextView.class);
    target.mUnreadTv0 = Utils.findRequiredViewAsType(source, R.id.myy_conversation_unread0, "field 'mUnreadTv0'", TextView.class);
    target.mAvatarIv1 = Utils.findRequiredViewAsType(source, R.id.myy_conversation_avatar1, "field 'mAvatarIv1'", ImageView.class);
    target.mDateTv1 = Utils.findRequiredViewAsType(source, R.id.myy_conversation_date1, "field 'mDateTv1'", TextView.class);
    target.mContentTv1 = Utils.findRequiredViewAsType(source, R.id.myy_conversation_content1, "field 'mContentTv1'", TextView.class);
    target.mNickNameTv1 = Utils.findRequiredViewAsType(source, R.id.myy_conversation_nicakname1, "field 'mNickNameTv1'", TextView.class);
    target.mUnreadTv1 = Utils.findRequiredViewAsType(source, R.id.myy_conversation_unread1, "field 'mUnreadTv1'", TextView.class);
    target.mAvatarIv2 = Utils.findRequiredViewAsType(source, R.id.myy_conversation_avatar2, "field 'mAvatarIv2'", ImageView.class);
    target.mDateTv2 = Utils.findRequiredViewAsType(source, R.id.myy_conversation_date2, "field 'mDateTv2'", TextView.class);
    target.mContentTv2 = Utils.findRequiredViewAsType(source, R.id.myy_conversation_content2, "field 'mContentTv2'", TextView.class);
    target.mNickNameTv2 = Utils.findRequiredViewAsType(source, R.id.myy_conversation_nicakname2, "field 'mNickNameTv2'", TextView.class);
    target.mUnreadTv2 = Utils.findRequiredViewAsType(source, R.id.myy_conversation_unread2, "field 'mUnreadTv2'", TextView.class);
    // The row roots are kept in private fields because unbind must reach them to detach the
    // listeners, and the holder does not store them.
    view = Utils.findRequiredView(source, R.id.myy_conversation_rootview0, "method 'onClick'");
    rootView0 = view;
    // DebouncingOnClickListener ignores further clicks until it resets, so a quick double tap on a
    // row opens its screen once, not twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.myy_conversation_rootview1, "method 'onClick'");
    rootView1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.myy_conversation_rootview2, "method 'onClick'");
    rootView2 = view;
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
    ConversationHeaderItemHolder target = this.target;
    // A second unbind throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAvatarIv0 = null;
    target.mDateTv0 = null;
    target.mContentTv0 = null;
    target.mNickNameTv0 = null;
    target.mUnreadTv0 = null;
    target.mAvatarIv1 = null;
    target.mDateTv1 = null;
    target.mContentTv1 = null;
    target.mNickNameTv1 = null;
    target.mUnreadTv1 = null;
    target.mAvatarIv2 = null;
    target.mDateTv2 = null;
    target.mContentTv2 = null;
    target.mNickNameTv2 = null;
    target.mUnreadTv2 = null;

    // Removing the listeners drops the references that the anonymous listeners hold to the holder,
    // and nulling the fields lets the views be released.
    rootView0.setOnClickListener(null);
    rootView0 = null;
    rootView1.setOnClickListener(null);
    rootView1 = null;
    rootView2.setOnClickListener(null);
    rootView2 = null;
  }
}
