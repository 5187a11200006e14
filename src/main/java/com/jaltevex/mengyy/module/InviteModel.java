/*
 * Loads three sets of invitation data: summary info, a page of invite records and a page of invite
 * orders, each with one Retrofit call run through RxSchedulers. All three report to the same
 * InviteContract2.InviteCallback, each through its own result method. Failures from any of them
 * reach the shared onError with only the message.
 */
package com.jaltevex.mengyy.module;

import com.jaltevex.mengyy.api.RetrofitClient;
import com.jaltevex.mengyy.api.RxSchedulers;
import com.jaltevex.mengyy.app.MyApp;
import com.jaltevex.mengyy.base.BaseObserver;
import com.jaltevex.mengyy.module.bean.InviteInfoEntity;
import com.jaltevex.mengyy.module.bean.InviteListEntity;
import com.jaltevex.mengyy.module.bean.InviteOrderEntity;
import com.jaltevex.mengyy.util.GsonUtil;
import com.jaltevex.mengyy.view.invite.InviteContract2;

import java.util.HashMap;
import java.util.List;

public class InviteModel implements InviteContract2.InviteModel {

    @Override
    public void getInviteInfo(final InviteContract2.InviteCallback callback) {
        // Takes no parameters, so no JSON body is built.
        RetrofitClient.getApiService().getInviteInfo()
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new BaseObserver<InviteInfoEntity>(MyApp.getAppContext()) {
                    @Override
                    protected void onSuccess(InviteInfoEntity inviteInfoEntity) {
                        callback.onInviteInfo(inviteInfoEntity);
                    }

                    @Override
                    protected void onFailure(String code, String msg) {
                        // A caller running more than one of these loads cannot tell from onError
                        // which one failed.
                        callback.onError(msg);
                    }
                });
    }

    @Override
    public void loadInviteList(int pageNo, final InviteContract2.InviteCallback callback) {
        HashMap<String,Object> params = new HashMap<>();
        // Only pageNo is sent and no page size goes with it, so the caller cannot spot a last page
        // by its length the way JoinMemberModel does.
        params.put("pageNo",pageNo);
        RetrofitClient.getApiService().getInviteList(GsonUtil.toJsonRequestBody(params))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new BaseObserver<List<InviteListEntity>>(MyApp.getAppContext()) {
                    @Override
                    protected void onSuccess(List<InviteListEntity> list) {
                        // Each page is handed over as received, empty ones included; deciding when
                        // paging ends is left to the callback.
                        callback.onInviteList(list);
                    }

                    @Override
                    protected void onFailure(String code, String msg) {
                        callback.onError(msg);
                    }
                });
    }

    @Override
    public void loadInviteOrders(int pageNo, final InviteContract2.InviteCallback callback) {
        HashMap<String,Object> params = new HashMap<>();
        params.put("pageNo",pageNo);
        // Same request shape as loadInviteList, aimed at getInviteOrders.
        RetrofitClient.getApiService().getInviteOrders(GsonUtil.toJsonRequestBody(params))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new BaseObserver<List<InviteOrderEntity>>(MyApp.getAppContext()) {
                    @Override
                    protected void onSuccess(List<InviteOrderEntity> list) {
                        callback.onInviteOrderList(list);
                    }

                    @Override
                    protected void onFailure(String code, String msg) {
                        callback.onError(msg);
                    }
                });
    }
}
