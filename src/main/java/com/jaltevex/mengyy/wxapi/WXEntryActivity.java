/*
 * Routes the sign-in result that WeChat delivers in the launch intent through the SDK's
 * handleIntent, which calls back onReq or onResp on this activity.
 */
package com.jaltevex.mengyy.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.jaltevex.mengyy.util.WechatAuthHelper;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * WeChat opens this activity (the name WeChat looks for: package + ".wxapi.WXEntryActivity") with
 * the result of the SendAuth.Req sent by WechatAuthHelper.login (the path without Umeng). Sign-in
 * results go to WechatAuthHelper.handleWechatResponse; then the activity closes.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    /**
     * Created in onCreate, which onNewIntent relies on having run first.
     */
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The same app id WechatAuthHelper sends the sign-in request with.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the latest result when the running instance is
        // reused for another callback.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    /**
     * Requests coming from WeChat are ignored.
     */
    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // handleWechatResponse casts a successful response to SendAuth.Resp, so only sign-in
        // responses are passed on.
        if (resp instanceof SendAuth.Resp) {
            WechatAuthHelper.handleWechatResponse(resp);
        }
        // Any response closes the activity, sign-in or not, so it never stays on screen.
        finish();
    }
}
