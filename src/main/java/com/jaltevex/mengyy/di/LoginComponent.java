/*
 * Dagger component that injects LoginActivity's members from LoginModule in singleton scope.
 */
package com.jaltevex.mengyy.di;

import com.jaltevex.mengyy.view.login.LoginActivity;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = LoginModule.class)
public interface LoginComponent {
    void inject(LoginActivity activity);
}
