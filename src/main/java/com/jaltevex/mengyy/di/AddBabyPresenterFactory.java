/*
 * Dagger Factory over AddBabyModule. get defers to provide, which fetches the module's presenter
 * and rejects null with a NullPointerException carrying a fixed message.
 */
package com.jaltevex.mengyy.di;

import com.jaltevex.mengyy.presenter.AddBabyPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AddBabyPresenterFactory implements Factory<AddBabyPresenter> {
  private final AddBabyModule module;

  public AddBabyPresenterFactory(AddBabyModule module) {
    // This is checked only when the JVM runs with assertions enabled.
    assert module != null;
    this.module = module;
  }

  @Override
  public AddBabyPresenter get() {
    return provide();
  }

  public AddBabyPresenter provide() {
    return Preconditions.checkNotNull(module.providePresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AddBabyPresenter> create(AddBabyModule module) {
    return new AddBabyPresenterFactory(module);
  }
}
