/*
 * Injects a PlaywayPresenter into CityActActivity. The Builder takes a CityActModule, build()
 * checks it and runs the private constructor, and initialize puts CityActPresenterFactory behind a
 * caching provider that CityActMembersInjector reads on each inject() call. A component therefore
 * has to be built before inject(), and every built component owns a separate presenter.
 */
package com.jaltevex.mengyy.di;

import com.jaltevex.mengyy.presenter.PlaywayPresenter;
import com.jaltevex.mengyy.view.playway.CityActActivity;
import com.jaltevex.mengyy.view.playway.CityActMembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Injects CityActActivity with the PlaywayPresenter held by the CityActModule given to builder(), the only way to
 * create this component.
 */
public final class CityActComponentImpl implements CityActComponent {
  /**
   * Set once in initialize and never reassigned; the injector keeps this same reference for the
   * component's whole life.
   */
  private Provider<PlaywayPresenter> providePresenterProvider;

  private MembersInjector<CityActActivity> cityActActivityMembersInjector;

  private CityActComponentImpl(Builder builder) {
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
        DoubleCheck.provider(CityActPresenterFactory.create(builder.module));
    // After the provider: the injector keeps the provider reference set just above.
    this.cityActActivityMembersInjector =
        CityActMembersInjector.create(providePresenterProvider);
  }

  @Override
  public void inject(CityActActivity activity) {
    cityActActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private CityActModule module;

    private Builder() {}

    public CityActComponent build() {
      // build() without setModule ends here with an IllegalStateException naming CityActModule,
      // and no provider is created.
      if (module == null) {
        throw new IllegalStateException(CityActModule.class.getCanonicalName() + " must be set");
      }
      return new CityActComponentImpl(this);
    }

    public Builder setModule(CityActModule module) {
      // A null module throws a NullPointerException here rather than at build(); the builder is
      // returned for chaining.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }
  }
}
