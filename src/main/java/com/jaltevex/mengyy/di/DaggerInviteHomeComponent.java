/*
 * Injects an InviteHomePresenter into InviteHomeActivity. The Builder collects an
 * InviteHomeModule, build() checks it and calls the private constructor, and initialize places
 * InviteHomeProviderFactory behind a caching provider used by InviteHomeActivityMembersInjector.
 * inject() only delegates, so a component must be built before use; the presenter belongs to the
 * component instance, and a new component creates a new one.
 */
package com.jaltevex.mengyy.di;

import com.jaltevex.mengyy.presenter.InviteHomePresenter;
import com.jaltevex.mengyy.view.invite.InviteHomeActivity;
import com.jaltevex.mengyy.view.invite.InviteHomeActivityMembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Injects InviteHomeActivity with the InviteHomePresenter held by the InviteHomeModule given to builder(), the only way to
 * create this component.
 */
public final class DaggerInviteHomeComponent implements InviteHomeComponent {
  /**
   * Assigned once in initialize; the injector keeps this same provider, so both give out the same
   * cached presenter.
   */
  private Provider<InviteHomePresenter> providePresenterProvider;

  private MembersInjector<InviteHomeActivity> inviteHomeActivityMembersInjector;

  private DaggerInviteHomeComponent(Builder builder) {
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
        DoubleCheck.provider(InviteHomeProviderFactory.create(builder.module));
    // After the provider: the injector keeps the provider reference set just above.
    this.inviteHomeActivityMembersInjector =
        InviteHomeActivityMembersInjector.create(providePresenterProvider);
  }

  @Override
  public void inject(InviteHomeActivity activity) {
    // Performs no checks; the activity is passed straight to the generated injector.
    inviteHomeActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private InviteHomeModule module;

    private Builder() {}

    public InviteHomeComponent build() {
      // A missing module makes build() throw an IllegalStateException naming InviteHomeModule.
      if (module == null) {
        throw new IllegalStateException(InviteHomeModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerInviteHomeComponent(this);
    }

    public Builder setModule(InviteHomeModule module) {
      // A null module throws a NullPointerException at set time; the builder is returned for
      // chaining.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }
  }
}
