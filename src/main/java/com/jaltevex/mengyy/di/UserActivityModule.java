/*
 * Dagger module that builds one UserActivityPresenter around the given activity at construction
 * and returns that same stored instance from every providePresenter call.
 */
package com.jaltevex.mengyy.di;

import com.jaltevex.mengyy.presenter.UserActivityPresenter;
import com.jaltevex.mengyy.view.user.UserActivityActivity;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class UserActivityModule {

    UserActivityPresenter presenter;

    public UserActivityModule(UserActivityActivity activity) {
        presenter = new UserActivityPresenter(activity);
    }

    @Provides
    @Singleton
    UserActivityPresenter providePresenter() {
        return presenter;
    }
}
