/*
 * Supplies SelectSchoolPresenter instances for Dagger. get() obtains a SchoolContract.SchoolView
 * from the provider, constructs a new presenter with it and runs the members injector before
 * returning it. The create factory method just forwards its two arguments to the constructor.
 */
package com.jaltevex.mengyy.presenter;

import com.jaltevex.mengyy.view.shcool.SchoolContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SelectSchoolPresenterFactory implements Factory<SelectSchoolPresenter> {
  private final MembersInjector<SelectSchoolPresenter> membersInjector;
  private final Provider<SchoolContract.SchoolView> provider;

  public SelectSchoolPresenterFactory(MembersInjector<SelectSchoolPresenter> membersInjector, Provider<SchoolContract.SchoolView> provider) {
    // The asserts guard against null only when assertions are switched on at runtime.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert provider != null;
    this.provider = provider;
  }

  @Override public SelectSchoolPresenter get() {
    return MembersInjectors.injectMembers(membersInjector, new SelectSchoolPresenter(
        provider.get()
    ));
  }

  public static Factory<SelectSchoolPresenter> create(MembersInjector<SelectSchoolPresenter> membersInjector, Provider<SchoolContract.SchoolView> provider) {
    return new SelectSchoolPresenterFactory(membersInjector, provider);
  }
}
