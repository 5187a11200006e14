/*
 * Connects ActTempletActivity to its layout: it fills the tab layout and pager fields and routes
 * clicks on the header back and right views to the activity's onClick. The one-argument
 * constructor searches the window's decor view, so the content view must already be set. unbind
 * undoes every assignment.
 */
package com.jaltevex.mengyy.view.templet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.jaltevex.mengyy.R;

public class ActTempletActivity_ViewBinding implements Unbinder {
	private ActTempletActivity target;

	/**
	 * Kept only so unbind can detach the click listeners again.
	 */
	private View headerBackView;
	private View headerRightView;

	@UiThread
	public ActTempletActivity_ViewBinding(ActTempletActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public ActTempletActivity_ViewBinding(final ActTempletActivity target, View source) {
		this.target = target;

		View view;
		// A missing view or a view of the wrong type makes the lookup throw, and the quoted text
		// names the field in that error.
		target.mTapLayout = Utils.findRequiredViewAsType(source, R.id.myy_templet_taplayout, "field 'mTapLayout'", SlidingTabLayout.class);
		target.mViewPager = Utils.findRequiredViewAsType(source, R.id.myy_templet_viewpager, "field 'mViewPager'", ViewPager.class);
		view = Utils.findRequiredView(source, R.id.myy_header_back, "method 'onClick'");
		headerBackView = view;
		// The debouncing listener drops a repeat click that lands before the first one is handled,
		// so a double tap cannot start two downloads.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onClick(clicked);
			}
		});
		view = Utils.findRequiredView(source, R.id.myy_header_right, "method 'onClick'");
		headerRightView = view;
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
		ActTempletActivity target = this.target;
		// A second unbind throws instead of failing silently.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mTapLayout = null;
		target.mViewPager = null;

		headerBackView.setOnClickListener(null);
		headerBackView = null;
		headerRightView.setOnClickListener(null);
		headerRightView = null;
	}
}
