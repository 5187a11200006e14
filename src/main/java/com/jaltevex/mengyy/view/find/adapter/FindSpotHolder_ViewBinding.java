/*
 * Connects a FindSpotHolder to its layout. The constructor looks up each of the seven views by id
 * under the source view and stores it in the holder's package-visible field. Each lookup requires
 * the view to exist with the given type; otherwise Butterknife's Utils fails with an error naming
 * the field from the quoted description. unbind later drops all of these references and may run
 * only once.
 */
package com.jaltevex.mengyy.view.find.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaltevex.mengyy.R;
import com.jaltevex.mengyy.widget.roundedimageview.RoundedImageView;

public class FindSpotHolder_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks this binding as cleared.
   */
  private FindSpotHolder target;

  @UiThread
  public FindSpotHolder_ViewBinding(FindSpotHolder target, View source) {
    this.target = target;

    target.mPicIv = Utils.findRequiredViewAsType(source, R.id.myy_item_spot_pic, "field 'mPicIv'", RoundedImageView.class);
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.myy_item_spot_name, "field 'mNameTv'", TextView.class);
    target.mMoneyTv = Utils.findRequiredViewAsType(source, R.id.myy_item_home_money, "field 'mMoneyTv'", TextView.class);
    target.mAddressTv = Utils.findRequiredViewAsType(source, R.id.myy_item_spot_address, "field 'mAddressTv'", TextView.class);
    target.mTag1Tv = Utils.findRequiredViewAsType(source, R.id.myy_item_spot_tag1, "field 'mTag1Tv'", TextView.class);
    target.mTag2Tv = Utils.findRequiredViewAsType(source, R.id.myy_item_spot_tag2, "field 'mTag2Tv'", TextView.class);
    target.mDistanceTv = Utils.findRequiredViewAsType(source, R.id.myy_item_spot_distance, "field 'mDistanceTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindSpotHolder target = this.target;
    // A second unbind fails here instead of passing unnoticed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view field means the holder no longer references the inflated views.
    target.mPicIv = null;
    target.mNameTv = null;
    target.mMoneyTv = null;
    target.mAddressTv = null;
    target.mTag1Tv = null;
    target.mTag2Tv = null;
    target.mDistanceTv = null;
  }
}
