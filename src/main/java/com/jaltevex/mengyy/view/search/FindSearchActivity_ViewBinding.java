/*
 * Wires FindSearchActivity to its layout. It finds the search box, tab strip and pager by id and
 * stores them in the activity's fields. It also routes clicks on the header's right text to the
 * activity's onClick. The one-argument constructor searches the whole window's decor view, so it
 * only works once the content view is set. unbind clears the fields and the click listener, and
 * can be called only once.
 */
package com.jaltevex.mengyy.view.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.jaltevex.mengyy.R;

public class FindSearchActivity_ViewBinding implements Unbinder {
  private FindSearchActivity target;

  /**
   * Kept so that unbind can detach the click listener set on it.
   */
  private View headerRightView;

  @UiThread
  public FindSearchActivity_ViewBinding(FindSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FindSearchActivity_ViewBinding(final FindSearchActivity target, View source) {
    this.target = target;

    View view;
    target.mEditText = Utils.findRequiredViewAsType(source, R.id.myy_act_search_address_search, "field 'mEditText'", EditText.class);
    target.mTapLayout = Utils.findRequiredViewAsType(source, R.id.myy_templet_taplayout, "field 'mTapLayout'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.myy_templet_viewpager, "field 'mViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.myy_header_right_tv, "method 'onClick'");
    headerRightView = view;
    // Filters out rapid repeated clicks, so a fast double tap calls onClick only once.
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
    FindSearchActivity target = this.target;
    // target is nulled first, so a second unbind call hits this check and throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEditText = null;
    target.mTapLayout = null;
    target.mViewPager = null;

    // The listener is removed before the reference is dropped, so the view no longer calls into
    // the unbound activity.
    headerRightView.setOnClickListener(null);
    headerRightView = null;
  }
}
