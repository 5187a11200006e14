/*
 * ButterKnife-style binding that finds the required name TextView inside an OpenCityItemHolder's
 * item view and assigns it to the holder's mNameTv field, then clears it again in unbind.
 */
package com.jaltevex.mengyy.view.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaltevex.mengyy.R;

public class OpenCityItemHolder_ViewBinding implements Unbinder {
  private OpenCityItemHolder target;

  @UiThread
  public OpenCityItemHolder_ViewBinding(OpenCityItemHolder target, View source) {
    this.target = target;

    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.myy_item_school_name, "field 'mNameTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OpenCityItemHolder target = this.target;
    // Because target is nulled before the field is cleared, a second unbind call throws here
    // instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNameTv = null;
  }
}
