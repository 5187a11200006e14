/*
 * Dagger component that injects a WithdrawActivity's members from the singleton-scoped
 * WithdrawPresenter binding in WithdrawActivityModule.
 */
package com.jaltevex.mengyy.di;

import com.jaltevex.mengyy.view.user.WithdrawActivity;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = {WithdrawActivityModule.class})
public interface WithdrawActivityComponent {
    void inject(WithdrawActivity withdrawActivity);
}
