/*
 * Builds the component that supplies a SearchSpotActivity with its presenter from one
 * SearchSpotModule. builder() returns an empty Builder, setModule stores the module, and build()
 * passes the whole builder to the private constructor. initialize wraps the module's presenter
 * factory in a caching provider and then builds the members injector over that provider.
 * inject(activity) only delegates to that injector, so all the wiring happens once, when the
 * component is built.
 */
package com.jaltevex.mengyy.di;

import com.jaltevex.mengyy.presenter.SearchSpotPresenter;
import com.jaltevex.mengyy.view.act_publish.SearchSpotActivity;
import com.jaltevex.mengyy.view.act_publish.SearchSpotActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Injects SearchSpotActivity with the SearchSpotPresenter held by the SearchSpotModule given to builder(), the only way to
 * create this component.
 */
public final class SearchSpotComponentImpl implements SearchSpotComponent {
  /**
   * Assigned only in initialize, which runs once from the constructor, so the cached provider
   * never changes for the life of the component.
   */
  private Provider<SearchSpotPresenter> providePresenterProvider;

  /**
   * Holds the one provider above. inject uses this field and nothing else.
   */
  private MembersInjector<SearchSpotActivity> searchSpotActivityMembersInjector;

  private SearchSpotComponentImpl(Builder builder) {
    // build() always passes itself, so builder is never null here. The check runs only when the
    // JVM has assertions enabled.
    assert builder != null;
    initialize(builder);
  }

  /**
   * Each call returns a fresh Builder with no module set, so two calls never share state.
   */
  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // DoubleCheck caches the first presenter, so every injection from this component gets the same
    // one.
    this.providePresenterProvider =
        DoubleCheck.provider(SearchSpotProviderFactory.create(builder.module));
    // After the provider: the injector keeps the provider reference set just above.
    this.searchSpotActivityMembersInjector =
        SearchSpotActivity_MembersInjector.create(providePresenterProvider);
  }

  @Override
  public void inject(SearchSpotActivity activity) {
    // Can be called for any number of activities. Every call draws from the single provider built
    // in initialize.
    searchSpotActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private SearchSpotModule module;

    private Builder() {}

    /**
     * Can be called more than once. Each call makes a new component with its own cache over the
     * same module.
     */
    public SearchSpotComponent build() {
      if (module == null) {
        // The message starts with the module's canonical class name, e.g. it ends in
        // "SearchSpotModule must be set".
        throw new IllegalStateException(SearchSpotModule.class.getCanonicalName() + " must be set");
      }
      return new SearchSpotComponentImpl(this);
    }

    public Builder setModule(SearchSpotModule module) {
      // A null module is rejected here by Preconditions.checkNotNull, so build() sees null only
      // when setModule was never called. A second call replaces the module, so the last call wins.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }
  }
}
