/*
 * Creates one SettingPresenter2 from the SettingActivity at construction and returns it from
 * providePresenter on every call.
 */
package com.jaltevex.mengyy.di;

import com.jaltevex.mengyy.presenter.SettingPresenter2;
import com.jaltevex.mengyy.view.setting.SettingActivity;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class SettingModule {
    SettingPresenter2 presenter;

    public SettingModule(SettingActivity activity) {
        presenter = new SettingPresenter2(activity);
    }

    @Provides
    @Singleton
    SettingPresenter2 providePresenter() {
        return presenter;
    }
}
