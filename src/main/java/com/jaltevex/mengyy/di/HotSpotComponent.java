/*
 * Dagger component that injects HotSpotActivity fields using the FindPresenter binding from
 * HotSpotModule, in singleton scope.
 */
package com.jaltevex.mengyy.di;

import com.jaltevex.mengyy.view.find.HotSpotActivity;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = HotSpotModule.class)
public interface HotSpotComponent {
    void inject(HotSpotActivity activity);
}
