/*
 * Dagger members injector that sets a BaseFragment's presenter field to whatever its provider
 * returns, once per injectMembers call; create wraps a provider in a new injector.
 */
package com.jaltevex.mengyy.base;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseFragmentMembersInjector<T extends BaseFragmentPresenter>
    implements MembersInjector<BaseFragment<T>> {
  private final Provider<T> presenterProvider;

  public BaseFragmentMembersInjector(Provider<T> presenterProvider) {
    // This assert runs only with Java assertions enabled; otherwise a null provider shows up as a
    // NullPointerException at the first injectMembers.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static <T extends BaseFragmentPresenter> MembersInjector<BaseFragment<T>> create(
      Provider<T> presenterProvider) {
    return new BaseFragmentMembersInjector<T>(presenterProvider);
  }

  @Override
  public void injectMembers(BaseFragment<T> instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
