/*
 * Produces the component that injects a SelectSchoolPresenter into a SelectSchoolActivity from one
 * SelectSchoolModule. Control runs builder(), then setModule, then build(), and build() passes the
 * Builder to the private constructor. initialize makes a caching provider from the module's
 * factory and builds the members injector over it. After construction, inject(activity) is the
 * only operation, and it forwards to that injector.
 */
package com.jaltevex.mengyy.di;

import com.jaltevex.mengyy.presenter.SelectSchoolPresenter;
import com.jaltevex.mengyy.view.shcool.SelectSchoolActivity;
import com.jaltevex.mengyy.view.shcool.SelectSchoolActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Injects SelectSchoolActivity with the SelectSchoolPresenter held by the SelectSchoolModule given to builder(), the only way to
 * create this component.
 */
public final class SelectSchoolComponentImpl implements SelectSchoolComponent {
  /**
   * Caching wrapper made in initialize. It is the only source of presenters for this component.
   */
  private Provider<SelectSchoolPresenter> providePresenterProvider;

  /**
   * Built from providePresenterProvider in initialize and used only by inject.
   */
  private MembersInjector<SelectSchoolActivity> selectSchoolActivityMembersInjector;

  private SelectSchoolComponentImpl(Builder builder) {
    // The private constructor is reached only from build(), which passes itself, so builder cannot
    // be null. The assert needs assertions enabled to run at all.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    // Returns an empty Builder. setModule must be called before build().
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // DoubleCheck caches the first presenter, so every injection from this component gets the same
    // one.
    this.providePresenterProvider =
        DoubleCheck.provider(SelectSchoolProviderFactory.create(builder.module));
    // After the provider: the injector keeps the provider reference set just above.
    this.selectSchoolActivityMembersInjector =
        SelectSchoolActivity_MembersInjector.create(providePresenterProvider);
  }

  @Override
  public void inject(SelectSchoolActivity activity) {
    // Forwards the activity to the members injector. Repeated calls reuse the same provider,
    // whatever activity instance is passed.
    selectSchoolActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private SelectSchoolModule module;

    private Builder() {}

    public SelectSchoolComponent build() {
      // A missing module is caught here with IllegalStateException, before any provider is built.
      if (module == null) {
        throw new IllegalStateException(SelectSchoolModule.class.getCanonicalName() + " must be set");
      }
      return new SelectSchoolComponentImpl(this);
    }

    public Builder setModule(SelectSchoolModule module) {
      // Preconditions.checkNotNull throws on null, so a null never reaches build(). The Builder is
      // returned for chaining, and a later call replaces the stored module.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }
  }
}
