/*
 * Adapter between Dagger and LoginModule: get forwards to providePresenter, which calls the module
 * and fails with NullPointerException on a null presenter.
 */
package com.jaltevex.mengyy.di;

import com.jaltevex.mengyy.presenter.LoginPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoginProviderFactory implements Factory<LoginPresenter>{
  private final LoginModule module;

  public LoginProviderFactory(LoginModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public LoginPresenter get() {  
    return providePresenter();
  }

  public LoginPresenter providePresenter() {  
    return Preconditions.checkNotNull(module.providePresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Equivalent to calling the constructor, but returns the Factory type.
   */
  public static Factory<LoginPresenter> create(LoginModule module) {  
    return new LoginProviderFactory(module);
  }
}
