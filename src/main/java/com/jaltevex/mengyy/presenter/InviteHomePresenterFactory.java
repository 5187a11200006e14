/*
 * Dagger factory for InviteHomePresenter: every get call builds a new presenter around the view
 * its provider returns, runs the members injector on it and returns that instance. create is a
 * static shortcut for the constructor taking the same two dependencies.
 */
package com.jaltevex.mengyy.presenter;

import com.jaltevex.mengyy.view.invite.InviteContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class InviteHomePresenterFactory implements Factory<InviteHomePresenter> {

    private final MembersInjector<InviteHomePresenter> membersInjector;
    private final Provider<InviteContract.InviteShareView> providerInviteShareViewProvider;

    @Override
    public InviteHomePresenter get() {
        return createInstance();
    }

    public InviteHomePresenterFactory(
            MembersInjector<InviteHomePresenter> membersInjector,
            Provider<InviteContract.InviteShareView> providerInviteShareViewProvider) {
        // These asserts run only with Java assertions enabled; otherwise a null argument shows up
        // as a NullPointerException on the first get.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert providerInviteShareViewProvider != null;
        this.providerInviteShareViewProvider = providerInviteShareViewProvider;
    }

    public InviteHomePresenter createInstance() {
        return MembersInjectors.injectMembers(
                membersInjector, new InviteHomePresenter(providerInviteShareViewProvider.get()));
    }

    public static Factory<InviteHomePresenter> create(
            MembersInjector<InviteHomePresenter> membersInjector,
            Provider<InviteContract.InviteShareView> providerInviteShareViewProvider) {
        return new InviteHomePresenterFactory(membersInjector, providerInviteShareViewProvider);
    }
}
