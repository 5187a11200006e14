/*
 * Presenter tied to MyInviteActivity that fetches invite info, a page of invite records and a page
 * of invite orders through InviteModel. Each reply comes back to one of this presenter's
 * InviteCallback methods and goes straight to the matching view method. Only onError also calls
 * hideProgress, and none of the load methods here opens a dialog.
 */
package com.jaltevex.mengyy.presenter;

import com.jaltevex.mengyy.base.BaseActivityPresenter;
import com.jaltevex.mengyy.module.InviteModel;
import com.jaltevex.mengyy.module.bean.InviteInfoEntity;
import com.jaltevex.mengyy.module.bean.InviteListEntity;
import com.jaltevex.mengyy.module.bean.InviteOrderEntity;
import com.jaltevex.mengyy.view.invite.InviteContract2;
import com.jaltevex.mengyy.view.invite.MyInviteActivity;

import java.util.List;

import javax.inject.Inject;

public class MyInvitePresenter extends BaseActivityPresenter<MyInviteActivity> implements InviteContract2.InviteCallback {

    private InviteContract2.InviteView view;
    private InviteContract2.InviteModel model;

    @Inject
    public MyInvitePresenter(InviteContract2.InviteView view) {
        this.view = view;
        // The model is created here rather than injected, so Dagger supplies only the view.
        this.model = new InviteModel();
    }

    public void loadInviteInfo()  {
        model.getInviteInfo(this);
    }

    /**
     * pageNo is handed to the model unchanged; loadInviteOrders does the same.
     */
    public void loadInviteList(int pageNo) {
        model.loadInviteList(pageNo, this);
    }

    public void loadInviteOrders(int pageNo) {
        model.loadInviteOrders(pageNo, this);
    }

    @Override
    public void onInviteInfo(InviteInfoEntity entity) {
        view.showInviteInfo(entity);
    }

    @Override
    public void onError(String message) {
        // Errors from all three loads arrive here, so this call alone does not tell the view which
        // request failed.
        view.showError(message);
        view.hideProgress();
    }

    @Override
    public void onInviteList(List<InviteListEntity> entities) {
        view.showInviteList(entities);
    }

    @Override
    public void onInviteOrderList(List<InviteOrderEntity> entities) {
        view.showInviteOrders(entities);
    }
}
