/*
 * Dagger factory for MyInvitePresenter: get and providePresenter both read the presenter from the
 * stored MyInviteModule, and a null result throws NullPointerException with the given message.
 */
package com.jaltevex.mengyy.di;

import com.jaltevex.mengyy.presenter.MyInvitePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MyInviteProviderFactory implements Factory<MyInvitePresenter>{
  private final MyInviteModule module;

  public MyInviteProviderFactory(MyInviteModule module) {  
    assert module != null;
    // The field is final, so the module stays fixed for the factory's lifetime.
    this.module = module;
  }

  @Override
  public MyInvitePresenter get() {  
    return providePresenter();
  }

  public MyInvitePresenter providePresenter() {  
    return Preconditions.checkNotNull(module.providePresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MyInvitePresenter> create(MyInviteModule module) {  
    return new MyInviteProviderFactory(module);
  }
}
