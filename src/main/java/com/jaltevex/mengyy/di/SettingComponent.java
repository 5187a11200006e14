/*
 * Dagger component that injects SettingActivity's members from SettingModule, whose binding is
 * SettingPresenter2, in singleton scope.
 */
package com.jaltevex.mengyy.di;

import com.jaltevex.mengyy.view.setting.SettingActivity;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = SettingModule.class)
public interface SettingComponent {
    void inject(SettingActivity activity);
}
