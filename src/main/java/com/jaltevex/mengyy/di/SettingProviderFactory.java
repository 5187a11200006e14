/*
 * Dagger factory that supplies the SettingPresenter2 stored in a SettingModule; get forwards to
 * providePresenter, which null-checks the result.
 */
package com.jaltevex.mengyy.di;

import com.jaltevex.mengyy.presenter.SettingPresenter2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SettingProviderFactory implements Factory<SettingPresenter2>{
  private final SettingModule module;

  public SettingProviderFactory(SettingModule module) {  
    // Active only when assertions are enabled, so it does not guarantee at run time that the
    // module is set.
    assert module != null;
    this.module = module;
  }

  @Override
  public SettingPresenter2 get() {  
    return providePresenter();
  }

  public SettingPresenter2 providePresenter() {  
    return Preconditions.checkNotNull(module.providePresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SettingPresenter2> create(SettingModule module) {  
    return new SettingProviderFactory(module);
  }
}
