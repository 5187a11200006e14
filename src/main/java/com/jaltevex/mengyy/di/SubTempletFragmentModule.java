/*
 * Dagger module that creates one SubTempletPresenter for the given fragment when constructed and
 * returns that same instance from every providePresenter call.
 */
package com.jaltevex.mengyy.di;

import com.jaltevex.mengyy.presenter.SubTempletPresenter;
import com.jaltevex.mengyy.view.templet.SubTempletFragment;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class SubTempletFragmentModule {

    SubTempletPresenter presenter;

    public SubTempletFragmentModule(SubTempletFragment fragment) {
        presenter = new SubTempletPresenter(fragment);
    }

    @Provides
    @Singleton
    SubTempletPresenter providePresenter() {
        return presenter;
    }
}
