/*
 * Factory that Dagger calls to get a HomePresenter: get delegates to providePresenter, which asks
 * the HomeModule and null-checks the answer.
 */
package com.jaltevex.mengyy.di;

import com.jaltevex.mengyy.presenter.HomePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HomeProviderFactory implements Factory<HomePresenter>{
  private final HomeModule module;

  public HomeProviderFactory(HomeModule module) {  
    // The assert runs only when assertions are enabled, so a null module can pass here and fail
    // later in providePresenter.
    assert module != null;
    this.module = module;
  }

  @Override
  public HomePresenter get() {  
    return providePresenter();
  }

  public HomePresenter providePresenter() {  
    return Preconditions.checkNotNull(module.providePresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HomePresenter> create(HomeModule module) {  
    return new HomeProviderFactory(module);
  }
}
