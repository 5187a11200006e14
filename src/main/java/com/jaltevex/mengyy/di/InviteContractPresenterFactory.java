/*
 * Dagger Factory that exposes InviteContractModule's SchoolPresenter, built through create. get
 * defers to provide, which passes the presenter through checkNotNull, so a null presenter raises
 * NullPointerException with a fixed message.
 */
package com.jaltevex.mengyy.di;

import com.jaltevex.mengyy.presenter.SchoolPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InviteContractPresenterFactory implements Factory<SchoolPresenter> {
  private final InviteContractModule module;

  public InviteContractPresenterFactory(InviteContractModule module) {
    // This is enforced only with assertions enabled; otherwise a null module fails later, inside
    // provide.
    assert module != null;
    this.module = module;
  }

  @Override
  public SchoolPresenter get() {
    return provide();
  }

  public SchoolPresenter provide() {
    return Preconditions.checkNotNull(module.providePresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SchoolPresenter> create(InviteContractModule module) {
    return new InviteContractPresenterFactory(module);
  }
}
