/*
 * Implements UserActivityComponent for UserActivityActivity: the Builder holds a
 * UserActivityModule, build checks it and constructs the component, and initialize builds a cached
 * UserActivityPresenter provider that feeds the activity's members injector. inject only forwards
 * to that injector.
 */
package com.jaltevex.mengyy.di;

import com.jaltevex.mengyy.presenter.UserActivityPresenter;
import com.jaltevex.mengyy.view.user.UserActivityActivity;
import com.jaltevex.mengyy.view.user.UserActivityActivityMembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserActivityComponentImpl implements UserActivityComponent {
  private Provider<UserActivityPresenter> providePresenterProvider;

  private MembersInjector<UserActivityActivity>  userActivityActivityMembersInjector;

  private UserActivityComponentImpl(Builder builder) {  
    // The assert runs only when assertions are enabled; on the build path builder is never null,
    // because build passes this.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  private void initialize(final Builder builder) {  
    // DoubleCheck keeps the first presenter the factory returns, so there is one presenter per
    // component instance.
    this.providePresenterProvider =
        DoubleCheck.provider(UserActivityPresenterFactory.create(builder.module));
    this.userActivityActivityMembersInjector =
        UserActivityActivityMembersInjector.create(providePresenterProvider);
  }

  @Override
  public void inject(UserActivityActivity activity) {  
    userActivityActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {  
    private UserActivityModule module;
    
    private Builder() {}
  
    public UserActivityComponent build() {  
      if (module == null) {  
        throw new IllegalStateException(UserActivityModule.class.getCanonicalName() + " must be set");
      }
      return new UserActivityComponentImpl(this);
    }
  
    public Builder module(UserActivityModule module) {  
      // Returns the builder itself so calls can be chained.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }
  }
}
