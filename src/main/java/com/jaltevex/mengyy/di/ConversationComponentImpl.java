/*
 * Supplies ConversationFragment with its ConversationPresenter. The Builder collects a
 * ConversationModule, build() checks it and calls the private constructor, and initialize wraps
 * ConversationPresenterFactory in a caching provider for ConversationFragmentMembersInjector.
 * inject() only forwards the fragment, so build() must come first; fragments injected by the same
 * component share one presenter, while a new component makes a new one.
 */
package com.jaltevex.mengyy.di;

import com.jaltevex.mengyy.presenter.ConversationPresenter;
import com.jaltevex.mengyy.view.message.ConversationFragment;
import com.jaltevex.mengyy.view.message.ConversationFragmentMembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Injects ConversationFragment with the ConversationPresenter held by the ConversationModule given to builder(), the only way to
 * create this component.
 */
public final class ConversationComponentImpl implements ConversationComponent {
  private Provider<ConversationPresenter> providePresenterProvider;

  /**
   * Created after the provider and holding it, so it gives out whatever that provider has cached.
   */
  private MembersInjector<ConversationFragment> conversationFragmentMembersInjector;

  private ConversationComponentImpl(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // DoubleCheck caches the first presenter, so every injection from this component gets the same
    // one.
    this.providePresenterProvider =
        DoubleCheck.provider(ConversationPresenterFactory.create(builder.module));
    // After the provider: the injector keeps the provider reference set just above.
    this.conversationFragmentMembersInjector =
        ConversationFragmentMembersInjector.create(providePresenterProvider);
  }

  @Override
  public void inject(ConversationFragment fragment) {
    // No checks here; the fragment goes straight to the generated injector.
    conversationFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private ConversationModule module;

    private Builder() {}

    public ConversationComponent build() {
      // If setModule was never called, build() throws an IllegalStateException naming
      // ConversationModule and creates nothing.
      if (module == null) {
        throw new IllegalStateException(ConversationModule.class.getCanonicalName() + " must be set");
      }
      return new ConversationComponentImpl(this);
    }

    public Builder setModule(ConversationModule module) {
      // A null module fails immediately with a NullPointerException, so only an unset module can
      // reach the check in build().
      this.module = Preconditions.checkNotNull(module);
      return this;
    }
  }
}
