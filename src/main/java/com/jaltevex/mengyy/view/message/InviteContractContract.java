/*
 * Contract for the invite-contacts screen: the model takes the device's phone entries as
 * NativePhoneEntity items and reports through InviteContractResultCallback, whose onSuccess
 * carries an untyped Object while the view expects a List of InviteContractEntity.
 */
package com.jaltevex.mengyy.view.message;

import com.jaltevex.mengyy.base.BaseView;
import com.jaltevex.mengyy.module.bean.InviteContractEntity;
import com.jaltevex.mengyy.module.bean.NativePhoneEntity;

import java.util.ArrayList;
import java.util.List;

public class InviteContractContract {

    public interface InviteContractView extends BaseView {
        void showInviteContracts(List<InviteContractEntity> list);
        void showError(String message);
    }

    public interface InviteContractModel {
        void loadPhoneContacts(ArrayList<NativePhoneEntity> mNativePhoneList, InviteContractResultCallback callback);
    }

    public interface InviteContractResultCallback {
        void onSuccess(Object data);
        void onError(String message);
    }
}
