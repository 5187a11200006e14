/*
 * Dagger component that injects an InviteContractActivity's members using the singleton-scoped
 * SchoolPresenter binding from InviteContractModule.
 */
package com.jaltevex.mengyy.di;

import com.jaltevex.mengyy.view.message.InviteContractActivity;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = {InviteContractModule.class})
public interface InviteContractComponent {
    void inject(InviteContractActivity inviteContractActivity);
}
