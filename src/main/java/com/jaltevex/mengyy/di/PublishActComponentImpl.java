/*
 * Injects a PublishActPresenter into PublishActActivity. The Builder takes a PublishActModule,
 * build() checks it and calls the private constructor, and initialize places
 * PublishActProviderFactory behind a caching provider and gives it to
 * PublishActActivity_MembersInjector. inject() then only delegates, so a component must be built
 * before use; the presenter belongs to the component, and every new component makes its own.
 */
package com.jaltevex.mengyy.di;

import com.jaltevex.mengyy.presenter.PublishActPresenter;
import com.jaltevex.mengyy.view.act_publish.PublishActActivity;
import com.jaltevex.mengyy.view.act_publish.PublishActActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Injects PublishActActivity with the PublishActPresenter held by the PublishActModule given to builder(), the only way to
 * create this component.
 */
public final class PublishActComponentImpl implements PublishActComponent {
  /**
   * Set only in initialize; the injector created right after it holds the same reference, so both
   * give out one cached presenter.
   */
  private Provider<PublishActPresenter> providePresenterProvider;

  private MembersInjector<PublishActActivity> publishActActivityMembersInjector;

  private PublishActComponentImpl(Builder builder) {
    // Holds on every path, because the private constructor is reached only through build(), which
    // passes this.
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
        DoubleCheck.provider(PublishActProviderFactory.create(builder.module));
    // After the provider: the injector keeps the provider reference set just above.
    this.publishActActivityMembersInjector =
        PublishActActivity_MembersInjector.create(providePresenterProvider);
  }

  @Override
  public void inject(PublishActActivity activity) {
    publishActActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private PublishActModule module;

    private Builder() {}

    public PublishActComponent build() {
      // build() before setModule fails here with an IllegalStateException naming PublishActModule,
      // and no provider is created.
      if (module == null) {
        throw new IllegalStateException(PublishActModule.class.getCanonicalName() + " must be set");
      }
      return new PublishActComponentImpl(this);
    }

    public Builder setModule(PublishActModule module) {
      // A null module throws a NullPointerException immediately instead of at build(); the builder
      // is returned for chaining.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }
  }
}
