/*
 * Dagger component that injects SelectSchoolActivity with the presenter from SelectSchoolModule,
 * under @Singleton scope.
 */
package com.jaltevex.mengyy.di;

import com.jaltevex.mengyy.view.shcool.SelectSchoolActivity;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = SelectSchoolModule.class)
public interface SelectSchoolComponent {
    void inject(SelectSchoolActivity activity);
}
