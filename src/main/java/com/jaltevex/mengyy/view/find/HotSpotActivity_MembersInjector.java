/*
 * Dagger members injector that sets HotSpotActivity's presenter field from a FindPresenter
 * provider. create wraps the constructor. injectMembers rejects a null activity, then asks the
 * provider for a presenter on each call.
 */
package com.jaltevex.mengyy.view.find;

import com.jaltevex.mengyy.presenter.FindPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HotSpotActivity_MembersInjector implements MembersInjector<HotSpotActivity> {
  private final Provider<FindPresenter> presenterProvider;

  public HotSpotActivity_MembersInjector(Provider<FindPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<HotSpotActivity> create(
      Provider<FindPresenter> presenterProvider) {
    return new HotSpotActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(HotSpotActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
