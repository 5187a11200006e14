/*
 * Dagger factory for FindPresenter that reads it from a HotSpotModule; create and the constructor
 * both just store the module.
 */
package com.jaltevex.mengyy.di;

import com.jaltevex.mengyy.presenter.FindPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HotSpotProviderFactory implements Factory<FindPresenter>{
  private final HotSpotModule module;

  public HotSpotProviderFactory(HotSpotModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public FindPresenter get() {  
    return providePresenter();
  }

  public FindPresenter providePresenter() {  
    // A null from the module becomes a NullPointerException here instead of being injected.
    return Preconditions.checkNotNull(module.providePresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FindPresenter> create(HotSpotModule module) {  
    return new HotSpotProviderFactory(module);
  }
}
