/*
 * A Dagger factory for TicketPresenter. get delegates to createInstance, which obtains a
 * TicketView from the provider, passes it to a new TicketPresenter and then applies the members
 * injector. create is the static entry point that wires the two inputs into a new factory. The
 * null checks in the constructor are assert statements, so they take effect only when assertions
 * are enabled.
 */
package com.jaltevex.mengyy.presenter;

import com.jaltevex.mengyy.view.ticket.TicketContract.TicketView;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class TicketPresenterFactory implements Factory<TicketPresenter> {
  private final MembersInjector<TicketPresenter> membersInjector;
  private final Provider<TicketView> viewProvider;

  @Override
  public TicketPresenter get() {
    return createInstance();
  }

  public TicketPresenterFactory(MembersInjector<TicketPresenter> membersInjector, Provider<TicketView> viewProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  public TicketPresenter createInstance() {
    // A new presenter and a new viewProvider.get call happen on every request. Field injection
    // happens only after the constructor has returned.
    return MembersInjectors.injectMembers(membersInjector, new TicketPresenter(viewProvider.get()));
  }

  public static Factory<TicketPresenter> create(MembersInjector<TicketPresenter> membersInjector, Provider<TicketView> viewProvider) {
    return new TicketPresenterFactory(membersInjector, viewProvider);
  }
}
