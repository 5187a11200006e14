/*
 * Dagger module that creates one SchoolPresenter for the given InviteContractActivity at
 * construction and returns that same instance from every providePresenter call.
 */
package com.jaltevex.mengyy.di;

import com.jaltevex.mengyy.presenter.SchoolPresenter;
import com.jaltevex.mengyy.view.message.InviteContractActivity;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class InviteContractModule {

    SchoolPresenter presenter;

    public InviteContractModule(InviteContractActivity activity) {
        presenter = new SchoolPresenter(activity);
    }

    @Provides
    @Singleton
    SchoolPresenter providePresenter() {
        return presenter;
    }
}
