/*
 * Dagger member injector that fills CityActActivity's presenter field from a PlaywayPresenter
 * provider; injectMembers rejects a null activity and asks the provider again on every call.
 */
package com.jaltevex.mengyy.view.playway;

import com.jaltevex.mengyy.presenter.PlaywayPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CityActMembersInjector implements MembersInjector<CityActActivity> {
  private final Provider<PlaywayPresenter> presenterProvider;

  public CityActMembersInjector(Provider<PlaywayPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CityActActivity> create(Provider<PlaywayPresenter> presenterProvider) {
    return new CityActMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CityActActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Whether each get returns a new or a shared presenter depends on how the provider is scoped.
    instance.presenter = presenterProvider.get();
  }
}
