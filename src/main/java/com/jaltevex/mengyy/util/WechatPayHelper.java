/*
 * Builds a WeChat PayReq from order fields passed in by the caller and sends it to the WeChat app.
 * pay stores the callback in the public static payCallback and returns without a result; nothing
 * in this class invokes the callback, so the code that receives the payment result has to read
 * that field.
 */
package com.jaltevex.mengyy.util;

import com.jaltevex.mengyy.app.MyApp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WechatPayHelper {
    public static final String APP_ID_PLACEHOLDER = "";
    public static PayCallback payCallback;

    public interface PayCallback {
        void onSuccess();
        void onFailure(String message);
        void onCancel();
    }

    public static void pay(
            String appId,
            String partnerId,
            String prepayId,
            String packageValue,
            String nonceStr,
            String timeStamp,
            String sign,
            PayCallback callback) {
        // Stored before sending, so the callback is in place before any result can come back.
        payCallback = callback;
        final IWXAPI wxApi = WXAPIFactory.createWXAPI(MyApp.getAppContext(), APP_ID_PLACEHOLDER);
        PayReq request = new PayReq();
        // All seven fields are copied unchanged from the arguments; timeStamp stays a string.
        request.appId = appId;
        request.partnerId = partnerId;
        request.prepayId = prepayId;
        request.packageValue = packageValue;
        request.nonceStr = nonceStr;
        request.timeStamp = timeStamp;
        request.sign = sign;
        wxApi.registerApp(APP_ID_PLACEHOLDER);
        wxApi.sendReq(request);
    }

}
