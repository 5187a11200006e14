/*
 * Dagger module that creates a MyInvitePresenter from the MyInviteActivity when constructed and
 * supplies that one presenter on every request.
 */
package com.jaltevex.mengyy.di;

import com.jaltevex.mengyy.presenter.MyInvitePresenter;
import com.jaltevex.mengyy.view.invite.MyInviteActivity;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class MyInviteModule {
    MyInvitePresenter presenter;

    public MyInviteModule(MyInviteActivity activity) {
        presenter = new MyInvitePresenter(activity);
    }

    @Provides
    @Singleton
    MyInvitePresenter providePresenter() {
        return presenter;
    }
}
