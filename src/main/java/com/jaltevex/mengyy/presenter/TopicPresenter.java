/*
 * Sends circle requests to a CircleModel and reports replies to a CircleView: listing, type tips,
 * joining, info, quitting, nickname changes and member lists. Each method passes the single shared
 * callback, so every reply reaches the view's onSuccess or onFailure unchanged. The view has to
 * tell the results apart by payload.
 */
package com.jaltevex.mengyy.presenter;

import com.jaltevex.mengyy.base.BaseActivityPresenter;
import com.jaltevex.mengyy.module.CircleModel;
import com.jaltevex.mengyy.view.pay.CircleContract.CircleCallback;
import com.jaltevex.mengyy.view.pay.CircleContract.CircleDataSource;
import com.jaltevex.mengyy.view.pay.CircleContract.CircleView;

public class TopicPresenter extends BaseActivityPresenter{
    /**
     * This is declared before view, but it reads view only when a reply arrives. The
     * constructor has set it by then.
     */
    private CircleCallback callback = new CircleCallback() {
        @Override
        public void onSuccess(Object mListData) {
            view.onSuccess(mListData);
        }


        @Override
        public void onFailure(String message) {
            view.onFailure(message);
        }
    };
    private CircleDataSource model;
    private CircleView view;

    public TopicPresenter(CircleView view) {
        this.view = view;
        // The model is built here, and in this class the field is never reassigned afterwards.
        model = new CircleModel();
    }

    public void loadMyCircles() {
        model.loadMyCircles(callback);
    }

    public void loadCircleTypeTip(long circleTypeId) {
        model.loadCircleTypeTip(circleTypeId, callback);
    }

    /**
     * The six arguments pass through in the same order. circleType and schoolId are longs here.
     */
    public void joinClassCircle(String className, long circleType, long schoolId, int gradeId, String gradeName, String nickName) {
        model.joinClassCircle(className, circleType, schoolId, gradeId, gradeName, nickName, callback);
    }

    public void loadCircleInfo(long circleId) {
        model.loadCircleInfo(circleId, callback);
    }

    public void quitCircle(long circleId) {
        // Quitting goes through the same callback as loading, so the view sees the quit result on
        // the same onSuccess.
        model.quitCircle(circleId, callback);
    }

    public void updateCircleNickName(long circleId, String nickName) {
        // Both values pass through as given.
        model.updateCircleNickName(circleId, nickName, callback);
    }

    public void loadCircleMembers(long circleId, int pageNo, int pageSize) {
        // Paging is fully up to the caller: circleId, pageNo and pageSize pass through in that
        // order.
        model.loadCircleMembers(circleId, pageNo, pageSize, callback);
    }
}
