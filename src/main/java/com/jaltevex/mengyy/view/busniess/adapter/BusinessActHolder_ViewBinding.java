/*
 * Connects the seven view fields of an activity row holder to the views in its layout and releases
 * them again. The constructor looks up each ID under the given root view and casts it to the
 * field's type. unbind then clears those fields so the holder stops referencing the views.
 */
package com.jaltevex.mengyy.view.busniess.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaltevex.mengyy.R;
import com.jaltevex.mengyy.widget.roundedimageview.RoundedImageView;

public class BusinessActHolder_ViewBinding implements Unbinder {
  private BusinessActHolder target;

  @UiThread
  public BusinessActHolder_ViewBinding(BusinessActHolder target, View source) {
    this.target = target;

    // If a view is missing from the layout or has the wrong type, the lookup throws, with the
    // quoted field name in the message.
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
    BusinessActHolder target = this.target;
    // unbind works only once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPicIv = null;
    target.mNameTv = null;
    target.mMoneyTv = null;
    target.mAddressTv = null;
    target.mTag1Tv = null;
    target.mTag2Tv = null;
    target.mDistanceTv = null;
  }
}
