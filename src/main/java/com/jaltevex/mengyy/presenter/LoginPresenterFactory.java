package com.jaltevex.mengyy.presenter;

import com.jaltevex.mengyy.view.login.LoginContracts;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Every get() builds a new LoginPresenter with the view from the provider, then runs member
 * injection on it.
 */
public final class LoginPresenterFactory implements Factory<LoginPresenter> {

    private final MembersInjector<LoginPresenter> membersInjector;
    private final Provider<LoginContracts.LoginView> providerLoginViewProvider;

    @Override
    public LoginPresenter get() {
        return createInstance();
    }

    public LoginPresenterFactory(
            MembersInjector<LoginPresenter> membersInjector,
            Provider<LoginContracts.LoginView> providerLoginViewProvider) {
        // These asserts take effect only when assertions are enabled.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert providerLoginViewProvider != null;
        this.providerLoginViewProvider = providerLoginViewProvider;
    }

    public LoginPresenter createInstance() {
        // Member injection runs after construction, so injected fields are not yet set while the
        // constructor runs.
        return MembersInjectors.injectMembers(
                membersInjector, new LoginPresenter(providerLoginViewProvider.get()));
    }

    public static Factory<LoginPresenter> create(
            MembersInjector<LoginPresenter> membersInjector,
            Provider<LoginContracts.LoginView> providerLoginViewProvider) {
        return new LoginPresenterFactory(membersInjector, providerLoginViewProvider);
    }
}
