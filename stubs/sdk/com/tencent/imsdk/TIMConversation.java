// Stand-in for the Tencent IM SDK v4 (com.tencent.imsdk), which no registry serves and whose chat server
// cannot be reached here: a one-to-one (C2C) or group conversation keeping its messages in memory
// (oldest first). The v4 "Ext" calls (com.tencent.imsdk.ext.message.TIMConversationExt) act on it.
package com.tencent.imsdk;

import java.util.ArrayList;
import java.util.List;

public class TIMConversation {
    private final TIMConversationType type;
    private final String peer;
    final List<TIMMessage> messages = new ArrayList<>();

    TIMConversation(TIMConversationType type, String peer) {
        this.type = type;
        this.peer = peer;
    }

    public TIMConversationType getType() {
        return type;
    }

    public String getPeer() {
        return peer;
    }

    /**
     * Stores the message at once (status Sending), then on the main looper answers onSuccess with status
     * SendSucc, or onError(6014) with status SendFail when no user is logged in.
     */
    public void sendMessage(final TIMMessage msg, final TIMValueCallBack<TIMMessage> callBack) {
        final TIMManager manager = TIMManager.getInstance();
        msg.place(this, manager.getLoginUser(), true, TIMMessageStatus.Sending);
        manager.store(this, msg);
        final boolean loggedIn = manager.getLoginUser() != null;
        // Succeeds whenever someone is logged in; the SDK sends through the chat server and can
        // fail otherwise.
        TIMManager.post(new Runnable() {
            @Override
            public void run() {
                if (loggedIn) {
                    msg.setStatus(TIMMessageStatus.SendSucc);
                    callBack.onSuccess(msg);
                } else {
                    msg.setStatus(TIMMessageStatus.SendFail);
                    callBack.onError(TIMManager.ERR_NOT_LOGGED_IN, "not logged in");
                }
            }
        });
    }

    /** @return the newest message, or null */
    public TIMMessage getLastMsg() {
        return messages.isEmpty() ? null : messages.get(messages.size() - 1);
    }

    public long getUnreadMessageNum() {
        long count = 0;
        for (TIMMessage message : messages) {
            if (!message.read) {
                count++;
            }
        }
        return count;
    }

    /** Marks lastRead and every older message read (all of them for null). */
    public void setReadMessage(TIMMessage lastRead, final TIMCallBack callBack) {
        int end = lastRead == null ? messages.size() - 1 : messages.indexOf(lastRead);
        for (int i = 0; i <= end; i++) {
            messages.get(i).read = true;
        }
        TIMManager.post(new Runnable() {
            @Override
            public void run() {
                callBack.onSuccess();
            }
        });
    }

    /** Pages backwards: up to count messages older than last (the newest ones for null), newest first. */
    public void getLocalMessage(int count, TIMMessage last, final TIMValueCallBack<List<TIMMessage>> callBack) {
        int from = last == null ? messages.size() : messages.indexOf(last);
        if (from < 0) {
            from = messages.size();
        }
        final List<TIMMessage> page = new ArrayList<>();
        for (int i = from - 1; i >= 0 && page.size() < count; i--) {
            page.add(messages.get(i));
        }
        TIMManager.post(new Runnable() {
            @Override
            public void run() {
                callBack.onSuccess(page);
            }
        });
    }

    public void deleteLocalMessage(final TIMCallBack callBack) {
        messages.clear();
        TIMManager.post(new Runnable() {
            @Override
            public void run() {
                callBack.onSuccess();
            }
        });
    }
}
