/*
 * Connects SearchFriendActivity to its layout: the constructor stores the search box and the
 * no-result view in the activity's fields and attaches a debounced click listener to the header's
 * right-hand text that forwards to onClick. unbind nulls the fields and removes the listener, and
 * throws if called a second time.
 */
package com.jaltevex.mengyy.view.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaltevex.mengyy.R;

public class SearchFriendActivity_ViewBinding implements Unbinder {
  private SearchFriendActivity target;

  private View headerRightView;

  @UiThread
  public SearchFriendActivity_ViewBinding(SearchFriendActivity target) {
    // Uses the window's decor view as the root, so the ids are looked up across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchFriendActivity_ViewBinding(final SearchFriendActivity target, View source) {
    this.target = target;

    View view;
    target.mSearchEt = Utils.findRequiredViewAsType(source, R.id.myy_act_search_address_search, "field 'mSearchEt'", EditText.class);
    // Bound as a plain View without a type check, since the activity only changes its visibility.
    target.mNoResultView = Utils.findRequiredView(source, R.id.myy_search_friend_no_result, "field 'mNoResultView'");
    view = Utils.findRequiredView(source, R.id.myy_header_right_tv, "method 'onClick'");
    headerRightView = view;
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
    SearchFriendActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSearchEt = null;
    target.mNoResultView = null;

    // Removing the listener drops the anonymous listener's reference to the activity.
    headerRightView.setOnClickListener(null);
    headerRightView = null;
  }
}
