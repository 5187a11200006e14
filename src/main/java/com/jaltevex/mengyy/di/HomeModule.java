/*
 * Dagger module that creates one HomePresenter for the given HomeFragment at construction and
 * returns that instance on every providePresenter call.
 */
package com.jaltevex.mengyy.di;

import com.jaltevex.mengyy.presenter.HomePresenter;
import com.jaltevex.mengyy.view.home.HomeFragment;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class HomeModule {
    HomePresenter presenter;

    public HomeModule(HomeFragment fragment) {
        presenter = new HomePresenter(fragment);
    }

    @Provides
    @Singleton
    HomePresenter providePresenter() {
        return presenter;
    }
}
