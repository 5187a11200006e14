/*
 * Creates RecommendSpotPresenter instances for Dagger. get() takes a SelectAddressContract.View2
 * from the provider, constructs a fresh presenter with it and applies the members injector before
 * returning. Nothing is cached, so each call yields a distinct presenter.
 */
package com.jaltevex.mengyy.presenter;

import com.jaltevex.mengyy.view.act_publish.SelectAddressContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class RecommendSpotPresenterFactory implements Factory<RecommendSpotPresenter> {
  private final MembersInjector<RecommendSpotPresenter> membersInjector;
  private final Provider<SelectAddressContract.View2> provider;

  public RecommendSpotPresenterFactory(MembersInjector<RecommendSpotPresenter> membersInjector, Provider<SelectAddressContract.View2> provider) {
    // These null checks take effect only when the JVM runs with assertions enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert provider != null;
    this.provider = provider;
  }

  @Override public RecommendSpotPresenter get() {
    return MembersInjectors.injectMembers(membersInjector, new RecommendSpotPresenter(
        provider.get()
    ));
  }

  public static Factory<RecommendSpotPresenter> create(MembersInjector<RecommendSpotPresenter> membersInjector, Provider<SelectAddressContract.View2> provider) {
    return new RecommendSpotPresenterFactory(membersInjector, provider);
  }
}
