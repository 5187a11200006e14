/*
 * Dagger module holding a single AddBabyPresenter, created for the given activity when the module
 * is constructed and returned unchanged by each providePresenter call.
 */
package com.jaltevex.mengyy.di;

import com.jaltevex.mengyy.presenter.AddBabyPresenter;
import com.jaltevex.mengyy.view.circle_info.AddBabyActivity;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class AddBabyModule {
    AddBabyPresenter presenter;

    public AddBabyModule(AddBabyActivity addBabyActivity) {
        presenter = new AddBabyPresenter(addBabyActivity);
    }

    @Provides
    @Singleton
    AddBabyPresenter providePresenter() {
        return presenter;
    }
}
