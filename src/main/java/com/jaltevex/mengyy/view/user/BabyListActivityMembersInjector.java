/*
 * Sets the presenter field of a BabyListActivity from a Dagger Provider. The injector keeps the
 * provider it was built with, and each injectMembers call rejects a null activity with a
 * NullPointerException before assigning anything.
 */
package com.jaltevex.mengyy.view.user;

import com.jaltevex.mengyy.presenter.BabyListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BabyListActivityMembersInjector implements MembersInjector<BabyListActivity> {
  private final Provider<BabyListPresenter> presenterProvider;

  public BabyListActivityMembersInjector(Provider<BabyListPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BabyListActivity> create(Provider<BabyListPresenter> presenterProvider) {
      return new BabyListActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(BabyListActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() runs on every injection, so whether activities share one presenter depends on the
    // provider, not on this class.
    instance.presenter = presenterProvider.get();
  }
}
