/*
 * Checkout screen for an order created in BuyGoodActivity: it shows the amount, lists payment
 * methods, and on pay requests payment parameters and starts WeChat Pay. readArguments must run
 * before initView, because initView closes the screen when orderEntity is null. Both presenter
 * calls, loadPayMethods and requestPayParams, report through the same onSuccess, which tells them
 * apart by the result's type. payType links the list to the pay button. The adapter's click
 * callback writes it, the pay button refuses to send while it is 0, and onSuccess only starts
 * WeChat Pay when it is 1.
 */
package com.jaltevex.mengyy.view.shop;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jaltevex.mengyy.ApiConfig;
import com.jaltevex.mengyy.R;
import com.jaltevex.mengyy.base.BaseActivity;
import com.jaltevex.mengyy.base.ResultCallback;
import com.jaltevex.mengyy.module.bean.CreateOrderEntity;
import com.jaltevex.mengyy.module.bean.PayMethodEntity;
import com.jaltevex.mengyy.module.bean.PayParmsEntity;
import com.jaltevex.mengyy.presenter.ActListPresenter;
import com.jaltevex.mengyy.util.LogUtils;
import com.jaltevex.mengyy.util.ToastUtil;
import com.jaltevex.mengyy.util.WechatPayHelper;
import com.jaltevex.mengyy.view.act_order.OrderDetailActivity;
import com.jaltevex.mengyy.view.pay.BaseView2;
import com.jaltevex.mengyy.view.shop.adapter.PayMethodAdapter;

import java.util.ArrayList;

public class PayForActivity extends BaseActivity<ActListPresenter> implements BaseView2.Callback {
    @BindView(R.id.myy_buy_good_pic)
    ImageView imageView;
    @BindView(R.id.myy_act_detail_total_money)
    TextView totalMoney;
    @BindView(R.id.myy_act_detail_pay_money)
    TextView payMoney;
    @BindView(R.id.myy_buy_good_pay_method_rv)
    RecyclerView payMethodRv;
    /**
     * Amount text as displayed by BuyGoodActivity, shown unchanged as both the total and the
     * payable amount.
     */
    private String money;
    /**
     * The created order; its id goes to the payment request, the order-detail screen and the
     * success screen.
     */
    private CreateOrderEntity orderEntity;
    private PayMethodAdapter payMethodAdapter;
    /**
     * Id of the chosen payment method. It stays 0 until a method in the list is tapped. Only 1
     * starts WeChat Pay in onSuccess.
     */
    private int payType;

    @Override
    public int getLayoutId() {
        return R.layout.myy_activity_pay_for;
    }

    @Override
    public void initPresenter() {
        presenter=new ActListPresenter(this);
    }

    @Override
    public void readArguments(Bundle bundle) {
        // Reads the extras written by BuyGoodActivity.onSuccess. A missing "data" leaves
        // orderEntity null, which initView catches. A null bundle would throw here.
        orderEntity = (CreateOrderEntity) bundle.getSerializable("data");
        money = bundle.getString("money");
        // Both labels are set only here and from the same text, so they always match.
        payMoney.setText(money);
        totalMoney.setText(money);
    }

    @Override
    public void initView(Bundle bundle) {
        initHeader("收银台",true,false,false,"",0);
        // Returns before the presenter call and list setup, so an invalid order triggers no
        // request.
        if (orderEntity==null){
            ToastUtil.showShortToast("订单信息有误，请重新下单");
            finish();
            return;
        }
        // The reply fills payMethodAdapter in onSuccess, and that adapter is created below, so
        // this relies on the reply arriving after initView returns.
        presenter.loadPayMethods();//加载支付列表
        Glide.with(this)
                .load("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1548652383802&di=87ef793f5c085c46a093b48f55401e6a&imgtype=0&src=http%3A%2F%2Fimg2.99114.com%2Fgroup10%2FM00%2FA8%2F3C%2FrBADsloy3UyAIe9xAAF9oC4Vo8I569.jpg")
                .apply(ApiConfig.applyImageOptions((RequestOptions) null).centerInside())
                .into(imageView);
        payMethodAdapter = new PayMethodAdapter(this);
        payMethodRv.setLayoutManager(new LinearLayoutManager(this));
        payMethodRv.setAdapter(payMethodAdapter);
        // Only the tapped method's id is kept; a later tap replaces it.
        payMethodAdapter.setOnItemClickListener(new ResultCallback<PayMethodEntity>() {
            @Override
            public void onResult(PayMethodEntity data) {
                payType = data.getId();
            }
        });
    }

    @OnClick({R.id.myy_header_back, R.id.myy_buy_good_pay_topay})
    public void onClick(View view) {
        switch (view.getId()) {
            // Back opens the order's detail page, passing the order id under "id", and closes
            // checkout.
            case R.id.myy_header_back: // 返回订单详情页面
                Bundle bundle = new Bundle();
                bundle.putLong("id", orderEntity.getId());
                openActivity(bundle, OrderDetailActivity.class);
                finish();
                break;
            case R.id.myy_buy_good_pay_topay:// 支付
                // No request is sent until a method has been tapped.
                if (payType == 0) {
                    ToastUtil.showShortToast("请选择支付方式");
                    break;
                }
                // Both onSuccess and onFailure call hideProgress once the reply comes back.
                showMessage("请稍后...");
                // Sends the order id and the chosen method id; the reply arrives in onSuccess as a
                // PayParmsEntity, or in onFailure.
                presenter.requestPayParams(orderEntity.getId(),payType,0L);
                break;
        }


    }

    @Override
    public void onSuccess(Object t) {
        // Two kinds of result arrive here: payment parameters after pay, or the method list from
        // loadPayMethods. Anything else must be an ArrayList of PayMethodEntity, or the cast fails.
        if (t instanceof PayParmsEntity){
            final PayParmsEntity payParmsEntity=(PayParmsEntity) t;

            // For any method id other than 1, the parameters are received but nothing is launched;
            // only the progress is hidden.
            if (payType == 1) {
                // The parameters are passed through as received, with the timestamp turned into
                // text by string concatenation.
                WechatPayHelper.pay(payParmsEntity.getAppid(),
                        payParmsEntity.getPartnerid(),
                        payParmsEntity.getPrepayid(),
                        payParmsEntity.getPackageX(),
                        payParmsEntity.getNoncestr(),
                        payParmsEntity.getTimestamp() + "",
                        payParmsEntity.getSign(),
                        new WechatPayHelper.PayCallback() {
                            @Override
                            public void onSuccess() {
                                // Checkout is finished before the success screen opens. That
                                // screen gets the order id under "id" but no "type", so its typeId
                                // stays 0.
                                PayForActivity.this.finish();
                                Bundle bundle = new Bundle();
                                bundle.putLong("id", orderEntity.getId());
                                PayForActivity.this.openActivity(bundle, PaySuccessActivity.class);
                            }

                            @Override
                            public void onCancel() {
                                // Cancelling only shows a toast; checkout stays open, so the user
                                // can tap pay again.
                                ToastUtil.showShortToast("取消支付");
                            }

                            @Override
                            public void onFailure(String msg) {
                                // A failure is only written to the log, and the user sees no
                                // message here.
                                LogUtils.log("TAG",msg);
                            }
                        });
            }
            // Runs right after WeChat Pay is started, not when it completes.
            hideProgress();
        }else{


            // Fills the method list with the loaded entries.
            payMethodAdapter.setEntities((ArrayList<PayMethodEntity>) t, true);
        }
    }

    @Override
    public void onFailure(String message) {
        // Hides any progress from the pay request; this also runs when the method list fails to
        // load.
        hideProgress();
        ToastUtil.showShortToast(message);
    }
}
