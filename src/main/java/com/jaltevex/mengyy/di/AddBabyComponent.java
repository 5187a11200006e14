/*
 * Dagger component that injects an AddBabyActivity's members using the singleton-scoped bindings
 * from AddBabyModule.
 */
package com.jaltevex.mengyy.di;

import com.jaltevex.mengyy.view.circle_info.AddBabyActivity;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = {AddBabyModule.class})
public interface AddBabyComponent {
    void inject(AddBabyActivity addBabyActivity);
}
