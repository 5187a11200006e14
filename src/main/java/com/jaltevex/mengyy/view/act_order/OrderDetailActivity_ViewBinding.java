/*
 * Wires the order-detail screen's views into OrderDetailActivity's fields and sends their clicks
 * to its onClick. The constructor looks up each view by id in the source tree and casts it to the
 * field's type. For the seven clickable views (refund, code, QR code, cancel, pay, phone call and
 * header back) it also keeps the view and attaches a debouncing listener that forwards to
 * activity.onClick. unbind reverses this: it nulls every activity field, detaches the seven
 * listeners and drops the view references, and it can run only once per binding.
 */
package com.jaltevex.mengyy.view.act_order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;
import com.jaltevex.mengyy.R;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a second unbind call is detected.
   */
  private OrderDetailActivity activity;

  /**
   * This and the view fields below are held only so unbind can remove their click listeners
   * without looking the views up again.
   */
  private View refundView;

  private View codeView;

  private View qrCodeView;

  private View cancelView;

  private View payView;

  private View phoneCallView;

  /**
   * Header back button; it is bound only for clicks and has no matching activity field.
   */
  private View backView;

  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity activity) {
    // Binds against the window's decor view, so every id must be findable somewhere in the
    // activity's window.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailActivity_ViewBinding(final OrderDetailActivity activity, View source) {
    // Stored so unbind can reach the same activity later. The listeners capture the final
    // parameter rather than this field, so they keep calling the activity until unbind detaches
    // them.
    this.activity = activity;

    View view;
    // Each findRequiredViewAsType throws, naming the quoted field, when the id is missing or the
    // view is not of the given class. A layout change that removes or retypes one of these views
    // therefore breaks binding at construction.
    activity.myyOrderState = Utils.findRequiredViewAsType(source, R.id.myy_order_state, "field 'myyOrderState'", TextView.class);
    activity.myyOrderPic = Utils.findRequiredViewAsType(source, R.id.myy_order_pic, "field 'myyOrderPic'", ImageView.class);
    activity.myyOrderTitle = Utils.findRequiredViewAsType(source, R.id.myy_order_title, "field 'myyOrderTitle'", TextView.class);
    activity.myyOrderTicket = Utils.findRequiredViewAsType(source, R.id.myy_order_ticket, "field 'myyOrderTicket'", FlexboxLayout.class);
    // Clickable views take two steps. findRequiredView fetches the plain View, and its description
    // names both the field and the method for the error message. castView then narrows it for the
    // field, and the uncast View is kept for the listener.
    view = Utils.findRequiredView(source, R.id.myy_order_refund, "field 'myyOrderRefund' and method 'onClick'");
    activity.myyOrderRefund = Utils.castView(view, R.id.myy_order_refund, "field 'myyOrderRefund'", TextView.class);
    refundView = view;
    // Forwards to the shared activity.onClick, which must tell the views apart by the clicked
    // view's id; the debouncing listener drops rapid repeat clicks before doClick runs.
    refundView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        activity.onClick(clicked);
      }
    });
    activity.myyOrderCodeTime = Utils.findRequiredViewAsType(source, R.id.myy_order_code_time, "field 'myyOrderCodeTime'", TextView.class);
    activity.myyOrderCodeTips = Utils.findRequiredViewAsType(source, R.id.myy_order_code_tips, "field 'myyOrderCodeTips'", TextView.class);
    // Same two-step pattern as the refund view; the code and QR-code views both end in the same
    // onClick.
    view = Utils.findRequiredView(source, R.id.myy_order_code, "field 'myyOrderCode' and method 'onClick'");
    activity.myyOrderCode = Utils.castView(view, R.id.myy_order_code, "field 'myyOrderCode'", TextView.class);
    codeView = view;
    codeView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        activity.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.myy_order_qr_code, "field 'myyOrderQRCode' and method 'onClick'");
    activity.myyOrderQRCode = Utils.castView(view, R.id.myy_order_qr_code, "field 'myyOrderQRCode'", TextView.class);
    qrCodeView = view;
    qrCodeView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        activity.onClick(clicked);
      }
    });
    // From here to the cancel action, views are only looked up and assigned, and none gets a
    // listener.
    activity.myyOrderCodeLayout = Utils.findRequiredViewAsType(source, R.id.myy_order_code_layout, "field 'myyOrderCodeLayout'", LinearLayout.class);
    activity.myyOrderSpotTime = Utils.findRequiredViewAsType(source, R.id.myy_order_spot_time, "field 'myyOrderSpotTime'", TextView.class);
    activity.myyOrderSpotDate = Utils.findRequiredViewAsType(source, R.id.myy_order_spot_date, "field 'myyOrderSpotDate'", TextView.class);
    activity.myyOrderSpotName = Utils.findRequiredViewAsType(source, R.id.myy_order_spot_name, "field 'myyOrderSpotName'", TextView.class);
    activity.myyOrderSpotAddr = Utils.findRequiredViewAsType(source, R.id.myy_order_spot_addr, "field 'myyOrderSpotAddr'", TextView.class);
    activity.myyOrderSpotLayout = Utils.findRequiredViewAsType(source, R.id.myy_order_spot_layout, "field 'myyOrderSpotLayout'", LinearLayout.class);
    activity.myyOrderPayIcon = Utils.findRequiredViewAsType(source, R.id.myy_order_pay_icon, "field 'myyOrderPayIcon'", ImageView.class);
    activity.myyOrderPayName = Utils.findRequiredViewAsType(source, R.id.myy_order_pay_name, "field 'myyOrderPayName'", TextView.class);
    activity.myyOrderPayMemo = Utils.findRequiredViewAsType(source, R.id.myy_order_pay_memo, "field 'myyOrderPayMemo'", TextView.class);
    activity.myyOrderSpotPayLayout = Utils.findRequiredViewAsType(source, R.id.myy_order_spot_pay_layout, "field 'myyOrderSpotPayLayout'", LinearLayout.class);
    activity.myyOrderUserName = Utils.findRequiredViewAsType(source, R.id.myy_order_user_name, "field 'myyOrderUserName'", TextView.class);
    activity.myyOrderUserPhone = Utils.findRequiredViewAsType(source, R.id.myy_order_user_phone, "field 'myyOrderUserPhone'", TextView.class);
    activity.myyOrderUserLayout = Utils.findRequiredViewAsType(source, R.id.myy_order_user_layout, "field 'myyOrderUserLayout'", LinearLayout.class);
    activity.myyOrderOrderTime = Utils.findRequiredViewAsType(source, R.id.myy_order_order_time, "field 'myyOrderOrderTime'", TextView.class);
    activity.myyOrderOrderCode = Utils.findRequiredViewAsType(source, R.id.myy_order_order_code, "field 'myyOrderOrderCode'", TextView.class);
    activity.myyOrderOrderLayout = Utils.findRequiredViewAsType(source, R.id.myy_order_order_layout, "field 'myyOrderOrderLayout'", LinearLayout.class);
    // The cancel and pay actions share onClick with the other clickable views.
    view = Utils.findRequiredView(source, R.id.myy_order_action_cancel, "field 'myyOrderActionCancel' and method 'onClick'");
    activity.myyOrderActionCancel = Utils.castView(view, R.id.myy_order_action_cancel, "field 'myyOrderActionCancel'", TextView.class);
    cancelView = view;
    cancelView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        activity.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.myy_order_action_pay, "field 'myyOrderActionPay' and method 'onClick'");
    activity.myyOrderActionPay = Utils.castView(view, R.id.myy_order_action_pay, "field 'myyOrderActionPay'", TextView.class);
    payView = view;
    payView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        activity.onClick(clicked);
      }
    });
    activity.myyOrderActionLayout = Utils.findRequiredViewAsType(source, R.id.myy_order_action_layout, "field 'myyOrderActionLayout'", LinearLayout.class);
    activity.myyOrderMoneyOrder = Utils.findRequiredViewAsType(source, R.id.myy_order_money_order, "field 'myyOrderMoneyOrder'", TextView.class);
    activity.myyOrderMoneyPay = Utils.findRequiredViewAsType(source, R.id.myy_order_money_pay, "field 'myyOrderMoneyPay'", TextView.class);
    activity.myyOrderMoneyTips = Utils.findRequiredViewAsType(source, R.id.myy_order_money_tips, "field 'myyOrderMoneyTips'", TextView.class);
    activity.myyOrderMoneyLayout = Utils.findRequiredViewAsType(source, R.id.myy_order_money_layout, "field 'myyOrderMoneyLayout'", LinearLayout.class);
    activity.myyOrderPhone = Utils.findRequiredViewAsType(source, R.id.myy_order_phone, "field 'myyOrderPhone'", TextView.class);
    // The phone-call view is clickable, while myyOrderPhone above is display only.
    view = Utils.findRequiredView(source, R.id.myy_order_phone_call, "field 'myyOrderPhoneCall' and method 'onClick'");
    activity.myyOrderPhoneCall = Utils.castView(view, R.id.myy_order_phone_call, "field 'myyOrderPhoneCall'", TextView.class);
    phoneCallView = view;
    phoneCallView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        activity.onClick(clicked);
      }
    });
    activity.myyOrderPhoneLayout = Utils.findRequiredViewAsType(source, R.id.myy_order_phone_layout, "field 'myyOrderPhoneLayout'", LinearLayout.class);
    activity.myyOrderMoneyCouponTitle = Utils.findRequiredViewAsType(source, R.id.myy_order_money_coupon_title, "field 'myyOrderMoneyCouponTitle'", TextView.class);
    activity.myyOrderMoneyCouponMoney = Utils.findRequiredViewAsType(source, R.id.myy_order_money_coupon_money, "field 'myyOrderMoneyCouponMoney'", TextView.class);
    activity.myyOrderMoneyCouponLayout = Utils.findRequiredViewAsType(source, R.id.myy_order_money_coupon_layout, "field 'myyOrderMoneyCouponLayout'", LinearLayout.class);
    // The back button is only looked up, never cast or stored on the activity, so its error
    // message mentions only the method.
    backView = Utils.findRequiredView(source, R.id.myy_header_back, "method 'onClick'");
    backView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        activity.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Read into a local before clearing the field, so the field assignments below still have a
    // target.
    OrderDetailActivity activity = this.activity;
    // Makes unbind one-shot: a second call throws instead of silently succeeding.
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared up front, so any later unbind call hits the guard above.
    this.activity = null;


    // Nulls every field the constructor assigned, in the same order, so the activity stops holding
    // its view tree after unbinding. Any field added to the constructor needs a matching line
    // here.
    activity.myyOrderState = null;
    activity.myyOrderPic = null;
    activity.myyOrderTitle = null;
    activity.myyOrderTicket = null;
    activity.myyOrderRefund = null;
    activity.myyOrderCodeTime = null;
    activity.myyOrderCodeTips = null;
    activity.myyOrderCode = null;
    activity.myyOrderQRCode = null;
    activity.myyOrderCodeLayout = null;
    activity.myyOrderSpotTime = null;
    activity.myyOrderSpotDate = null;
    activity.myyOrderSpotName = null;
    activity.myyOrderSpotAddr = null;
    activity.myyOrderSpotLayout = null;
    activity.myyOrderPayIcon = null;
    activity.myyOrderPayName = null;
    activity.myyOrderPayMemo = null;
    activity.myyOrderSpotPayLayout = null;
    activity.myyOrderUserName = null;
    activity.myyOrderUserPhone = null;
    activity.myyOrderUserLayout = null;
    activity.myyOrderOrderTime = null;
    activity.myyOrderOrderCode = null;
    activity.myyOrderOrderLayout = null;
    activity.myyOrderActionCancel = null;
    activity.myyOrderActionPay = null;
    activity.myyOrderActionLayout = null;
    activity.myyOrderMoneyOrder = null;
    activity.myyOrderMoneyPay = null;
    activity.myyOrderMoneyTips = null;
    activity.myyOrderMoneyLayout = null;
    activity.myyOrderPhone = null;
    activity.myyOrderPhoneCall = null;
    activity.myyOrderPhoneLayout = null;
    activity.myyOrderMoneyCouponTitle = null;
    activity.myyOrderMoneyCouponMoney = null;
    activity.myyOrderMoneyCouponLayout = null;

    // Each listener captures the activity, so removing them keeps a view that outlives the binding
    // from calling onClick on it.
    refundView.setOnClickListener(null);
    refundView = null;
    codeView.setOnClickListener(null);
    codeView = null;
    qrCodeView.setOnClickListener(null);
    qrCodeView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    payView.setOnClickListener(null);
    payView = null;
    phoneCallView.setOnClickListener(null);
    phoneCallView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
