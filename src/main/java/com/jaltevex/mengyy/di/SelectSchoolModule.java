/*
 * Dagger module that creates one SelectSchoolPresenter for the given SelectSchoolActivity and
 * hands back that same stored instance from providePresenter.
 */
package com.jaltevex.mengyy.di;

import com.jaltevex.mengyy.presenter.SelectSchoolPresenter;
import com.jaltevex.mengyy.view.shcool.SelectSchoolActivity;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class SelectSchoolModule {
    SelectSchoolPresenter presenter;

    public SelectSchoolModule(SelectSchoolActivity activity) {
        presenter = new SelectSchoolPresenter(activity);
    }

    @Provides
    @Singleton
    SelectSchoolPresenter providePresenter() {
        return presenter;
    }
}
