/*
 * Dagger module that creates one ConversationPresenter for the given fragment when constructed,
 * then returns that same stored instance from every providePresenter call.
 */
package com.jaltevex.mengyy.di;

import com.jaltevex.mengyy.presenter.ConversationPresenter;
import com.jaltevex.mengyy.view.message.ConversationFragment;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class ConversationModule {

    ConversationPresenter presenter;

    public ConversationModule(ConversationFragment fragment) {
        presenter = new ConversationPresenter(fragment);
    }

    @Provides
    @Singleton
    ConversationPresenter providePresenter() {
        return presenter;
    }
}
