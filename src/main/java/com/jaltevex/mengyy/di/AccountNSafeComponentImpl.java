/*
 * Builds the object graph that supplies a SettingPresenter to an AccountNSafeActivity. Callers go
 * builder(), setModule, build(); initialize then wraps the module's factory in a caching provider
 * and passes it to the activity's members injector, and inject hands each activity to that
 * injector.
 */
package com.jaltevex.mengyy.di;

import com.jaltevex.mengyy.presenter.SettingPresenter;
import com.jaltevex.mengyy.view.setting.AccountNSafeActivity;
import com.jaltevex.mengyy.view.setting.AccountNSafeActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AccountNSafeComponentImpl implements AccountNSafeComponent {
  private Provider<SettingPresenter> presenterProvider;
  private MembersInjector<AccountNSafeActivity> accountNSafeActivityMembersInjector;
  
  private AccountNSafeComponentImpl(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }
  
  public static Builder builder() {  
    return new Builder();
  }
  
  private void initialize(final Builder builder) {  
    // DoubleCheck keeps the first presenter produced and returns it on every later request from
    // this component instance.
    this.presenterProvider = dagger.internal.DoubleCheck.provider(AccountNSafeProviderFactory.create(builder.module));
    this.accountNSafeActivityMembersInjector = AccountNSafeActivity_MembersInjector.create(presenterProvider);
  }
  
  @Override
  public void inject(AccountNSafeActivity accountNsafeActivity) {    
    accountNSafeActivityMembersInjector.injectMembers(accountNsafeActivity);
  }
  
  public static final class Builder {
    private AccountNSafeModule module;
    
    private Builder() {  
    }
    
    public AccountNSafeComponent build() {  
      // Without a module, initialize has nothing to build the factory from, so build refuses with
      // IllegalStateException.
      if (module == null) {
        throw new IllegalStateException(AccountNSafeModule.class.getCanonicalName() + " must be set");
      }
      return new AccountNSafeComponentImpl(this);
    }
    
    public Builder setModule(AccountNSafeModule module) {  
      this.module = Preconditions.checkNotNull(module);
      return this;
    }
  }
}
