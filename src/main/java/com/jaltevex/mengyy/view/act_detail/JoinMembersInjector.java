/*
 * Fills JoinMembersActivity.presenter from the given Provider; injectMembers rejects a null
 * activity with NullPointerException before the provider is touched.
 */
package com.jaltevex.mengyy.view.act_detail;

import com.jaltevex.mengyy.presenter.JoinMembersPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class JoinMembersInjector implements MembersInjector<JoinMembersActivity> {
  private final Provider<JoinMembersPresenter> provider;

  public JoinMembersInjector(Provider<JoinMembersPresenter> provider) {
    assert provider != null;
    this.provider = provider;
  }

  public static MembersInjector<JoinMembersActivity> create(Provider<JoinMembersPresenter> provider) {
    return new JoinMembersInjector(provider);
  }

  @Override
  public void injectMembers(JoinMembersActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection asks the provider again, so whether activities share one presenter depends on
    // how the provider is scoped.
    instance.presenter = provider.get();
  }
}
