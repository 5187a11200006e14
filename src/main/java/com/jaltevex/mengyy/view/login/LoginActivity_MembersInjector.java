/*
 * Dagger injector that sets the presenter field of a LoginActivity from the provider it was
 * created with, calling the provider's get on each injectMembers call; passing a null activity
 * throws NullPointerException.
 */
package com.jaltevex.mengyy.view.login;

import com.jaltevex.mengyy.presenter.LoginPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {

    private final Provider<LoginPresenter> presenterProvider;

    public LoginActivity_MembersInjector(Provider<LoginPresenter> presenterProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<LoginActivity> create(Provider<LoginPresenter> presenterProvider) {
        return new LoginActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(LoginActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.presenter = presenterProvider.get();
    }

}
