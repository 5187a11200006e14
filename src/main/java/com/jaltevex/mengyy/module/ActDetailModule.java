/*
 * Loads one activity's detail by id. The id goes into a single-entry map under key "id", which
 * becomes the request body for the actDetail call. The returned entity or the error message is
 * forwarded to the caller's callback.
 */
package com.jaltevex.mengyy.module;

import com.jaltevex.mengyy.api.RetrofitClient;
import com.jaltevex.mengyy.api.RxSchedulers;
import com.jaltevex.mengyy.app.MyApp;
import com.jaltevex.mengyy.base.BaseObserver;
import com.jaltevex.mengyy.module.bean.ActDetailEntity;
import com.jaltevex.mengyy.util.GsonUtil;
import com.jaltevex.mengyy.view.act_detail.ActDetailContract;

import java.util.HashMap;
import java.util.Map;

public class ActDetailModule implements ActDetailContract.ActDetailLoader {

    @Override
    public void loadDetail(long actId, final ActDetailContract.ActDetailCallback callback) {
        // The map key is the field name the request carries, so renaming "id" changes what is
        // sent.
        Map<String, Object> map = new HashMap<>();
        map.put("id", actId);
        RetrofitClient.getApiService().actDetail(GsonUtil.toJsonRequestBody(map))
                .compose(RxSchedulers.<ActDetailEntity>applySchedulers())
                .subscribe(new BaseObserver<ActDetailEntity>(MyApp.getAppContext()) {

                    @Override
                    protected void onSuccess(ActDetailEntity data) {
                        callback.onDetailLoaded(data);
                    }

                    @Override
                    protected void onFailure(String errCode, String errMsg) {
                        // Only the message reaches the callback; the error code is dropped here.
                        callback.onError(errMsg);
                    }
                });
    }
}
