/*
 * Submits a sign-up for an activity, using the adult and child counts read from the view, after a
 * local check that the group is not empty. The presenter itself is ActJoinModule's callback, so
 * onResult and onError pass the outcome back to the view.
 */
package com.jaltevex.mengyy.presenter;

import com.jaltevex.mengyy.base.BaseActivityPresenter;
import com.jaltevex.mengyy.module.ActJoinModule;
import com.jaltevex.mengyy.module.bean.BooleanResultEntity;
import com.jaltevex.mengyy.view.act_detail.SignUpActivity;
import com.jaltevex.mengyy.view.act_detail.SignUpContract;

import javax.inject.Inject;

public class SignUpPresenter extends BaseActivityPresenter<SignUpActivity>
        implements SignUpContract.SignUpCallback {

    private SignUpContract.SignUpView view;
    private SignUpContract.SignUpLoader model;

    @Inject
    public SignUpPresenter(SignUpContract.SignUpView view) {
        this.view = view;
        model = new ActJoinModule();
    }

    public void submitSignUp() {
        long actId = view.getActivityId();
        int adult = view.getAdultCount();
        int childCount = view.getChildCount();
        // The request is rejected only when both counts are zero or below. For example, 0 adults
        // and 2 children pass, and so do -1 and 1, because negatives are not checked on their own.
        if (adult <= 0 && childCount <= 0) {
            view.showError("人数不能为0");
            return;
        }
        model.signUp(actId, adult, childCount, this);
    }

    @Override
    public void onResult(BooleanResultEntity result) {
        view.showResult(result);
    }

    @Override
    public void onError(String msg) {
        view.showError(msg);
    }

}
