/*
 * Loads the user's baby list through a UserBabyModel and reports the outcome to a ResultView,
 * showing a loading message while the request runs.
 */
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
    private ResultContracts.ResultView view;
    private ResultContracts.Requester model;

    @Inject
    public BabyListPresenter(ResultContracts.ResultView view) {
        this.view = view;
        model = new UserBabyModel();
    }

    public void loadBabies() {
        // The message is shown before the request starts. Both attachView and onError call
        // hideProgress, so it closes on either outcome.
        view.showMessage("加载中...");
        model.loadBabies(this);
    }

    @Override
    public void attachView(Object object) {
        view.onSuccess(object);
        view.hideProgress();
    }

    @Override
    public void onError(String message) {
        view.onError(message);
        view.hideProgress();
    }
}
