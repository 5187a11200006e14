/*
 * Finds SearchSpotActivity's eight views in a view tree, assigns them to its fields, and routes
 * clicks on the select text and the header's right text to the activity's onClick. unbind clears
 * those fields and listeners and throws if called a second time.
 */
package com.jaltevex.mengyy.view.act_publish;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaltevex.mengyy.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SearchSpotActivity_ViewBinding implements Unbinder {
  private SearchSpotActivity target;

  /**
   * Kept only so unbind can remove the listeners of the two click targets.
   */
  private View viewClickSelect;

  private View viewHeaderRightTv;

  @UiThread
  public SearchSpotActivity_ViewBinding(SearchSpotActivity target) {
    // Searches from the window's decor view, so the content view must already be set or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchSpotActivity_ViewBinding(final SearchSpotActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an IllegalStateException naming the field if the id is missing
    // or the view has the wrong type.
    target.mSearchEt = Utils.findRequiredViewAsType(source, R.id.myy_act_search_address_search, "field 'mSearchEt'", EditText.class);
    target.mSelectLy = Utils.findRequiredView(source, R.id.myy_act_search_address_click_select_layout, "field 'mSelectLy'");
    // This view is both a field and a click target, so it is found once, cast to TextView, and
    // also stored in viewClickSelect.
    view = Utils.findRequiredView(source, R.id.myy_act_search_address_click_select, "field 'mSelectTv' and method 'onClick'");
    target.mSelectTv = Utils.castView(view, R.id.myy_act_search_address_click_select, "field 'mSelectTv'", TextView.class);
    viewClickSelect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTitltTv = Utils.findRequiredViewAsType(source, R.id.myy_act_search_address_click_title, "field 'mTitltTv'", TextView.class);
    target.mSelfInputLy = Utils.findRequiredView(source, R.id.myy_act_search_address_self_input_layout, "field 'mSelfInputLy'");
    target.mSelfInputTv = Utils.findRequiredViewAsType(source, R.id.myy_act_search_address_self_input, "field 'mSelfInputTv'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.myy_act_search_address_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mXRefreshView = Utils.findRequiredViewAsType(source, R.id.myy_act_search_address_xRefreshView, "field 'mXRefreshView'", SmartRefreshLayout.class);
    // The header's right text has no field on the activity; viewHeaderRightTv is the only
    // reference kept to it.
    view = Utils.findRequiredView(source, R.id.myy_header_right_tv, "method 'onClick'");
    viewHeaderRightTv = view;
    // Both listeners forward to the same onClick, which branches on the view id; the debouncing
    // wrapper drops rapid repeat clicks.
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
    // Copying target to a local before clearing this.target makes any later unbind call reach the
    // null check and throw.
    SearchSpotActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSearchEt = null;
    target.mSelectLy = null;
    target.mSelectTv = null;
    target.mTitltTv = null;
    target.mSelfInputLy = null;
    target.mSelfInputTv = null;
    target.mRecyclerView = null;
    target.mXRefreshView = null;

    // The listeners capture target, so removing them stops both views from referencing the
    // activity after unbind.
    viewClickSelect.setOnClickListener(null);
    viewClickSelect = null;
    viewHeaderRightTv.setOnClickListener(null);
    viewHeaderRightTv = null;
  }
}
