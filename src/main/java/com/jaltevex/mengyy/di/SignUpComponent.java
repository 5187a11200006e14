/*
 * Dagger component contract for injecting SignUpActivity from SignUpModule, in singleton scope;
 * SignUpComponentImpl implements it.
 */
package com.jaltevex.mengyy.di;

import com.jaltevex.mengyy.view.act_detail.SignUpActivity;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = SignUpModule.class)
public interface SignUpComponent {
    void inject(SignUpActivity activity);
}
