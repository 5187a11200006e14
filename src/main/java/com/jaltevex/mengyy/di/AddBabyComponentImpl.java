/*
 * Wires the presenter injection for AddBabyActivity in three steps: the Builder takes an
 * AddBabyModule, build() checks it and runs initialize, and initialize puts
 * AddBabyPresenterFactory behind a caching provider and hands that provider to the activity's
 * members injector. inject() only delegates to that injector, so a component must be built before
 * any activity is injected.
 */
package com.jaltevex.mengyy.di;

import com.jaltevex.mengyy.presenter.AddBabyPresenter;
import com.jaltevex.mengyy.view.circle_info.AddBabyActivity;
import com.jaltevex.mengyy.view.circle_info.AddBabyActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Injects AddBabyActivity with the AddBabyPresenter held by the AddBabyModule given to builder(), the only way to
 * create this component.
 */
public final class AddBabyComponentImpl implements AddBabyComponent {
  /**
   * Assigned once in initialize and never replaced, so its cached presenter lasts as long as this
   * component; a second component built later gets a presenter of its own.
   */
  private Provider<AddBabyPresenter> providePresenterProvider;

  private MembersInjector<AddBabyActivity> addBabyActivityMembersInjector;

  private AddBabyComponentImpl(Builder builder) {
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
        DoubleCheck.provider(AddBabyPresenterFactory.create(builder.module));
    // After the provider: the injector keeps the provider reference set just above.
    this.addBabyActivityMembersInjector =
        AddBabyActivity_MembersInjector.create(providePresenterProvider);
  }

  @Override
  public void inject(AddBabyActivity activity) {
    addBabyActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private AddBabyModule module;

    private Builder() {}

    public AddBabyComponent build() {
      // Calling build() before setModule fails here with an IllegalStateException that names the
      // module class, and no provider is created.
      if (module == null) {
        throw new IllegalStateException(AddBabyModule.class.getCanonicalName() + " must be set");
      }
      return new AddBabyComponentImpl(this);
    }

    public Builder setModule(AddBabyModule module) {
      // A null module throws a NullPointerException at once, so build() sees only an unset module,
      // never a null one passed in.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }
  }
}
