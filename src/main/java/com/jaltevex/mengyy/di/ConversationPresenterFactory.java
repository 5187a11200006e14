/*
 * Dagger Factory over ConversationModule, obtained through create. get and provide both return the
 * module's presenter after checkNotNull, which throws NullPointerException with a fixed message if
 * it is null.
 */
package com.jaltevex.mengyy.di;

import com.jaltevex.mengyy.presenter.ConversationPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConversationPresenterFactory implements Factory<ConversationPresenter> {
  private final ConversationModule module;

  public ConversationPresenterFactory(ConversationModule module) {
    // This is enforced only with assertions enabled; otherwise a null module fails later, when
    // provide dereferences it.
    assert module != null;
    this.module = module;
  }

  @Override
  public ConversationPresenter get() {
    return provide();
  }

  public ConversationPresenter provide() {
    return Preconditions.checkNotNull(module.providePresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ConversationPresenter> create(ConversationModule module) {
    return new ConversationPresenterFactory(module);
  }
}
