/*
 * Wires HomeSearchIndexActivity to its layout. It finds each of the eleven bound views by id and
 * writes them into the activity's fields. It also routes clicks on the header's right text to the
 * activity's onClick through a debouncing listener. Plain View fields use findRequiredView, while
 * typed fields use findRequiredViewAsType, which also checks the view's class. The one-argument
 * constructor searches from the window's decor view, so it must run after the content view is set.
 * unbind nulls every field and detaches the listener.
 */
package com.jaltevex.mengyy.view.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.flexbox.FlexboxLayout;
import com.jaltevex.mengyy.R;

public class HomeSearchIndexActivity_ViewBinding implements Unbinder {
  private HomeSearchIndexActivity target;

  /**
   * Held only so that unbind can remove the click listener set on it.
   */
  private View headerRightView;

  @UiThread
  public HomeSearchIndexActivity_ViewBinding(HomeSearchIndexActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeSearchIndexActivity_ViewBinding(final HomeSearchIndexActivity target, View source) {
    this.target = target;

    View view;
    target.mEditText = Utils.findRequiredViewAsType(source, R.id.myy_act_search_address_search, "field 'mEditText'", EditText.class);
    // These lookups throw, naming the field in the message, when an id is missing from the layout.
    // A layout change that drops one of these views therefore fails here, at bind time.
    target.mHistoryLayout = Utils.findRequiredView(source, R.id.myy_search_layout_history, "field 'mHistoryLayout'");
    target.mHistoryTitle = Utils.findRequiredView(source, R.id.myy_search_history_title, "field 'mHistoryTitle'");
    target.mHotTitle = Utils.findRequiredView(source, R.id.myy_search_hot_title, "field 'mHotTitle'");
    target.mHistoryFlexbox = Utils.findRequiredViewAsType(source, R.id.myy_search_history_flexboxLayout, "field 'mHistoryFlexbox'", FlexboxLayout.class);
    target.mHotFlexbox = Utils.findRequiredViewAsType(source, R.id.myy_search_hot_flexboxLayout, "field 'mHotFlexbox'", FlexboxLayout.class);
    target.mDynamicLayout = Utils.findRequiredView(source, R.id.myy_search_layout_dynamic, "field 'mDynamicLayout'");
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.myy_search_dynamic_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mResultLayout = Utils.findRequiredView(source, R.id.myy_search_layout_result, "field 'mResultLayout'");
    target.mTapLayout = Utils.findRequiredViewAsType(source, R.id.myy_templet_taplayout, "field 'mTapLayout'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.myy_templet_viewpager, "field 'mViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.myy_header_right_tv, "method 'onClick'");
    headerRightView = view;
    // Clicks that come in quick succession are filtered, so onClick runs once per burst.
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
    HomeSearchIndexActivity target = this.target;
    // target is nulled just below, so a second unbind reaches this check and throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEditText = null;
    target.mHistoryLayout = null;
    target.mHistoryTitle = null;
    target.mHotTitle = null;
    target.mHistoryFlexbox = null;
    target.mHotFlexbox = null;
    target.mDynamicLayout = null;
    target.mRecyclerView = null;
    target.mResultLayout = null;
    target.mTapLayout = null;
    target.mViewPager = null;

    // The listener is removed before the reference is dropped, so the header view no longer calls
    // into the unbound activity.
    headerRightView.setOnClickListener(null);
    headerRightView = null;
  }
}
