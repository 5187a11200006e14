/*
 * Dagger component that injects JoinMembersActivity using JoinMembersModule; its @Singleton scope
 * is what the module's @Singleton provider requires.
 */
package com.jaltevex.mengyy.di;

import com.jaltevex.mengyy.view.act_detail.JoinMembersActivity;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = JoinMembersModule.class)
public interface JoinMembersComponent {
    void inject(JoinMembersActivity activity);
}
