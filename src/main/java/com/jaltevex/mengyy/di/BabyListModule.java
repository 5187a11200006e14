/*
 * Dagger module that creates one BabyListPresenter around the given activity on construction and
 * returns that same instance from every providePresenter call.
 */
package com.jaltevex.mengyy.di;

import com.jaltevex.mengyy.presenter.BabyListPresenter;
import com.jaltevex.mengyy.view.user.BabyListActivity;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class BabyListModule {
    BabyListPresenter presenter;

    public BabyListModule(BabyListActivity babyListActivity) {
        presenter = new BabyListPresenter(babyListActivity);
    }

    @Provides
    @Singleton
    BabyListPresenter providePresenter() {
        return presenter;
    }
}
