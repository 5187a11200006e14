/*
 * Dagger module that builds one ActDetailPresenter for the given activity at construction time and
 * returns that same instance from every providePresenter call.
 */
package com.jaltevex.mengyy.di;

import com.jaltevex.mengyy.presenter.ActDetailPresenter;
import com.jaltevex.mengyy.view.act_detail.ActDetailActivity;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class ActDetailModule {

    ActDetailPresenter presenter;

    public ActDetailModule(ActDetailActivity actDetailActivity) {
        presenter = new ActDetailPresenter(actDetailActivity);
    }

    @Provides
    @Singleton
    ActDetailPresenter providePresenter() {
        return presenter;
    }
}
