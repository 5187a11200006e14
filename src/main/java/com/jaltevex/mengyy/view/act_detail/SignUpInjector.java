/*
 * Assigns SignUpActivity.presenter from a Provider; create is a static shorthand for the
 * constructor.
 */
package com.jaltevex.mengyy.view.act_detail;

import com.jaltevex.mengyy.presenter.SignUpPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignUpInjector implements MembersInjector<SignUpActivity> {
  private final Provider<SignUpPresenter> provider;

  public SignUpInjector(Provider<SignUpPresenter> provider) {
    // This provider check applies only when assertions are enabled.
    assert provider != null;
    this.provider = provider;
  }

  public static MembersInjector<SignUpActivity> create(Provider<SignUpPresenter> provider) {
    return new SignUpInjector(provider);
  }

  @Override
  public void injectMembers(SignUpActivity instance) {
    // A null activity is rejected with NullPointerException before the provider is asked for a
    // presenter.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = provider.get();
  }
}
