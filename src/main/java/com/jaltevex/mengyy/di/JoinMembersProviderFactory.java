/*
 * Dagger factory that returns the JoinMembersModule's presenter on each get, checking that it is
 * not null before handing it over.
 */
package com.jaltevex.mengyy.di;

import com.jaltevex.mengyy.presenter.JoinMembersPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class JoinMembersProviderFactory implements Factory<JoinMembersPresenter>{
  private final JoinMembersModule module;

  public JoinMembersProviderFactory(JoinMembersModule module) {  
    // Checked only when assertions are enabled; with them off, a null module would fail at the
    // first get call.
    assert module != null;
    this.module = module;
  }

  @Override
  public JoinMembersPresenter get() {  
    return providePresenter();
  }

  public JoinMembersPresenter providePresenter() {  
    return Preconditions.checkNotNull(module.providePresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<JoinMembersPresenter> create(JoinMembersModule module) {  
    return new JoinMembersProviderFactory(module);
  }
}
