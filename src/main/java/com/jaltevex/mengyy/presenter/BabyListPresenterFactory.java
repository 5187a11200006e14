package com.jaltevex.mengyy.presenter;

import com.jaltevex.mengyy.view.user.ResultContracts;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * get() builds a fresh presenter per call from the provided view, then applies members injection.
 */
public final class BabyListPresenterFactory implements Factory<BabyListPresenter>{
    private final MembersInjector<BabyListPresenter> membersInjector;
    private final Provider<ResultContracts.ResultView> provider;

    public BabyListPresenterFactory(
            MembersInjector<BabyListPresenter> membersInjector,
            Provider<ResultContracts.ResultView> p2View2) {
        // These checks are active only with -ea. A null provider otherwise fails when get() runs.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert p2View2 != null;
        this.provider = p2View2;
    }

    @Override
    public BabyListPresenter get() {
        return MembersInjectors.injectMembers(membersInjector, new BabyListPresenter(provider.get()));
    }

    public static Factory<BabyListPresenter> create(
            MembersInjector<BabyListPresenter> membersInjector,
            Provider<ResultContracts.ResultView> p2view2) {
        return new BabyListPresenterFactory (membersInjector, p2view2);
    }
}
