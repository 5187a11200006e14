/*
 * Fills the presenter field of an InviteHomeActivity with an instance taken from a Provider of
 * InviteHomePresenter, as a Dagger MembersInjector.
 */
package com.jaltevex.mengyy.view.invite;

import com.jaltevex.mengyy.presenter.InviteHomePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InviteHomeActivityMembersInjector
    implements MembersInjector<InviteHomeActivity> {
  private final Provider<InviteHomePresenter> providerProvider;

  public InviteHomeActivityMembersInjector(
      Provider<InviteHomePresenter> providerProvider) {
    // The assert only runs when JVM assertions are enabled; otherwise a null provider is accepted
    // here and fails later, on the first injectMembers call.
    assert providerProvider != null;
    this.providerProvider = providerProvider;
  }

  public static MembersInjector<InviteHomeActivity> create(
      Provider<InviteHomePresenter> providerProvider) {
    return new InviteHomeActivityMembersInjector(providerProvider);
  }

  @Override
  public void injectMembers(InviteHomeActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Every injection asks the provider again, so whether activities share a presenter depends on
    // how the provider is scoped.
    instance.presenter = providerProvider.get();
  }
}
