/*
 * Declares the Dagger component that fills AccountNSafeActivity's injected fields from the
 * AccountNSafeModule bindings, scoped as a singleton.
 */
package com.jaltevex.mengyy.di;

import com.jaltevex.mengyy.view.setting.AccountNSafeActivity;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = AccountNSafeModule.class)
public interface AccountNSafeComponent {
    void inject(AccountNSafeActivity activity);
}
