/*
 * Fills the presenter field of a UserActivityActivity from a Dagger Provider held since
 * construction. create is only a static shortcut for the constructor, and injectMembers refuses a
 * null activity with a NullPointerException before touching any field.
 */
package com.jaltevex.mengyy.view.user;

import com.jaltevex.mengyy.presenter.UserActivityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserActivityActivityMembersInjector implements MembersInjector<UserActivityActivity> {
  private final Provider<UserActivityPresenter> presenterProvider;

  public UserActivityActivityMembersInjector(Provider<UserActivityPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<UserActivityActivity> create(Provider<UserActivityPresenter> presenterProvider) {
      return new UserActivityActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(UserActivityActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked again on each call, so injecting twice may or may not yield the same
    // presenter, depending on how the provider was bound.
    instance.presenter = presenterProvider.get();
  }
}
