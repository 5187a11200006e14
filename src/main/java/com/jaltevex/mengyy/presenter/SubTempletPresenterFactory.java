/*
 * Produces SubTempletPresenter objects for Dagger. Each get() asks the provider for a
 * SubTempletContract.SubTempletView, constructs a new presenter with it and applies the members
 * injector before returning. create is a static shortcut that simply calls the constructor with
 * the same two arguments.
 */
package com.jaltevex.mengyy.presenter;

import com.jaltevex.mengyy.view.templet.SubTempletContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SubTempletPresenterFactory implements Factory<SubTempletPresenter> {
  private final MembersInjector<SubTempletPresenter> membersInjector;
  private final Provider<SubTempletContract.SubTempletView> provider;

  public SubTempletPresenterFactory(MembersInjector<SubTempletPresenter> membersInjector, Provider<SubTempletContract.SubTempletView> provider) {
    // These checks rely on Java assertions, so without them a null is accepted here.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert provider != null;
    this.provider = provider;
  }

  @Override public SubTempletPresenter get() {
    return MembersInjectors.injectMembers(membersInjector, new SubTempletPresenter(
        provider.get()
    ));
  }

  public static Factory<SubTempletPresenter> create(MembersInjector<SubTempletPresenter> membersInjector, Provider<SubTempletContract.SubTempletView> provider) {
    return new SubTempletPresenterFactory(membersInjector, provider);
  }
}
