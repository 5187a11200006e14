/*
 * Builds AddBabyPresenter instances for the Dagger graph. Each get call takes a view from the
 * provider, constructs a new presenter with it, then runs the members injector on that presenter
 * before returning it.
 */
package com.jaltevex.mengyy.presenter;

import com.jaltevex.mengyy.view.circle_info.BabyInfoContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AddBabyPresenterFactory implements Factory<AddBabyPresenter> {
    private final MembersInjector<AddBabyPresenter> membersInjector;

    private final Provider<BabyInfoContract.BabyInfoView> provider;

    public AddBabyPresenterFactory(
            MembersInjector<AddBabyPresenter> membersInjector,
            Provider<BabyInfoContract.BabyInfoView> provider) {
        // These asserts run only when the JVM has assertions enabled. Without them a null argument
        // is stored and fails only when get uses it.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert provider != null;
        this.provider = provider;
    }

    @Override
    public AddBabyPresenter get() {
        return MembersInjectors.injectMembers(membersInjector, new AddBabyPresenter(provider.get()));
    }

    public static Factory<AddBabyPresenter> create(
            MembersInjector<AddBabyPresenter> membersInjector,
            Provider<BabyInfoContract.BabyInfoView> provider) {
        return new AddBabyPresenterFactory(membersInjector, provider);
    }
}
