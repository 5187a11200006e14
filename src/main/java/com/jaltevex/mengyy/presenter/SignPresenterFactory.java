/*
 * Supplies SignPresenter instances to Dagger. Each get builds a new presenter from the ContactView
 * the provider returns, then applies the members injector to it.
 */
package com.jaltevex.mengyy.presenter;

import com.jaltevex.mengyy.view.pay.CouponContract.ContractView;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SignPresenterFactory implements Factory<SignPresenter> {
  private final MembersInjector<SignPresenter> membersInjector;

  private final Provider<ContractView> provider;

  public SignPresenterFactory(
      MembersInjector<SignPresenter> membersInjector,
      Provider<ContractView> provider) {
    // Only enabled assertions check these. Otherwise a null is stored and fails once get uses it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public SignPresenter get() {
    return MembersInjectors.injectMembers(membersInjector, new SignPresenter(provider.get()));
  }

  public static Factory<SignPresenter> create(
      MembersInjector<SignPresenter> membersInjector,
      Provider<ContractView> provider) {
    return new SignPresenterFactory(membersInjector, provider);
  }
}
