/*
 * Provides the BabyListActivity presenter: the Builder collects a BabyListModule, build() checks
 * it and calls the private constructor, and initialize wraps BabyListPresenterFactory in a caching
 * provider for BabyListActivityMembersInjector. inject() forwards the activity to that injector,
 * so the component has to be built first, and each built component holds one presenter of its own.
 */
package com.jaltevex.mengyy.di;

import com.jaltevex.mengyy.presenter.BabyListPresenter;
import com.jaltevex.mengyy.view.user.BabyListActivity;
import com.jaltevex.mengyy.view.user.BabyListActivityMembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Injects BabyListActivity with the BabyListPresenter held by the BabyListModule given to builder(), the only way to
 * create this component.
 */
public final class BabyListComponentImpl implements BabyListComponent {
  private Provider<BabyListPresenter> providePresenterProvider;

  private MembersInjector<BabyListActivity> babyListActivityMembersInjector;

  private BabyListComponentImpl(Builder builder) {
    // Holds on every path, because the private constructor is reached only from build(), which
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
        DoubleCheck.provider(BabyListPresenterFactory.create(builder.module));
    // After the provider: the injector keeps the provider reference set just above.
    this.babyListActivityMembersInjector =
        BabyListActivityMembersInjector.create(providePresenterProvider);
  }

  @Override
  public void inject(BabyListActivity activity) {
    // Nothing is checked here; the activity goes straight to the generated injector, which sets
    // its injected fields.
    babyListActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private BabyListModule module;

    private Builder() {}

    public BabyListComponent build() {
      // A missing module stops the build here with an IllegalStateException naming BabyListModule,
      // before initialize runs.
      if (module == null) {
        throw new IllegalStateException(BabyListModule.class.getCanonicalName() + " must be set");
      }
      return new BabyListComponentImpl(this);
    }

    public Builder setModule(BabyListModule module) {
      // A null argument throws a NullPointerException at once; the builder is returned so that
      // builder().setModule(m).build() reads as one chain.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }
  }
}
