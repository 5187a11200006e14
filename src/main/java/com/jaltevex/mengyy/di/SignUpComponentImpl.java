/*
 * Implements SignUpComponent: a Builder collects a SignUpModule, build checks that it is set, and
 * the constructor wires a cached presenter provider and a members injector that uses it. The
 * presenter provider is a DoubleCheck around SignUpProviderFactory, so one component hands the
 * same SignUpPresenter to every activity it injects. inject then fills the activity through the
 * injector.
 */
package com.jaltevex.mengyy.di;

import com.jaltevex.mengyy.presenter.SignUpPresenter;
import com.jaltevex.mengyy.view.act_detail.SignUpActivity;
import com.jaltevex.mengyy.view.act_detail.SignUpInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SignUpComponentImpl implements SignUpComponent {
  private Provider<SignUpPresenter> providePresenterProvider;

  private MembersInjector<SignUpActivity>  signUpActivityMembersInjector;

  private SignUpComponentImpl(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  private void initialize(final Builder builder) {  
    // DoubleCheck caches the first presenter the factory returns; it must be assigned before the
    // injector is created, because the injector receives this provider.
    this.providePresenterProvider =
        DoubleCheck.provider(SignUpProviderFactory.create(builder.module));
    this.signUpActivityMembersInjector =
        SignUpInjector.create(providePresenterProvider);
  }

  @Override
  public void inject(SignUpActivity activity) {  
    signUpActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {  
    private SignUpModule module;
    
    private Builder() {}
  
    public SignUpComponent build() {  
      if (module == null) {  
        throw new IllegalStateException(SignUpModule.class.getCanonicalName() + " must be set");
      }
      return new SignUpComponentImpl(this);
    }
  
    public Builder module(SignUpModule module) {  
      this.module = Preconditions.checkNotNull(module);
      return this;
    }
  }
}
