/*
 * Fills WithdrawActivity's five view fields from its layout and unbind clears them again. It
 * routes clicks on the back, header-right, withdraw-all and submit views to the activity's single
 * onClick, and unbind removes those listeners. Each lookup fails at construction if the id is
 * absent or the view has another type, so the layout must contain all of these views. The four
 * clickable views are kept in fields only so their listeners can be removed later.
 */
package com.jaltevex.mengyy.view.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaltevex.mengyy.R;

public class WithdrawActivity_ViewBinding implements Unbinder {
  private WithdrawActivity target;

  private View view2131296877;

  private View view2131296879;

  private View view2131297027;

  private View view2131297028;

  @UiThread
  public WithdrawActivity_ViewBinding(WithdrawActivity target) {
    // With no root given, the window's decor view is searched, which covers the whole content the
    // activity has set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawActivity_ViewBinding(final WithdrawActivity target, View source) {
    this.target = target;

    View view;
    target.mMoneyTv = Utils.findRequiredViewAsType(source, R.id.myy_item_home_money, "field 'mMoneyTv'", TextView.class);
    target.mAvaMoneyTv = Utils.findRequiredViewAsType(source, R.id.myy_item_home_ava_money, "field 'mAvaMoneyTv'", TextView.class);
    // Bound as an EditText, so the view with this id must be one for the watcher and focus
    // listener in initData to attach.
    target.mInputMoneyEt = Utils.findRequiredViewAsType(source, R.id.myy_item_home_input_money, "field 'mInputMoneyEt'", EditText.class);
    target.mMoneyLayout = Utils.findRequiredViewAsType(source, R.id.myy_item_home_input_money_layout, "field 'mMoneyLayout'", LinearLayout.class);
    target.mMoneyTag = Utils.findRequiredViewAsType(source, R.id.myy_item_home_input_money_tag, "field 'mMoneyTag'", TextView.class);
    view = Utils.findRequiredView(source, R.id.myy_header_back, "method 'onClick'");
    view2131296877 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.myy_header_right, "method 'onClick'");
    view2131296879 = view;
    // Clicks here reach onClick, where the header-right case ends without any action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.myy_item_home_withdraw_all, "method 'onClick'");
    view2131297027 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.myy_item_home_withdraw_commit, "method 'onClick'");
    view2131297028 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      // The submit view. Debouncing can drop a second tap that arrives before the first has been
      // handled, so a quick double tap does not always run the checks twice.
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawActivity target = this.target;
    // Calling unbind twice throws. Otherwise the fields and listeners are set to null so the views
    // no longer refer back to the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMoneyTv = null;
    target.mAvaMoneyTv = null;
    target.mInputMoneyEt = null;
    target.mMoneyLayout = null;
    target.mMoneyTag = null;

    view2131296877.setOnClickListener(null);
    view2131296877 = null;
    view2131296879.setOnClickListener(null);
    view2131296879 = null;
    view2131297027.setOnClickListener(null);
    view2131297027 = null;
    view2131297028.setOnClickListener(null);
    view2131297028 = null;
  }
}
