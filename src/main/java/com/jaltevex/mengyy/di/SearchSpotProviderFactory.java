/*
 * Factory through which Dagger obtains a SearchSpotPresenter from a SearchSpotModule, with a null
 * check on every retrieval.
 */
package com.jaltevex.mengyy.di;

import com.jaltevex.mengyy.presenter.SearchSpotPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SearchSpotProviderFactory implements Factory<SearchSpotPresenter>{
  private final SearchSpotModule module;

  public SearchSpotProviderFactory(SearchSpotModule module) {  
    // Enforced only when assertions are enabled; otherwise a null module is stored and fails on
    // the first get.
    assert module != null;
    this.module = module;
  }

  @Override
  public SearchSpotPresenter get() {  
    return providePresenter();
  }

  public SearchSpotPresenter providePresenter() {  
    return Preconditions.checkNotNull(module.providePresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SearchSpotPresenter> create(SearchSpotModule module) {  
    return new SearchSpotProviderFactory(module);
  }
}
