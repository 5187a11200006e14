/*
 * Finds the holder's name TextView by id in the row view and assigns it to the holder's field,
 * then clears that field again in unbind. unbind can run only once.
 */
package com.jaltevex.mengyy.view.report.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaltevex.mengyy.R;

public class ReportTypeHolder_ViewBinding implements Unbinder {
  private ReportTypeHolder target;

  @UiThread
  public ReportTypeHolder_ViewBinding(ReportTypeHolder target, View source) {
    this.target = target;

    // Throws at once if the row layout lacks this id or the view found is not a TextView.
    target.mDescribeTv = Utils.findRequiredViewAsType(source, R.id.myy_item_name, "field 'mDescribeTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportTypeHolder target = this.target;
    // target is nulled just below, so a second unbind reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDescribeTv = null;
  }
}
