/*
 * Fills SettingActivity's presenter field from a Provider of SettingPresenter2, as a dagger
 * MembersInjector. create wraps the provider, and injectMembers is then called with each activity
 * instance.
 */
package com.jaltevex.mengyy.view.setting;

import com.jaltevex.mengyy.presenter.SettingPresenter2;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the presenter field on SettingActivity from the provider.
 */
public final class SettingActivity_MembersInjector implements MembersInjector<SettingActivity> {

    private final Provider<SettingPresenter2> presenterProvider;

    public SettingActivity_MembersInjector(Provider<SettingPresenter2> presenterProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<SettingActivity> create(Provider<SettingPresenter2> presenterProvider) {
        return new SettingActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(SettingActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each injection calls get() again, so the provider decides whether activities share one
        // presenter. The field is assigned directly, so it cannot be private.
        instance.presenter = presenterProvider.get();
    }

}
