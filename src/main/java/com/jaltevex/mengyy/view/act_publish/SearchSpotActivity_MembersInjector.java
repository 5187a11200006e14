/*
 * Fills the presenter field of a SearchSpotActivity from a Provider. create wraps the provider in
 * an injector, and each injectMembers call assigns whatever provider.get() returns at that call.
 */
package com.jaltevex.mengyy.view.act_publish;

import com.jaltevex.mengyy.presenter.SearchSpotPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchSpotActivity_MembersInjector implements MembersInjector<SearchSpotActivity> {
  private final Provider<SearchSpotPresenter> provider;

  public SearchSpotActivity_MembersInjector(Provider<SearchSpotPresenter> provider) {
    // Checked only when assertions are enabled; without them a null provider fails with a
    // NullPointerException inside injectMembers instead.
    assert provider != null;
    this.provider = provider;
  }

  public static MembersInjector<SearchSpotActivity> create(Provider<SearchSpotPresenter> provider) {
    return new SearchSpotActivity_MembersInjector(provider);
  }

  @Override
  public void injectMembers(SearchSpotActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = provider.get();
  }
}
