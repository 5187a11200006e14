/*
 * Holds a single PublishActPresenter created from the PublishActActivity in the constructor and
 * returns it from the singleton-scoped providePresenter.
 */
package com.jaltevex.mengyy.di;

import com.jaltevex.mengyy.presenter.PublishActPresenter;
import com.jaltevex.mengyy.view.act_publish.PublishActActivity;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class PublishActModule {
    PublishActPresenter presenter;

    public PublishActModule(PublishActActivity activity) {
        presenter = new PublishActPresenter(activity);
    }

    @Provides
    @Singleton
    PublishActPresenter providePresenter() {
        return presenter;
    }
}
