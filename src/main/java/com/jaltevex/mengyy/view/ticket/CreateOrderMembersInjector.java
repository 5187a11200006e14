/*
 * Sets the presenter field on a CreateOrderActivity from the Provider given at creation;
 * injectMembers must be called on a non-null instance before the activity uses presenter.
 */
package com.jaltevex.mengyy.view.ticket;

import com.jaltevex.mengyy.presenter.TicketPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreateOrderMembersInjector implements MembersInjector<CreateOrderActivity> {
  private final Provider<TicketPresenter> presenterProvider;

  public CreateOrderMembersInjector(Provider<TicketPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CreateOrderActivity> create(Provider<TicketPresenter> presenterProvider) {
      return new CreateOrderMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CreateOrderActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Calls get() on each injection; whether repeated calls share one presenter depends on the
    // provider.
    instance.presenter = presenterProvider.get();
  }
}
