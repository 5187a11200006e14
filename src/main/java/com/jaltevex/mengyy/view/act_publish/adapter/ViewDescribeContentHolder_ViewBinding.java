/*
 * Finds the row's image, text and up, down and delete icons in the item view and stores them in
 * the holder's fields. Clicks on the three icons all go to the holder's one onClick, which has to
 * tell them apart by view id. The clickable views are also kept here, so unbind can detach their
 * listeners later. unbind may run only once after construction.
 */
package com.jaltevex.mengyy.view.act_publish.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaltevex.mengyy.R;
import com.jaltevex.mengyy.widget.roundedimageview.RoundedImageView;

public class ViewDescribeContentHolder_ViewBinding implements Unbinder {
  private ViewDescribeContentHolder target;

  /**
   * Kept only so unbind can clear this view's listener. The holder's own field is nulled
   * separately.
   */
  private View upView;

  private View downView;

  private View deleteView;

  @UiThread
  public ViewDescribeContentHolder_ViewBinding(final ViewDescribeContentHolder target,
      View source) {
    this.target = target;

    View view;
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.myy_act_publish_describe_image, "field 'mImageView'", RoundedImageView.class);
    target.mContentTv = Utils.findRequiredViewAsType(source, R.id.myy_act_publish_describe_content, "field 'mContentTv'", TextView.class);
    // The required lookup throws if the id is missing from source. The description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.myy_act_publish_describe_up, "field 'mUpIv' and method 'onClick'");
    target.mUpIv = Utils.castView(view, R.id.myy_act_publish_describe_up, "field 'mUpIv'", ImageView.class);
    upView = view;
    // A debouncing listener suppresses rapid repeat taps, so one quick double tap does not reach
    // onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.myy_act_publish_describe_down, "field 'mDownIv' and method 'onClick'");
    target.mDownIv = Utils.castView(view, R.id.myy_act_publish_describe_down, "field 'mDownIv'", ImageView.class);
    downView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.myy_act_publish_describe_delete, "field 'mDeleteIv' and method 'onClick'");
    target.mDeleteIv = Utils.castView(view, R.id.myy_act_publish_describe_delete, "field 'mDeleteIv'", ImageView.class);
    deleteView = view;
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
    ViewDescribeContentHolder target = this.target;
    // target is nulled right after this check, so a second unbind call fails here instead of
    // touching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageView = null;
    target.mContentTv = null;
    target.mUpIv = null;
    target.mDownIv = null;
    target.mDeleteIv = null;

    // Removing the listener drops the anonymous class's reference to the holder.
    upView.setOnClickListener(null);
    upView = null;
    downView.setOnClickListener(null);
    downView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
  }
}
