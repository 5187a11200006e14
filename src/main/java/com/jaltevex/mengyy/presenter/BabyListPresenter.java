package com.jaltevex.mengyy.presenter;

import com.jaltevex.mengyy.base.BaseActivityPresenter;
import com.jaltevex.mengyy.module.UserBabyModel;
import com.jaltevex.mengyy.view.user.BabyListActivity;
import com.jaltevex.mengyy.view.user.ResultContracts;

import javax.inject.Inject;

/**
 * The presenter is the model's callback, so replies come back through attachView/onError below.
 */
public class BabyListPresenter extends BaseActivityPresenter<BabyListActivity> implements ResultContracts.Callback {
    private ResultContracts.ResultView view22;
    private ResultContracts.Requester model;

    @Inject
    public BabyListPresenter(ResultContracts.ResultView view) {
        view22 = view;
        model = new UserBabyModel();
    }

    /**
     * The loading message comes first. Both callbacks forward the reply and then hide progress, so
     * either outcome closes it.
     */
    public void loadBabies() {
        view22.showMessage("加载中...");
        model.requestData(this);
    }

    @Override
    public void attachView(Object object) {
        view22.onSuccess(object);
        view22.hideProgress();
    }

    @Override
    public void onError(String message) {
        view22.onError(message);
        view22.hideProgress();
    }
}
