/*
 * Routes the payment result that WeChat sends in the launch intent through the SDK's handleIntent
 * to onResp, which calls the pending callback and then closes.
 */
package com.jaltevex.mengyy.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.jaltevex.mengyy.util.WechatPayHelper;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * WeChat opens this activity (the name WeChat looks for: package + ".wxapi.WXPayEntryActivity")
 * with the result of the PayReq sent by WechatPayHelper.pay. The result goes to
 * WechatPayHelper.payCallback: errCode 0 is onSuccess, ERR_USER_CANCEL is onCancel, any other code
 * is onFailure. Then the activity closes.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    /**
     * Created in onCreate, which onNewIntent relies on having run first.
     */
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The same app id WechatPayHelper creates and registers its client with.
        api = WXAPIFactory.createWXAPI(this, WechatPayHelper.APP_ID_PLACEHOLDER);
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the latest result when the running instance is
        // reused.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // A result with no pending pay call (payCallback null) is dropped.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX && WechatPayHelper.payCallback != null) {
            // Only a pay response reaches this point. errCode is compared with the SDK's named
            // codes, and every other value, unknown ones included, counts as a failure.
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                WechatPayHelper.payCallback.onSuccess();
            } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                WechatPayHelper.payCallback.onCancel();
            } else {
                // The failure message carries the numeric errCode after the colon, for example
                // ":-1" for errCode -1.
                WechatPayHelper.payCallback.onFailure("支付失败:" + resp.errCode);
            }
        }
        // Closes for every response, whether handled or dropped.
        finish();
    }
}
