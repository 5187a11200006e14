/*
 * Relays baby-profile uploads between the add-baby screen and a BabyInfoUploader. The presenter
 * passes itself as the callback to both model calls, so every reply returns through the four
 * overridden methods below and goes on to the view.
 */
package com.jaltevex.mengyy.presenter;

import com.jaltevex.mengyy.base.BaseActivityPresenter;
import com.jaltevex.mengyy.module.BabyInfoUploader;
import com.jaltevex.mengyy.module.bean.BabyInfoEntity;
import com.jaltevex.mengyy.view.circle_info.AddBabyActivity;
import com.jaltevex.mengyy.view.circle_info.BabyInfoContract;

import java.util.ArrayList;

import javax.inject.Inject;

public class AddBabyPresenter extends BaseActivityPresenter<AddBabyActivity> implements BabyInfoContract.BabyUploadCallback,BabyInfoContract.BabyNameCallback {
    private BabyInfoContract.BabyInfoView view;
    private BabyInfoUploader model;

    @Inject
    public AddBabyPresenter(BabyInfoContract.BabyInfoView view) {
        this.view = view;
        // Only the view comes from the constructor argument, and each presenter builds its own
        // uploader.
        model = new BabyInfoUploader();
    }

    public void submitBabies(ArrayList<BabyInfoEntity> babies) {
        // The list is handed over as given, and replies arrive later through this presenter's
        // callback methods.
        model.addBabies(babies, this);
    }

    public void upload2() {
        model.upload(this);
    }

    @Override
    public void onSuccess(String avatarName) {
        view.showError(avatarName);
    }

    @Override
    public void onFailure(String msg) {
        view.showWarning(msg);
    }

    @Override
    public void onSuccess3(String whole) {
        view.showSuccess(whole);
    }

    @Override
    public void onFailure2(String msg) {
        view.showInfo(msg);
    }
}
