/*
 * Turns incoming IM messages into one system notification that opens MainActivity on the related
 * chat. onNewMessage drops messages for the chat already open in ChatActivity, conversations that
 * are neither group nor C2C, and the user's own messages. It then makes preview text from the
 * first element and looks up a group name or friend remark through ChatCache, which supplies the
 * title before the notification is posted. The preview, title, chat id and chat type sit in
 * instance fields shared by onNewMessage, show and showNotification, so showNotification posts
 * whatever those fields hold when it runs. Every post uses the same tag and id, so each new
 * notification replaces the last one and cancelNotification removes it.
 */
package com.jaltevex.mengyy.util;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.jaltevex.mengyy.MainActivity;
import com.jaltevex.mengyy.R;
import com.jaltevex.mengyy.app.MyApp;
import com.jaltevex.mengyy.module.bean.GroupInfoEntity;
import com.jaltevex.mengyy.module.bean.UserInfoEntity;
import com.jaltevex.mengyy.widget.chatui.ui.activity.ChatActivity;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMTextElem;

public class NotificationHelper {

    private static final String TAG = "u";

    /**
     * Eagerly created singleton; the constructor is public, so any other instance would keep its
     * own separate fields.
     */
    private static NotificationHelper INSTANCE = new NotificationHelper();

    /**
     * Notification id used for both posting and cancelling; together with the package-name tag it
     * names the single notification slot.
     */
    private final int defaultType=1;
    private String content ;
    private String title ;
    private String chatId ;
    /**
     * 1 for one-to-one chats and 2 for groups, as set in onNewMessage; it is sent to MainActivity
     * as the "chat_type" extra.
     */
    private int chatType=1;
    private static int notificationCount;
    public NotificationHelper(){
    }

    public static NotificationHelper getInstance() {
        return INSTANCE;
    }


    public void onNewMessage(TIMMessage message) {
        // This is written to the shared field before any filter runs, so a message that is
        // filtered out still replaces chatId.
        chatId =message.getConversation().getPeer();
        // No notification is shown while that very chat is open in ChatActivity.
        if (ChatActivity.chatId!=null&&ChatActivity.chatId.equals(chatId)) {
            return;
        }
        if (message.getConversation().getType() != TIMConversationType.Group
                && message.getConversation().getType() != TIMConversationType.C2C) {
            return;
        }
        if (message.isSelf()){
            return;
        }
        // Only the first element decides the preview. Text shows its own content, image, sound and
        // UGC elements get fixed labels, and any other type gets a generic label; a message with
        // text followed by an image shows just the text.
        switch (message.getElement(0).getType()){
            case Text:
                content=((TIMTextElem) message.getElement(0)).getText();
                break;
            case Image:
                content="[图片]";
                break;
            case Sound:
                content="[语音]";
                break;
            case UGC:
                content="[视频]";
                break;
            default:
                content="[一条新的消息]";
                break;
        }

        // For group conversations the group id is passed to the group lookup. Both callbacks post
        // the notification, so a failed lookup still shows it with a fallback title.
        if (message.getConversation().getType() == TIMConversationType.Group) {
            chatType=2;
            ChatCache.fetchGroupInfo(chatId, new ChatCache.GroupInfoCallback() {
                @Override
                public void onSuccess(GroupInfoEntity info) {
                    title =  info.getName();
                    showNotification();
                }

                @Override
                public void onFailure(String message) {
                    title ="收到群组消息";
                    showNotification();
                }
            });
        } else {
            chatType=1;
            ChatCache.fetchUserInfo(message.getSender(), new ChatCache.UserInfoCallback() {
                @Override
                public void onSuccess(UserInfoEntity info) {
                    // For one-to-one messages the sender's friend remark becomes the title.
                    title =  info.getFriendRemark();
                    showNotification();
                }

                @Override
                public void onFailure(String message) {
                    title ="收到消息";
                    showNotification();
                }
            });
        }
    }

    public void show(String title,String content,String chatId,int chatType){
        this.content=content;
        this.title=title;
        this.chatId=chatId;
        this.chatType=chatType;
        showNotification();
    }

    private void showNotification() {
        // The channel id is the package name, which matches the channel created below on API 26
        // and up.
        android.support.v4.app.NotificationCompat.Builder builder =
                new android.support.v4.app.NotificationCompat.Builder(MyApp.getAppContext(),
                        MyApp.getAppContext().getPackageName());

        Intent intent = new Intent(MyApp.getAppContext(), MainActivity.class);
        // These extras carry the chat id and the chat type to MainActivity when the notification
        // is tapped.
        intent.putExtra("chat", chatId);
        intent.putExtra("chat_type", chatType);
        // CLEAR_TOP together with SINGLE_TOP reuses a MainActivity that is already on top instead
        // of stacking a new one.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // Request code 0 with FLAG_UPDATE_CURRENT reuses the same PendingIntent on every post and
        // swaps in the newest extras, so a tap always opens the latest chat.
        PendingIntent pendingIntent = PendingIntent.getActivity(MyApp.getAppContext(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        builder.setContentTitle(title)
                .setContentText(content)
                .setContentIntent(pendingIntent)
                .setPriority(3)
                .setChannelId(MyApp.getAppContext().getPackageName())
                .setTicker(title+":"+content)
                .setWhen(System.currentTimeMillis())
                .setDefaults(Notification.DEFAULT_ALL)
                .setSmallIcon(R.mipmap.ic_launcher);

        NotificationManager manager = (NotificationManager) MyApp.getAppContext().getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels are required from Android O on; creating a channel that already exists does not
        // reset its settings, so repeating the call on each post does no harm.
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.O){
            NotificationChannel channel=new NotificationChannel(MyApp.getAppContext().getPackageName(),MyApp.getAppContext().getPackageName(),NotificationManager.IMPORTANCE_DEFAULT);
            manager.createNotificationChannel(channel);
        }
        android.app.Notification notification = builder.build();
        // Auto-cancel dismisses the notification once the user taps it.
        notification.flags |= android.app.Notification.FLAG_AUTO_CANCEL;
        // Same tag and same id on every post, so a new message replaces the shown notification
        // rather than adding a second one.
        manager.notify(MyApp.getAppContext().getPackageName(),defaultType, notification);
    }

    public void cancelNotification() {
        NotificationManager manager = (NotificationManager) MyApp.getAppContext().getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification is posted with the package name as tag, so cancel with the same tag.
        manager.cancel(MyApp.getAppContext().getPackageName(), defaultType);
    }
}
