/*
 * Runs the checkout screen for a ticket order. The order id from the launch extras drives a load
 * through ActListPresenter, whose result arrives in onSuccess as a PayOrderEntity and fills the
 * screen. Tapping pay asks the presenter for payment parameters using the selected pay method and
 * coupon. These come back to the same onSuccess as a PayParmsEntity and are handed to
 * WechatPayHelper. The coupon picker is a separate activity launched with request code 100, and
 * its chosen index returns through onActivityResult, with payOrder, couponList, couponIndex,
 * payMethodId and couponId as the state these paths share.
 */
package com.jaltevex.mengyy.view.ticket;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.jaltevex.mengyy.ApiConfig;
import com.jaltevex.mengyy.R;
import com.jaltevex.mengyy.base.BaseActivity;
import com.jaltevex.mengyy.base.ResultCallback;
import com.jaltevex.mengyy.presenter.ActListPresenter;
import com.jaltevex.mengyy.util.DateUtil;
import com.jaltevex.mengyy.util.ToastUtil;
import com.jaltevex.mengyy.util.LogUtils;
import com.jaltevex.mengyy.util.NumberFormatUtil;
import com.jaltevex.mengyy.util.WechatPayHelper;
import com.jaltevex.mengyy.module.bean.CouponCouponEntity;
import com.jaltevex.mengyy.module.bean.PayMethodEntity;
import com.jaltevex.mengyy.module.bean.PayOrderEntity;
import com.jaltevex.mengyy.module.bean.PayParmsEntity;
import com.jaltevex.mengyy.module.bean.RefreshOrderList;
import com.jaltevex.mengyy.view.pay.BaseView2;
import com.jaltevex.mengyy.view.act_order.OrderDetailActivity;
import com.jaltevex.mengyy.view.coupon.SelectCouponActivity;
import com.jaltevex.mengyy.view.shop.PaySuccessActivity;
import com.jaltevex.mengyy.view.shop.adapter.PayMethodAdapter;
import com.jaltevex.mengyy.view.ticket.adapter.TicketBuyListAdapter;
import com.jaltevex.mengyy.widget.TipDialog;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class PayForTicketActivity extends BaseActivity<ActListPresenter> implements BaseView2.Callback {
    @BindView(R.id.myy_buy_good_pic)
    ImageView imageView;
    @BindView(R.id.myy_buy_good_pay_order_title)
    TextView orderTitleTv;
    @BindView(R.id.myy_buy_good_pay_order_date)
    TextView orderDateTv;
    @BindView(R.id.myy_buy_good_pay_method_rv)
    RecyclerView payMethodRv;
    @BindView(R.id.myy_buy_good_pay_ticket_rv)
    RecyclerView ticketBuyRv;
    @BindView(R.id.myy_act_detail_pay_money)
    TextView payMoney;
    @BindView(R.id.myy_act_detail_total_money)
    TextView totalMoney;
    @BindView(R.id.myy_act_detail_coupon_money_layout)
    View couponMoneyLayout;
    @BindView(R.id.myy_act_detail_coupon_layout)
    View couponLayout;
    @BindView(R.id.myy_act_detail_coupon)
    TextView couponTv;
    @BindView(R.id.myy_act_detail_coupon_money)
    TextView couponMoneyTv;

    /**
     * Read from the "id" extra; getLong yields 0 when it is absent, which initView treats as an
     * error.
     */
    private long orderId;
    private PayOrderEntity payOrder;
    private PayMethodAdapter payMethodAdapter;
    private ArrayList<CouponCouponEntity> couponList;
    /**
     * Position in couponList of the chosen coupon, with -1 meaning none; it is sent to the picker
     * so the picker can show the current choice.
     */
    private int couponIndex = -1;
    /**
     * Stays 0 until the user taps a pay method, and 0 is what requestPayParams receives if they
     * never do.
     */
    private int payMethodId;
    /**
     * 0 means no coupon; showCoupon sets it, and it is reset when the picker returns -1.
     */
    private long couponId;

    @Override
    public void initPresenter() {
        this.presenter = new ActListPresenter(this);
    }

    @Override
    public void readArguments(Bundle extras) {
        this.orderId = extras.getLong("id");
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initHeader("收银台", true, false, false, "", 0);
        // With no valid id nothing is loaded, so payOrder stays null and the pay button does
        // nothing.
        if(this.orderId <= 0){
            ToastUtil.showShortToast("订单出错，请重试！");
            return;
        }
        couponMoneyLayout.setVisibility(View.GONE);
        presenter.loadTicketOrder(orderId);
    }

    private void fillOrderDetail(){
        if(payOrder == null){
            return;
        }
        // The cast requires getCards to return an ArrayList, and that same list is put in the
        // Bundle as a Serializable for the picker.
        couponList = (ArrayList<CouponCouponEntity>) payOrder.getCards();
        if(couponList.size() == 0){
            couponLayout.setVisibility(View.GONE);
        }else{
            couponLayout.setVisibility(View.VISIBLE);
            couponTv.setText("可用" + couponList.size() + "张");
        }
        Glide.with(this).load(ApiConfig.getImageUrl(payOrder.getLogoUrl()))
                .apply(ApiConfig.applyImageOptions(null).centerCrop())
                .into(imageView);
        payMoney.setText(String.valueOf(NumberFormatUtil.formatDecimal(payOrder.getRealAmount())));
        totalMoney.setText(String.valueOf(NumberFormatUtil.formatDecimal(payOrder.getAmount())));
        orderTitleTv.setText(payOrder.getBizName());
        orderDateTv.setText("出游日期：" + DateUtil.formatDateWithWeekday(payOrder.getActTime()));
        payMethodAdapter = new PayMethodAdapter(this);
        payMethodRv.setLayoutManager(new LinearLayoutManager(this));
        payMethodRv.setAdapter(payMethodAdapter);
        payMethodAdapter.setOnItemClickListener(new ResultCallback<PayMethodEntity>() {
            @Override
            public void onResult(PayMethodEntity result) {
                payMethodId = result.getId();
            }
        });
        TicketBuyListAdapter ticketBuyListAdapter = new TicketBuyListAdapter(this);
        ticketBuyRv.setLayoutManager(new LinearLayoutManager(this));
        ticketBuyRv.setAdapter(ticketBuyListAdapter);
        ticketBuyListAdapter.updateTickets((ArrayList) payOrder.getItems(), true);
        // A coupon already applied to the order is shown at once, which also sets couponId so a
        // pay request uses it.
        if(payOrder.getUseCard() != null){
            showCoupon(payOrder.getUseCard());
        }
    }

    @OnClick({R.id.myy_header_back, R.id.myy_buy_good_pay_topay, R.id.myy_act_detail_coupon_layout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.myy_header_back:
                onBackPressed();
                break;
            case R.id.myy_buy_good_pay_topay:
                // Ignored until the order has loaded, since the request needs the order id.
                if(payOrder == null){
                    break;
                }
                showMessage("请稍后...");
                presenter.requestPayParams(payOrder.getId(), payMethodId, couponId);
                break;
            case R.id.myy_act_detail_coupon_layout:
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", couponList);
                bundle.putInt("index", couponIndex);
                openActivityForResult(bundle, SelectCouponActivity.class, 100);
                break;
        }
    }

    @Override
    public void onSuccess(Object data) {
        if(data instanceof PayParmsEntity){
            PayParmsEntity parms = (PayParmsEntity) data;
            // Only payMethodId 1 starts a WechatPayHelper payment; for any other id the parameters
            // arrive and the progress is hidden with no further action.
            if(payMethodId == 1){
                WechatPayHelper.pay(parms.getAppid(), parms.getPartnerid(), parms.getPrepayid(),
                        parms.getPackageX(), parms.getNoncestr(), parms.getTimestamp() + "", parms.getSign(),
                        new WechatPayHelper.PayCallback() {
                            @Override
                            public void onSuccess() {
                                // The checkout closes before the success screen opens. The
                                // RefreshOrderList event lets any subscriber reload its order
                                // list, and the actId goes under the key "type".
                                finish();
                                Bundle bundle = new Bundle();
                                bundle.putString("state", payOrder.getFlag());
                                bundle.putLong("id", payOrder.getId());
                                bundle.putLong("type", payOrder.getActId());
                                EventBus.getDefault().post(new RefreshOrderList());
                                openActivity(bundle, PaySuccessActivity.class);
                            }

                            @Override
                            public void onCancel() {
                                ToastUtil.showShortToast("取消支付");
                            }

                            @Override
                            public void onFailure(String err) {
                                LogUtils.log("TAG", err);
                            }
                        });
            }
            hideProgress();
        }else{
            // Any result that is not a PayParmsEntity is taken as the loaded order.
            // fillOrderDetail must run before setEntities because it is what creates
            // payMethodAdapter.
            payOrder = (PayOrderEntity) data;
            fillOrderDetail();
            payMethodAdapter.setEntities((ArrayList) payOrder.getChannels(), true);
        }
    }

    @Override
    public void onFailure(String err) {
        // Hides the progress shown by the pay button, then shows the error text as a toast.
        hideProgress();
        ToastUtil.showShortToast(err);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Matches the request code 100 used when the coupon row opens the picker; a cancelled
        // picker leaves the current choice unchanged.
        if(resultCode == Activity.RESULT_OK && requestCode == 100){
            couponIndex = data.getIntExtra("index", -1);
            // -1 clears the coupon: the shown amount goes back to getRealAmount and couponId goes
            // back to 0. An index outside couponList is ignored.
            if(couponIndex == -1){
                couponTv.setText("不使用优惠券");
                couponMoneyLayout.setVisibility(View.GONE);
                payMoney.setText(String.valueOf(NumberFormatUtil.formatDecimal(payOrder.getRealAmount())));
                couponId = 0;
            }else if(couponIndex < couponList.size()) {
                showCoupon(couponList.get(couponIndex));
            }
        }
    }

    /**
     * Shows the coupon's effect and records its id. For a fixed coupon of denomination 20 on a
     * real amount of 200, the amount to pay is 180. Otherwise the denomination is the percentage
     * of the real amount that is paid. With 85 on 200, the pay amount is 200 × 0.85 = 170,
     * couponMoneyTv shows the saving 200 − 170 = 30, and couponTv shows 85 / 10.0 = 8.5 with its
     * suffix. Both amounts pass through a float cast and NumberFormatUtil.truncateToCents.
     */
    private void showCoupon(CouponCouponEntity entity) {
        couponMoneyLayout.setVisibility(View.VISIBLE);
        // Type "1" is a fixed-amount coupon, any other type is a discount rate
        if ("1".equals(entity.getCouponType())) {
            couponMoneyTv.setText(String.valueOf(entity.getDenomination()));
            couponTv.setText("优惠 " + entity.getDenomination() + "元");
            payMoney.setText(String.valueOf(NumberFormatUtil.truncateToCents((float) (payOrder.getRealAmount() - entity.getDenomination()))));
        } else {
            couponMoneyTv.setText(String.valueOf(NumberFormatUtil.truncateToCents((float) (payOrder.getRealAmount() - payOrder.getRealAmount() * (entity.getDenomination()/100.0)))));
            couponTv.setText("优惠 " +  entity.getDenomination() / 10.0 + "折");
            payMoney.setText(String.valueOf(NumberFormatUtil.truncateToCents((float) (payOrder.getRealAmount() * (entity.getDenomination()/100.0)))));
        }
        couponId = entity.getId();
    }

    @Override
    public void onBackPressed() {
        // Both the system back key and the header arrow end here and ask for confirmation;
        // cancelling keeps the user on the checkout.
        new TipDialog(this, "支付尚未完成，确定要退出?", "继续支付", "退出")
                .setListener(new TipDialog.TipDialogListener() {
                    @Override
                    public void onCancel() {
                    }

                    @Override
                    public void onConfirm() {
                        // Closes the checkout, then opens the order's detail screen if the order
                        // has loaded; otherwise the activity just closes.
                        finish();
                        if(payOrder == null){
                            return;
                        }
                        Bundle mBundle = new Bundle();
                        mBundle.putLong("id", payOrder.getId());
                        openActivity(mBundle, OrderDetailActivity.class);
                    }
                }).show();
    }

    @Override
    public int getLayoutId() {
        return R.layout.myy_activity_pay_for_ticket;
    }
}
