/*
 * Dagger Factory that exposes CityActModule's PlaywayPresenter. get defers to provide, which
 * rejects a null result with a NullPointerException and a fixed message.
 */
package com.jaltevex.mengyy.di;

import com.jaltevex.mengyy.presenter.PlaywayPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CityActPresenterFactory implements Factory<PlaywayPresenter> {
  private final CityActModule module;

  public CityActPresenterFactory(CityActModule module) {
    // This runs only under enabled assertions; otherwise a null module surfaces later, in provide.
    assert module != null;
    this.module = module;
  }

  @Override
  public PlaywayPresenter get() {
    return provide();
  }

  public PlaywayPresenter provide() {
    return Preconditions.checkNotNull(module.providePresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PlaywayPresenter> create(CityActModule module) {
    return new CityActPresenterFactory(module);
  }
}
