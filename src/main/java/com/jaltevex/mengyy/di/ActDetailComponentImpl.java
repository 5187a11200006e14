/*
 * Implements ActDetailComponent by wiring the presenter chain by hand. The call order is
 * builder(), setModule, build(); initialize then wraps ActDetailPresenterFactory in a DoubleCheck
 * provider and hands it to ActDetailInjector, and inject forwards the activity to that injector.
 */
package com.jaltevex.mengyy.di;

import com.jaltevex.mengyy.presenter.ActDetailPresenter;
import com.jaltevex.mengyy.view.act_detail.ActDetailActivity;
import com.jaltevex.mengyy.view.act_detail.ActDetailInjector;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActDetailComponentImpl implements ActDetailComponent {
  private Provider<ActDetailPresenter> presenterProvider;
  private MembersInjector<ActDetailActivity> actDetailActivityMembersInjector;
  
  private ActDetailComponentImpl(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }
  
  public static Builder builder() {  
    return new Builder();
  }
  
  private void initialize(final Builder builder) {  
    // DoubleCheck memoizes the first result from the factory, so the factory's null check runs
    // once per component and later requests reuse the cached presenter.
    this.presenterProvider = dagger.internal.DoubleCheck.provider(ActDetailPresenterFactory.create(builder.module));
    this.actDetailActivityMembersInjector = ActDetailInjector.create(presenterProvider);
  }
  
  @Override
  public void inject(ActDetailActivity actDetailActivity) {    
    actDetailActivityMembersInjector.injectMembers(actDetailActivity);
  }
  
  public static final class Builder {
    private ActDetailModule module;
    
    private Builder() {  
    }
    
    public ActDetailComponent build() {  
      // A missing module fails here with IllegalStateException, and the message names
      // ActDetailModule's canonical class name.
      if (module == null) {
        throw new IllegalStateException(ActDetailModule.class.getCanonicalName() + " must be set");
      }
      return new ActDetailComponentImpl(this);
    }
    
    public Builder setModule(ActDetailModule module) {  
      this.module = Preconditions.checkNotNull(module);
      return this;
    }
  }
}
