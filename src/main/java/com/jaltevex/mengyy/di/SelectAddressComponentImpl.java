/*
 * Wires a SelectAddressActivity with a RecommendSpotPresenter taken from one SelectAddressModule.
 * The module goes from setModule into the Builder, and build() hands the Builder to the private
 * constructor. initialize turns the module into a caching presenter provider and then into the
 * activity's members injector. inject delegates to that injector. Each build() gives a separate
 * component with its own cache over whatever module the Builder holds at that moment.
 */
package com.jaltevex.mengyy.di;

import com.jaltevex.mengyy.presenter.RecommendSpotPresenter;
import com.jaltevex.mengyy.view.act_publish.SelectAddressActivity;
import com.jaltevex.mengyy.view.act_publish.SelectAddressActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Injects SelectAddressActivity with the RecommendSpotPresenter held by the SelectAddressModule given to builder(), the only way to
 * create this component.
 */
public final class SelectAddressComponentImpl implements SelectAddressComponent {
  /**
   * Set once in initialize and never reassigned, so every injection from this component goes
   * through the same cache.
   */
  private Provider<RecommendSpotPresenter> providePresenterProvider;

  /**
   * Depends on providePresenterProvider, which is why initialize assigns it second.
   */
  private MembersInjector<SelectAddressActivity> selectAddressActivityMembersInjector;

  private SelectAddressComponentImpl(Builder builder) {
    // Never null in practice, because build() passes this. The assert only fires with assertions
    // enabled.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    // A new Builder starts with module null. build() fails until setModule has been given a
    // module.
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // DoubleCheck caches the first presenter, so every injection from this component gets the same
    // one.
    this.providePresenterProvider =
        DoubleCheck.provider(SelectAddressProviderFactory.create(builder.module));
    // After the provider: the injector keeps the provider reference set just above.
    this.selectAddressActivityMembersInjector =
        SelectAddressActivity_MembersInjector.create(providePresenterProvider);
  }

  @Override
  public void inject(SelectAddressActivity activity) {
    // Delegates in full. Nothing is checked here, and each activity passed in is filled from the
    // provider built at construction.
    selectAddressActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private SelectAddressModule module;

    private Builder() {}

    public SelectAddressComponent build() {
      // Guards the one required input. Without this check, initialize would hand a null module to
      // the provider factory.
      if (module == null) {
        throw new IllegalStateException(SelectAddressModule.class.getCanonicalName() + " must be set");
      }
      return new SelectAddressComponentImpl(this);
    }

    public Builder setModule(SelectAddressModule module) {
      // Fails fast on null through Preconditions.checkNotNull and returns the same Builder, so
      // setModule(m).build() chains. Calling it again overwrites the module.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }
  }
}
