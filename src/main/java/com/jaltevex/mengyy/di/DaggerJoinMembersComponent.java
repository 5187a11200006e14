/*
 * Supplies JoinMembersActivity with a JoinMembersPresenter. The Builder takes a JoinMembersModule,
 * build() checks it and calls the private constructor, and initialize wraps
 * JoinMembersProviderFactory in a caching provider and passes it to JoinMembersInjector. inject()
 * then only forwards the activity, so build() must come first; each component keeps a single
 * presenter of its own.
 */
package com.jaltevex.mengyy.di;

import com.jaltevex.mengyy.presenter.JoinMembersPresenter;
import com.jaltevex.mengyy.view.act_detail.JoinMembersActivity;
import com.jaltevex.mengyy.view.act_detail.JoinMembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Injects JoinMembersActivity with the JoinMembersPresenter held by the JoinMembersModule given to builder(), the only way to
 * create this component.
 */
public final class DaggerJoinMembersComponent implements JoinMembersComponent {
  /**
   * Written only in initialize and never replaced, so the cached presenter lasts for this
   * component's lifetime.
   */
  private Provider<JoinMembersPresenter> providePresenterProvider;

  private MembersInjector<JoinMembersActivity> joinMembersActivityMembersInjector;

  private DaggerJoinMembersComponent(Builder builder) {
    // Always true, since the private constructor is called only from build() with this.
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
        DoubleCheck.provider(JoinMembersProviderFactory.create(builder.module));
    // After the provider: the injector keeps the provider reference set just above.
    this.joinMembersActivityMembersInjector =
        JoinMembersInjector.create(providePresenterProvider);
  }

  @Override
  public void inject(JoinMembersActivity activity) {
    joinMembersActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private JoinMembersModule module;

    private Builder() {}

    public JoinMembersComponent build() {
      // Calling build() without setModule throws an IllegalStateException naming
      // JoinMembersModule, and nothing is wired.
      if (module == null) {
        throw new IllegalStateException(JoinMembersModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerJoinMembersComponent(this);
    }

    public Builder setModule(JoinMembersModule module) {
      // A null module fails at once with a NullPointerException; the builder is returned so the
      // calls chain.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }
  }
}
