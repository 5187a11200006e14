/*
 * Dagger module that creates one WithdrawPresenter for the given activity when constructed and
 * returns that same instance from every providePresenter call.
 */
package com.jaltevex.mengyy.di;

import com.jaltevex.mengyy.presenter.WithdrawPresenter;
import com.jaltevex.mengyy.view.user.WithdrawActivity;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class WithdrawActivityModule {

    WithdrawPresenter presenter;

    public WithdrawActivityModule(WithdrawActivity withdrawActivity) {
        presenter = new WithdrawPresenter(withdrawActivity);
    }

    @Provides
    @Singleton
    WithdrawPresenter providePresenter() {
        return presenter;
    }
}
