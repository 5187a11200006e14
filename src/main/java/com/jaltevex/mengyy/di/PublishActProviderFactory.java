/*
 * Dagger factory that pulls the PublishActPresenter out of a PublishActModule; get just delegates
 * to providePresenter.
 */
package com.jaltevex.mengyy.di;

import com.jaltevex.mengyy.presenter.PublishActPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PublishActProviderFactory implements Factory<PublishActPresenter>{
  private final PublishActModule module;

  public PublishActProviderFactory(PublishActModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public PublishActPresenter get() {  
    return providePresenter();
  }

  public PublishActPresenter providePresenter() {  
    // checkNotNull returns the presenter unchanged when it is present and throws
    // NullPointerException with this message when the module yields null.
    return Preconditions.checkNotNull(module.providePresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PublishActPresenter> create(PublishActModule module) {  
    return new PublishActProviderFactory(module);
  }
}
