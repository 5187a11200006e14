/*
 * Connects BuyGoodActivity's fields and click handling to its layout, and undoes that on unbind.
 * The constructor looks up each view by id in the source view and stores it in the activity's
 * field. It wires four clickable views to the activity's single onClick and keeps references to
 * them, so that unbind can detach the listeners. unbind clears the target first, so a second call
 * throws instead of running twice.
 */
package com.jaltevex.mengyy.view.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaltevex.mengyy.R;

/**
 * Holds the activity and the clickable views until unbind; each field is set once in the
 * constructor.
 */
public class BuyGoodActivity_ViewBinding implements Unbinder {
  private BuyGoodActivity target;

  private View viewAdultAdd;

  private View viewAdultDelete;

  private View viewPayToPay;

  private View viewHeaderBack;

  @UiThread
  public BuyGoodActivity_ViewBinding(BuyGoodActivity target) {
    // With no explicit source, views are searched in the window's decor view, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BuyGoodActivity_ViewBinding(final BuyGoodActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type throws IllegalStateException carrying the quoted
    // description, so layout mismatches fail at bind time and not on first use.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.myy_buy_good_pic, "field 'imageView'", ImageView.class);
    // The add button is both a field and a click target, so it is found once and then cast, not
    // looked up twice.
    view = Utils.findRequiredView(source, R.id.myy_act_detail_adult_add, "field 'mAdultAdd' and method 'onClick'");
    target.mAdultAdd = Utils.castView(view, R.id.myy_act_detail_adult_add, "field 'mAdultAdd'", ImageView.class);
    viewAdultAdd = view;
    // The debouncing listener ignores clicks that arrive right after one has been dispatched,
    // which guards against double taps such as submitting the order twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mMoneyTv = Utils.findRequiredViewAsType(source, R.id.myy_buy_good_pay_money, "field 'mMoneyTv'", TextView.class);
    target.mGoodNumTv = Utils.findRequiredViewAsType(source, R.id.myy_act_detail_adult_num, "field 'mGoodNumTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.myy_act_detail_adult_delete, "field 'mAdultDelete' and method 'onClick'");
    target.mAdultDelete = Utils.castView(view, R.id.myy_act_detail_adult_delete, "field 'mAdultDelete'", ImageView.class);
    viewAdultDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The pay and back buttons have no field; only the view is kept so unbind can remove its
    // listener.
    view = Utils.findRequiredView(source, R.id.myy_buy_good_pay_topay, "method 'onClick'");
    viewPayToPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.myy_header_back, "method 'onClick'");
    viewHeaderBack = view;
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
    BuyGoodActivity target = this.target;
    // The target is cleared on the first call, so this rejects a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.mAdultAdd = null;
    target.mMoneyTv = null;
    target.mGoodNumTv = null;
    target.mAdultDelete = null;

    // Removing each listener stops the view from reaching the activity through target.onClick once
    // unbound.
    viewAdultAdd.setOnClickListener(null);
    viewAdultAdd = null;
    viewAdultDelete.setOnClickListener(null);
    viewAdultDelete = null;
    viewPayToPay.setOnClickListener(null);
    viewPayToPay = null;
    viewHeaderBack.setOnClickListener(null);
    viewHeaderBack = null;
  }
}
