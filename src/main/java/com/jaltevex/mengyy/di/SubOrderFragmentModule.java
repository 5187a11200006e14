/*
 * Dagger module that constructs one OrderPresenter around the given fragment and returns that same
 * stored instance from every providePresenter call.
 */
package com.jaltevex.mengyy.di;

import com.jaltevex.mengyy.presenter.OrderPresenter;
import com.jaltevex.mengyy.view.act_order.SubOrderFragment;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class SubOrderFragmentModule {

    OrderPresenter presenter;

    public SubOrderFragmentModule(SubOrderFragment subOrderFragment) {
        presenter = new OrderPresenter(subOrderFragment);
    }

    @Provides
    @Singleton
    OrderPresenter providePresenter() {
        return presenter;
    }
}
