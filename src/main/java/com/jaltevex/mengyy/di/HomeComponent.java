/*
 * Dagger component whose implementation injects HomeFragment fields from HomeModule under
 * singleton scope.
 */
package com.jaltevex.mengyy.di;

import com.jaltevex.mengyy.view.home.HomeFragment;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = HomeModule.class)
public interface HomeComponent {
    void inject(HomeFragment fragment);
}
