package com.jaltevex.mengyy.presenter;

import com.jaltevex.mengyy.view.act_publish.HotSpotContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds SearchSpotPresenter objects on demand for Dagger. Each get() asks the provider for a
 * HotSpotContract.View2, wraps it in a new presenter and runs the members injector on it. The
 * static create method only delegates to the constructor.
 */
public final class SearchSpotPresenterFactory implements Factory<SearchSpotPresenter> {
  private final MembersInjector<SearchSpotPresenter> membersInjector;
  private final Provider<HotSpotContract.View2> provider;

  public SearchSpotPresenterFactory(MembersInjector<SearchSpotPresenter> membersInjector, Provider<HotSpotContract.View2> provider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert provider != null;
    this.provider = provider;
  }

  /**
   * A new presenter is built on every get(), so two calls return two separate instances.
   */
  @Override public SearchSpotPresenter get() {
    return MembersInjectors.injectMembers(membersInjector, new SearchSpotPresenter(
        provider.get()
    ));
  }

  public static Factory<SearchSpotPresenter> create(MembersInjector<SearchSpotPresenter> membersInjector, Provider<HotSpotContract.View2> provider) {
    return new SearchSpotPresenterFactory(membersInjector, provider);
  }
}
