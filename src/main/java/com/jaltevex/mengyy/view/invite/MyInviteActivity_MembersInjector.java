/*
 * Dagger members injector that fills MyInviteActivity's presenter field from the given Provider.
 * create builds one, and injectMembers hands off to injectActivity, which does the null check and
 * the assignment.
 */
package com.jaltevex.mengyy.view.invite;

import com.jaltevex.mengyy.presenter.MyInvitePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyInviteActivity_MembersInjector
        implements MembersInjector<MyInviteActivity> {
    private final Provider<MyInvitePresenter> presenterProvider;

    @Override
    public void injectMembers(MyInviteActivity instance) {
        injectActivity(instance);
    }

    public MyInviteActivity_MembersInjector(Provider<MyInvitePresenter> presenterProvider) {
        // The assert only runs when Java assertions are enabled; otherwise a null provider is
        // accepted here and fails later at get().
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<MyInviteActivity> create(Provider<MyInvitePresenter> presenterProvider) {

        return new MyInviteActivity_MembersInjector(presenterProvider);
    }


    public void injectActivity(MyInviteActivity  instance) {
        if(instance == null){
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Calls get() on every injection, so whether the activity receives a shared or fresh
        // presenter depends on the provider's scope.
        instance.presenter = presenterProvider.get();

    }
}
