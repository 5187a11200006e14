/*
 * Wires a HotSpotTypeHolder's two view fields to the views in its row layout by id, and can later
 * release them. The constructor fails if a view is missing or of another type, and unbind nulls
 * both fields again.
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

public class HotSpotTypeHolder_ViewBinding implements Unbinder {
  private HotSpotTypeHolder target;

  @UiThread
  public HotSpotTypeHolder_ViewBinding(HotSpotTypeHolder target, View source) {
    this.target = target;

    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.myy_item_name, "field 'mNameTv'", TextView.class);
    target.mPicIv = Utils.findRequiredViewAsType(source, R.id.myy_item_pic, "field 'mPicIv'", RoundedImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotSpotTypeHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw instead of running twice.
    this.target = null;

    target.mNameTv = null;
    target.mPicIv = null;
  }
}
