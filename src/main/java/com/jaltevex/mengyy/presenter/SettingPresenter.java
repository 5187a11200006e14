/*
 * Presenter tied to the account settings view that asks SettingModule whether WeChat is bound and
 * binds it using the account read from the view. Both requests use identical anonymous callbacks:
 * the BooleanResultEntity goes to showResult and any failure message to showError.
 */
package com.jaltevex.mengyy.presenter;

import com.jaltevex.mengyy.base.BaseActivityPresenter;
import com.jaltevex.mengyy.module.SettingModule;
import com.jaltevex.mengyy.module.bean.BooleanResultEntity;
import com.jaltevex.mengyy.view.setting.AccountNSafeContract;

/**
 * Uses the raw base type; this presenter reaches its view through view and is built by hand
 * rather than injected.
 */
public class SettingPresenter extends BaseActivityPresenter {
    private AccountNSafeContract.AccountView view;
    private SettingModule model;

    public SettingPresenter(AccountNSafeContract.AccountView view) {
        this.view = view;
        this.model = new SettingModule();
    }

    public void checkWechatBound() {
        model.checkWechatBound(new AccountNSafeContract.AccountCallback<BooleanResultEntity>() {
            @Override
            public void onSuccess(BooleanResultEntity entity) {
                // Both requests deliver to the same showResult, so the view must track which
                // request it made to read the entity correctly.
                view.showResult(entity);
            }

            @Override
            public void onFailure(String message) {
                view.showError(message);
            }
        });
    }

    public void bindWechat() {
        // getAccount is read when bindWechat is called, not when the reply arrives.
        model.bindWechat(view.getAccount(), new AccountNSafeContract.AccountCallback<BooleanResultEntity>() {
            @Override
            public void onSuccess(BooleanResultEntity entity) {
                view.showResult(entity);
            }

            @Override
            public void onFailure(String message) {
                view.showError(message);
            }
        });
    }
}
