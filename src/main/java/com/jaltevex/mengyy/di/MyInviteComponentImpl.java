/*
 * Injects a MyInvitePresenter into MyInviteActivity. The Builder collects a MyInviteModule,
 * build() checks it and calls the private constructor, and initialize wraps
 * MyInviteProviderFactory in a caching provider that MyInviteActivity_MembersInjector reads.
 * inject() only forwards the activity, so build() must come first, and a newly built component
 * comes with a new presenter.
 */
package com.jaltevex.mengyy.di;

import com.jaltevex.mengyy.presenter.MyInvitePresenter;
import com.jaltevex.mengyy.view.invite.MyInviteActivity;
import com.jaltevex.mengyy.view.invite.MyInviteActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Injects MyInviteActivity with the MyInvitePresenter held by the MyInviteModule given to builder(), the only way to
 * create this component.
 */
public final class MyInviteComponentImpl implements MyInviteComponent {
  /**
   * Assigned once in initialize and never reassigned, so its presenter cache lives as long as this
   * component.
   */
  private Provider<MyInvitePresenter> providePresenterProvider;

  private MembersInjector<MyInviteActivity> myInviteActivityMembersInjector;

  private MyInviteComponentImpl(Builder builder) {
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
        DoubleCheck.provider(MyInviteProviderFactory.create(builder.module));
    // After the provider: the injector keeps the provider reference set just above.
    this.myInviteActivityMembersInjector =
        MyInviteActivity_MembersInjector.create(providePresenterProvider);
  }

  @Override
  public void inject(MyInviteActivity activity) {
    // Nothing is checked here; the activity goes directly to the generated injector.
    myInviteActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private MyInviteModule module;

    private Builder() {}

    public MyInviteComponent build() {
      // Without setModule, build() throws an IllegalStateException naming MyInviteModule, and
      // initialize never runs.
      if (module == null) {
        throw new IllegalStateException(MyInviteModule.class.getCanonicalName() + " must be set");
      }
      return new MyInviteComponentImpl(this);
    }

    public Builder setModule(MyInviteModule module) {
      // A null module throws a NullPointerException at once; the builder is returned so that
      // builder().setModule(m).build() chains.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }
  }
}
