// Stand-in for Huawei HMS push (com.huawei.hms.support.api.push), which no registry serves and which needs
// Huawei Mobile Services on the device: the receiver base of the HMS push channel. onReceive hands the token
// of an ACTION_TOKEN broadcast (extra EXTRA_TOKEN, String or UTF-8 byte[]) to onToken; a test or the backend
// stand-in sends that broadcast. The manifest declares the app's subclass with ACTION_TOKEN.
package com.huawei.hms.support.api.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.nio.charset.Charset;

public class PushReceiver extends BroadcastReceiver {
    public static final String ACTION_TOKEN = "com.huawei.android.push.intent.REGISTRATION";
    public static final String EXTRA_TOKEN = "device_token";

    public void onToken(Context context, String token) {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Only the token broadcast is handled here; the HMS receiver also hands push messages to
        // onPushMsg and push events to its other callbacks.
        if (ACTION_TOKEN.equals(intent.getAction())) {
            byte[] bytes = intent.getByteArrayExtra(EXTRA_TOKEN);
            onToken(context, bytes != null ? new String(bytes, Charset.forName("UTF-8")) : intent.getStringExtra(EXTRA_TOKEN));
        }
    }
}
