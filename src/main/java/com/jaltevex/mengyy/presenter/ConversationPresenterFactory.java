/*
 * Produces ConversationPresenter objects for Dagger. get pulls a ConversationView from the
 * provider, builds a new presenter around it and applies the members injector before handing it
 * back, so every call returns a distinct instance.
 */
package com.jaltevex.mengyy.presenter;

import com.jaltevex.mengyy.view.message.ConversationContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ConversationPresenterFactory implements Factory<ConversationPresenter> {
  private final MembersInjector<ConversationPresenter> membersInjector;

  private final Provider<ConversationContract.ConversationView> provider;

  public ConversationPresenterFactory(
      MembersInjector<ConversationPresenter> membersInjector,
      Provider<ConversationContract.ConversationView> provider) {
    // The assert checks fire only when assertions are enabled. Otherwise a null is kept and
    // surfaces when get dereferences it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public ConversationPresenter get() {
    return MembersInjectors.injectMembers(membersInjector, new ConversationPresenter(provider.get()));
  }

  public static Factory<ConversationPresenter> create(
      MembersInjector<ConversationPresenter> membersInjector,
      Provider<ConversationContract.ConversationView> provider) {
    return new ConversationPresenterFactory(membersInjector, provider);
  }
}
