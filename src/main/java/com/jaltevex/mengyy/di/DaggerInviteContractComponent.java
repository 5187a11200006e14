/*
 * Injects a SchoolPresenter into InviteContractActivity. The Builder takes an
 * InviteContractModule, build() checks it and calls the private constructor, and initialize wraps
 * InviteContractPresenterFactory in a caching provider and hands it to
 * InviteContractActivityMembersInjector. inject() just forwards the activity to that injector, so
 * build() must run first, and every component built keeps one presenter of its own.
 */
package com.jaltevex.mengyy.di;

import com.jaltevex.mengyy.presenter.SchoolPresenter;
import com.jaltevex.mengyy.view.message.InviteContractActivity;
import com.jaltevex.mengyy.view.message.InviteContractActivityMembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Injects InviteContractActivity with the SchoolPresenter held by the InviteContractModule given to builder(), the only way to
 * create this component.
 */
public final class DaggerInviteContractComponent implements InviteContractComponent {
  /**
   * Set only in initialize and never reassigned, so the presenter it caches lives as long as this
   * component.
   */
  private Provider<SchoolPresenter> providePresenterProvider;

  private MembersInjector<InviteContractActivity> inviteContractActivityMembersInjector;

  private DaggerInviteContractComponent(Builder builder) {
    // Holds on every path: the private constructor is reached only through build(), which passes
    // this.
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
        DoubleCheck.provider(InviteContractPresenterFactory.create(builder.module));
    // After the provider: the injector keeps the provider reference set just above.
    this.inviteContractActivityMembersInjector =
        InviteContractActivityMembersInjector.create(providePresenterProvider);
  }

  @Override
  public void inject(InviteContractActivity activity) {
    inviteContractActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private InviteContractModule module;

    private Builder() {}

    public InviteContractComponent build() {
      // build() before setModule ends here with an IllegalStateException naming
      // InviteContractModule, and initialize is never run.
      if (module == null) {
        throw new IllegalStateException(InviteContractModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerInviteContractComponent(this);
    }

    public Builder setModule(InviteContractModule module) {
      // A null module throws a NullPointerException immediately; the builder is returned so that
      // setModule and build can be chained.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }
  }
}
