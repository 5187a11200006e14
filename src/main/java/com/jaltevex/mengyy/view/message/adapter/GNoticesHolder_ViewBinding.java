/*
 * Assigns GNoticesHolder's three text view fields from the row view by id and clears them again on
 * unbind. No click listeners are attached here; the holder sets its own in its constructor.
 */
package com.jaltevex.mengyy.view.message.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaltevex.mengyy.R;

public class GNoticesHolder_ViewBinding implements Unbinder {
  private GNoticesHolder target;

  @UiThread
  public GNoticesHolder_ViewBinding(GNoticesHolder target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if the id is absent or the view is not a
    // TextView.
    target.mTitleIv = Utils.findRequiredViewAsType(source, R.id.myy_item_notices_title, "field 'mTitleIv'", TextView.class);
    target.mNameIv = Utils.findRequiredViewAsType(source, R.id.myy_item_notices_name, "field 'mNameIv'", TextView.class);
    target.mTimeTv = Utils.findRequiredViewAsType(source, R.id.myy_item_notices_time, "field 'mTimeTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GNoticesHolder target = this.target;
    // Unbinding twice throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleIv = null;
    target.mNameIv = null;
    target.mTimeTv = null;
  }
}
