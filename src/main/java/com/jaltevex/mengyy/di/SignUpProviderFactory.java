package com.jaltevex.mengyy.di;

import com.jaltevex.mengyy.presenter.SignUpPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory used by SignUpComponentImpl beneath DoubleCheck, so the module is queried only once per
 * component.
 */
public final class SignUpProviderFactory implements Factory<SignUpPresenter>{
  private final SignUpModule module;

  public SignUpProviderFactory(SignUpModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public SignUpPresenter get() {  
    return providePresenter();
  }

  public SignUpPresenter providePresenter() {  
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNull(module.providePresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SignUpPresenter> create(SignUpModule module) {  
    return new SignUpProviderFactory(module);
  }
}
