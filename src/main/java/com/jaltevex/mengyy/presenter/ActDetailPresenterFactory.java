/*
 * Supplies ActDetailPresenter objects for Dagger. Each get() takes a view from the provider,
 * builds a new presenter around it and runs the members injector on it before returning, so calls
 * never share an instance. create is a static shorthand for the constructor.
 */
package com.jaltevex.mengyy.presenter;

import com.jaltevex.mengyy.view.act_detail.ActDetailContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ActDetailPresenterFactory implements Factory<ActDetailPresenter> {
  private final MembersInjector<ActDetailPresenter> membersInjector;
  private final Provider<ActDetailContract.ActDetailView> provider;

  public ActDetailPresenterFactory(MembersInjector<ActDetailPresenter> membersInjector, Provider<ActDetailContract.ActDetailView> provider) {
    // These asserts run only when assertions are enabled; otherwise a null is stored without any
    // check.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert provider != null;
    this.provider = provider;
  }

  @Override public ActDetailPresenter get() {
    return MembersInjectors.injectMembers(membersInjector, new ActDetailPresenter(
        provider.get()
    ));
  }

  public static Factory<ActDetailPresenter> create(MembersInjector<ActDetailPresenter> membersInjector, Provider<ActDetailContract.ActDetailView> provider) {
    return new ActDetailPresenterFactory(membersInjector, provider);
  }
}
