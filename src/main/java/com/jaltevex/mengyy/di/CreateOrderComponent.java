/*
 * Dagger component that injects a CreateOrderActivity's members from the singleton-scoped
 * TicketPresenter binding in CreateOrderModule.
 */
package com.jaltevex.mengyy.di;

import com.jaltevex.mengyy.view.ticket.CreateOrderActivity;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = {CreateOrderModule.class})
public interface CreateOrderComponent {
    void inject(CreateOrderActivity createOrderActivity);
}
