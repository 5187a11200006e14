/*
 * Injects a HomePresenter into HomeFragment. The Builder takes a HomeModule through homeModule(),
 * build() checks it and calls the private constructor, and initialize wraps HomeProviderFactory in
 * a caching provider for HomeFragment_MembersInjector. inject() just forwards the fragment, so
 * build() has to come first, and a fresh component means a fresh presenter.
 */
package com.jaltevex.mengyy.di;

import com.jaltevex.mengyy.presenter.HomePresenter;
import com.jaltevex.mengyy.view.home.HomeFragment;
import com.jaltevex.mengyy.view.home.HomeFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Injects HomeFragment with the HomePresenter held by the HomeModule given to builder(), the only way to
 * create this component.
 */
public final class DaggerHomeComponentImpl implements HomeComponent {
  /**
   * Set once in initialize and never replaced, so the injector and this field refer to the same
   * caching provider.
   */
  private Provider<HomePresenter> providePresenterProvider;

  private MembersInjector<HomeFragment> homeFragmentMembersInjector;

  private DaggerHomeComponentImpl(Builder builder) {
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
        DoubleCheck.provider(HomeProviderFactory.create(builder.module));
    // After the provider: the injector keeps the provider reference set just above.
    this.homeFragmentMembersInjector =
        HomeFragment_MembersInjector.create(providePresenterProvider);
  }

  @Override
  public void inject(HomeFragment fragment) {
    homeFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private HomeModule module;

    private Builder() {}

    public HomeComponent build() {
      // A builder whose homeModule was never set fails here with an IllegalStateException naming
      // HomeModule.
      if (module == null) {
        throw new IllegalStateException(HomeModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerHomeComponentImpl(this);
    }

    public Builder homeModule(HomeModule module) {
      // A null module throws a NullPointerException at once; the builder is returned so that
      // builder().homeModule(m).build() chains.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }
  }
}
