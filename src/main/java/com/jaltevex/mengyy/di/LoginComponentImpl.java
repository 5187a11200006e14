/*
 * Injects a LoginPresenter into LoginActivity. The Builder takes a LoginModule, build() checks it
 * and calls the private constructor, and initialize puts LoginProviderFactory behind a caching
 * provider for LoginActivity_MembersInjector. inject() just delegates, so the component must be
 * built before any activity is injected, and each built component holds one presenter.
 */
package com.jaltevex.mengyy.di;

import com.jaltevex.mengyy.presenter.LoginPresenter;
import com.jaltevex.mengyy.view.login.LoginActivity;
import com.jaltevex.mengyy.view.login.LoginActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Injects LoginActivity with the LoginPresenter held by the LoginModule given to builder(), the only way to
 * create this component.
 */
public final class LoginComponentImpl implements LoginComponent {
  /**
   * Set once in initialize; its cache is tied to this component instance rather than to the
   * activity.
   */
  private Provider<LoginPresenter> providePresenterProvider;

  private MembersInjector<LoginActivity> loginActivityMembersInjector;

  private LoginComponentImpl(Builder builder) {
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
        DoubleCheck.provider(LoginProviderFactory.create(builder.module));
    // After the provider: the injector keeps the provider reference set just above.
    this.loginActivityMembersInjector =
        LoginActivity_MembersInjector.create(providePresenterProvider);
  }

  @Override
  public void inject(LoginActivity activity) {
    loginActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private LoginModule module;

    private Builder() {}

    public LoginComponent build() {
      // build() without a module throws an IllegalStateException naming LoginModule, before any
      // provider is created.
      if (module == null) {
        throw new IllegalStateException(LoginModule.class.getCanonicalName() + " must be set");
      }
      return new LoginComponentImpl(this);
    }

    public Builder setModule(LoginModule module) {
      // A null module throws a NullPointerException here, so build() only ever finds an unset
      // module; the builder is returned for chaining.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }
  }
}
