/*
 * Groups the three interfaces of the account screen: the view exposes the account text and shows
 * results or errors, the presenter runs the wechat check and bind, and the callback reports back.
 */
package com.jaltevex.mengyy.view.setting;

import com.jaltevex.mengyy.base.BaseView;
import com.jaltevex.mengyy.module.bean.BooleanResultEntity;

/**
 * Account and safety screen: the view, the data source that asks the backend, and its callback.
 */
public class AccountNSafeContract {

    public interface AccountView extends BaseView {
        String getAccount();

        void showResult(BooleanResultEntity resultEntity);

        void showCheckResult(BooleanResultEntity resultEntity);

        void showError(String message);
    }

    public interface AccountPresenter {
        void checkWechatBound(AccountCallback callback);

        void bindWechat(String bindCode, AccountCallback callback);
    }

    /**
     * T is the payload handed to onSuccess; the presenter methods take the raw type, so T is
     * unchecked there.
     */
    public interface AccountCallback<T> {
        void onSuccess(T data);

        void onFailure(String msg);
    }
}
