/*
 * Loads activity templates for a category and page type supplied by the fragment's view. loadData
 * reads both values when it is called and queries ActTempletModule, passing this presenter so the
 * result returns through onSuccess or onError.
 */
package com.jaltevex.mengyy.presenter;

import com.jaltevex.mengyy.base.BaseFragmentPresenter;
import com.jaltevex.mengyy.module.ActTempletModule;
import com.jaltevex.mengyy.module.bean.ActTempletEntity;
import com.jaltevex.mengyy.view.templet.SubTempletContract;
import com.jaltevex.mengyy.view.templet.SubTempletFragment;

import java.util.List;

import javax.inject.Inject;

/**
 * The presenter is the model's callback. Template lists go directly to the view, and errors go to
 * onFailure.
 */
public class SubTempletPresenter extends BaseFragmentPresenter<SubTempletFragment>
        implements SubTempletContract.SubTempletCallback {

    private SubTempletContract.SubTempletView view;
    private SubTempletContract.SubTempletModel model;

    @Inject
    public SubTempletPresenter(SubTempletContract.SubTempletView view) {
        this.view = view;
        model = new ActTempletModule();
    }

    public void loadData() {
        // Both values are read on each call, so the view must hold the wanted category and page
        // type before loadData runs.
        model.loadTemplets(view.getCategoryId(), view.getPageType(), this);
    }

    @Override
    public void onSuccess(List<ActTempletEntity> data) {
        view.showTemplets(data);
    }

    @Override
    public void onError(String msg) {
        // The callback's onError maps to the view's onFailure, so the error method has a different
        // name on each side.
        view.onFailure(msg);
    }

}
