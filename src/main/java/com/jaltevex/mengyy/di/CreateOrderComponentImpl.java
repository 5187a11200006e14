/*
 * Gives CreateOrderActivity a TicketPresenter. The Builder takes a CreateOrderModule, build()
 * checks it and calls the private constructor, and initialize wraps CreateOrderPresenterFactory in
 * a caching provider and passes it to CreateOrderMembersInjector. inject() then only delegates, so
 * the component must be built before use; each built component keeps its own single presenter.
 */
package com.jaltevex.mengyy.di;

import com.jaltevex.mengyy.presenter.TicketPresenter;
import com.jaltevex.mengyy.view.ticket.CreateOrderActivity;
import com.jaltevex.mengyy.view.ticket.CreateOrderMembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Injects CreateOrderActivity with the TicketPresenter held by the CreateOrderModule given to builder(), the only way to
 * create this component.
 */
public final class CreateOrderComponentImpl implements CreateOrderComponent {
  /**
   * Written only in initialize; its cached TicketPresenter lasts as long as this component
   * instance.
   */
  private Provider<TicketPresenter> providePresenterProvider;

  private MembersInjector<CreateOrderActivity> createOrderActivityMembersInjector;

  private CreateOrderComponentImpl(Builder builder) {
    // Always true here, because the private constructor is called only from build() with this.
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
        DoubleCheck.provider(CreateOrderPresenterFactory.create(builder.module));
    // After the provider: the injector keeps the provider reference set just above.
    this.createOrderActivityMembersInjector =
        CreateOrderMembersInjector.create(providePresenterProvider);
  }

  @Override
  public void inject(CreateOrderActivity activity) {
    createOrderActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private CreateOrderModule module;

    private Builder() {}

    public CreateOrderComponent build() {
      // build() before setModule throws an IllegalStateException naming CreateOrderModule, and no
      // provider is made.
      if (module == null) {
        throw new IllegalStateException(CreateOrderModule.class.getCanonicalName() + " must be set");
      }
      return new CreateOrderComponentImpl(this);
    }

    public Builder setModule(CreateOrderModule module) {
      // A null module throws a NullPointerException here; the builder is returned so that the
      // calls can be chained.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }
  }
}
