/*
 * Connects the views of the recommended home-item layout to the fields of a
 * HomeItemRecommendHolder, and later disconnects them. The constructor finds each id beneath the
 * source view and stores the view in the holder. unbind clears the same fields and may run only
 * once; a second call throws.
 */
package com.jaltevex.mengyy.view.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;
import com.jaltevex.mengyy.R;

public class HomeItemRecommendHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder from construction until unbind. A null value here means the bindings
   * are already cleared.
   */
  private HomeItemRecommendHolder target;

  @UiThread
  public HomeItemRecommendHolder_ViewBinding(HomeItemRecommendHolder target, View source) {
    this.target = target;

    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.myy_item_home_title, "field 'mTitleTv'", TextView.class);
    target.mSubTitleTv = Utils.findRequiredViewAsType(source, R.id.myy_item_home_sub_title, "field 'mSubTitleTv'", TextView.class);
    target.mPhotoIv = Utils.findRequiredViewAsType(source, R.id.myy_item_home_image, "field 'mPhotoIv'", ImageView.class);
    // The money tag is fetched with the untyped lookup, so any widget type under this id is
    // accepted.
    target.mMoneyTag = Utils.findRequiredView(source, R.id.myy_item_home_money_tag, "field 'mMoneyTag'");
    target.mMoneyTv = Utils.findRequiredViewAsType(source, R.id.myy_item_home_money, "field 'mMoneyTv'", TextView.class);
    target.mJoinNumTv = Utils.findRequiredViewAsType(source, R.id.myy_item_home_join_num, "field 'mJoinNumTv'", TextView.class);
    target.mTag = Utils.findRequiredViewAsType(source, R.id.myy_item_tag, "field 'mTag'", FlexboxLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeItemRecommendHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTv = null;
    target.mSubTitleTv = null;
    target.mPhotoIv = null;
    target.mMoneyTag = null;
    target.mMoneyTv = null;
    target.mJoinNumTv = null;
    target.mTag = null;
  }
}
