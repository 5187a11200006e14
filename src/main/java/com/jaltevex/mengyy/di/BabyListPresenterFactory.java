/*
 * Dagger Factory over BabyListModule, built via create. Both get and provide return the module's
 * presenter after checkNotNull, so a null presenter becomes a NullPointerException with a fixed
 * message.
 */
package com.jaltevex.mengyy.di;

import com.jaltevex.mengyy.presenter.BabyListPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BabyListPresenterFactory implements Factory<BabyListPresenter> {
  private final BabyListModule module;

  public BabyListPresenterFactory(BabyListModule module) {
    // With assertions off, a null module passes here and fails only when provide runs.
    assert module != null;
    this.module = module;
  }

  @Override
  public BabyListPresenter get() {
    return provide();
  }

  public BabyListPresenter provide() {
    return Preconditions.checkNotNull(module.providePresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BabyListPresenter> create(BabyListModule module) {
    return new BabyListPresenterFactory(module);
  }
}
