/*
 * Reads the conversation list from the Tencent IM SDK's TIMManagerExt and hands it straight to the
 * callback on the calling thread, with no network request and no failure path.
 */
package com.jaltevex.mengyy.module;

import com.jaltevex.mengyy.view.message.ConversationContract;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.ext.message.TIMManagerExt;

import java.util.List;

public class ConversationModel implements ConversationContract.ConversationModel {
    @Override
    public void getConversations(ConversationContract.ConversationsCallback callback) {
        List<TIMConversation> conversations = TIMManagerExt.getInstance().getConversationList();
        callback.onConversations(conversations);
    }
}
