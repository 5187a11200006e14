/*
 * Supplies a SettingActivity with a SettingPresenter2 drawn from one SettingModule. setModule
 * fills the Builder, and build() checks that a module was given before constructing the component.
 * initialize caches the module's presenter provider and builds the activity's members injector
 * over it. inject(activity) forwards to that injector.
 */
package com.jaltevex.mengyy.di;

import com.jaltevex.mengyy.presenter.SettingPresenter2;
import com.jaltevex.mengyy.view.setting.SettingActivity;
import com.jaltevex.mengyy.view.setting.SettingActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Injects SettingActivity with the SettingPresenter2 held by the SettingModule given to builder(),
 * the only way to create this component.
 */
public final class SettingComponentImpl implements SettingComponent {
  /**
   * Assigned only in initialize. Every injection from this component reads presenters through it.
   */
  private Provider<SettingPresenter2> providePresenterProvider;

  /**
   * Needs providePresenterProvider to exist already, since it is created from that field.
   */
  private MembersInjector<SettingActivity> settingActivityMembersInjector;

  private SettingComponentImpl(Builder builder) {
    // Only build() calls this constructor, and it passes this. The assert checks that only when
    // assertions are enabled.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    // Returns a Builder whose module is still null.
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // DoubleCheck keeps the first presenter the factory yields, so every later inject from this
    // component reuses it.
    this.providePresenterProvider =
        DoubleCheck.provider(SettingProviderFactory.create(builder.module));
    // After the provider: the injector keeps the provider reference set just above.
    this.settingActivityMembersInjector =
        SettingActivity_MembersInjector.create(providePresenterProvider);
  }

  @Override
  public void inject(SettingActivity activity) {
    // Delegates to the injector built in initialize. No other state is touched.
    settingActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private SettingModule module;

    private Builder() {}

    public SettingComponent build() {
      // Stops build() before initialize would pass a null module to SettingProviderFactory.
      if (module == null) {
        throw new IllegalStateException(SettingModule.class.getCanonicalName() + " must be set");
      }
      return new SettingComponentImpl(this);
    }

    public Builder setModule(SettingModule module) {
      // Throws on null through Preconditions.checkNotNull and returns the Builder for chaining.
      // The last module set is the one build() uses.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }
  }
}
