/*
 * Dagger component that injects SelectAddressActivity from SelectAddressModule, whose binding is a
 * RecommendSpotPresenter, in singleton scope.
 */
package com.jaltevex.mengyy.di;

import com.jaltevex.mengyy.view.act_publish.SelectAddressActivity;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = SelectAddressModule.class)
public interface SelectAddressComponent {
    void inject(SelectAddressActivity activity);
}
