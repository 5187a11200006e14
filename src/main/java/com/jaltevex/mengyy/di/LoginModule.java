/*
 * Builds a LoginPresenter for the LoginActivity once, in the constructor, and returns that stored
 * instance from providePresenter.
 */
package com.jaltevex.mengyy.di;

import com.jaltevex.mengyy.presenter.LoginPresenter;
import com.jaltevex.mengyy.view.login.LoginActivity;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class LoginModule {
    LoginPresenter presenter;

    public LoginModule(LoginActivity activity) {
        presenter = new LoginPresenter(activity);
    }

    @Provides
    @Singleton
    LoginPresenter providePresenter() {
        return presenter;
    }
}
