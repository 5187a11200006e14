/*
 * Connects SelectSchoolActivity to its layout. The constructor looks up the required views and
 * stores five of them in the activity's fields. It also routes clicks on five views to the
 * activity's single onClick, which switches on the view id. unbind reverses this by clearing the
 * fields and the listeners, and it may run only once per binding.
 */
package com.jaltevex.mengyy.view.shcool;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaltevex.mengyy.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SelectSchoolActivity_ViewBinding implements Unbinder {
  private SelectSchoolActivity target;

  /**
   * Clickable views are kept here so unbind can remove their listeners.
   */
  private View viewSearchCity;

  private View viewSearchAgain;

  private View viewHeaderBack;

  private View viewSchoolSearch;

  private View viewHeaderRight;

  @UiThread
  public SelectSchoolActivity_ViewBinding(SelectSchoolActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set or the
    // lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectSchoolActivity_ViewBinding(final SelectSchoolActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, using the quoted text to name the field and
    // method that needed it.
    view = Utils.findRequiredView(source, R.id.myy_school_search_city, "field 'mCityNameTv' and method 'onClick'");
    target.mCityNameTv = Utils.castView(view, R.id.myy_school_search_city, "field 'mCityNameTv'", TextView.class);
    viewSearchCity = view;
    // DebouncingOnClickListener drops repeated clicks that arrive in quick succession, so a double
    // tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.myy_school_search_again, "field 'mAgainTv' and method 'onClick'");
    target.mAgainTv = Utils.castView(view, R.id.myy_school_search_again, "field 'mAgainTv'", TextView.class);
    viewSearchAgain = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // These three views are bound without click handling.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.myy_school_search_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mXRefreshView = Utils.findRequiredViewAsType(source, R.id.myy_school_search_xRefreshView, "field 'mXRefreshView'", SmartRefreshLayout.class);
    target.mRightTv = Utils.findRequiredViewAsType(source, R.id.myy_header_right_tv, "field 'mRightTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.myy_header_back, "method 'onClick'");
    viewHeaderBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.myy_school_search, "method 'onClick'");
    viewSchoolSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.myy_header_right, "method 'onClick'");
    viewHeaderRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    SelectSchoolActivity target = this.target;
    // A second unbind throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCityNameTv = null;
    target.mAgainTv = null;
    target.mRecyclerView = null;
    target.mXRefreshView = null;
    target.mRightTv = null;

    // Listeners are removed so the views stop holding a reference to the activity.
    viewSearchCity.setOnClickListener(null);
    viewSearchCity = null;
    viewSearchAgain.setOnClickListener(null);
    viewSearchAgain = null;
    viewHeaderBack.setOnClickListener(null);
    viewHeaderBack = null;
    viewSchoolSearch.setOnClickListener(null);
    viewSchoolSearch = null;
    viewHeaderRight.setOnClickListener(null);
    viewHeaderRight = null;
  }
}
