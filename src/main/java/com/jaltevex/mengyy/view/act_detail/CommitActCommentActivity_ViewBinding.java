/*
 * Binds the comment screen's rating bar and text field to CommitActCommentActivity, and sends taps
 * on the header back and right views to its onViewClicked. Views are found under the window's
 * decor view, and each lookup is required. unbind clears both fields and both listeners, and it
 * may run only once.
 */
package com.jaltevex.mengyy.view.act_detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaltevex.mengyy.R;
import com.jaltevex.mengyy.widget.RatingBar;

public class CommitActCommentActivity_ViewBinding implements Unbinder {
  private CommitActCommentActivity target;

  /**
   * Kept only so unbind can detach the click listeners, because the activity has no fields for
   * these two views.
   */
  private View viewHeaderBack;

  private View viewHeaderRight;

  @UiThread
  public CommitActCommentActivity_ViewBinding(CommitActCommentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommitActCommentActivity_ViewBinding(final CommitActCommentActivity target, View source) {
    this.target = target;

    View view;
    target.myyCommentRatingbar = Utils.findRequiredViewAsType(source, R.id.myy_comment_ratingbar, "field 'myyCommentRatingbar'", RatingBar.class);
    target.myyItemCommentContent = Utils.findRequiredViewAsType(source, R.id.myy_item_comment_content, "field 'myyItemCommentContent'", EditText.class);
    // Both header views share onViewClicked, which switches on the view id. The debouncing
    // listener collapses a rapid double tap on the right header into one call.
    view = Utils.findRequiredView(source, R.id.myy_header_back, "method 'onViewClicked'");
    viewHeaderBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.myy_header_right, "method 'onViewClicked'");
    viewHeaderRight = view;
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
    CommitActCommentActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myyCommentRatingbar = null;
    target.myyItemCommentContent = null;

    viewHeaderBack.setOnClickListener(null);
    viewHeaderBack = null;
    viewHeaderRight.setOnClickListener(null);
    viewHeaderRight = null;
  }
}
