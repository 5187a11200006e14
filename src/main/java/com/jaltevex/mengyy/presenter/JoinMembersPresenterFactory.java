/*
 * Dagger factory for JoinMembersPresenter: every get call builds a new presenter around the view
 * its provider returns, runs the members injector on it and returns that instance. create is a
 * static shortcut for the constructor taking the same two dependencies.
 */
package com.jaltevex.mengyy.presenter;

import com.jaltevex.mengyy.view.act_detail.JoinMembersContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class JoinMembersPresenterFactory implements Factory<JoinMembersPresenter> {

    private final MembersInjector<JoinMembersPresenter> membersInjector;
    private final Provider<JoinMembersContract.JoinMembersView> providerJoinMembersViewProvider;

    @Override
    public JoinMembersPresenter get() {
        return createInstance();
    }

    public JoinMembersPresenterFactory(
            MembersInjector<JoinMembersPresenter> membersInjector,
            Provider<JoinMembersContract.JoinMembersView> providerJoinMembersViewProvider) {
        // These asserts run only with Java assertions enabled; otherwise a null argument shows up
        // as a NullPointerException on the first get.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert providerJoinMembersViewProvider != null;
        this.providerJoinMembersViewProvider = providerJoinMembersViewProvider;
    }

    public JoinMembersPresenter createInstance() {
        // The view provider is asked again on every call, so each presenter gets whatever view it
        // returns at that moment.
        return MembersInjectors.injectMembers(
                membersInjector, new JoinMembersPresenter(providerJoinMembersViewProvider.get()));
    }

    public static Factory<JoinMembersPresenter> create(
            MembersInjector<JoinMembersPresenter> membersInjector,
            Provider<JoinMembersContract.JoinMembersView> providerJoinMembersViewProvider) {
        return new JoinMembersPresenterFactory(membersInjector, providerJoinMembersViewProvider);
    }
}
