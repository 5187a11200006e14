/*
 * Fills the presenter field of an AddBabyActivity from a Provider. create and the constructor keep
 * the provider, and each injectMembers call asks it for a presenter and stores the result on the
 * activity passed in.
 */
package com.jaltevex.mengyy.view.circle_info;

import com.jaltevex.mengyy.presenter.AddBabyPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddBabyActivity_MembersInjector
    implements MembersInjector<AddBabyActivity> {
  private final Provider<AddBabyPresenter> providerProvider;

  public AddBabyActivity_MembersInjector(Provider<AddBabyPresenter> providerProvider) {
    assert providerProvider != null;
    this.providerProvider = providerProvider;
  }

  public static MembersInjector<AddBabyActivity> create(Provider<AddBabyPresenter> providerProvider) {
      return new AddBabyActivity_MembersInjector(providerProvider);
  }

  @Override
  public void injectMembers(AddBabyActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // A new get() happens on every call, so whether activities share one presenter is up to the
    // provider.
    instance.presenter = providerProvider.get();
  }

}
