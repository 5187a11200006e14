/*
 * Implements SubTempletFragmentComponent: the Builder collects a SubTempletFragmentModule, build
 * creates the component, and initialize connects a cached SubTempletPresenter provider to the
 * SubTempletFragment members injector that inject delegates to.
 */
package com.jaltevex.mengyy.di;

import com.jaltevex.mengyy.presenter.SubTempletPresenter;
import com.jaltevex.mengyy.view.templet.SubTempletFragment;
import com.jaltevex.mengyy.view.templet.SubTempletFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SubTempletComponentImpl implements SubTempletFragmentComponent {
  private Provider<SubTempletPresenter> providePresenterProvider;

  private MembersInjector<SubTempletFragment>  subTempletFragmentMembersInjector;

  private SubTempletComponentImpl(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  private void initialize(final Builder builder) {  
    // DoubleCheck.provider memoizes the factory's first result in a thread-safe way, so all
    // fragments injected by this component share one presenter.
    this.providePresenterProvider =
        DoubleCheck.provider(SubTempletPresenterFactory.create(builder.module));
    // Must run after the provider is assigned, or the injector would be created with a null
    // provider.
    this.subTempletFragmentMembersInjector =
        SubTempletFragment_MembersInjector.create(providePresenterProvider);
  }

  @Override
  public void inject(SubTempletFragment fragment) {  
    subTempletFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {  
    private SubTempletFragmentModule module;
    
    private Builder() {}
  
    public SubTempletFragmentComponent build() {  
      if (module == null) {  
        // Thrown when build is called before module, naming the missing module type.
        throw new IllegalStateException(SubTempletFragmentModule.class.getCanonicalName() + " must be set");
      }
      return new SubTempletComponentImpl(this);
    }
  
    public Builder module(SubTempletFragmentModule module) {  
      this.module = Preconditions.checkNotNull(module);
      return this;
    }
  }
}
