/*
 * Dagger component that injects a BabyListActivity's members from the singleton-scoped bindings in
 * BabyListModule.
 */
package com.jaltevex.mengyy.di;

import com.jaltevex.mengyy.view.user.BabyListActivity;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = {BabyListModule.class})
public interface BabyListComponent {
    void inject(BabyListActivity babyListActivity);
}
