// Stand-in for Umeng share's UMShareAPI (com.umeng.socialize; Umeng share and the WeChat app are not on these
// machines): getPlatformInfo answers for WeChat from the system properties umeng.wechat.openid, umeng.wechat.unionid
// and umeng.wechat.name (onComplete with keys uid, openid, unionid, name; uid is the unionid, or the openid without
// one) and calls onError as when WeChat is not installed when neither id is set. Callbacks come from the main loop.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

public class UMShareAPI {
    /** UMAuthListener action code of getPlatformInfo. */
    private static final int ACTION_GET_PROFILE = 2;
    private static final UMShareAPI INSTANCE = new UMShareAPI();

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    public void getPlatformInfo(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        final String openid = System.getProperty("umeng.wechat.openid");
        final String unionid = System.getProperty("umeng.wechat.unionid");
        final String name = System.getProperty("umeng.wechat.name");
        listener.onStart(platform);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // Every platform except WEIXIN, including QQ, ends here with the
                // WeChat-not-installed error, whereas the Umeng SDK fetches a QQ profile by
                // authorizing through the QQ app.
                if (platform != SHARE_MEDIA.WEIXIN || (openid == null && unionid == null)) {
                    listener.onError(platform, ACTION_GET_PROFILE,
                            new Throwable("错误码：2008 错误信息：没有安装应用 (WechatClientNotExistException)"));
                    return;
                }
                Map<String, String> map = new HashMap<>();
                map.put("uid", unionid != null ? unionid : openid);
                map.put("openid", openid);
                map.put("unionid", unionid);
                map.put("name", name);
                listener.onComplete(platform, ACTION_GET_PROFILE, map);
            }
        });
    }

    /** No other app was started for a result, so there is nothing to finish. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
