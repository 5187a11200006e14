/*
 * Presenter tied to InviteHomeActivity: loadInviteShare shows a wait message and asks
 * InviteShareModel for share data of the view's current page id, and the model answers through
 * this presenter's InviteCallback methods. onShareInfo and onError pass the result or message to
 * the view and close the progress dialog; updateInviteState sends its request through the same
 * callback.
 */
package com.jaltevex.mengyy.presenter;

import com.jaltevex.mengyy.base.BaseActivityPresenter;
import com.jaltevex.mengyy.module.InviteShareModel;
import com.jaltevex.mengyy.module.bean.BooleanResultEntity;
import com.jaltevex.mengyy.module.bean.InviteShareEntity;
import com.jaltevex.mengyy.view.invite.InviteContract;
import com.jaltevex.mengyy.view.invite.InviteHomeActivity;

import javax.inject.Inject;

public class InviteHomePresenter extends BaseActivityPresenter<InviteHomeActivity> implements InviteContract.InviteCallback {

    private InviteContract.InviteShareView view;
    private InviteContract.InviteShareApi model;

    @Inject
    public InviteHomePresenter(InviteContract.InviteShareView view) {
        this.view = view;
        // The model is created here rather than injected, so Dagger supplies only the view.
        this.model = new InviteShareModel();
    }

    public void loadInviteShare() {
        // This is the dialog that onShareInfo and onError later close with hideProgress.
        view.showMessage("请稍后...");
        model.loadInviteShare(view.getPageId(), this);
    }

    public void updateInviteState(String inviteId, String state, String type) {
        model.updateInviteState(inviteId, state, type, this);
    }

    /**
     * Update results are ignored, so updateInviteState gives the view no feedback.
     */
    @Override
    public void onStateUpdated(BooleanResultEntity entity) {

    }

    @Override
    public void onShareInfo(InviteShareEntity entity) {
        view.onShareInfo(entity);
        view.hideProgress();
    }

    @Override
    public void onError(String msg) {
        view.showMessage3(msg);
        view.hideProgress();
    }
}
