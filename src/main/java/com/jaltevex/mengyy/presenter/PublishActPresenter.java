/*
 * Presenter tied to PublishActActivity that publishes an activity through ActPublishModel and
 * looks up activities in the same time range through ActivityModel. publishAct opens a message
 * dialog; the model then reports upload progress, the result or an error through this presenter's
 * ResultCallback methods, which update the view and close the dialog on result or error.
 * loadSameTime uses its own anonymous callback and never touches the dialog.
 */
package com.jaltevex.mengyy.presenter;

import com.jaltevex.mengyy.base.BaseActivityPresenter;
import com.jaltevex.mengyy.module.ActPublishModel;
import com.jaltevex.mengyy.module.ActivityModel;
import com.jaltevex.mengyy.module.bean.ActDetailEntity;
import com.jaltevex.mengyy.module.bean.ActSameTimeEntity;
import com.jaltevex.mengyy.module.bean.IntResultEntity;
import com.jaltevex.mengyy.view.act_publish.PublishActActivity;
import com.jaltevex.mengyy.view.act_publish.PublishActContract;
import com.jaltevex.mengyy.view.pay.PayApi;

import javax.inject.Inject;

public class PublishActPresenter extends BaseActivityPresenter<PublishActActivity> implements PublishActContract.ResultCallback {
    private ActPublishModel model;
    private PublishActContract.View2 view;
    @Inject
    public PublishActPresenter(PublishActContract.View2 view) {
        this.view = view;
        this.model = new ActPublishModel();
    }

    public void publishAct(ActDetailEntity act) {
        // This is the dialog that onUploadProgress later updates and that onResult or onError closes.
        view.showMessage("正在发布...");
        model.publishAct(act, this);
    }

    public void loadSameTime(long beginTime, long endTime) {
        // A new ActivityModel is made per call; its result is cast to ActSameTimeEntity, so a
        // result of any other type throws ClassCastException.
        new ActivityModel().requestSameTimeActs(beginTime, endTime, new PayApi.PayResultCallback() {
            @Override
            public void onSuccess(Object result) {
                view.showSameTimeResult((ActSameTimeEntity) result);
            }

            @Override
            public void onFailure(String msg) {
                view.showError(msg);
            }
        });
    }

    @Override
    public void onResult(IntResultEntity entity) {
        // showResult runs before hideProgress, so the view already has the result when the dialog
        // closes.
        view.showResult(entity);
        view.hideProgress();
    }

    @Override
    public void onError(String msg) {
        view.showError(msg);
        view.hideProgress();
    }

    @Override
    public void onUploadProgress(int total, int current) {
        // Example: total = 2 and current = 5 show "（2/5）" at the end of the progress text.
        view.showProgress("正在上传封面/描述（" + total + "/" + current + "）");
    }
}
