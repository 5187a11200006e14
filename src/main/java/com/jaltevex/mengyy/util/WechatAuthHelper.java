/*
 * Starts a WeChat login either directly through the WeChat SDK or through Umeng, keeping the
 * caller's callback in a static field. In the direct path the result arrives separately and must
 * be passed to handleWechatResponse, which maps it to a success with a field map or to a failure
 * by error code. isUseUmeng reports which path the last login took, and clearCallback drops the
 * stored callback.
 */
package com.jaltevex.mengyy.util;

import android.content.Context;

import com.jaltevex.mengyy.base.BaseActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

public class WechatAuthHelper {
    private static AuthCallback callback;
    private static boolean useUmeng;

    public interface AuthCallback {
        void onSuccess(int i, String provider, Object data);
        void onFailure(int errCode, String errMessage);
    }

    public static void clearCallback() {
        callback = null;
    }

    public static boolean isUseUmeng() {
        return useUmeng;
    }

    public static void handleWechatResponse(BaseResp resp) {
        // Without a pending login there is nobody to notify, so the response is ignored.
        if (callback == null) {
            return;
        }
        if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
            // The cast requires an auth response; a successful response of another BaseResp type
            // throws ClassCastException here.
            SendAuth.Resp res = (SendAuth.Resp) resp;
            Map<String, String> map = new HashMap<String, String>();
            // The authorization code from the response is stored under the "uid" key.
            map.put("uid", res.code);
            map.put("state", res.state);
            map.put("lang", res.lang);
            map.put("country", res.country);
            map.put("url", res.url);
            // Success is reported with 0 and a fixed message in place of a platform name.
            callback.onSuccess(0, "授权成功", map);
        } else if (resp.errCode == BaseResp.ErrCode.ERR_AUTH_DENIED) {
            callback.onFailure(resp.errCode, "用户拒绝授权");
        } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
            callback.onFailure(resp.errCode, "用户取消授权");
        } else {
            callback.onFailure(resp.errCode, "授权错误");
        }
    }

    public static void login(Context context, boolean _useUmeng, AuthCallback _callback) {
        // A null callback means no login is started and the previous state is kept.
        if (_callback == null) {
            return;
        }
        callback = _callback;
        useUmeng = _useUmeng;
        if (!useUmeng) {
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";    // 用于授权登录
            // The SDK echoes state back in the response, where handleWechatResponse copies it into
            // the map.
            req.state = "myy_wechat";
            WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", true).sendReq(req);
        } else {
            // context must be a BaseActivity here, or the cast throws.
            UMShareAPI.get(context).getPlatformInfo((BaseActivity) context, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
                @Override
                public void onStart(SHARE_MEDIA platform) {
                    LogUtils.e("TAG", "" + platform);
                }

                @Override
                public void onComplete(SHARE_MEDIA platform, int i, Map<String, String> map) {
                    // Umeng results are reported directly, with its status code and platform name,
                    // and bypass handleWechatResponse.
                    callback.onSuccess(i, "" + platform, map);
                }

                @Override
                public void onError(SHARE_MEDIA platform, int i, Throwable throwable) {
                    ToastUtil.showShortToast("登陆错误:" + throwable.getMessage());
                    callback.onFailure(i, throwable.getMessage());
                }

                @Override
                public void onCancel(SHARE_MEDIA platform, int i) {
                    // Only a toast is shown; the callback is not called, so a cancelled Umeng
                    // login never notifies the caller.
                    ToastUtil.showShortToast("取消登陆");
                }
            });
        }

    }
}
