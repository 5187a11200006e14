/*
 * Connects SearchPlayHolder's seven view fields to views found by id in the play row, and releases
 * them in unbind. Two fields use the app's own RatingBar and RoundedImageView widgets, so the
 * views at those ids must be castable to those classes.
 */
package com.jaltevex.mengyy.view.search.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaltevex.mengyy.R;
import com.jaltevex.mengyy.widget.RatingBar;
import com.jaltevex.mengyy.widget.roundedimageview.RoundedImageView;

public class SearchPlayHolder_ViewBinding implements Unbinder {
  private SearchPlayHolder target;

  @UiThread
  public SearchPlayHolder_ViewBinding(SearchPlayHolder target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException when its id is missing or the view cannot be cast
    // to the requested class, naming the quoted field in the message.
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.myy_item_search_title, "field 'mTitleTv'", TextView.class);
    target.mRatingBar = Utils.findRequiredViewAsType(source, R.id.myy_act_detail_rec_ratingbar, "field 'mRatingBar'", RatingBar.class);
    target.mTagTv1 = Utils.findRequiredViewAsType(source, R.id.myy_item_tag1, "field 'mTagTv1'", TextView.class);
    target.mTagTv2 = Utils.findRequiredViewAsType(source, R.id.myy_item_tag2, "field 'mTagTv2'", TextView.class);
    target.mTagTv = Utils.findRequiredViewAsType(source, R.id.myy_item_home_money_tag, "field 'mTagTv'", TextView.class);
    target.mMoneyTv = Utils.findRequiredViewAsType(source, R.id.myy_item_home_money, "field 'mMoneyTv'", TextView.class);
    target.mImageTv = Utils.findRequiredViewAsType(source, R.id.myy_item_search_image, "field 'mImageTv'", RoundedImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchPlayHolder target = this.target;
    // Guards against a second unbind; target is nulled before the fields, so any repeat call stops
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every bound field drops the holder's references to the row's views once unbound.
    target.mTitleTv = null;
    target.mRatingBar = null;
    target.mTagTv1 = null;
    target.mTagTv2 = null;
    target.mTagTv = null;
    target.mMoneyTv = null;
    target.mImageTv = null;
  }
}
