// Stand-in for the Tencent IM SDK v4 (com.tencent.imsdk.ext.message), which no registry serves and whose chat
// server cannot be reached here: the v4 message-store calls of a conversation, acting on its in-memory messages.
package com.tencent.imsdk.ext.message;

import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMValueCallBack;

import java.util.List;

public class TIMConversationExt {
    private final TIMConversation conversation;

    public TIMConversationExt(TIMConversation conversation) {
        this.conversation = conversation;
    }

    public TIMMessage getLastMsg() {
        return conversation.getLastMsg();
    }

    public long getUnreadMessageNum() {
        return conversation.getUnreadMessageNum();
    }

    public void setReadMessage(TIMMessage lastRead, TIMCallBack callBack) {
        conversation.setReadMessage(lastRead, callBack);
    }

    public void getLocalMessage(int count, TIMMessage last, TIMValueCallBack<List<TIMMessage>> callBack) {
        conversation.getLocalMessage(count, last, callBack);
    }

    public void deleteLocalMessage(TIMCallBack callBack) {
        conversation.deleteLocalMessage(callBack);
    }
}
