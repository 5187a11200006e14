/*
 * Serves PlayWayContract callers with hot-spot types, city activities and city areas, each
 * reported through a typed Callback. Hot-spot types and city areas come straight from
 * RetrofitClient's API service: a JSON body is built with GsonUtil and a BaseObserver is
 * subscribed. City activities are fetched through ActivityModel, and its untyped PayResultCallback
 * is adapted to the typed one. loadHotSpotTypes also stores the received list with Hawk before
 * reporting it. Failures pass only errorMsg on.
 */
package com.jaltevex.mengyy.module;

import com.jaltevex.mengyy.api.RetrofitClient;
import com.jaltevex.mengyy.api.RxSchedulers;
import com.jaltevex.mengyy.app.MyApp;
import com.jaltevex.mengyy.base.BaseObserver;
import com.jaltevex.mengyy.module.bean.CityActEntity;
import com.jaltevex.mengyy.module.bean.CityAreaEntity;
import com.jaltevex.mengyy.module.bean.HotSpotTypeEntity;
import com.jaltevex.mengyy.util.GsonUtil;
import com.jaltevex.mengyy.view.pay.PayApi.PayResultCallback;
import com.jaltevex.mengyy.view.playway.PlayWayContract.Callback;
import com.jaltevex.mengyy.view.playway.PlayWayContract.PlayWayModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PlaywayModel implements PlayWayModel {

    /**
     * parentTypeId is sent under the key "pid" to getHotSpotTypes.
     */
    @Override
    public void loadHotSpotTypes(long parentTypeId, final Callback<List<HotSpotTypeEntity>> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("pid", parentTypeId);

        RetrofitClient.getApiService().getHotSpotTypes(GsonUtil.toJsonRequestBody(params))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new BaseObserver<List<HotSpotTypeEntity>>(MyApp.getAppContext()) {
                    @Override
                    protected void onSuccess(List<HotSpotTypeEntity> list) {
                        // The list is written to Hawk under "hawk_hot_spot_types" before the
                        // callback runs, so code that reads that key from inside the callback sees
                        // this list. Each later success overwrites the value, and a failure leaves
                        // the old one in place.
                        com.orhanobut.hawk.Hawk.put("hawk_hot_spot_types", list);
                        callback.onSuccess(list);
                    }
                    @Override
                    protected void onFailure(String errorCode, String errorMsg) {
                        callback.onFailure(errorMsg);
                    }
                });
    }

    @Override
    public void loadCityActs(Long typeId, String keyword, String cityName, String area, int pageNo, int pageSize, String sortType, final Callback<List<CityActEntity>> callback) {
        // Delegates to a new ActivityModel for each call and passes every argument through in
        // order. typeId is a boxed Long and may be null.
        new ActivityModel().requestCityActs(typeId, keyword, cityName, area, pageNo, pageSize, sortType, new PayResultCallback() {
            @Override
            public void onSuccess(Object o) {
                // The cast is unchecked and relies on requestCityActs delivering a List of
                // CityActEntity through the untyped PayResultCallback.
                callback.onSuccess((List<CityActEntity>) o);
            }

            @Override
            public void onFailure(String errorMsg) {
                callback.onFailure(errorMsg);
            }
        });
    }

    @Override
    public void loadCityAreas(String cityName, final Callback<List<CityAreaEntity>> callback) {
        Map<String, Object> targets = new HashMap<>();
        // cityName goes out as "pname", while "pcode" is always sent as an empty string, so only
        // cityName varies between calls.
        targets.put("pname", cityName);
        targets.put("pcode", "");
        RetrofitClient.getApiService().getCityAreas(GsonUtil.toJsonRequestBody(targets))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new BaseObserver<List<CityAreaEntity>>(MyApp.getAppContext()) {
                    @Override
                    protected void onSuccess(List<CityAreaEntity> list) {
                        callback.onSuccess(list);
                    }

                    @Override
                    protected void onFailure(String errorCode, String errorMsg) {
                        // As in loadHotSpotTypes, errorCode is dropped and only the message
                        // reaches the callback.
                        callback.onFailure(errorMsg);
                    }
                });
    }
}
