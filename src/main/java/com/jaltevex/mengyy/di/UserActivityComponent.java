/*
 * Dagger component that injects a UserActivityActivity's members from the singleton-scoped
 * bindings in UserActivityModule.
 */
package com.jaltevex.mengyy.di;

import com.jaltevex.mengyy.view.user.UserActivityActivity;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = {UserActivityModule.class})
public interface UserActivityComponent {

    void inject(UserActivityActivity userActivityActivity);
}
