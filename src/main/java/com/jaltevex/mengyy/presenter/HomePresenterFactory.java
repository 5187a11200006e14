/*
 * A Dagger factory that builds HomePresenter instances. get delegates to createInstance, which
 * takes a HomeView from the provider, constructs a new presenter with it and then runs the members
 * injector over that presenter. The static create method is how a component obtains the factory.
 * The constructor's non-null checks are Java assert statements, which run only when assertions are
 * enabled.
 */
package com.jaltevex.mengyy.presenter;

import com.jaltevex.mengyy.view.home.HomeContract.HomeView;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class HomePresenterFactory implements Factory<HomePresenter> {
  private final MembersInjector<HomePresenter> membersInjector;
  private final Provider<HomeView> viewProvider;

  @Override
  public HomePresenter get() {
    return createInstance();
  }

  public HomePresenterFactory(MembersInjector<HomePresenter> membersInjector, Provider<HomeView> viewProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  public HomePresenter createInstance() {
    // Every call builds a fresh presenter and calls viewProvider.get again, so no instance is
    // cached unless the provider itself caches. Member injection runs after construction, so
    // injected fields are not yet set while the constructor runs.
    return MembersInjectors.injectMembers(membersInjector, new HomePresenter(viewProvider.get()));
  }

  public static Factory<HomePresenter> create(MembersInjector<HomePresenter> membersInjector, Provider<HomeView> viewProvider) {
    return new HomePresenterFactory(membersInjector, viewProvider);
  }
}
