/*
 * Creates an InviteHomePresenter for the InviteHomeActivity at construction time and serves that
 * single instance through providePresenter.
 */
package com.jaltevex.mengyy.di;

import com.jaltevex.mengyy.presenter.InviteHomePresenter;
import com.jaltevex.mengyy.view.invite.InviteHomeActivity;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class InviteHomeModule {
    InviteHomePresenter presenter;

    public InviteHomeModule(InviteHomeActivity activity) {
        // Runs once per module, so each module owns exactly one presenter.
        presenter = new InviteHomePresenter(activity);
    }

    @Provides
    @Singleton
    InviteHomePresenter providePresenter() {
        return presenter;
    }
}
