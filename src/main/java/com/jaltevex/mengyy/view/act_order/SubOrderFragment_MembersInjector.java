/*
 * Fills SubOrderFragment's presenter field from a provider. create wraps the provider, and
 * injectMembers gets a presenter from it on each call and assigns it. A null fragment is refused
 * with NullPointerException.
 */
package com.jaltevex.mengyy.view.act_order;

import com.jaltevex.mengyy.presenter.OrderPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SubOrderFragment_MembersInjector implements MembersInjector<SubOrderFragment> {
  private final Provider<OrderPresenter> presenterProvider;

  public SubOrderFragment_MembersInjector(Provider<OrderPresenter> presenterProvider) {  
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SubOrderFragment> create(Provider<OrderPresenter> presenterProvider) {
      return new SubOrderFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SubOrderFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }  
    // The provider is asked again on each injection, so whether a presenter is shared depends on
    // the provider alone.
    instance.presenter = presenterProvider.get();
  }
}
