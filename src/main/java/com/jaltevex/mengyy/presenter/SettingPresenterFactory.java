/*
 * Creates SettingPresenter2 objects for Dagger; the factory's name leaves out the 2. Each get()
 * pulls a SettingContract.SettingView from the provider, builds a new presenter with it and then
 * runs the members injector on it. create only calls the constructor.
 */
package com.jaltevex.mengyy.presenter;

import com.jaltevex.mengyy.view.setting.SettingContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SettingPresenterFactory implements Factory<SettingPresenter2> {
  private final MembersInjector<SettingPresenter2> membersInjector;
  private final Provider<SettingContract.SettingView> provider;

  public SettingPresenterFactory(MembersInjector<SettingPresenter2> membersInjector, Provider<SettingContract.SettingView> provider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert provider != null;
    this.provider = provider;
  }

  /**
   * No instance is cached, so every call constructs and injects a fresh presenter.
   */
  @Override public SettingPresenter2 get() {
    return MembersInjectors.injectMembers(membersInjector, new SettingPresenter2(
        provider.get()
    ));
  }

  public static Factory<SettingPresenter2> create(MembersInjector<SettingPresenter2> membersInjector, Provider<SettingContract.SettingView> provider) {
    return new SettingPresenterFactory(membersInjector, provider);
  }
}
