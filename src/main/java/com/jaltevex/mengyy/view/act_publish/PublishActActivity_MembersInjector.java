/*
 * Fills the presenter field of a PublishActActivity from a Provider. create wraps the provider in
 * an injector, and each injectMembers call assigns whatever provider.get() returns at that moment.
 */
package com.jaltevex.mengyy.view.act_publish;

import com.jaltevex.mengyy.presenter.PublishActPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PublishActActivity_MembersInjector implements MembersInjector<PublishActActivity> {
  private final Provider<PublishActPresenter> provider;

  public PublishActActivity_MembersInjector(Provider<PublishActPresenter> provider) {
    // This check runs only when assertions are enabled; otherwise a null provider surfaces as a
    // NullPointerException at the first injectMembers call.
    assert provider != null;
    this.provider = provider;
  }

  public static MembersInjector<PublishActActivity> create(Provider<PublishActPresenter> provider) {
    return new PublishActActivity_MembersInjector(provider);
  }

  @Override
  public void injectMembers(PublishActActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = provider.get();
  }
}
