/*
 * Dagger component that injects a CityActActivity's members from the singleton-scoped bindings in
 * CityActModule.
 */
package com.jaltevex.mengyy.di;

import com.jaltevex.mengyy.view.playway.CityActActivity;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = {CityActModule.class})
public interface CityActComponent {
    void inject(CityActActivity cityActActivity);
}
