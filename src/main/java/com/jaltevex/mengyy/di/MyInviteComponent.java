/*
 * Dagger component whose inject fills MyInviteActivity's members with the presenter from
 * MyInviteModule, in singleton scope.
 */
package com.jaltevex.mengyy.di;

import com.jaltevex.mengyy.view.invite.MyInviteActivity;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = MyInviteModule.class)
public interface MyInviteComponent {
    void inject(MyInviteActivity activity);
}
