/*
 * Keeps a setting view and creates a SettingStubModule when constructed. It declares no methods of
 * its own beyond what BaseActivityPresenter provides, and Dagger builds it through the @Inject
 * constructor.
 */
package com.jaltevex.mengyy.presenter;

import com.jaltevex.mengyy.base.BaseActivityPresenter;
import com.jaltevex.mengyy.module.SettingStubModule;
import com.jaltevex.mengyy.view.setting.SettingActivity;
import com.jaltevex.mengyy.view.setting.SettingContract;

import javax.inject.Inject;

public class SettingPresenter2 extends BaseActivityPresenter<SettingActivity> {

    private SettingContract.SettingView view;
    private SettingStubModule model;

    @Inject
    public SettingPresenter2(SettingContract.SettingView view) {
        this.view = view;
        model = new SettingStubModule();
    }


}
