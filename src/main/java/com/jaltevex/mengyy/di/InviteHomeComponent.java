/*
 * Dagger component that fills InviteHomeActivity's injected members from InviteHomeModule, with
 * singleton scope matching that module's provider.
 */
package com.jaltevex.mengyy.di;

import com.jaltevex.mengyy.view.invite.InviteHomeActivity;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = InviteHomeModule.class)
public interface InviteHomeComponent {
    void inject(InviteHomeActivity activity);
}
