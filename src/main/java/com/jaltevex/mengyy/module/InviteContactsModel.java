/*
 * Sends a list of NativePhoneEntity records to getInviteContacts and returns the
 * InviteContractEntity items the server answers with. The list is serialized with a fresh Gson and
 * wrapped in a JSON request body before the call. Results arrive through the callback's onSuccess,
 * and failures through onError with only the message.
 */
package com.jaltevex.mengyy.module;

import com.google.gson.Gson;
import com.jaltevex.mengyy.app.MyApp;
import com.jaltevex.mengyy.base.BaseObserver;
import com.jaltevex.mengyy.module.bean.InviteContractEntity;
import com.jaltevex.mengyy.module.bean.NativePhoneEntity;
import com.jaltevex.mengyy.api.RetrofitClient;
import com.jaltevex.mengyy.api.RxSchedulers;
import com.jaltevex.mengyy.view.message.InviteContractContract.InviteContractModel;
import com.jaltevex.mengyy.view.message.InviteContractContract.InviteContractResultCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class InviteContactsModel implements InviteContractModel {

    @Override
    public void loadPhoneContacts(ArrayList<NativePhoneEntity> data, final InviteContractResultCallback callback) {
        // Here the list itself is the body, serialized as a top-level JSON array such as
        // [{...},{...}] rather than as a key-value map, with the content type set to JSON in
        // UTF-8.
        Gson gson = new Gson();
        String json = gson.toJson(data);
        MediaType jsonType = MediaType.parse("application/json;charset=UTF-8");
        RetrofitClient.getApiService().getInviteContacts(RequestBody.create(jsonType,json))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new BaseObserver< List<InviteContractEntity>>(MyApp.getAppContext()) {
                    @Override
                    protected void onSuccess(List<InviteContractEntity> data) {
                        callback.onSuccess(data);
                    }

                    @Override
                    protected void onFailure(String errorCode, String errorMessage) {
                        callback.onError(errorMessage);
                    }
                });
    }
}
