/*
 * Dagger factory for MyInvitePresenter: every get call builds a new presenter around the view its
 * provider returns, runs the members injector on it and returns that instance. create is a static
 * shortcut for the same constructor.
 */
package com.jaltevex.mengyy.presenter;

import com.jaltevex.mengyy.view.invite.InviteContract2;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MyInvitePresenterFactory implements Factory<MyInvitePresenter> {

    private final MembersInjector<MyInvitePresenter> membersInjector;
    private final Provider<InviteContract2.InviteView> providerInviteViewProvider;

    @Override
    public MyInvitePresenter get() {
        return createInstance();
    }

    public MyInvitePresenterFactory(
            MembersInjector<MyInvitePresenter> membersInjector,
            Provider<InviteContract2.InviteView> providerInviteViewProvider) {
        // These asserts run only with Java assertions enabled; otherwise a null argument shows up
        // as a NullPointerException on the first get.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert providerInviteViewProvider != null;
        this.providerInviteViewProvider = providerInviteViewProvider;
    }

    public MyInvitePresenter createInstance() {
        return MembersInjectors.injectMembers(
                membersInjector, new MyInvitePresenter(providerInviteViewProvider.get()));
    }

    public static Factory<MyInvitePresenter> create(
            MembersInjector<MyInvitePresenter> membersInjector,
            Provider<InviteContract2.InviteView> providerInviteViewProvider) {
        return new MyInvitePresenterFactory(membersInjector, providerInviteViewProvider);
    }
}
