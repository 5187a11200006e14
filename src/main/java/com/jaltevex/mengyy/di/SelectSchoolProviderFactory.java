/*
 * Dagger factory for SelectSchoolPresenter that reads the presenter from its SelectSchoolModule
 * each time get is called.
 */
package com.jaltevex.mengyy.di;

import com.jaltevex.mengyy.presenter.SelectSchoolPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SelectSchoolProviderFactory implements Factory<SelectSchoolPresenter>{
  private final SelectSchoolModule module;

  public SelectSchoolProviderFactory(SelectSchoolModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public SelectSchoolPresenter get() {  
    return providePresenter();
  }

  public SelectSchoolPresenter providePresenter() {  
    // Throws NullPointerException with this message if the module's presenter is null, so a null
    // never reaches an injected field.
    return Preconditions.checkNotNull(module.providePresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SelectSchoolPresenter> create(SelectSchoolModule module) {  
    return new SelectSchoolProviderFactory(module);
  }
}
