/*
 * Fetches one page of activity templates for a type code. It sends the type, the page number and a
 * page size in the actTemplets request body, then passes the template list or the error message to
 * the callback.
 */
package com.jaltevex.mengyy.module;

import com.jaltevex.mengyy.api.RetrofitClient;
import com.jaltevex.mengyy.api.RxSchedulers;
import com.jaltevex.mengyy.app.MyApp;
import com.jaltevex.mengyy.base.BaseObserver;
import com.jaltevex.mengyy.module.bean.ActTempletEntity;
import com.jaltevex.mengyy.util.GsonUtil;
import com.jaltevex.mengyy.view.templet.SubTempletContract;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ActTempletModule implements SubTempletContract.SubTempletModel {

    @Override
    public void loadTemplets(String typeCode, int pageNo, final SubTempletContract.SubTempletCallback callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("type", typeCode);
        map.put("pageNo", pageNo);
        // The page size is fixed at 50 and is not a parameter, so callers choose only pageNo.
        map.put("pageSize", 50);
        RetrofitClient.getApiService().actTemplets(GsonUtil.toJsonRequestBody(map))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new BaseObserver<List<ActTempletEntity>>(MyApp.getAppContext()) {

                    @Override
                    protected void onSuccess(List<ActTempletEntity> data) {
                        callback.onSuccess(data);
                    }

                    @Override
                    protected void onFailure(String errCode, String errMsg) {
                        callback.onError(errMsg);
                    }
                });
    }
}
