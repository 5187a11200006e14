/*
 * Creates UserActivityPresenter instances for Dagger. get() takes a view from the provider, builds
 * a fresh presenter with it and runs the members injector on that presenter. The provider's full
 * generic type, View2 of List of UserActivityEntity, matches the presenter constructor's
 * parameter, and it has to keep matching for get() to compile.
 */
package com.jaltevex.mengyy.presenter;

import com.jaltevex.mengyy.module.bean.UserActivityEntity;
import com.jaltevex.mengyy.view.user.UserActivityContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import java.util.List;

import javax.inject.Provider;

public final class UserActivityPresenterFactory implements Factory<UserActivityPresenter> {
  private final MembersInjector<UserActivityPresenter> membersInjector;
  /**
   * The generic type is part of the binding, so a provider of a View2 with a different element
   * type cannot be supplied here.
   */
  private final Provider<UserActivityContract.View2<List<UserActivityEntity>>> provider;

  public UserActivityPresenterFactory(MembersInjector<UserActivityPresenter> membersInjector, Provider<UserActivityContract.View2<List<UserActivityEntity>>> provider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert provider != null;
    this.provider = provider;
  }

  @Override public UserActivityPresenter get() {
    return MembersInjectors.injectMembers(membersInjector, new UserActivityPresenter(
        provider.get()
    ));
  }

  public static Factory<UserActivityPresenter> create(MembersInjector<UserActivityPresenter> membersInjector, Provider<UserActivityContract.View2<List<UserActivityEntity>>> provider) {
    return new UserActivityPresenterFactory(membersInjector, provider);
  }
}
