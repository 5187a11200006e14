/*
 * Implements SubOrderFragmentComponent for SubOrderFragment: the Builder takes a
 * SubOrderFragmentModule, build refuses to proceed without one, and initialize builds an
 * OrderPresenter provider plus a members injector that uses it. The call order is builder(),
 * module(...), build(), then inject for each fragment.
 */
package com.jaltevex.mengyy.di;

import com.jaltevex.mengyy.presenter.OrderPresenter;
import com.jaltevex.mengyy.view.act_order.SubOrderFragment;
import com.jaltevex.mengyy.view.act_order.SubOrderFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SubOrderComponentImpl implements SubOrderFragmentComponent {
  private Provider<OrderPresenter> providePresenterProvider;

  private MembersInjector<SubOrderFragment>  subOrderFragmentMembersInjector;

  private SubOrderComponentImpl(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  private void initialize(final Builder builder) {  
    // Wrapping the factory in DoubleCheck makes this component return one cached OrderPresenter on
    // every request.
    this.providePresenterProvider =
        DoubleCheck.provider(SubOrderPresenterFactory.create(builder.module));
    this.subOrderFragmentMembersInjector =
        SubOrderFragment_MembersInjector.create(providePresenterProvider);
  }

  @Override
  public void inject(SubOrderFragment fragment) {  
    subOrderFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {  
    private SubOrderFragmentModule module;
    
    private Builder() {}
  
    public SubOrderFragmentComponent build() {  
      if (module == null) {  
        throw new IllegalStateException(SubOrderFragmentModule.class.getCanonicalName() + " must be set");
      }
      return new SubOrderComponentImpl(this);
    }
  
    public Builder module(SubOrderFragmentModule module) {  
      // Rejects null immediately with NullPointerException, so the check in build only catches a
      // module that was never set.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }
  }
}
