/*
 * Dagger component whose inject method fills an ActDetailActivity's injectable members from
 * bindings in ActDetailModule.
 */
package com.jaltevex.mengyy.di;

import com.jaltevex.mengyy.view.act_detail.ActDetailActivity;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = {ActDetailModule.class})
public interface ActDetailComponent {
    void inject(ActDetailActivity actDetailActivity);
}
