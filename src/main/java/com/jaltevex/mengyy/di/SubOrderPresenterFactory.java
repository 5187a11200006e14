/*
 * Dagger Factory over SubOrderFragmentModule, obtained through create. get and provide return the
 * module's OrderPresenter, and a null result becomes a NullPointerException with a fixed message.
 */
package com.jaltevex.mengyy.di;

import com.jaltevex.mengyy.presenter.OrderPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SubOrderPresenterFactory implements Factory<OrderPresenter> {
  private final SubOrderFragmentModule module;

  public SubOrderPresenterFactory(SubOrderFragmentModule module) {
    // This is checked only with assertions enabled; otherwise a null module fails later, when
    // provide runs.
    assert module != null;
    this.module = module;
  }

  @Override
  public OrderPresenter get() {
    return provide();
  }

  public OrderPresenter provide() {
    return Preconditions.checkNotNull(module.providePresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OrderPresenter> create(SubOrderFragmentModule module) {
    return new SubOrderPresenterFactory(module);
  }
}
