/*
 * Butter Knife view binding for OfficialPartnerActivity. The constructor looks up the recycler
 * view and the refresh layout by id, stores them in the activity's fields, and routes back-button
 * clicks to the activity's onClick through a debouncing listener. unbind undoes all of this and
 * may be called only once.
 */
package com.jaltevex.mengyy.view.find;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaltevex.mengyy.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OfficialPartnerActivity_ViewBinding implements Unbinder {
  private OfficialPartnerActivity target;

  /**
   * Kept so that unbind can remove the click listener it installed.
   */
  private View viewHeaderBack;

  @UiThread
  public OfficialPartnerActivity_ViewBinding(OfficialPartnerActivity target) {
    // Uses the window's decor view as the search root, so views are found anywhere in the
    // activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OfficialPartnerActivity_ViewBinding(final OfficialPartnerActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or has the wrong type; the quoted text
    // names the field in that error.
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.myy_home_recyclerview, "field 'mRecycleView'", RecyclerView.class);
    target.mRefreshView = Utils.findRequiredViewAsType(source, R.id.myy_home_xRefreshView, "field 'mRefreshView'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.myy_header_back, "method 'onClick'");
    viewHeaderBack = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // handled, so finish is not triggered twice by a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OfficialPartnerActivity target = this.target;
    // A second unbind finds target already null and throws, so the binding can only be released
    // once.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mRecycleView = null;
    target.mRefreshView = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    viewHeaderBack.setOnClickListener(null);
    viewHeaderBack = null;
  }
}
