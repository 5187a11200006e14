/*
 * Dagger member injector that sets InviteContractActivity.presenter to a SchoolPresenter taken
 * from the provider on each injectMembers call, with create as the static factory wrapping that
 * provider.
 */
package com.jaltevex.mengyy.view.message;

import com.jaltevex.mengyy.presenter.SchoolPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InviteContractActivityMembersInjector implements MembersInjector<InviteContractActivity> {
  private final Provider<SchoolPresenter> presenterProvider;

  public InviteContractActivityMembersInjector(Provider<SchoolPresenter> presenterProvider) {  
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<InviteContractActivity> create(Provider<SchoolPresenter> presenterProvider) {  
      return new InviteContractActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(InviteContractActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Assigning the field directly requires presenter to be non-private in InviteContractActivity,
    // which shares this package.
    instance.presenter = presenterProvider.get();
  }
}
