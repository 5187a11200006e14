/*
 * Dagger injector: create wraps the provider, and injectMembers fills the presenter field of an
 * AccountNSafeActivity, which must happen before the activity uses presenter.
 */
package com.jaltevex.mengyy.view.setting;

import com.jaltevex.mengyy.presenter.SettingPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the presenter field on AccountNSafeActivity from the provider.
 */
public final class AccountNSafeActivity_MembersInjector implements MembersInjector<AccountNSafeActivity> {

    private final Provider<SettingPresenter> presenterProvider;

    public AccountNSafeActivity_MembersInjector(Provider<SettingPresenter> presenterProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<AccountNSafeActivity> create(Provider<SettingPresenter> presenterProvider) {
        return new AccountNSafeActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(AccountNSafeActivity instance) {
        if (instance == null) {
            // A null activity fails fast here instead of at the field write.
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // presenterProvider.get() runs on every injection, so whether instances are shared depends
        // on the provider.
        instance.presenter = presenterProvider.get();
    }

}
