/*
 * Shows one order, identified by the long "id" argument, and reloads it from the presenter every
 * time the screen resumes. showOrderDetail first resets each section to a default visibility and
 * fills the common fields. It then requests the pay-method list and adjusts the sections according
 * to the order's state string. The click handlers depend on fields set by the last load:
 * canComment, contactService, bizId and serviceNumber. A pending-payment order starts a one-second
 * countdown posted on the state view, which reloads the order when it runs out; cancelling and
 * destroying the screen remove that countdown.
 */
package com.jaltevex.mengyy.view.act_order;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.android.flexbox.FlexboxLayout;
import com.jaltevex.mengyy.ApiConfig;
import com.jaltevex.mengyy.R;
import com.jaltevex.mengyy.base.BaseActivity;
import com.jaltevex.mengyy.module.OrderModule;
import com.jaltevex.mengyy.module.bean.CouponCouponEntity;
import com.jaltevex.mengyy.module.bean.IntResultEntity;
import com.jaltevex.mengyy.module.bean.OrderDetailEntity;
import com.jaltevex.mengyy.module.bean.OrderTicketEntity;
import com.jaltevex.mengyy.module.bean.PayMethodEntity;
import com.jaltevex.mengyy.presenter.ActListPresenter;
import com.jaltevex.mengyy.util.DateUtil;
import com.jaltevex.mengyy.util.ToastUtil;
import com.jaltevex.mengyy.view.act_detail.CommitActCommentActivity;
import com.jaltevex.mengyy.view.busniess.BusinessOrderQRCodeActivity;
import com.jaltevex.mengyy.view.pay.BaseView2;
import com.jaltevex.mengyy.view.ticket.PayForTicketActivity;
import com.jaltevex.mengyy.widget.TipDialog;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.util.List;

import static android.Manifest.permission.CALL_PHONE;

/**
 * Order detail screen. Every presenter result arrives in onSuccess and is told apart by its runtime
 * type. The view is rebuilt from scratch on each load.
 */
public class OrderDetailActivity extends BaseActivity<ActListPresenter> implements BaseView2.Callback {


    @BindView(R.id.myy_order_state)
    TextView myyOrderState;
    @BindView(R.id.myy_order_action_layout)
    LinearLayout myyOrderActionLayout;
    @BindView(R.id.myy_order_code_tips)
    TextView myyOrderCodeTips;
    @BindView(R.id.myy_order_qr_code)
    TextView myyOrderQRCode;
    @BindView(R.id.myy_order_code)
    TextView myyOrderCode;
    @BindView(R.id.myy_order_code_time)
    TextView myyOrderCodeTime;
    @BindView(R.id.myy_order_code_layout)
    LinearLayout myyOrderCodeLayout;
    @BindView(R.id.myy_order_pic)
    ImageView myyOrderPic;
    @BindView(R.id.myy_order_title)
    TextView myyOrderTitle;
    @BindView(R.id.myy_order_money_coupon_title)
    TextView myyOrderMoneyCouponTitle;
    @BindView(R.id.myy_order_money_coupon_money)
    TextView myyOrderMoneyCouponMoney;
    @BindView(R.id.myy_order_money_coupon_layout)
    LinearLayout myyOrderMoneyCouponLayout;
    @BindView(R.id.myy_order_spot_time)
    TextView myyOrderSpotTime;
    @BindView(R.id.myy_order_spot_name)
    TextView myyOrderSpotName;
    @BindView(R.id.myy_order_spot_addr)
    TextView myyOrderSpotAddr;
    @BindView(R.id.myy_order_spot_date)
    TextView myyOrderSpotDate;
    @BindView(R.id.myy_order_action_cancel)
    TextView myyOrderActionCancel;
    @BindView(R.id.myy_order_action_pay)
    TextView myyOrderActionPay;
    @BindView(R.id.myy_order_spot_layout)
    LinearLayout myyOrderSpotLayout;
    @BindView(R.id.myy_order_pay_icon)
    ImageView myyOrderPayIcon;
    @BindView(R.id.myy_order_pay_name)
    TextView myyOrderPayName;
    @BindView(R.id.myy_order_pay_memo)
    TextView myyOrderPayMemo;
    @BindView(R.id.myy_order_spot_pay_layout)
    LinearLayout myyOrderSpotPayLayout;
    @BindView(R.id.myy_order_user_name)
    TextView myyOrderUserName;
    @BindView(R.id.myy_order_user_phone)
    TextView myyOrderUserPhone;
    @BindView(R.id.myy_order_user_layout)
    LinearLayout myyOrderUserLayout;
    @BindView(R.id.myy_order_order_time)
    TextView myyOrderOrderTime;
    @BindView(R.id.myy_order_order_code)
    TextView myyOrderOrderCode;
    @BindView(R.id.myy_order_order_layout)
    LinearLayout myyOrderOrderLayout;
    @BindView(R.id.myy_order_money_order)
    TextView myyOrderMoneyOrder;
    @BindView(R.id.myy_order_money_layout)
    LinearLayout myyOrderMoneyLayout;
    @BindView(R.id.myy_order_money_pay)
    TextView myyOrderMoneyPay;
    @BindView(R.id.myy_order_refund)
    TextView myyOrderRefund;
    @BindView(R.id.myy_order_money_tips)
    TextView myyOrderMoneyTips;
    @BindView(R.id.myy_order_phone)
    TextView myyOrderPhone;
    @BindView(R.id.myy_order_phone_call)
    TextView myyOrderPhoneCall;
    @BindView(R.id.myy_order_phone_layout)
    LinearLayout myyOrderPhoneLayout;
    @BindView(R.id.myy_order_ticket)
    FlexboxLayout myyOrderTicket;

    /**
     * When true, the refund button opens the comment screen instead of the refund screen. It is
     * cleared on every load and set only for state "19" with usedState "2" and evaluate other than
     * "1".
     */
    private boolean canComment = false;
    /**
     * When true, the code button dials customer service instead of asking the presenter to resend
     * the SMS. It is set by the load (reSendSms other than "1") and after a successful resend.
     */
    private boolean contactService = false;
    private String payChannel;
    /**
     * Read from the arguments, then used for every presenter call and passed as "id" to the
     * refund, comment and pay screens.
     */
    private long orderId;
    /**
     * Dialed after a "tel:" prefix in callService. It holds whatever the last loaded detail
     * returned.
     */
    private String serviceNumber;
    /**
     * Passed as "id" to the QR code screen, so that screen receives the business id rather than
     * the order id.
     */
    private long bizId;
    /**
     * Created on the first pending-payment load and then reused, so that removeCallbacks with this
     * same reference can cancel every pending tick.
     */
    private Runnable countdownTask;

    @Override
    public void initPresenter() {
        // The presenter reports back to this activity, so every result arrives in onSuccess or
        // onFailure.
        presenter = new ActListPresenter(this);
    }

    @Override
    public void readArguments(Bundle savedInstanceState) {
        // If the bundle has no "id", getLong returns 0 and that value is used for all later calls.
        orderId = savedInstanceState.getLong("id");
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initHeader("订单信息", true, false, false, null, 0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The order reloads on every return to the foreground, so changes made on the refund, pay
        // or comment screens appear without extra handling.
        presenter.loadOrderDetail(orderId);
    }

    private void showOrderDetail(OrderDetailEntity detail) {
        // These defaults are restored on every load, so a reload after a state change never keeps
        // visibility or text from the previous state; the switch below only overrides them.
        myyOrderCodeLayout.setVisibility(View.VISIBLE);
        myyOrderSpotPayLayout.setVisibility(View.VISIBLE);
        myyOrderActionLayout.setVisibility(View.GONE);
        myyOrderRefund.setVisibility(View.VISIBLE);
        myyOrderRefund.setText(getResources().getString(R.string.myy_string_apply_refund));
        myyOrderMoneyTips.setVisibility(View.GONE);
        myyOrderPhoneLayout.setVisibility(View.GONE);
        myyOrderCode.setVisibility(View.GONE);
        // Stops any running countdown before the state decides whether a new one is needed, so a
        // reload never leaves two tick chains running.
        myyOrderState.removeCallbacks(countdownTask);

        canComment = false;
        contactService = false;
        CouponCouponEntity cardBean = detail.getUseCard();
        if (cardBean != null) {
            myyOrderMoneyCouponLayout.setVisibility(View.VISIBLE);

            myyOrderMoneyCouponTitle.setText("优惠：" + cardBean.getName());
            myyOrderMoneyCouponMoney.setText(String.valueOf(cardBean.getDeductAmount()));
        } else {
            myyOrderMoneyCouponLayout.setVisibility(View.GONE);
        }
        bizId = detail.getBizId();

        // bizType "3" means the ticket is checked by QR code; every other type uses the SMS text,
        // and reSendSms "1" decides whether the code button offers a resend or the service call.
        if ("3".equals(detail.getBizType())) {
            myyOrderCodeTips.setText("验票二维码");
        } else {
            myyOrderCodeTips.setText("短信已发送至手机");
            if ("1".equals(detail.getReSendSms())) {
                myyOrderCode.setText("重新发送");
                contactService = false;

            } else {
                myyOrderCode.setText("联系客服");
                contactService = true;
            }
        }

        Glide.with(this)
                .load(ApiConfig.getImageUrl(detail.getLogoUrl()))
                .apply(ApiConfig.applyImageOptions(null)
                        .centerCrop()).into(myyOrderPic);
        myyOrderTitle.setText(detail.getBizName());
        serviceNumber = detail.getServiceNumber();
        // Cleared first because this method runs on every resume; without it each reload would
        // append a second copy of the ticket rows.
        myyOrderTicket.removeAllViews();

        List<OrderTicketEntity.TicketBean> ticketBeans = detail.getItems();
        // Each ticket becomes one text view such as "name   x2", padded 60 px on the right and 20
        // px below so the flexbox wraps them into spaced rows.
        for (int i = 0; i < ticketBeans.size(); i++) {
            TextView textView = new TextView(this);
            textView.setTextColor(getResources().getColor(R.color.text_level_1));
            textView.setTextSize(12);
            textView.setText(ticketBeans.get(i).getTicketName() + "   x" + ticketBeans.get(i).getNum());
            textView.setPadding(0, 0, 60, 20);
            myyOrderTicket.addView(textView);
        }

        myyOrderSpotTime.setText(detail.getEnterTime() + "");
        myyOrderSpotDate.setText(DateUtil.formatDateWithWeekday(detail.getActTime()));
        myyOrderSpotName.setText(detail.getSpotName());
        myyOrderSpotAddr.setText(detail.getSpot());
        myyOrderCodeTime.setText(DateUtil.formatDate(detail.getActTime()));


        Drawable drawable;
        // Must be set before loadPayMethods(), because the pay-method result is matched against it in
        // onSuccess. A null channel becomes the text "null" and then matches no method.
        payChannel = detail.getChannel() + "";
        presenter.loadPayMethods();
        myyOrderUserName.setText(detail.getTkUserName());
        myyOrderUserPhone.setText(detail.getTkUserPhone());
        myyOrderOrderTime.setText(DateUtil.formatDateTimeSeconds(detail.getCreateTime()));
        myyOrderOrderCode.setText(detail.getNo());
        myyOrderMoneyOrder.setText(String.valueOf(detail.getAmount()));
        myyOrderMoneyPay.setText(String.valueOf(detail.getRealAmount()));
        // The state string selects the branch; any value not listed falls to default, which shows
        // the untrackable-order text and hides the refund button.
        switch (detail.getState()) {
            case "20": //订单确认中
                myyOrderState.setText("付款成功，订单确认中。");
                drawable = getResources().getDrawable(R.mipmap.myy_order_succeed);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                // Payment has succeeded but the order is not yet confirmed, so no ticket code is
                // shown.
                myyOrderCodeLayout.setVisibility(View.GONE);
                break;
            case "21": //待使用
                // Only one of the SMS code button and the QR button is visible for an order
                // waiting to be used, chosen by bizType.
                if ("3".equals(detail.getBizType())) {
                    myyOrderCode.setVisibility(View.GONE);
                    myyOrderQRCode.setVisibility(View.VISIBLE);
                } else {
                    myyOrderCode.setVisibility(View.VISIBLE);
                    myyOrderQRCode.setVisibility(View.GONE);
                }

                // Only element 0 is read, as a day count: 0 shows the "today" text, and 3 shows
                // "3" followed by the days-later text.
                int[] hours = DateUtil.getCountdownDaysAndHours(detail.getActTime());
                if (hours[0] == 0) {
                    myyOrderState.setText("等待使用，活动时间：今天");
                } else {
                    myyOrderState.setText("等待使用，活动时间：" + hours[0] + "天后");
                }
                drawable = getResources().getDrawable(R.mipmap.myy_icon_waitpayment);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                break;
            case "6": //已取消
                drawable = getResources().getDrawable(R.mipmap.myy_icon_ordercancel);

                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                myyOrderCodeLayout.setVisibility(View.GONE);
                myyOrderSpotPayLayout.setVisibility(View.GONE);
                myyOrderRefund.setVisibility(View.GONE);
                myyOrderState.setText("订单已取消");
                break;
            case "2": //待支付
                drawable = getResources().getDrawable(R.mipmap.myy_icon_waitpayment);

                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                // A pending-payment order hides the code and pay sections and shows the cancel and
                // pay buttons instead.
                myyOrderCodeLayout.setVisibility(View.GONE);
                myyOrderSpotPayLayout.setVisibility(View.GONE);
                myyOrderActionLayout.setVisibility(View.VISIBLE);
                myyOrderRefund.setVisibility(View.GONE);
                // Whole seconds until the payment limit, truncated toward zero. For example, a
                // limit 90,500 ms ahead gives 90.5, cast to 90, which displays as 1 minute 30
                // seconds.
                remainingSeconds = (long) ((detail.getLimitTime() - System.currentTimeMillis()) / 1000f);
                // If the limit has already passed, only the timeout text is shown and no countdown
                // is started.
                if (remainingSeconds <= 0) {
                    myyOrderState.setText("支付超时，请重新下单支付");
                } else {
                    // The task is built only once. On later loads any pending post of the same
                    // task is removed, so only one chain runs.
                    if (countdownTask == null) {
                        countdownTask = new Runnable() {
                            @Override
                            public void run() {
                                // If the state view field is gone, the tick returns without
                                // posting again, which ends the chain.
                                if (myyOrderState == null) {
                                    return;
                                }
                                myyOrderState.setText("等待付款，剩余支付时间:" + remainingSeconds / 60 + "分钟" + remainingSeconds % 60 + "秒");
                                // The count drops after the text is shown, so the first tick shows
                                // the full value. A tick that starts at 1 shows 0 min 1 s, reaches
                                // 0, stops and reloads the order to get its new state.
                                remainingSeconds--;
                                if (remainingSeconds <= 0) {
                                    myyOrderState.removeCallbacks(this);
                                    presenter.loadOrderDetail(orderId);
                                } else {
                                    // Each tick schedules the next one 1000 ms later on the same
                                    // view, so ticks run on the main thread one after another.
                                    myyOrderState.postDelayed(this, 1000);
                                }
                            }
                        };
                    } else {
                        myyOrderState.removeCallbacks(countdownTask);
                    }
                    // post runs the first tick as soon as possible, so the remaining time appears
                    // without waiting a second.
                    myyOrderState.post(countdownTask);
                }
                break;
            case "14": //退款
                if ("3".equals(detail.getBizType())) {
                    myyOrderCode.setVisibility(View.GONE);
                    myyOrderQRCode.setVisibility(View.VISIBLE);
                }
                // refundStatus "1" to "4" each hide the refund button; "3" (failed) and "4"
                // (partial) also show the service phone section. Any other value sets no state
                // text and no icon.
                if ("1".equals(detail.getRefundStatus())) {
                    myyOrderState.setText("退款成功");
                    drawable = getResources().getDrawable(R.mipmap.myy_icon_refund);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    myyOrderRefund.setVisibility(View.GONE);
                } else if ("2".equals(detail.getRefundStatus())) {
                    myyOrderState.setText("退款中");
                    drawable = getResources().getDrawable(R.mipmap.myy_icon_refund);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    myyOrderRefund.setVisibility(View.GONE);
                } else if ("3".equals(detail.getRefundStatus())) {
                    myyOrderState.setText("退款失败");
                    drawable = getResources().getDrawable(R.mipmap.myy_icon_refund);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    myyOrderRefund.setVisibility(View.GONE);
                    myyOrderPhoneLayout.setVisibility(View.VISIBLE);
                } else if ("4".equals(detail.getRefundStatus())) {
                    myyOrderState.setText("部分退款");
                    drawable = getResources().getDrawable(R.mipmap.myy_icon_refund);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    myyOrderRefund.setVisibility(View.GONE);
                    myyOrderPhoneLayout.setVisibility(View.VISIBLE);
                } else {
                    drawable = null;
                }

                break;
            case "19":
                if ("3".equals(detail.getBizType())) {
                    myyOrderCode.setVisibility(View.GONE);
                    myyOrderQRCode.setVisibility(View.VISIBLE);
                }

                // usedState "2" means the ticket was used; the refund button then becomes a
                // comment button unless evaluate is "1".
                if ("2".equals(detail.getUsedState())) {
                    if ("1".equals(detail.getEvaluate())) {
                            myyOrderRefund.setVisibility(View.GONE);
                    } else {
                        myyOrderRefund.setVisibility(View.VISIBLE);
                        myyOrderRefund.setText("去评论");
                        canComment = true;
                    }
                    myyOrderState.setText("付款成功，已使用。");
                    drawable = getResources().getDrawable(R.mipmap.myy_order_succeed);

                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                } else {
                    // For an unused ticket, bookState "3" shows the ticket-failed layout, with the
                    // money tips and service phone visible and the code hidden; anything else is
                    // shown as expired.
                    if ("3".equals(detail.getBookState())) {
                        myyOrderState.setText("出票失败");
                        drawable = getResources().getDrawable(R.mipmap.myy_icon_ticketfailed);

                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());

                        myyOrderRefund.setVisibility(View.GONE);

                        myyOrderCodeLayout.setVisibility(View.GONE);
                        myyOrderMoneyTips.setVisibility(View.VISIBLE);
                        myyOrderPhoneLayout.setVisibility(View.VISIBLE);

                    } else {
                        myyOrderState.setText("订单已过期");
                        drawable = getResources().getDrawable(R.mipmap.myy_icon_waitpayment);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        myyOrderRefund.setVisibility(View.GONE);
                    }

                }
                break;

            default:
                myyOrderState.setText("订单无法跟踪");
                drawable = getResources().getDrawable(R.mipmap.myy_icon_waitpayment);

                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                myyOrderRefund.setVisibility(View.GONE);
                break;
        }
        myyOrderState.setCompoundDrawables(drawable, null, null, null);

    }

    /**
     * Each listed view id is wired here; the action taken for the refund and code buttons depends
     * on flags left by the last showOrderDetail.
     */
    @OnClick({R.id.myy_header_back, R.id.myy_order_refund, R.id.myy_order_code,
            R.id.myy_order_action_cancel, R.id.myy_order_action_pay, R.id.myy_order_phone_call
            , R.id.myy_order_qr_code})
    public void onClick(View view) {
        Bundle bundle;
        switch (view.getId()) {
            case R.id.myy_header_back:

                finish();
                break;
            case R.id.myy_order_refund:
                bundle = new Bundle();
                bundle.putLong("id", orderId);
                // The same button serves as the comment button, and canComment decides which
                // screen opens. Both screens receive the order id.
                if (canComment) {
                    openActivity(bundle, CommitActCommentActivity.class);
                } else {
                    openActivity(bundle, OrderRefundActivity.class);
                }
                break;
            case R.id.myy_order_phone_call:
                callService();
                break;
            case R.id.myy_order_code:
                // After the button switches to the service call, further taps dial instead of
                // sending another SMS.
                if (contactService) {
                    callService();
                } else {
                    // The result comes back through onSuccess as an IntResultEntity, which then
                    // switches this button to the service call.
                    presenter.sendTicketSms(orderId);
                }
                break;
            case R.id.myy_order_qr_code:
                bundle = new Bundle();
                bundle.putLong("id", bizId);
                // The QR screen gets bizId, while the other screens opened from here get orderId.
                openActivity(bundle, BusinessOrderQRCodeActivity.class);
                break;
            case R.id.myy_order_action_cancel:
                cancelOrder();
                break;
            case R.id.myy_order_action_pay:
                bundle = new Bundle();
                bundle.putLong("id", orderId);
                openActivity(bundle, PayForTicketActivity.class);
                break;
            default:
                break;
        }
    }

    private void callService() {
        // The permission is requested on every call. requestEach emits one Permission for
        // CALL_PHONE, and the dialer opens only when it is granted.
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions
                .requestEach(CALL_PHONE)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {

                        if (permission.granted) {
                            // `permission.name` is granted !
                            Intent intent = new Intent(Intent.ACTION_DIAL);
                            // ACTION_DIAL opens the dialer with the number filled in; the user
                            // still places the call.
                            Uri data = Uri.parse("tel:" + serviceNumber);
                            intent.setData(data);
                            startActivity(intent);
                        } else if (permission.shouldShowRequestPermissionRationale) {
                            // Denied permission without ask never again
                            ToastUtil.showShortToast("需要授权萌友约拨打电话的权限");
                        } else {
                            // Denied permission with ask never again
                            ToastUtil.showShortToast("需要授权萌友约拨打电话的权限");
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // errors are ignored
                    }
                }).isDisposed();

    }

    /**
     * Shared by the pending-payment branch, which sets it, and countdownTask, which lowers it by
     * one on each tick.
     */
    private long remainingSeconds = 0;

    /**
     * Cancels through OrderModule directly rather than the presenter, so the result comes to the
     * callback below and not to onSuccess.
     */
    private void cancelOrder() {
        OrderModule orderModule = new OrderModule();
        orderModule.cancelOrder(orderId, new OrderContract.Callback() {
            // This callback is the success path: it stops the countdown before reloading, so the
            // old tick cannot overwrite the refreshed state.
            @Override
            public void attachView(Object view) {
                myyOrderState.removeCallbacks(countdownTask);
                presenter.loadOrderDetail(orderId);
            }

            @Override
            public void onError(String msg) {
                ToastUtil.showShortToast(msg);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Removes pending ticks so the countdown stops posting once the screen is gone; when the
        // view field is null, nothing is removed.
        if (myyOrderState != null) {
            myyOrderState.removeCallbacks(countdownTask);
        }
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.myy_activity_order_detail;
    }

    @Override
    public void onSuccess(Object result) {
        //区分回调
        if (result instanceof OrderDetailEntity) {//详情
            showOrderDetail((OrderDetailEntity) result);
        } else if (result instanceof IntResultEntity) {//重新发送
            ToastUtil.showShortToast("短信重发成功");
            // After a successful resend, the dialog tells the user to contact service if the SMS
            // does not arrive, and the button switches to the service call.
            new TipDialog(OrderDetailActivity.this
                    , "短信重发成功，请注意查收。如果长时间未收到，请尝试联系客服哦~", "知道了").show();
            myyOrderCode.setText("联系客服");

            contactService = true;
        } else {//支付方式
            List<PayMethodEntity> payMethods = (List<PayMethodEntity>) result;
            // A null list leaves the pay icon, name and memo as they were.
            if (payMethods == null) {
                return;
            }
            // The first method whose code equals payChannel fills the pay section. If none
            // matches, that section keeps its earlier content.
            for (int i = 0; i < payMethods.size(); i++) {
                if (payChannel.equals(payMethods.get(i).getCode())) {

                    Glide.with(this)
                            .load(ApiConfig.getImageUrl(payMethods.get(i).getIcon()))
                            .apply(ApiConfig.applyImageOptions(null)
                            ).into(myyOrderPayIcon);
                    myyOrderPayName.setText(payMethods.get(i).getName());
                    myyOrderPayMemo.setText(payMethods.get(i).getMemo());
                    break;
                }
            }
        }
    }

    @Override
    public void onFailure(String msg) {
        // Every presenter failure, whichever call caused it, is shown only as a short toast, and
        // the screen keeps its current content.
        ToastUtil.showShortToast(msg);

    }
}
