/*
 * Dagger module that constructs one PlaywayPresenter around the given CityActActivity and hands
 * back that same instance on every providePresenter call.
 */
package com.jaltevex.mengyy.di;

import com.jaltevex.mengyy.presenter.PlaywayPresenter;
import com.jaltevex.mengyy.view.playway.CityActActivity;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class CityActModule {
    PlaywayPresenter presenter;

    public CityActModule(CityActActivity cityActActivity) {
        presenter = new PlaywayPresenter(cityActActivity);
    }

    @Provides
    @Singleton
    PlaywayPresenter providePresenter() {
        return presenter;
    }
}
