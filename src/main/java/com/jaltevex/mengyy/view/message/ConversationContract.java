/*
 * Contract for the conversation screen: the model fetches the IM SDK conversation list and answers
 * through ConversationsCallback, whose two outcomes match the view's showConversations and
 * showError.
 */
package com.jaltevex.mengyy.view.message;

import com.jaltevex.mengyy.base.BaseView;
import com.tencent.imsdk.TIMConversation;

import java.util.List;

public class ConversationContract {

    public interface ConversationView extends BaseView {
        void showConversations(List<TIMConversation> list);
        void showError(String message);
    }

    public interface ConversationModel {
        void getConversations(ConversationsCallback callback);
    }

    public interface ConversationsCallback {
        void onConversations(List<TIMConversation> list);
        void onError(String message);
    }
}
