package com.jaltevex.mengyy.di;

import com.jaltevex.mengyy.presenter.SignUpPresenter;
import com.jaltevex.mengyy.view.act_detail.SignUpActivity;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class SignUpModule {
    SignUpPresenter presenter;

    /**
     * The presenter is created eagerly with the activity and returned by every providePresenter
     * call.
     */
    public SignUpModule(SignUpActivity activity) {
        presenter = new SignUpPresenter(activity);
    }

    @Provides
    @Singleton
    SignUpPresenter providePresenter() {
        return presenter;
    }
}
