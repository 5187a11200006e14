/*
 * Dagger component that injects SearchSpotActivity's members from SearchSpotModule, declared
 * @Singleton to match the module's provider.
 */
package com.jaltevex.mengyy.di;

import com.jaltevex.mengyy.view.act_publish.SearchSpotActivity;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = SearchSpotModule.class)
public interface SearchSpotComponent {
    void inject(SearchSpotActivity activity);
}
