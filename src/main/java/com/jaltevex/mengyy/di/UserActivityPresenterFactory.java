/*
 * Dagger Factory over UserActivityModule, obtained through create. get and provide both return the
 * module's presenter after checkNotNull, which throws NullPointerException with a fixed message on
 * a null presenter.
 */
package com.jaltevex.mengyy.di;

import com.jaltevex.mengyy.presenter.UserActivityPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserActivityPresenterFactory implements Factory<UserActivityPresenter> {
  private final UserActivityModule module;

  public UserActivityPresenterFactory(UserActivityModule module) {
    // This is enforced only with assertions enabled; otherwise a null module fails later, when
    // provide dereferences it.
    assert module != null;
    this.module = module;
  }

  @Override
  public UserActivityPresenter get() {
    return provide();
  }

  public UserActivityPresenter provide() {
    return Preconditions.checkNotNull(module.providePresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UserActivityPresenter> create(UserActivityModule module) {
    return new UserActivityPresenterFactory(module);
  }
}
