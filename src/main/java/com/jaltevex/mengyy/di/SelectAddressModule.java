/*
 * Dagger module for SelectAddressActivity whose binding is a RecommendSpotPresenter, created once
 * in the constructor and returned on every providePresenter call.
 */
package com.jaltevex.mengyy.di;

import com.jaltevex.mengyy.presenter.RecommendSpotPresenter;
import com.jaltevex.mengyy.view.act_publish.SelectAddressActivity;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class SelectAddressModule {
    RecommendSpotPresenter presenter;

    public SelectAddressModule(SelectAddressActivity activity) {
        presenter = new RecommendSpotPresenter(activity);
    }

    @Provides
    @Singleton
    RecommendSpotPresenter providePresenter() {
        return presenter;
    }
}
