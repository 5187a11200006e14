/*
 * Connects SearchSchoolActivity to its layout by looking up the refresh layout, list and search
 * box by id and storing them in the activity's fields. It also sends clicks on the header's right
 * view to the activity's onClick. unbind reverses both steps.
 */
package com.jaltevex.mengyy.view.shcool;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaltevex.mengyy.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SearchSchoolActivity_ViewBinding implements Unbinder {
  private SearchSchoolActivity target;

  /**
   * Kept so unbind can detach the click listener it set.
   */
  private View headerRightView;

  @UiThread
  public SearchSchoolActivity_ViewBinding(SearchSchoolActivity target) {
    // Looks views up under the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchSchoolActivity_ViewBinding(final SearchSchoolActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups throw if the id is missing or the view has another type, and the quoted
    // text names the field in that error.
    target.mXRefreshView = Utils.findRequiredViewAsType(source, R.id.myy_search_school_xRefreshView, "field 'mXRefreshView'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.myy_search_school_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mEditText = Utils.findRequiredViewAsType(source, R.id.myy_act_search_address_search, "field 'mEditText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.myy_header_right_tv, "method 'onClick'");
    headerRightView = view;
    // The debouncing listener drops rapid repeat taps, so a double tap closes the screen once.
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
    SearchSchoolActivity target = this.target;
    // Unbinding works only once, and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mXRefreshView = null;
    target.mRecyclerView = null;
    target.mEditText = null;

    // Removing the listener stops the header view from keeping a reference to the activity.
    headerRightView.setOnClickListener(null);
    headerRightView = null;
  }
}
