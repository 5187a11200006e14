/*
 * Loads one activity's detail and the activities that overlap a time range, then passes each
 * result or error to the view. loadData reads the id from the view and asks ActDetailModule for
 * the detail, with this presenter as the callback. requestSameTime builds a new ActivityModel on
 * each call and uses its own anonymous callback.
 */
package com.jaltevex.mengyy.presenter;

import com.jaltevex.mengyy.base.BaseActivityPresenter;
import com.jaltevex.mengyy.module.ActDetailModule;
import com.jaltevex.mengyy.module.ActivityModel;
import com.jaltevex.mengyy.module.bean.ActDetailEntity;
import com.jaltevex.mengyy.module.bean.ActSameTimeEntity;
import com.jaltevex.mengyy.view.act_detail.ActDetailActivity;
import com.jaltevex.mengyy.view.act_detail.ActDetailContract;
import com.jaltevex.mengyy.view.pay.PayApi;

import javax.inject.Inject;

public class ActDetailPresenter extends BaseActivityPresenter<ActDetailActivity>
        implements ActDetailContract.ActDetailCallback {

    private ActDetailContract.ActDetailView view;
    private ActDetailModule model;

    @Inject
    public ActDetailPresenter(ActDetailContract.ActDetailView view) {
        this.view = view;
        model = new ActDetailModule();
    }

    public void loadData() {
        long actId = view.getActId();
        // Only a negative id is rejected: -1 shows an error and sends no request, while 0 still
        // goes to the model.
        if (actId < 0) {
            view.showError("活动不存在");
            return;
        }
        // Passing this means the result comes back through onDetailLoaded or onError below.
        model.loadDetail(actId, this);
    }

    public void requestSameTime(long startTime, long endTime) {
        new ActivityModel().requestSameTimeActs(startTime, endTime, new PayApi.PayResultCallback() {
            @Override
            public void onSuccess(Object data) {
                // The cast assumes the success payload is an ActSameTimeEntity; any other type
                // throws ClassCastException here.
                view.showSameTimeActivities((ActSameTimeEntity) data);
            }

            @Override
            public void onFailure(String error) {
                view.showMessage(error);
            }
        });
    }

    @Override
    public void onDetailLoaded(ActDetailEntity detail) {
        view.showDetail(detail);
    }

    @Override
    public void onError(String msg) {
        view.showError(msg);
    }

}
