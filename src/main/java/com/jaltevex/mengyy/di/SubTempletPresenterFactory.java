/*
 * Dagger Factory that exposes SubTempletFragmentModule's presenter and is built through create.
 * get defers to provide, which runs checkNotNull on the module's result, so a null presenter
 * throws NullPointerException with a fixed message.
 */
package com.jaltevex.mengyy.di;

import com.jaltevex.mengyy.presenter.SubTempletPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SubTempletPresenterFactory implements Factory<SubTempletPresenter> {
  private final SubTempletFragmentModule module;

  public SubTempletPresenterFactory(SubTempletFragmentModule module) {
    // This applies only when assertions are enabled; otherwise a null module fails later, in
    // provide.
    assert module != null;
    this.module = module;
  }

  @Override
  public SubTempletPresenter get() {
    return provide();
  }

  public SubTempletPresenter provide() {
    return Preconditions.checkNotNull(module.providePresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SubTempletPresenter> create(SubTempletFragmentModule module) {
    return new SubTempletPresenterFactory(module);
  }
}
