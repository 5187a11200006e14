/*
 * Sets the presenter field of an ActDetailActivity from a Provider, so the activity gets its
 * ActDetailPresenter without constructing it.
 */
package com.jaltevex.mengyy.view.act_detail;

import dagger.MembersInjector;

import com.jaltevex.mengyy.presenter.ActDetailPresenter;

import javax.inject.Provider;

public final class ActDetailInjector implements MembersInjector<ActDetailActivity> {
  private final Provider<ActDetailPresenter> provider;

  public ActDetailInjector(Provider<ActDetailPresenter> provider) {
    // The assert is checked only when the JVM runs with assertions enabled; otherwise a null
    // provider is stored and fails later, at get().
    assert provider != null;
    this.provider = provider;
  }

  public static MembersInjector<ActDetailActivity> create(Provider<ActDetailPresenter> provider) {
    return new ActDetailInjector(provider);
  }

  @Override
  public void injectMembers(ActDetailActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = provider.get();
  }
}
