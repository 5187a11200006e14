/*
 * Shows the state of one withdrawal: pending or arrived, arrival time, amount, channel and account
 * name. The record either comes ready-made in the launch extras under "data" or is loaded through
 * ConnectPresenter by the "id" extra. In the second case onSuccess2 fills the views once the
 * result arrives. With neither extra the screen shows a toast and closes.
 */
package com.jaltevex.mengyy.view.user;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaltevex.mengyy.R;
import com.jaltevex.mengyy.base.BaseActivity;
import com.jaltevex.mengyy.presenter.ConnectPresenter;
import com.jaltevex.mengyy.util.DateUtil;
import com.jaltevex.mengyy.util.ToastUtil;
import com.jaltevex.mengyy.module.bean.WithdrawResultEntity;
import com.jaltevex.mengyy.view.pay.ActTempletContract;

public class WithdrawProcessActivity extends BaseActivity<ConnectPresenter> implements ActTempletContract.DataView {
    @BindView(R.id.myy_withdraw_process_state_iv)
    ImageView mStateIv;
    @BindView(R.id.myy_withdraw_process_state2)
    TextView mState2Tv;
    @BindView(R.id.myy_withdraw_process_time)
    TextView mTimeTv;
    @BindView(R.id.myy_withdraw_process_money)
    TextView mMoneyTv;
    @BindView(R.id.myy_withdraw_process_way)
    TextView mWayTv;
    @BindView(R.id.myy_withdraw_process_account)
    TextView mAccountTv;

    private WithdrawResultEntity result;
    private long withdrawId;

    @Override
    public void initPresenter() {
        presenter = new ConnectPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.myy_activity_withdraw_process;
    }

    @Override
    public void readArguments(Bundle intent) {
        result = (WithdrawResultEntity) intent.getSerializable("data");
        // 0 is the default, so an id of 0 reads the same as a missing extra, and initData treats
        // it as having no record.
        withdrawId = intent.getLong("id", 0);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initHeader("提现进度", true, false, false, "", 0);
        if (result != null) fillViews();
        else {
            if (withdrawId != 0) presenter.loadWithdrawResult(withdrawId);//请求接口
            else {
                ToastUtil.showShortToast("提现记录异常");
                this.finish();
            }
        }
    }

    private void fillViews() {
        // billState "1" shows the expected-arrival heading with the bare formatted time and the
        // first icon; every other value shows the arrived heading with the time behind a prefix.
        // billState and channelType must both be non-null, since equals is called on them.
        if (result.getBillState().equals("1")){
            mState2Tv.setText("预计到账时间");
            mTimeTv.setText(DateUtil.formatDateTime(result.getArrivalTime()));
            mStateIv.setImageResource(R.mipmap.myy_woyaotixian_tixianzhuangtaiicon);
        }else {
            mState2Tv.setText("已到账");
            mTimeTv.setText("到账时间:"+DateUtil.formatDateTime(result.getArrivalTime()));
            mStateIv.setImageResource(R.mipmap.myy_dixianchenggong);
        }
        // channelType "1" shows 微信; every other value, unknown ones included, falls through to
        // 支付宝.
        if (result.getChannelType().equals("1")){
            mWayTv.setText("微信");
        }else {
            mWayTv.setText("支付宝");
        }
        mAccountTv.setText(result.getName());
        mMoneyTv.setText("¥"+result.getAmount());


    }

    @OnClick({R.id.myy_header_back, R.id.myy_withdraw_process_finish})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.myy_header_back:
                this.finish();
                break;
            case R.id.myy_withdraw_process_finish:
                this.finish();
                break;
        }
    }

    @Override
    public void onSuccess2(Object object) {
        // Any other result type is ignored, which leaves the views unfilled.
        if(object instanceof WithdrawResultEntity){
            result = (WithdrawResultEntity) object;
            fillViews();
        }
    }

    @Override
    public void onFailure(String message) {
        // The screen stays open after a failure, with only the toast shown and the views unfilled.
        ToastUtil.showShortToast(message);
    }


}
