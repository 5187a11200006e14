/*
 * Dagger module that builds one SearchSpotPresenter for the SearchSpotActivity at construction and
 * returns that same presenter from providePresenter.
 */
package com.jaltevex.mengyy.di;

import com.jaltevex.mengyy.presenter.SearchSpotPresenter;
import com.jaltevex.mengyy.view.act_publish.SearchSpotActivity;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class SearchSpotModule {
    SearchSpotPresenter presenter;

    public SearchSpotModule(SearchSpotActivity activity) {
        presenter = new SearchSpotPresenter(activity);
    }

    @Provides
    @Singleton
    SearchSpotPresenter providePresenter() {
        return presenter;
    }
}
