/*
 * Loads the official contact details and lets each one be copied to the clipboard. initView gets
 * the clipboard service and asks the presenter for the details. onSuccess2 writes each value into
 * its text view and loads the WeChat QR image. The copy buttons read back from those text views,
 * so copying before the load returns copies whatever text the layout shows. A failure only shows a
 * toast.
 */
package com.jaltevex.mengyy.view.setting;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.jaltevex.mengyy.ApiConfig;
import com.jaltevex.mengyy.R;
import com.jaltevex.mengyy.base.BaseActivity;
import com.jaltevex.mengyy.module.bean.ConnectInfoEntity;
import com.jaltevex.mengyy.presenter.ConnectPresenter;
import com.jaltevex.mengyy.util.ToastUtil;
import com.jaltevex.mengyy.view.pay.ActTempletContract;

public class ConnectUsActivity extends BaseActivity<ConnectPresenter> implements ActTempletContract.DataView<ConnectInfoEntity> {

    @BindView(R.id.myy_setting_wechatqr)
    ImageView qrcodeIv;
    @BindView(R.id.myy_setting_qq)
    TextView qqTv;
    @BindView(R.id.myy_setting_qqgroud)
    TextView qqgroudTv;
    @BindView(R.id.myy_setting_wechat)
    TextView wechatTv;
    @BindView(R.id.myy_setting_weibo)
    TextView weiboTv;
    @BindView(R.id.myy_setting_email)
    TextView emailTv;

    /**
     * Set in initView and used by every copy branch of onClick.
     */
    private ClipboardManager clipboard;

    @Override
    public void readArguments(Bundle savedInstanceState) {
    }

    @Override
    public int getLayoutId() {
        return R.layout.myy_activity_connect_us;
    }

    @Override
    public void initPresenter() {
        presenter = new ConnectPresenter(this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initHeader(getString(R.string.myy_setting_connectus),true,false,false,"", 0);
        // getSystemService returns Object, so the result is cast.
        clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        presenter.loadConnectDetail();
    }

    @OnClick({R.id.myy_header_back, R.id.myy_setting_copy_wetchat, R.id.myy_setting_copy_qq,
            R.id.myy_setting_copy_qqgroud, R.id.myy_setting_copy_weibo,R.id.myy_setting_copy_email})
    public void onClick(View view) {
        // Each copy branch builds a plain-text clip labelled with the channel name, holding the
        // current text of the matching view, then confirms with a toast. For example, tapping the
        // QQ copy button while qqTv shows 12345 puts 12345 on the clipboard.
        switch (view.getId()) {
            case R.id.myy_header_back:
                finish();
                break;
            case R.id.myy_setting_copy_wetchat:
                // setPrimaryClip replaces the previous clip, so only the last copied value
                // remains.
                ClipData wechatdata = ClipData.newPlainText("官方客服微信", wechatTv.getText());
                clipboard.setPrimaryClip(wechatdata);
                ToastUtil.showShortToast(getString(R.string.myy_setting_copy_success));
                break;
            case R.id.myy_setting_copy_qq:
                ClipData qqdata = ClipData.newPlainText("官方QQ", qqTv.getText());
                clipboard.setPrimaryClip(qqdata);
                ToastUtil.showShortToast(getString(R.string.myy_setting_copy_success));
                break;
            case R.id.myy_setting_copy_qqgroud:
                ClipData qqgroudata = ClipData.newPlainText("官方QQ交流群", qqgroudTv.getText());
                clipboard.setPrimaryClip(qqgroudata);
                ToastUtil.showShortToast(getString(R.string.myy_setting_copy_success));
                break;
            case R.id.myy_setting_copy_weibo:
                ClipData weibodata = ClipData.newPlainText("官方微博", weiboTv.getText());
                clipboard.setPrimaryClip(weibodata);
                ToastUtil.showShortToast(getString(R.string.myy_setting_copy_success));
                break;
            case R.id.myy_setting_copy_email:
                ClipData emaildata = ClipData.newPlainText("官方邮箱", emailTv.getText());
                clipboard.setPrimaryClip(emaildata);
                ToastUtil.showShortToast(getString(R.string.myy_setting_copy_success));
                break;
        }
    }

    @Override
    public void onSuccess2(ConnectInfoEntity entity) {
        // Concatenating with an empty string turns each value into a String before setText, so
        // numbers show as digits, and a null value shows as the letters null.
        qqTv.setText(""+entity.getQq());
        qqgroudTv.setText(""+entity.getQqG1());
        wechatTv.setText(""+entity.getWechat());
        weiboTv.setText(""+entity.getBlogNum());
        emailTv.setText(""+entity.getMail());
        // The QR path becomes a full URL through ApiConfig and loads with ApiConfig's image
        // options and no extra crop.
        Glide.with(this)
                .load(ApiConfig.getImageUrl(entity.getWechatQr()))
                .apply(ApiConfig.applyImageOptions(null))
                .into(qrcodeIv);
    }

    @Override
    public void onFailure(String msg) {
        // Leaves the previously shown texts in place, and nothing here retries the load.
        ToastUtil.showShortToast("获取联系方式失败:"+msg);
    }
}
