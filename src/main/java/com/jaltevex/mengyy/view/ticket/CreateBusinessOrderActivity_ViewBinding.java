/*
 * Binds the views of a CreateBusinessOrderActivity layout to the activity's fields and sends
 * clicks on four views to the activity's onClick; unbind undoes both. The constructor looks up
 * each view by resource id under the source view and casts it to the field's type, and
 * ButterKnife's findRequired calls throw if the id is missing. The clickable views are kept in
 * this object so unbind can detach their listeners. unbind works once, after construction, and a
 * second call throws.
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

public class CreateBusinessOrderActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null marks the bindings as already cleared.
   */
  private CreateBusinessOrderActivity target;

  /**
   * Kept only so unbind can remove this view's click listener; the other three view fields serve
   * the same purpose.
   */
  private View commitView;

  private View headerBackView;

  private View openLayoutView;

  private View ticketListOutView;

  @UiThread
  public CreateBusinessOrderActivity_ViewBinding(CreateBusinessOrderActivity target) {
    // Uses the window's decor view as the root, so any view in the activity's window can be found
    // by id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateBusinessOrderActivity_ViewBinding(final CreateBusinessOrderActivity target,
      View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.myy_order_ticket_type_rv, "field 'recyclerView'", RecyclerView.class);
    target.mContainerView = Utils.findRequiredViewAsType(source, R.id.myy_create_order_container, "field 'mContainerView'", LinearLayout.class);
    target.mActTimeTv = Utils.findRequiredViewAsType(source, R.id.myy_create_order_time, "field 'mActTimeTv'", TextView.class);
    target.mBuyMoney = Utils.findRequiredViewAsType(source, R.id.myy_item_ticket_buy_money, "field 'mBuyMoney'", TextView.class);
    // The commit view is both a field and a click target, so it is looked up once as a plain View,
    // then cast for the field and stored for unbind.
    view = Utils.findRequiredView(source, R.id.myy_create_order_commit, "field 'mCommitTv' and method 'onClick'");
    target.mCommitTv = Utils.castView(view, R.id.myy_create_order_commit, "field 'mCommitTv'", TextView.class);
    commitView = view;
    // The debouncing listener ignores a click that comes too soon after an earlier one, so a quick
    // double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mPhoneEt = Utils.findRequiredViewAsType(source, R.id.myy_create_order_phone, "field 'mPhoneEt'", EditText.class);
    target.mNameEt = Utils.findRequiredViewAsType(source, R.id.myy_create_order_name, "field 'mNameEt'", EditText.class);
    target.mListLayout = Utils.findRequiredView(source, R.id.myy_create_order_ticket_list_layout, "field 'mListLayout'");
    target.mOpenIv = Utils.findRequiredViewAsType(source, R.id.myy_create_order_open_list, "field 'mOpenIv'", ImageView.class);
    target.mTicketList = Utils.findRequiredViewAsType(source, R.id.myy_create_order_ticket_list, "field 'mTicketList'", RecyclerView.class);
    // The back header, open layout and ticket-list-out views get only a listener and a stored
    // reference, not an activity field.
    view = Utils.findRequiredView(source, R.id.myy_header_back, "method 'onClick'");
    headerBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.myy_create_order_open_layout, "method 'onClick'");
    openLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.myy_create_order_ticket_list_out, "method 'onClick'");
    ticketListOutView = view;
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
    CreateBusinessOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the rest so that a repeated unbind fails at the check above.
    this.target = null;

    target.recyclerView = null;
    target.mContainerView = null;
    target.mActTimeTv = null;
    target.mBuyMoney = null;
    target.mCommitTv = null;
    target.mPhoneEt = null;
    target.mNameEt = null;
    target.mListLayout = null;
    target.mOpenIv = null;
    target.mTicketList = null;

    // Removing the listeners stops these views from calling back into the activity after
    // unbinding.
    commitView.setOnClickListener(null);
    commitView = null;
    headerBackView.setOnClickListener(null);
    headerBackView = null;
    openLayoutView.setOnClickListener(null);
    openLayoutView = null;
    ticketListOutView.setOnClickListener(null);
    ticketListOutView = null;
  }
}
