/*
 * Provides SchoolPresenter objects for Dagger. get reads an InviteContractView from the provider,
 * builds a fresh presenter with it and runs member injection on it before returning.
 */
package com.jaltevex.mengyy.presenter;

import com.jaltevex.mengyy.view.message.InviteContractContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SchoolPresenterFactory implements Factory<SchoolPresenter> {
  private final MembersInjector<SchoolPresenter> membersInjector;

  private final Provider<InviteContractContract.InviteContractView> provider;

  public SchoolPresenterFactory(
      MembersInjector<SchoolPresenter> membersInjector,
      Provider<InviteContractContract.InviteContractView> provider) {
    // The asserts take effect only with assertions enabled. Otherwise a null is stored and shows
    // up when get uses it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public SchoolPresenter get() {
    return MembersInjectors.injectMembers(membersInjector, new SchoolPresenter(provider.get()));
  }

  public static Factory<SchoolPresenter> create(
      MembersInjector<SchoolPresenter> membersInjector,
      Provider<InviteContractContract.InviteContractView> provider) {
    return new SchoolPresenterFactory(membersInjector, provider);
  }
}
