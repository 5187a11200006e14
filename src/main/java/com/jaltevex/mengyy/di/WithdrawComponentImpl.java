/*
 * Implements WithdrawActivityComponent: builder() returns a Builder, module sets the required
 * WithdrawActivityModule, and build verifies it and creates the component. Its initialize wires a
 * cached WithdrawPresenter provider into the WithdrawActivity members injector used by inject.
 */
package com.jaltevex.mengyy.di;

import com.jaltevex.mengyy.presenter.WithdrawPresenter;
import com.jaltevex.mengyy.view.user.WithdrawActivity;
import com.jaltevex.mengyy.view.user.WithdrawActivityMembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WithdrawComponentImpl implements WithdrawActivityComponent {
  private Provider<WithdrawPresenter> providePresenterProvider;

  private MembersInjector<WithdrawActivity>  withdrawActivityMembersInjector;

  private WithdrawComponentImpl(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  private void initialize(final Builder builder) {  
    // DoubleCheck caches one WithdrawPresenter per component; each new component made through the
    // builder gets its own cache.
    this.providePresenterProvider =
        DoubleCheck.provider(WithdrawPresenterFactory.create(builder.module));
    this.withdrawActivityMembersInjector =
        WithdrawActivityMembersInjector.create(providePresenterProvider);
  }

  @Override
  public void inject(WithdrawActivity activity) {  
    withdrawActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {  
    private WithdrawActivityModule module;
    
    private Builder() {}
  
    public WithdrawActivityComponent build() {  
      // A builder used without calling module fails here with IllegalStateException naming
      // WithdrawActivityModule.
      if (module == null) {  
        throw new IllegalStateException(WithdrawActivityModule.class.getCanonicalName() + " must be set");
      }
      return new WithdrawComponentImpl(this);
    }
  
    public Builder module(WithdrawActivityModule module) {  
      // A null argument fails here with NullPointerException rather than at build.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }
  }
}
