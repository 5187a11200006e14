/*
 * Dagger component that injects a ConversationFragment's members using the singleton-scoped
 * bindings from ConversationModule.
 */
package com.jaltevex.mengyy.di;

import com.jaltevex.mengyy.view.message.ConversationFragment;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = {ConversationModule.class})
public interface ConversationComponent {
    void inject(ConversationFragment conversationFragment);
}
