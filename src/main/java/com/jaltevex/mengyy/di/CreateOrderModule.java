/*
 * Dagger module that builds one TicketPresenter around the given activity on construction and
 * returns that same instance from each providePresenter call.
 */
package com.jaltevex.mengyy.di;

import com.jaltevex.mengyy.presenter.TicketPresenter;
import com.jaltevex.mengyy.view.ticket.CreateOrderActivity;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class CreateOrderModule {

    TicketPresenter presenter;

    public CreateOrderModule(CreateOrderActivity activity) {
        presenter = new TicketPresenter(activity);
    }

    @Provides
    @Singleton
    TicketPresenter providePresenter() {
        return presenter;
    }
}
