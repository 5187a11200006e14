/*
 * Supplies a FindPresenter built once from the HotSpotActivity given to the constructor;
 * providePresenter keeps returning that same object.
 */
package com.jaltevex.mengyy.di;

import com.jaltevex.mengyy.presenter.FindPresenter;
import com.jaltevex.mengyy.view.find.HotSpotActivity;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class HotSpotModule {
    FindPresenter presenter;

    public HotSpotModule(HotSpotActivity activity) {
        presenter = new FindPresenter(activity);
    }

    @Provides
    @Singleton
    FindPresenter providePresenter() {
        return presenter;
    }
}
