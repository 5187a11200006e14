/*
 * Gives SelectSchoolActivity its presenter: create wraps a Provider, and each injectMembers call
 * stores whatever presenterProvider.get() returns in the activity's presenter field.
 */
package com.jaltevex.mengyy.view.shcool;

import com.jaltevex.mengyy.presenter.SelectSchoolPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets presenter on a SelectSchoolActivity from the given provider.
 */
public final class SelectSchoolActivity_MembersInjector implements MembersInjector<SelectSchoolActivity> {
  private final Provider<SelectSchoolPresenter> presenterProvider;

  public SelectSchoolActivity_MembersInjector(Provider<SelectSchoolPresenter> presenterProvider) {  
    // The assert runs only when assertions are enabled; otherwise a null provider is kept and
    // fails at the first injection.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SelectSchoolActivity> create(Provider<SelectSchoolPresenter> presenterProvider) {  
      return new SelectSchoolActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SelectSchoolActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
