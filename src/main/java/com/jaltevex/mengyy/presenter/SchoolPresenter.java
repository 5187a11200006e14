/*
 * Hands a list of phone contacts to an InviteContactsModel and shows the result on an
 * InviteContractView, or the error text on failure.
 */
package com.jaltevex.mengyy.presenter;

import com.jaltevex.mengyy.base.BaseActivityPresenter;
import com.jaltevex.mengyy.module.InviteContactsModel;
import com.jaltevex.mengyy.module.bean.NativePhoneEntity;
import com.jaltevex.mengyy.view.message.InviteContractContract.InviteContractModel;
import com.jaltevex.mengyy.view.message.InviteContractContract.InviteContractResultCallback;
import com.jaltevex.mengyy.view.message.InviteContractContract.InviteContractView;
import com.jaltevex.mengyy.view.shcool.SelectSchoolActivity;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class SchoolPresenter extends BaseActivityPresenter<SelectSchoolActivity>{
    private InviteContractModel model;
    private InviteContractView view;

    @Inject
    public SchoolPresenter(InviteContractView view) {
        this.view = view;
        // The model is created here, and only the view is injected.
        model = new InviteContactsModel();
    }

    public void loadPhoneContacts(ArrayList<NativePhoneEntity> contacts) {
        model.loadPhoneContacts(contacts, new InviteContractResultCallback() {
            @Override
            public void onSuccess(Object object) {
                // The reply is cast to a raw List. A reply of any other type would throw
                // ClassCastException inside this callback.
                view.showInviteContracts((List) object);
            }

            @Override
            public void onError(String errorMessage) {
            view.showError(errorMessage);
            }
        });
    }
}
