// Stand-in for Tencent XG push (com.tencent.android.tpush), which no registry serves and whose push cloud
// cannot be reached here: the app's push receiver base. onReceive dispatches the broadcast by its action to
// one of the seven callbacks. XGPushManager sends the register/unregister results; a test (or the backend
// stand-in) sends the others, e.g. new Intent(ACTION_NOTIFICATION_CLICKED).setPackage(pkg)
// .putExtra(EXTRA_CUSTOM_CONTENT, json). The manifest declares the app's subclass with these actions.
package com.tencent.android.tpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class XGPushBaseReceiver extends BroadcastReceiver {
    public static final String ACTION_REGISTER_RESULT = "com.tencent.android.tpush.action.REGISTER_RESULT";
    public static final String ACTION_UNREGISTER_RESULT = "com.tencent.android.tpush.action.UNREGISTER_RESULT";
    public static final String ACTION_SET_TAG_RESULT = "com.tencent.android.tpush.action.SET_TAG_RESULT";
    public static final String ACTION_DELETE_TAG_RESULT = "com.tencent.android.tpush.action.DELETE_TAG_RESULT";
    public static final String ACTION_PUSH_MESSAGE = "com.tencent.android.tpush.action.PUSH_MESSAGE";
    public static final String ACTION_NOTIFICATION_CLICKED = "com.tencent.android.tpush.action.NOTIFICATION_CLICKED";
    public static final String ACTION_NOTIFICATION_SHOWED = "com.tencent.android.tpush.action.NOTIFICATION_SHOWED";

    /** int, 0 = success (register/unregister/tag results). */
    public static final String EXTRA_ERROR_CODE = "errorCode";
    /** String, the tag of a tag result. */
    public static final String EXTRA_TAG = "tag";
    /** String, the vendor channel token of a register result. */
    public static final String EXTRA_OTHER_PUSH_TOKEN = "otherPushToken";
    /** String (JSON), the custom content of a clicked notification. */
    public static final String EXTRA_CUSTOM_CONTENT = "customContent";

    public abstract void onRegisterResult(Context context, int errorCode, XGPushRegisterResult result);

    public abstract void onUnregisterResult(Context context, int errorCode);

    public abstract void onSetTagResult(Context context, int errorCode, String tag);

    public abstract void onDeleteTagResult(Context context, int errorCode, String tag);

    public abstract void onTextMessage(Context context, XGPushTextMessage message);

    /** [sic] the SDK's spelling. */
    public abstract void onNotifactionClickedResult(Context context, XGPushClickedResult result);

    public abstract void onNotifactionShowedResult(Context context, XGPushShowedResult result);

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        int errorCode = intent.getIntExtra(EXTRA_ERROR_CODE, 0);
        if (ACTION_REGISTER_RESULT.equals(action)) {
            // Carries only the vendor token; the SDK's register result also holds the XG token and
            // account.
            onRegisterResult(context, errorCode, new XGPushRegisterResult(intent.getStringExtra(EXTRA_OTHER_PUSH_TOKEN)));
        } else if (ACTION_UNREGISTER_RESULT.equals(action)) {
            onUnregisterResult(context, errorCode);
        } else if (ACTION_SET_TAG_RESULT.equals(action)) {
            onSetTagResult(context, errorCode, intent.getStringExtra(EXTRA_TAG));
        } else if (ACTION_DELETE_TAG_RESULT.equals(action)) {
            onDeleteTagResult(context, errorCode, intent.getStringExtra(EXTRA_TAG));
        } else if (ACTION_PUSH_MESSAGE.equals(action)) {
            // An empty message in this stub; the SDK's message carries the title, content and
            // custom content that were sent.
            onTextMessage(context, new XGPushTextMessage());
        } else if (ACTION_NOTIFICATION_CLICKED.equals(action)) {
            onNotifactionClickedResult(context, new XGPushClickedResult(intent.getStringExtra(EXTRA_CUSTOM_CONTENT)));
        } else if (ACTION_NOTIFICATION_SHOWED.equals(action)) {
            // Empty here too; the SDK's showed result carries the notification's title and
            // content.
            onNotifactionShowedResult(context, new XGPushShowedResult());
        }
    }
}
