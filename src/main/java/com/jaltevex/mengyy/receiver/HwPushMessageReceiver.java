/*
 * Takes the token that the HMS push client delivers and saves it in Hawk under hawk_push_token,
 * the same key PushReceiver writes.
 */
package com.jaltevex.mengyy.receiver;

import android.content.Context;

import com.orhanobut.hawk.Hawk;

public class HwPushMessageReceiver extends com.huawei.hms.support.api.push.PushReceiver {

    /**
     * Stores the received push token.
     */
    @Override
    public void onToken(Context context, String token) {
        super.onToken(context, token);
        Hawk.put("hawk_push_token", token);
    }
}
