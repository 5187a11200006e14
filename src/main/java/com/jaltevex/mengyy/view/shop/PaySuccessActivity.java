/*
 * Payment result screen: it shows a tip depending on a "state" extra and can open an OrderJumper
 * half a second after display. From here the user goes either back to the order details or to the
 * main screen. The bundle saved in readArguments is used by initView and reused as the extras for
 * OrderDetailActivity.
 */
package com.jaltevex.mengyy.view.shop;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaltevex.mengyy.MainActivity;
import com.jaltevex.mengyy.R;
import com.jaltevex.mengyy.base.BaseActivity;
import com.jaltevex.mengyy.view.act_order.OrderDetailActivity;
import com.jaltevex.mengyy.widget.OrderJumper;

public class PaySuccessActivity extends BaseActivity {
    @BindView(R.id.myy_pay_success_tips)
    TextView mTips;
    /**
     * Arguments as received; initView needs this non-null, so readArguments must run first.
     */
    private Bundle bundle;
    /**
     * Value of the "type" extra; it is 0 when absent, which disables the jumper.
     */
    private long typeId=0;

    @Override
    public int getLayoutId() {
        return R.layout.myy_activity_pay_success;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void readArguments(Bundle bundle) {
        this.bundle=bundle;
        typeId=bundle.getLong("type",0);
    }

    @Override
    public void initView(Bundle bundle) {
        initHeader("支付结果", true, false, false, null, 0);
        // The tip shows when "state" is "1" or missing. PayForActivity sends no "state", so it
        // shows after a WeChat payment.
        if ("1".equals(this.bundle.getString("state", "1"))) {
            mTips.setVisibility(View.VISIBLE);
        } else {
            mTips.setVisibility(View.GONE);
        }

        // Posted on the tip view, so the jumper check runs on the main thread about 500 ms later.
        mTips.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (typeId!=0){
                    new OrderJumper(PaySuccessActivity.this,typeId).show();
                }
            }
        }, 500);
    }

    @OnClick({R.id.myy_header_back, R.id.myy_pay_success_tohome})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.myy_header_back:
                finish();
                // Passes the received bundle on, so OrderDetailActivity gets the same "id" this
                // screen was opened with.
                openActivity(bundle, OrderDetailActivity.class);
                break;
            case R.id.myy_pay_success_tohome:
                finish();
                openActivity(null, MainActivity.class);
                break;
        }
    }



}
