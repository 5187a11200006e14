/*
 * Routes scanned code text by its prefix. "FMYY" codes are looked up through SocialRepository and
 * open the friend profile, text starting with "http" or "www" opens in the URL web page, and
 * anything else opens a text page titled as a scan result. The context must be a BaseActivity,
 * since every branch casts it to open the next screen.
 */
package com.jaltevex.mengyy.util;

import android.content.Context;
import android.os.Bundle;

import com.jaltevex.mengyy.MyTextWebActivity;
import com.jaltevex.mengyy.MyURLWebActivity;
import com.jaltevex.mengyy.base.BaseActivity;
import com.jaltevex.mengyy.module.bean.UserInfoEntity;
import com.jaltevex.mengyy.module.SocialRepository;
import com.jaltevex.mengyy.view.pay.BaseView3;
import com.jaltevex.mengyy.view.user_index.FriendInfoActivity;

public class ScanResultHandler {
    public static void handleScanResult(Context context, String result) {
        if (result.startsWith("FMYY")) {
            // 查询用户并打开好友资料
            openFriendInfo(context,result);
        } else if (result.startsWith("http")||result.startsWith("www")){
            // 跳转网页
            Bundle bundle = new Bundle();
            bundle.putString("url",result);
            ((BaseActivity)context).openActivity(bundle,MyURLWebActivity.class);
        }else{
            Bundle bundle = new Bundle();
            bundle.putString("content",result);
            bundle.putString("title","扫描结果");
            ((BaseActivity)context).openActivity(bundle,MyTextWebActivity.class);
        }
    }

    /**
     * The whole scanned code is sent, prefix included.
     */
    private static void openFriendInfo(Context context,String code){
        SocialRepository service = new SocialRepository();
        service.inviteFriend(code, new BaseView3.Callback() {
            @Override
            public void onSuccess(Object data) {
                UserInfoEntity info = (UserInfoEntity) data;
                Bundle bundle = new Bundle();
                // The profile screen gets the user token from the lookup result, with type "1".
                bundle.putString("token",info.getUserToken());
                bundle.putString("type", "1");
                ((BaseActivity)context).openActivity(bundle, FriendInfoActivity.class);
            }

            @Override
            public void onFailure(String message) {

            }
        });
    }
}
