/*
 * Looks up the fragment's recycler view in the given source view and assigns it to mRecyclerView.
 * unbind clears that field. A second unbind throws IllegalStateException.
 */
package com.jaltevex.mengyy.view.templet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaltevex.mengyy.R;

public class SubTempletFragment_ViewBinding implements Unbinder {
	private SubTempletFragment target;

	@UiThread
	public SubTempletFragment_ViewBinding(SubTempletFragment target, View source) {
		this.target = target;

		// Throws if the layout has no view with this id or the view is not a RecyclerView.
		target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.myy_templet_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
	}

	@CallSuper
	@Override
	public void unbind() {
		SubTempletFragment target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mRecyclerView = null;
	}
}
