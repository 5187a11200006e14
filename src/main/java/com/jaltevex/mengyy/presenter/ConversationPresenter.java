/*
 * Loads the list of Tencent IM conversations through a ConversationModel and hands it to the
 * conversation view. The presenter passes itself as the callback, so the list arrives in
 * onConversations and failures arrive in onError.
 */
package com.jaltevex.mengyy.presenter;

import com.jaltevex.mengyy.base.BaseFragmentPresenter;
import com.jaltevex.mengyy.module.ConversationModel;
import com.jaltevex.mengyy.view.message.ConversationContract;
import com.jaltevex.mengyy.view.message.ConversationFragment;
import com.tencent.imsdk.TIMConversation;

import java.util.List;

import javax.inject.Inject;

public class ConversationPresenter extends BaseFragmentPresenter<ConversationFragment> implements ConversationContract.ConversationsCallback{
    private ConversationContract.ConversationView view;
    private ConversationContract.ConversationModel model;

    @Inject
    public ConversationPresenter(ConversationContract.ConversationView view) {
        this.view = view;
        model = new ConversationModel();
    }

    public void loadConversations() {
        // No progress message is shown here. The view gets only the list or the error text.
        model.getConversations(this);
    }

    @Override
    public void onConversations(List<TIMConversation> conversations) {
        view.showConversations(conversations);
    }

    @Override
    public void onError(String errorMessage) {
        view.showError(errorMessage);
    }
}
