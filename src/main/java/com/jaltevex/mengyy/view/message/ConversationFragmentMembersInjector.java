/*
 * Dagger member injector that fills ConversationFragment.presenter from a Provider, and create is
 * the static factory that wraps that provider. Each injectMembers call asks the provider again, so
 * whether fragments share one presenter depends on how the provider is scoped.
 */
package com.jaltevex.mengyy.view.message;

import com.jaltevex.mengyy.presenter.ConversationPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConversationFragmentMembersInjector implements MembersInjector<ConversationFragment> {
  private final Provider<ConversationPresenter> presenterProvider;

  public ConversationFragmentMembersInjector(Provider<ConversationPresenter> presenterProvider) {  
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ConversationFragment> create(Provider<ConversationPresenter> presenterProvider) {  
      return new ConversationFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ConversationFragment instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Assigning the field directly requires presenter to be non-private in ConversationFragment,
    // which is in this same package.
    instance.presenter = presenterProvider.get();
  }
}
