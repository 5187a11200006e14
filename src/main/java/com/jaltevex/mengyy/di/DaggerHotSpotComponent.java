/*
 * Injects HotSpotActivity with a FindPresenter. The Builder takes a HotSpotModule through
 * hotSpotModule(), build() checks it and calls the private constructor, and initialize places
 * HotSpotProviderFactory behind a caching provider that HotSpotActivity_MembersInjector reads.
 * inject() only delegates, so the component must be built first; each component instance owns one
 * presenter.
 */
package com.jaltevex.mengyy.di;

import com.jaltevex.mengyy.presenter.FindPresenter;
import com.jaltevex.mengyy.view.find.HotSpotActivity;
import com.jaltevex.mengyy.view.find.HotSpotActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Injects HotSpotActivity with the FindPresenter held by the HotSpotModule given to builder(), the only way to
 * create this component.
 */
public final class DaggerHotSpotComponent implements HotSpotComponent {
  /**
   * Assigned once in initialize; its cache belongs to this component, not to the activity it
   * injects.
   */
  private Provider<FindPresenter> providePresenterProvider;

  private MembersInjector<HotSpotActivity> hotSpotActivityMembersInjector;

  private DaggerHotSpotComponent(Builder builder) {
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
        DoubleCheck.provider(HotSpotProviderFactory.create(builder.module));
    // After the provider: the injector keeps the provider reference set just above.
    this.hotSpotActivityMembersInjector =
        HotSpotActivity_MembersInjector.create(providePresenterProvider);
  }

  @Override
  public void inject(HotSpotActivity activity) {
    hotSpotActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private HotSpotModule module;

    private Builder() {}

    public HotSpotComponent build() {
      // If hotSpotModule was not called, build() throws an IllegalStateException naming
      // HotSpotModule, before any provider exists.
      if (module == null) {
        throw new IllegalStateException(HotSpotModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerHotSpotComponent(this);
    }

    public Builder hotSpotModule(HotSpotModule module) {
      // A null module throws a NullPointerException here rather than later in build(); the builder
      // is returned for chaining.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }
  }
}
