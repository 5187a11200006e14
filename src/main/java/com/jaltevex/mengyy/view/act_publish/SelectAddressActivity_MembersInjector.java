/*
 * Fills the presenter field of a SelectAddressActivity from a Provider of RecommendSpotPresenter.
 * create wraps the provider, and each injectMembers call assigns whatever provider.get() returns
 * at that call.
 */
package com.jaltevex.mengyy.view.act_publish;

import com.jaltevex.mengyy.presenter.RecommendSpotPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectAddressActivity_MembersInjector implements MembersInjector<SelectAddressActivity> {
  private final Provider<RecommendSpotPresenter> provider;

  public SelectAddressActivity_MembersInjector(Provider<RecommendSpotPresenter> provider) {
    // Only checked when assertions are enabled; otherwise a null provider shows up as a
    // NullPointerException the first time injectMembers runs.
    assert provider != null;
    this.provider = provider;
  }

  public static MembersInjector<SelectAddressActivity> create(Provider<RecommendSpotPresenter> provider) {
    return new SelectAddressActivity_MembersInjector(provider);
  }

  @Override
  public void injectMembers(SelectAddressActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = provider.get();
  }
}
