/*
 * Dagger component that injects a SubOrderFragment's members from the singleton-scoped
 * OrderPresenter binding in SubOrderFragmentModule.
 */
package com.jaltevex.mengyy.di;

import com.jaltevex.mengyy.view.act_order.SubOrderFragment;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = {SubOrderFragmentModule.class})
public interface SubOrderFragmentComponent {

    void inject(SubOrderFragment subOrderFragment);
}
