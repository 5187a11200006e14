/*
 * Dagger Factory over ActDetailModule, obtained through create. get defers to provide, which
 * fetches the module's presenter and turns a null result into a NullPointerException with a fixed
 * message.
 */
package com.jaltevex.mengyy.di;

import com.jaltevex.mengyy.presenter.ActDetailPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActDetailPresenterFactory implements Factory<ActDetailPresenter> {
  private final ActDetailModule module;

  public ActDetailPresenterFactory(ActDetailModule module) {
    // This check runs only when assertions are enabled; otherwise a null module fails later, in
    // provide.
    assert module != null;
    this.module = module;
  }

  @Override
  public ActDetailPresenter get() {
    return provide();
  }

  public ActDetailPresenter provide() {
    return Preconditions.checkNotNull(module.providePresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ActDetailPresenter> create(ActDetailModule module) {
    return new ActDetailPresenterFactory(module);
  }
}
