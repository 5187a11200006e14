/*
 * Dagger factory that yields the RecommendSpotPresenter held by a SelectAddressModule; get
 * delegates to providePresenter, which null-checks the module's answer.
 */
package com.jaltevex.mengyy.di;

import com.jaltevex.mengyy.presenter.RecommendSpotPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SelectAddressProviderFactory implements Factory<RecommendSpotPresenter>{
  private final SelectAddressModule module;

  public SelectAddressProviderFactory(SelectAddressModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public RecommendSpotPresenter get() {  
    return providePresenter();
  }

  public RecommendSpotPresenter providePresenter() {  
    return Preconditions.checkNotNull(module.providePresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Each call makes a new factory, but every factory built on one module returns that module's
   * single presenter.
   */
  public static Factory<RecommendSpotPresenter> create(SelectAddressModule module) {  
    return new SelectAddressProviderFactory(module);
  }
}
