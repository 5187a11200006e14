/*
 * Loads recommended spots for the city named by the view and shows them. loadData reads the city
 * name at call time and passes this presenter as the callback, so the repository's answer returns
 * through onSuccess or onError. Those methods forward the list or the message to the view.
 */
package com.jaltevex.mengyy.presenter;

import com.jaltevex.mengyy.base.BaseActivityPresenter;
import com.jaltevex.mengyy.module.RecommendSpotRepository;
import com.jaltevex.mengyy.module.bean.RecommendSpotEntity;
import com.jaltevex.mengyy.view.act_publish.SelectAddressContract;
import com.jaltevex.mengyy.view.setting.SettingActivity;

import java.util.List;

import javax.inject.Inject;

public class RecommendSpotPresenter extends BaseActivityPresenter<SettingActivity>
        implements SelectAddressContract.Callback {

    private SelectAddressContract.View2 view;
    private RecommendSpotRepository model;

    @Inject
    public RecommendSpotPresenter(SelectAddressContract.View2 view) {
        this.view = view;
        model = new RecommendSpotRepository();
    }

    public void loadData() {
        // The city is read anew on every call, so changing it in the view before calling loadData
        // changes the query.
        model.loadRecommendSpots(view.getCityName(), this);
    }

    @Override
    public void onSuccess(List<RecommendSpotEntity> data) {
        view.showRecommendSpots(data);
    }

    @Override
    public void onError(String msg) {
        view.showError(msg);
    }

}
