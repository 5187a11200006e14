package com.jaltevex.mengyy.presenter;

import com.jaltevex.mengyy.view.act_detail.SignUpContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds SignUpPresenter instances for Dagger. get() takes a SignUpContract.SignUpView from the
 * provider, creates a new presenter around it and passes that presenter through the members
 * injector. The static create method returns a factory holding both dependencies.
 */
public final class SignUpPresenterFactory implements Factory<SignUpPresenter> {
  private final MembersInjector<SignUpPresenter> membersInjector;
  private final Provider<SignUpContract.SignUpView> provider;

  public SignUpPresenterFactory(MembersInjector<SignUpPresenter> membersInjector, Provider<SignUpContract.SignUpView> provider) {
    // Both dependencies are checked only when assertions are enabled; otherwise they are stored as
    // given.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert provider != null;
    this.provider = provider;
  }

  @Override public SignUpPresenter get() {
    return MembersInjectors.injectMembers(membersInjector, new SignUpPresenter(
        provider.get()
    ));
  }

  public static Factory<SignUpPresenter> create(MembersInjector<SignUpPresenter> membersInjector, Provider<SignUpContract.SignUpView> provider) {
    return new SignUpPresenterFactory(membersInjector, provider);
  }
}
