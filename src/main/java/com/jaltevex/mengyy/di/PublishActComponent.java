/*
 * Dagger component that injects PublishActActivity using PublishActModule; the @Singleton here
 * matches the module's scoped provider.
 */
package com.jaltevex.mengyy.di;

import com.jaltevex.mengyy.view.act_publish.PublishActActivity;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = PublishActModule.class)
public interface PublishActComponent {
    void inject(PublishActActivity activity);
}
