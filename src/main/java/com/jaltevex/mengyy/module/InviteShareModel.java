/*
 * Wraps two invitation calls that report to one InviteContract.InviteCallback: fetching share
 * content for a given codeType, and updating the state of an invitation record. Both build a JSON
 * body from a HashMap via GsonUtil, run on the RxSchedulers schedulers, and pass the decoded
 * entity on unchanged. On failure only the message reaches onError.
 */
package com.jaltevex.mengyy.module;

import com.jaltevex.mengyy.api.RetrofitClient;
import com.jaltevex.mengyy.api.RxSchedulers;
import com.jaltevex.mengyy.app.MyApp;
import com.jaltevex.mengyy.base.BaseObserver;
import com.jaltevex.mengyy.module.bean.BooleanResultEntity;
import com.jaltevex.mengyy.module.bean.InviteShareEntity;
import com.jaltevex.mengyy.util.GsonUtil;
import com.jaltevex.mengyy.view.invite.InviteContract;

import java.util.HashMap;

public class InviteShareModel implements InviteContract.InviteShareApi {

    @Override
    public void loadInviteShare(String codeType, final InviteContract.InviteCallback callback) {
        HashMap<String,Object> params = new HashMap<>();
        params.put("codeType",codeType);
        RetrofitClient.getApiService().getInviteShare(GsonUtil.toJsonRequestBody(params))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new BaseObserver<InviteShareEntity>(MyApp.getAppContext()) {
                    @Override
                    protected void onSuccess(InviteShareEntity inviteShareEntity) {
                        callback.onShareInfo(inviteShareEntity);
                    }

                    @Override
                    protected void onFailure(String code, String msg) {
                        callback.onError(msg);
                    }
                });
    }

    @Override
    public void updateInviteState(String id, String state, String type, final InviteContract.InviteCallback callback) {
        HashMap<String,Object> params = new HashMap<>();
        // id, state and type are all strings and are sent under their own names with no checks
        // here.
        params.put("id",id);
        params.put("state",state);
        params.put("type",type);
        RetrofitClient.getApiService().updateInviteState(GsonUtil.toJsonRequestBody(params))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new BaseObserver<BooleanResultEntity>(MyApp.getAppContext()) {
                    @Override
                    protected void onSuccess(BooleanResultEntity booleanResultEntity) {
                        // The whole BooleanResultEntity is passed on; this method does not inspect
                        // it.
                        callback.onStateUpdated(booleanResultEntity);
                    }

                    @Override
                    protected void onFailure(String s, String msg) {
                        // The first argument here is the failure code, which is not used.
                        callback.onError(msg);
                    }
                });
    }
}
