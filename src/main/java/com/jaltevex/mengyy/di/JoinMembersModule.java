/*
 * Dagger module holding one JoinMembersPresenter created from the JoinMembersActivity passed in;
 * every providePresenter call returns that same presenter.
 */
package com.jaltevex.mengyy.di;

import com.jaltevex.mengyy.presenter.JoinMembersPresenter;
import com.jaltevex.mengyy.view.act_detail.JoinMembersActivity;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class JoinMembersModule {
    JoinMembersPresenter presenter;

    public JoinMembersModule(JoinMembersActivity activity) {
        presenter = new JoinMembersPresenter(activity);
    }

    @Provides
    @Singleton
    JoinMembersPresenter providePresenter() {
        return presenter;
    }
}
