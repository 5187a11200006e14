/*
 * Creates OrderPresenter2 instances for Dagger. Each get obtains a BaseDetailView from the
 * provider, constructs a new presenter with it, then lets the members injector fill the presenter
 * before returning it.
 */
package com.jaltevex.mengyy.presenter;

import com.jaltevex.mengyy.view.pay.BusinessContract.BaseDetailView;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class OrderPresenterFactory implements Factory<OrderPresenter2>{
    private final MembersInjector<OrderPresenter2> membersInjector;
    private final Provider<BaseDetailView> provider;

    public OrderPresenterFactory(
            MembersInjector<OrderPresenter2> membersInjector,
            Provider<BaseDetailView> view2Provider) {
        // These asserts are checked only under enabled assertions. Otherwise a null argument is
        // accepted and fails later inside get.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert view2Provider != null;
        this.provider = view2Provider;
    }

    @Override
    public OrderPresenter2 get() {
        return MembersInjectors.injectMembers(membersInjector, new OrderPresenter2(provider.get()));
    }

    public static Factory<OrderPresenter2> create(
            MembersInjector<OrderPresenter2> membersInjector,
            Provider<BaseDetailView> view2Provider) {
        return new OrderPresenterFactory(membersInjector, view2Provider);
    }
}
