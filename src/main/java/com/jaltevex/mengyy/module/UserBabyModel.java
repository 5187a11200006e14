/*
 * Fetches the list of baby records from getBabyInfoList, a request with no parameters, and hands
 * the whole List<BabyInfoEntity> to the caller's Callback.
 */
package com.jaltevex.mengyy.module;

import com.jaltevex.mengyy.app.MyApp;
import com.jaltevex.mengyy.base.BaseObserver;
import com.jaltevex.mengyy.module.bean.BabyInfoEntity;
import com.jaltevex.mengyy.api.RetrofitClient;
import com.jaltevex.mengyy.api.RxSchedulers;
import com.jaltevex.mengyy.view.user.ResultContracts.Callback;
import com.jaltevex.mengyy.view.user.ResultContracts.Requester;

import java.util.List;

public class UserBabyModel implements Requester {

    @Override
    public void loadBabies(final Callback callback) {
        RetrofitClient.getApiService().getBabyInfoList()
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new BaseObserver<List<BabyInfoEntity>>(MyApp.getAppContext()) {
                    @Override
                    protected void onSuccess(List<BabyInfoEntity> entity) {
                        // Success is delivered through attachView rather than a method named
                        // onSuccess. Failures go to onError with only the message; the code is
                        // dropped.
                        callback.attachView(entity);
                    }

                    @Override
                    protected void onFailure(String code, String msg) {
                        callback.onError(msg);
                    }
                });
    }
}
