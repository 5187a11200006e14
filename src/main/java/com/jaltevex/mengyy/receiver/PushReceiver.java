/*
 * Handles callbacks from the XG push client. On registration it stores a push token. When a
 * notification is shown it posts a RedPointEntity on EventBus. When a notification is clicked it
 * parses the custom content with Gson into a NotifyEntity, opens a screen chosen by bizType, then
 * reports the notification as read. markNotifyRead calls MineDataModel.markPushRead and posts
 * another RedPointEntity only on success. The token goes into Hawk under hawk_push_token, which
 * HwPushMessageReceiver also writes, so the later write replaces the earlier one.
 */
package com.jaltevex.mengyy.receiver;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.orhanobut.hawk.Hawk;
import com.google.gson.Gson;
import com.jaltevex.mengyy.module.MineDataModel;
import com.jaltevex.mengyy.module.bean.NotifyEntity;
import com.jaltevex.mengyy.module.bean.RedPointEntity;
import com.jaltevex.mengyy.view.act_detail.ActDetailActivity;
import com.jaltevex.mengyy.view.act_order.OrderDetailActivity;
import com.jaltevex.mengyy.view.message.NewFriendActivity;
import com.jaltevex.mengyy.view.message.SystemMessageActivity;
import com.jaltevex.mengyy.view.pay.ActTempletContract;
import com.tencent.android.tpush.XGPushBaseReceiver;
import com.tencent.android.tpush.XGPushClickedResult;
import com.tencent.android.tpush.XGPushRegisterResult;
import com.tencent.android.tpush.XGPushShowedResult;
import com.tencent.android.tpush.XGPushTextMessage;

import org.greenrobot.eventbus.EventBus;

public class PushReceiver extends XGPushBaseReceiver {

    @Override
    public void onRegisterResult(Context context, int i, XGPushRegisterResult xgPushRegisterResult) {
        Log.i("TAG","onRegisterResult: ");

        // Only a non-empty token is saved, so an empty or null one leaves any earlier value in
        // Hawk untouched; TextUtils.isEmpty treats null as empty.
        if (!TextUtils.isEmpty(xgPushRegisterResult.getOtherPushToken())) {
            Hawk.put("hawk_push_token", xgPushRegisterResult.getOtherPushToken());
        }
    }

    @Override
    public void onUnregisterResult(Context context, int i) {
        Log.i("TAG","onRegisterResult: ");
    }

    @Override
    public void onSetTagResult(Context context, int i, String s) {
        Log.i("TAG","onRegisterResult: ");
    }

    @Override
    public void onDeleteTagResult(Context context, int i, String s) {
        Log.i("TAG","onRegisterResult: ");
    }

    @Override
    public void onTextMessage(Context context, XGPushTextMessage xgPushTextMessage) {
        Log.i("TAG","onRegisterResult: ");
    }

    @Override
    public void onNotifactionClickedResult(Context context, XGPushClickedResult notification) {
        // bizType selects the screen to open. Types 2 and 4 open the same screen; any other value
        // opens nothing but is still marked read. The receiver's context is not an activity, so each
        // screen starts in a new task.
        NotifyEntity entity = new Gson().fromJson(notification.getCustomContent(), NotifyEntity.class);
        // Gson returns null for null or empty JSON text, and this check then skips both navigation
        // and the read report. Malformed JSON throws from fromJson before this check is reached.
        if (entity == null || entity.getBizType() == null) {
            return;
        }
        switch (entity.getBizType()) {
            case "1":
                context.startActivity(new Intent(context, SystemMessageActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                break;
            case "2":
            case "4":
                Bundle bundle2 = new Bundle();
                // Long.valueOf throws NumberFormatException when bizId is null or not numeric, and
                // that also skips markNotifyRead below. Example: bizId "42" puts 42L under
                // activity_id.
                bundle2.putLong("activity_id", Long.valueOf(entity.getBizId()));
                Intent intent2 = new Intent(context, ActDetailActivity.class);
                intent2.putExtras(bundle2);
                intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent2);
                break;
            case "3":
                context.startActivity(new Intent(context, NewFriendActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                break;
            case "6":
                Bundle bundle = new Bundle();
                // Same parsing as for types 2 and 4, but the key here is id rather than
                // activity_id.
                bundle.putLong("id", Long.valueOf(entity.getBizId()));
                Intent intent = new Intent(context, OrderDetailActivity.class);
                intent.putExtras(bundle);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                break;
        }
        // Sends the raw bizId string, not a parsed long, so types 1 and 3, whose ids are never
        // parsed, are still reported.
        markNotifyRead(entity.getBizType(), entity.getBizId());
    }

    @Override
    public void onNotifactionShowedResult(Context context, XGPushShowedResult xgPushShowedResult) {
        Log.i("TAG","onRegisterResult: ");
        // Posts on every shown notification without reading its content; each post is a new
        // RedPointEntity built with no arguments.
        EventBus.getDefault().post(new RedPointEntity());
    }

    /**
     * Sends bizType and bizId through MineDataModel.markPushRead. Only on success is a
     * RedPointEntity posted; on failure nothing is posted.
     */
    public void markNotifyRead(String bizType, String bizId) {
        // Creates a new MineDataModel on each call. The callback is raw, so the success object's
        // type is not checked.
        new MineDataModel().markPushRead(bizType, bizId, new ActTempletContract.DataCallback() {
            @Override
            public void onSuccess(Object object) {
                EventBus.getDefault().post(new RedPointEntity());
            }

            @Override
            public void onFailure(String msg) {

            }
        });
    }
}
