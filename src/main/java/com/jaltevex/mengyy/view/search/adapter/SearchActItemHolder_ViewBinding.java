/*
 * Connects SearchActItemHolder's five view fields to views looked up by id in the row view, and
 * nulls them again in unbind. The constructor must run before bindData touches any of these
 * fields.
 */
package com.jaltevex.mengyy.view.search.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaltevex.mengyy.R;

public class SearchActItemHolder_ViewBinding implements Unbinder {
  private SearchActItemHolder target;

  @UiThread
  public SearchActItemHolder_ViewBinding(SearchActItemHolder target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the id is absent or the view cannot be cast to
    // the requested class; the quoted field name goes into that message.
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.myy_item_home_title, "field 'mTitleTv'", TextView.class);
    target.mStateTv = Utils.findRequiredViewAsType(source, R.id.myy_item_home_state, "field 'mStateTv'", TextView.class);
    target.mPhotoIv = Utils.findRequiredViewAsType(source, R.id.myy_item_home_image, "field 'mPhotoIv'", ImageView.class);
    target.mDateTv = Utils.findRequiredViewAsType(source, R.id.myy_item_home_date, "field 'mDateTv'", TextView.class);
    target.mFriendNumTv = Utils.findRequiredViewAsType(source, R.id.myy_item_home_join_num, "field 'mFriendNumTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActItemHolder target = this.target;
    // target is nulled before the fields are cleared, so a repeated unbind fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTv = null;
    target.mStateTv = null;
    target.mPhotoIv = null;
    target.mDateTv = null;
    target.mFriendNumTv = null;
  }
}
