// Stand-in for Tencent XG push (com.tencent.android.tpush), which no registry serves and whose push cloud
// cannot be reached here. registerPush gives this device a stable token (a UUID kept in SharedPreferences
// "xg_push_stub"), binds the account to it, answers the callback on the main looper and broadcasts
// ACTION_REGISTER_RESULT to the app's XGPushBaseReceiver (no vendor channel here, so no other-push token);
// unregisterPush broadcasts ACTION_UNREGISTER_RESULT; delAllAccount unbinds the account.
package com.tencent.android.tpush;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.util.UUID;

public class XGPushManager {
    private static final String PREFS = "xg_push_stub";
    private static final String KEY_TOKEN = "token";
    private static final String KEY_ACCOUNT = "account";

    public static void registerPush(Context context, String account, final XGIOperateCallback callback) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String token = prefs.getString(KEY_TOKEN, null);
        if (token == null) {
            // A random local token; the SDK gets its token from the push server.
            token = UUID.randomUUID().toString().replace("-", "");
        }
        prefs.edit().putString(KEY_TOKEN, token).putString(KEY_ACCOUNT, account).apply();
        context.sendBroadcast(new Intent(XGPushBaseReceiver.ACTION_REGISTER_RESULT)
                .setPackage(context.getPackageName())
                .putExtra(XGPushBaseReceiver.EXTRA_ERROR_CODE, 0));
        final String data = token;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(data, 0);
            }
        });
    }

    public static void delAllAccount(Context context) {
        // Clears the stored account only; the SDK unbinds it on the push server.
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().remove(KEY_ACCOUNT).apply();
    }

    public static void delAllAccount(Context context, final XGIOperateCallback callback) {
        delAllAccount(context);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(null, 0);
            }
        });
    }

    public static void unregisterPush(Context context) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().remove(KEY_ACCOUNT).apply();
        context.sendBroadcast(new Intent(XGPushBaseReceiver.ACTION_UNREGISTER_RESULT)
                .setPackage(context.getPackageName())
                .putExtra(XGPushBaseReceiver.EXTRA_ERROR_CODE, 0));
    }
}
