/*
 * Binds WithdrawHistoryActivity's pager, its two tab labels and its menu view with ButterKnife.
 * The constructor looks each view up by id under the given root, writes the pager and labels into
 * the activity, and gives the two labels and the menu a debouncing listener that forwards to
 * onClick. unbind reverses all of this and can run only once.
 */
package com.jaltevex.mengyy.view.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaltevex.mengyy.R;

public class WithdrawHistoryActivity_ViewBinding implements Unbinder {
  private WithdrawHistoryActivity target;

  private View view2131297116;

  private View view2131297115;

  private View view2131297114;

  @UiThread
  public WithdrawHistoryActivity_ViewBinding(WithdrawHistoryActivity target) {
    // Without an explicit root, views are looked up under the activity window's decor view, so the
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawHistoryActivity_ViewBinding(final WithdrawHistoryActivity target,
      View source) {
    this.target = target;

    View view;
    // A missing id makes the lookup throw IllegalStateException, and so does a view of another
    // type, so the layout must contain every one of these views.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.myy_withdraw_viewpager, "field 'mViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.myy_message_conversation, "field 'mConversationTv' and method 'onClick'");
    target.mConversationTv = Utils.castView(view, R.id.myy_message_conversation, "field 'mConversationTv'", TextView.class);
    // The view is kept only so unbind can remove this listener later.
    view2131297116 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.myy_message_contract, "field 'mContractTv' and method 'onClick'");
    target.mContractTv = Utils.castView(view, R.id.myy_message_contract, "field 'mContractTv'", TextView.class);
    view2131297115 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.myy_message_menu, "method 'onClick'");
    view2131297114 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawHistoryActivity target = this.target;
    // target doubles as the bound flag: it is cleared before anything else, so a second unbind
    // throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mConversationTv = null;
    target.mContractTv = null;

    view2131297116.setOnClickListener(null);
    view2131297116 = null;
    view2131297115.setOnClickListener(null);
    view2131297115 = null;
    view2131297114.setOnClickListener(null);
    view2131297114 = null;
  }
}
