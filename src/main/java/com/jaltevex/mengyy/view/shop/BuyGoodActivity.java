/*
 * Order confirmation screen: the user picks a quantity, sees the amount, and submits an order
 * through ActListPresenter. The successful result is forwarded to PayForActivity. adultCount is
 * the only state; the add and delete buttons change it, and refreshCount redraws the count, the
 * amount and the delete icon from it. The presenter answers through the BaseView2.Callback
 * methods. onSuccess passes the created order on together with the amount text shown on screen,
 * and onFailure shows the message as a toast.
 */
package com.jaltevex.mengyy.view.shop;

import android.os.Bundle;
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
import com.jaltevex.mengyy.module.bean.CreateOrderEntity;
import com.jaltevex.mengyy.presenter.ActListPresenter;
import com.jaltevex.mengyy.util.ToastUtil;
import com.jaltevex.mengyy.view.pay.BaseView2;

public class BuyGoodActivity extends BaseActivity<ActListPresenter> implements BaseView2.Callback {
    @BindView(R.id.myy_buy_good_pic)
    ImageView imageView;
    @BindView(R.id.myy_act_detail_adult_add)
    ImageView mAdultAdd;
    @BindView(R.id.myy_buy_good_pay_money)
    TextView mMoneyTv;
    @BindView(R.id.myy_act_detail_adult_num)
    TextView mGoodNumTv;
    @BindView(R.id.myy_act_detail_adult_delete)
    ImageView mAdultDelete;
    /**
     * Quantity to order; starts at 1, and the delete button never takes it below 1.
     */
    private int adultCount = 1;

    @Override
    public int getLayoutId() {
        return R.layout.myy_activity_buy_good;
    }

    @Override
    public void initPresenter() {
        presenter=new ActListPresenter(this);
    }

    @Override
    public void initData(Bundle bundle) {

    }

    @Override
    public void initView(Bundle bundle) {
        initHeader("确认订单",true,false,false,null,0);
        Glide.with(this)
                .load("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1548652383802&di=87ef793f5c085c46a093b48f55401e6a&imgtype=0&src=http%3A%2F%2Fimg2.99114.com%2Fgroup10%2FM00%2FA8%2F3C%2FrBADsloy3UyAIe9xAAF9oC4Vo8I569.jpg")
                .apply(ApiConfig.applyImageOptions((RequestOptions) null).centerInside())
                .into(imageView);
        // Draws the starting state, so the count and the amount both read 1 before any tap.
        refreshCount();
    }

    /**
     * Redraws everything that depends on adultCount and must be called after every change to it.
     * The delete icon switches between two images, depending on whether one more decrement is
     * allowed.
     */
    public void refreshCount() {
        if (adultCount > 1) {
            mAdultDelete.setImageResource(R.mipmap.myy_tijaiobaoming_jianrenshuhu_huangse);
        } else {
            mAdultDelete.setImageResource(R.mipmap.myy_tijaiobaoming_jianrenshuhuise);
        }
        mGoodNumTv.setText(adultCount + "");
        // The amount is the count times 1, so a count of 3 shows "3". PayForActivity later
        // displays this same text unchanged.
        mMoneyTv.setText(adultCount * 1 + "");
    }


    @OnClick({R.id.myy_header_back, R.id.myy_act_detail_adult_add, R.id.myy_act_detail_adult_delete,R.id.myy_buy_good_pay_topay})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.myy_header_back:
                finish();
                break;
            case R.id.myy_act_detail_adult_add:
                adultCount++;
                refreshCount();
                break;
            case R.id.myy_act_detail_adult_delete:
                if (adultCount > 1) {
                    adultCount--;
                } else {
                    // At a count of 1 nothing changes and a toast is shown, but the view is still
                    // refreshed.
                    ToastUtil.showShortToast("不能在减啦~");
                }
                refreshCount();
                break;
            case R.id.myy_buy_good_pay_topay:
                // Sends the current quantity, fixed values and the current time in milliseconds;
                // the reply arrives in onSuccess or onFailure.
                presenter.createOrder("1", System.currentTimeMillis(), adultCount, "1", "1","0");
                break;
        }
    }

    @Override
    public void onSuccess(Object t) {
        Bundle bundle=new Bundle();
        // The cast assumes the presenter delivers a CreateOrderEntity here; any other type throws
        // ClassCastException.
        bundle.putSerializable("data",(CreateOrderEntity)t);
        // PayForActivity reads these two keys, "data" and "money", in its readArguments.
        bundle.putString("money",mMoneyTv.getText().toString());
        // Finishing before opening the next screen takes this one off the back stack, so leaving
        // checkout does not return to confirmation.
        finish();
        openActivity(bundle,PayForActivity.class);

    }

    @Override
    public void onFailure(String message) {
        ToastUtil.showShortToast(message);
    }
}
