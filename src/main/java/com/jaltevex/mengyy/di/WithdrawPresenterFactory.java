/*
 * Dagger Factory exposing WithdrawActivityModule's presenter, built through create. get defers to
 * provide, which passes the presenter through checkNotNull, so a null value raises
 * NullPointerException with a fixed message.
 */
package com.jaltevex.mengyy.di;

import com.jaltevex.mengyy.presenter.WithdrawPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WithdrawPresenterFactory implements Factory<WithdrawPresenter> {
  private final WithdrawActivityModule module;

  public WithdrawPresenterFactory(WithdrawActivityModule module) {
    // This is checked only with assertions enabled; otherwise a null module fails later, in
    // provide.
    assert module != null;
    this.module = module;
  }

  @Override
  public WithdrawPresenter get() {
    return provide();
  }

  public WithdrawPresenter provide() {
    return Preconditions.checkNotNull(module.providePresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<WithdrawPresenter> create(WithdrawActivityModule module) {
    return new WithdrawPresenterFactory(module);
  }
}
