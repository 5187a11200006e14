/*
 * Connects a CreateOrderActivity to its layout. The constructor finds each required view under a
 * root view and stores it in the activity's fields. It also attaches click listeners, and each one
 * forwards to the activity's single onClick(View). Views that get a listener are also kept in this
 * object's own fields, because unbind needs them to detach those listeners after the activity's
 * references are cleared. unbind must run once, after construction; a second call fails.
 */
package com.jaltevex.mengyy.view.ticket;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaltevex.mengyy.R;

public class CreateOrderActivity_ViewBinding implements Unbinder {
  private CreateOrderActivity target;
  /**
   * Kept only so unbind can remove the listener; the activity's own field for the same view is
   * nulled separately.
   */
  private View commitView;
  private View date1View;
  private View date2View;
  private View moreDateView;
  private View headerBackView;
  private View openLayoutView;
  private View ticketListOutView;

  @UiThread
  public CreateOrderActivity_ViewBinding(CreateOrderActivity target) {
    // Uses the window's decor view as the search root, so every id below must exist somewhere in
    // the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateOrderActivity_ViewBinding(final CreateOrderActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException, naming the field in the quoted
    // description, if the id is missing from the root or the view has a different type. A layout
    // change therefore fails here rather than later with a null field.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.myy_order_ticket_type_rv, "field 'recyclerView'", RecyclerView.class);
    target.mContainerView = Utils.findRequiredViewAsType(source, R.id.myy_create_order_container, "field 'mContainerView'", LinearLayout.class);
    target.mBuyMoney = Utils.findRequiredViewAsType(source, R.id.myy_item_ticket_buy_money, "field 'mBuyMoney'", TextView.class);
    View view;
    // Looked up as a plain View first, so the same reference can be cast into the field and also
    // given a listener.
    view = Utils.findRequiredView(source, R.id.myy_create_order_commit, "field 'mCommitTv' and method 'onClick'");
    target.mCommitTv = Utils.castView(view, R.id.myy_create_order_commit, "field 'mCommitTv'", TextView.class);
    commitView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so a quick double tap on commit calls onClick only once. onClick receives the
    // tapped view, which is how the one shared handler tells all these sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mPhoneEt = Utils.findRequiredViewAsType(source, R.id.myy_create_order_phone, "field 'mPhoneEt'", EditText.class);
    target.mNameEt = Utils.findRequiredViewAsType(source, R.id.myy_create_order_name, "field 'mNameEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.myy_create_order_date_1, "field 'mDate1Tv' and method 'onClick'");
    target.mDate1Tv = Utils.castView(view, R.id.myy_create_order_date_1, "field 'mDate1Tv'", TextView.class);
    date1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.myy_create_order_date_2, "field 'mDate2Tv' and method 'onClick'");
    target.mDate2Tv = Utils.castView(view, R.id.myy_create_order_date_2, "field 'mDate2Tv'", TextView.class);
    date2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mListLayout = Utils.findRequiredView(source, R.id.myy_create_order_ticket_list_layout, "field 'mListLayout'");
    target.mOpenIv = Utils.findRequiredViewAsType(source, R.id.myy_create_order_open_list, "field 'mOpenIv'", ImageView.class);
    target.mTicketList = Utils.findRequiredViewAsType(source, R.id.myy_create_order_ticket_list, "field 'mTicketList'", RecyclerView.class);
    // From here on the views are bound for clicks only; the activity has no field for them, so
    // this object holds the only reference.
    view = Utils.findRequiredView(source, R.id.myy_create_order_more_date, "method 'onClick'");
    moreDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.myy_header_back, "method 'onClick'");
    headerBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.myy_create_order_open_layout, "method 'onClick'");
    openLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.myy_create_order_ticket_list_out, "method 'onClick'");
    ticketListOutView = view;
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
    CreateOrderActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.mContainerView = null;
    target.mBuyMoney = null;
    target.mCommitTv = null;
    target.mPhoneEt = null;
    target.mNameEt = null;
    target.mDate1Tv = null;
    target.mDate2Tv = null;
    target.mListLayout = null;
    target.mOpenIv = null;
    target.mTicketList = null;

    // Removing the listeners stops taps after unbind from reaching an activity whose view fields
    // are already null.
    commitView.setOnClickListener(null);
    commitView = null;
    date1View.setOnClickListener(null);
    date1View = null;
    date2View.setOnClickListener(null);
    date2View = null;
    moreDateView.setOnClickListener(null);
    moreDateView = null;
    headerBackView.setOnClickListener(null);
    headerBackView = null;
    openLayoutView.setOnClickListener(null);
    openLayoutView = null;
    ticketListOutView.setOnClickListener(null);
    ticketListOutView = null;
  }
}
