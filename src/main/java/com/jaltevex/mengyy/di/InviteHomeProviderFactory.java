/*
 * Wraps an InviteHomeModule as a Dagger Factory: get calls providePresenter, which fetches the
 * module's presenter and throws NullPointerException if it is null.
 */
package com.jaltevex.mengyy.di;

import com.jaltevex.mengyy.presenter.InviteHomePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InviteHomeProviderFactory implements Factory<InviteHomePresenter>{
  private final InviteHomeModule module;

  public InviteHomeProviderFactory(InviteHomeModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public InviteHomePresenter get() {  
    return providePresenter();
  }

  public InviteHomePresenter providePresenter() {  
    return Preconditions.checkNotNull(module.providePresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point that returns the factory through the Factory interface rather than the
   * concrete type.
   */
  public static Factory<InviteHomePresenter> create(InviteHomeModule module) {  
    return new InviteHomeProviderFactory(module);
  }
}
