/*
 * Assigns a WithdrawActivity its presenter from a Dagger Provider kept since construction. A null
 * activity passed to injectMembers throws a NullPointerException, and nothing is assigned in that
 * case.
 */
package com.jaltevex.mengyy.view.user;

import com.jaltevex.mengyy.presenter.WithdrawPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WithdrawActivityMembersInjector implements MembersInjector<WithdrawActivity> {
  private final Provider<WithdrawPresenter> presenterProvider;

  public WithdrawActivityMembersInjector(Provider<WithdrawPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<WithdrawActivity> create(Provider<WithdrawPresenter> presenterProvider) {
      return new WithdrawActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(WithdrawActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Every injection calls get() afresh; whether that returns a shared presenter is decided by
    // the provider's binding.
    instance.presenter = presenterProvider.get();
  }
}
