/*
 * Dagger module that supplies a SettingPresenter bound to the AccountNSafeActivity passed in.
 */
package com.jaltevex.mengyy.di;

import com.jaltevex.mengyy.presenter.SettingPresenter;
import com.jaltevex.mengyy.view.setting.AccountNSafeActivity;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class AccountNSafeModule {
    SettingPresenter presenter;

    public AccountNSafeModule(AccountNSafeActivity activity) {
        // Created eagerly here, so every call to providePresenter returns this one instance.
        presenter = new SettingPresenter(activity);
    }

    @Provides
    @Singleton
    SettingPresenter providePresenter() {
        return presenter;
    }
}
