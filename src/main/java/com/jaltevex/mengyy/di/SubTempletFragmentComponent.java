/*
 * Dagger component that injects a SubTempletFragment's members using the singleton-scoped
 * SubTempletPresenter binding from SubTempletFragmentModule.
 */
package com.jaltevex.mengyy.di;

import com.jaltevex.mengyy.view.templet.SubTempletFragment;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = {SubTempletFragmentModule.class})
public interface SubTempletFragmentComponent {

    void inject(SubTempletFragment subTempletFragment);
}
