/*
 * Dagger Factory exposing CreateOrderModule's TicketPresenter through create. get defers to
 * provide, which turns a null presenter into a NullPointerException with a fixed message.
 */
package com.jaltevex.mengyy.di;

import com.jaltevex.mengyy.presenter.TicketPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CreateOrderPresenterFactory implements Factory<TicketPresenter> {
  private final CreateOrderModule module;

  public CreateOrderPresenterFactory(CreateOrderModule module) {
    // This is checked only when assertions are enabled; otherwise a null module fails later, in
    // provide.
    assert module != null;
    this.module = module;
  }

  @Override
  public TicketPresenter get() {
    return provide();
  }

  public TicketPresenter provide() {
    return Preconditions.checkNotNull(module.providePresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TicketPresenter> create(CreateOrderModule module) {
    return new CreateOrderPresenterFactory(module);
  }
}
