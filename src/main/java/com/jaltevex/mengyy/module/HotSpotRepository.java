/*
 * Implements HotSpotContract.Model by fetching one page of hot spots. The arguments go into a map,
 * the map becomes a JSON request body for getHotSpots, and the list that reaches the BaseObserver
 * is passed unchanged to the caller's callback. The method returns at once, and the result arrives
 * later through the callback.
 */
package com.jaltevex.mengyy.module;

import com.jaltevex.mengyy.api.RetrofitClient;
import com.jaltevex.mengyy.api.RxSchedulers;
import com.jaltevex.mengyy.app.MyApp;
import com.jaltevex.mengyy.base.BaseObserver;
import com.jaltevex.mengyy.module.bean.HotSpotEntity;
import com.jaltevex.mengyy.util.GsonUtil;
import com.jaltevex.mengyy.view.act_publish.HotSpotContract;

import java.util.HashMap;
import java.util.List;

public class HotSpotRepository implements HotSpotContract.Model {

    @Override
    public void loadHotSpots(String name,String area,int pageSize,int pageNo,Long typeId,String city, HotSpotContract.Callback callback) {
        // The map keys are the request's field names, so renaming a key changes what the server
        // receives. typeId is a boxed Long, so a caller may pass null.
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("typeId", typeId);
        paramsMap.put("name", name);
        paramsMap.put("city", city);
        paramsMap.put("area", area);
        paramsMap.put("pageNo", pageNo);
        paramsMap.put("pageSize", pageSize);
        RetrofitClient.getApiService().getHotSpots(
                GsonUtil.toJsonRequestBody(paramsMap))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new BaseObserver<List<HotSpotEntity>>(MyApp.getAppContext()) {

                    @Override
                    protected void onSuccess(List<HotSpotEntity> hotSpotEntityEntity) {
                        callback.onSuccess(hotSpotEntityEntity);
                    }

                    @Override
                    protected void onFailure(String errorCode, String errorMsg) {
                        // Only the message is forwarded; errorCode is dropped, so callers cannot
                        // tell failures apart by code.
                        callback.onError(errorMsg);
                    }
                });
    }
}
