/*
 * Implements SelectAddressContract.Model with one request, getRecommendSpots, filtered only by
 * city. The city is wrapped in a one-entry map, sent as a JSON body, and the resulting list is
 * handed back through the callback once the observer reports it.
 */
package com.jaltevex.mengyy.module;

import com.jaltevex.mengyy.api.RetrofitClient;
import com.jaltevex.mengyy.api.RxSchedulers;
import com.jaltevex.mengyy.app.MyApp;
import com.jaltevex.mengyy.base.BaseObserver;
import com.jaltevex.mengyy.module.bean.RecommendSpotEntity;
import com.jaltevex.mengyy.util.GsonUtil;
import com.jaltevex.mengyy.view.act_publish.SelectAddressContract;

import java.util.HashMap;
import java.util.List;

public class RecommendSpotRepository implements SelectAddressContract.Model {
    @Override
    public void loadRecommendSpots(String city, SelectAddressContract.Callback callback) {
        // The request body always holds exactly one field, "city", whatever value the caller
        // passes.
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("city", city);
        RetrofitClient.getApiService().getRecommendSpots(
                GsonUtil.toJsonRequestBody(paramsMap))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new BaseObserver<List<RecommendSpotEntity>>(MyApp.getAppContext()) {

                    @Override
                    protected void onSuccess(List<RecommendSpotEntity> recommendSpotEntity) {
                        callback.onSuccess(recommendSpotEntity);
                    }

                    @Override
                    protected void onFailure(String errorCode, String errorMsg) {
                        // errorCode is discarded here, and the callback sees only the message
                        // text.
                        callback.onError(errorMsg);
                    }
                });
    }
}
