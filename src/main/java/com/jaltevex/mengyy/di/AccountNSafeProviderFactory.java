/*
 * Dagger factory that obtains the SettingPresenter from an AccountNSafeModule on each get call and
 * rejects a null result; create is the static entry point that builds it.
 */
package com.jaltevex.mengyy.di;

import com.jaltevex.mengyy.presenter.SettingPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AccountNSafeProviderFactory implements Factory<SettingPresenter>{
  private final AccountNSafeModule module;

  public AccountNSafeProviderFactory(AccountNSafeModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public SettingPresenter get() {  
    return providePresenter();
  }

  public SettingPresenter providePresenter() {  
    // Preconditions.checkNotNull throws NullPointerException with this message if the module ever
    // returns null.
    return Preconditions.checkNotNull(module.providePresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SettingPresenter> create(AccountNSafeModule module) {  
    return new AccountNSafeProviderFactory(module);
  }
}
