/*
 * Connects the comment holder's five annotated fields to views inside a row and later releases
 * them: the constructor looks up each id in the source view, and unbind nulls the target reference
 * and every field.
 */
package com.jaltevex.mengyy.view.act_detail.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaltevex.mengyy.R;
import com.jaltevex.mengyy.widget.RatingBar;
import com.jaltevex.mengyy.widget.roundedimageview.RoundedImageView;

public class ActCommentHolder_ViewBinding implements Unbinder {
  private ActCommentHolder target;

  @UiThread
  public ActCommentHolder_ViewBinding(ActCommentHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the quoted field if the id is missing from
    // the layout or the view is not of the stated class.
    target.myyItemCommentAvatar = Utils.findRequiredViewAsType(source, R.id.myy_item_comment_avatar, "field 'myyItemCommentAvatar'", RoundedImageView.class);
    target.myyItemCommentName = Utils.findRequiredViewAsType(source, R.id.myy_item_comment_name, "field 'myyItemCommentName'", TextView.class);
    target.myyItemCommentRatingbar = Utils.findRequiredViewAsType(source, R.id.myy_item_comment_ratingbar, "field 'myyItemCommentRatingbar'", RatingBar.class);
    target.myyItemCommentData = Utils.findRequiredViewAsType(source, R.id.myy_item_comment_data, "field 'myyItemCommentData'", TextView.class);
    target.myyItemCommentContent = Utils.findRequiredViewAsType(source, R.id.myy_item_comment_content, "field 'myyItemCommentContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActCommentHolder target = this.target;
    // Because target is nulled next, a second unbind call fails here instead of silently
    // repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myyItemCommentAvatar = null;
    target.myyItemCommentName = null;
    target.myyItemCommentRatingbar = null;
    target.myyItemCommentData = null;
    target.myyItemCommentContent = null;
  }
}
