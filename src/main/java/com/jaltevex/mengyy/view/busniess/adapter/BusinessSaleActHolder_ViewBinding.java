/*
 * Binds and releases the four view fields of a sale row holder. The constructor finds each ID
 * under the row root and casts it to the field type, throwing if a view is absent or of another
 * type. unbind nulls the fields so the holder no longer keeps the views.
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

public class BusinessSaleActHolder_ViewBinding implements Unbinder {
  private BusinessSaleActHolder target;

  @UiThread
  public BusinessSaleActHolder_ViewBinding(BusinessSaleActHolder target, View source) {
    this.target = target;

    target.myyItemBsSalePic = Utils.findRequiredViewAsType(source, R.id.myy_item_bs_sale_pic, "field 'myyItemBsSalePic'", RoundedImageView.class);
    target.myyItemBsSaleTitle = Utils.findRequiredViewAsType(source, R.id.myy_item_bs_sale_title, "field 'myyItemBsSaleTitle'", TextView.class);
    target.myyItemBsSaleAddress = Utils.findRequiredViewAsType(source, R.id.myy_item_bs_sale_address, "field 'myyItemBsSaleAddress'", TextView.class);
    target.myyItemBsSaleTotal = Utils.findRequiredViewAsType(source, R.id.myy_item_bs_sale_total, "field 'myyItemBsSaleTotal'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessSaleActHolder target = this.target;
    // Guards against a second unbind: target is cleared on the first call, so any later call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myyItemBsSalePic = null;
    target.myyItemBsSaleTitle = null;
    target.myyItemBsSaleAddress = null;
    target.myyItemBsSaleTotal = null;
  }
}
