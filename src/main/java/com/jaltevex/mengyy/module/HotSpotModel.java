/*
 * Serves the hot-spot filter screen. Each method sends one request through RetrofitClient, runs it
 * on the schedulers from RxSchedulers, and passes either the decoded result or the failure message
 * to a SpotFilterContract.Callback; the failure code from BaseObserver is dropped. Requests with
 * parameters build a HashMap and turn it into a JSON body with GsonUtil. Both type loaders also
 * write their list into Hawk under one shared key before notifying the caller, so whichever
 * finishes last decides what is cached. loadFilterTypes differs: it sends no request itself and
 * hands the work to MineDataModel.
 */
package com.jaltevex.mengyy.module;

import com.jaltevex.mengyy.api.RetrofitClient;
import com.jaltevex.mengyy.api.RxSchedulers;
import com.jaltevex.mengyy.app.MyApp;
import com.jaltevex.mengyy.base.BaseObserver;
import com.jaltevex.mengyy.module.bean.CityAreaEntity;
import com.jaltevex.mengyy.module.bean.HotSpotEntity;
import com.jaltevex.mengyy.module.bean.HotSpotTypeEntity;
import com.jaltevex.mengyy.util.GsonUtil;
import com.jaltevex.mengyy.view.find.SpotFilterContract;
import com.jaltevex.mengyy.view.pay.ActTempletContract;

import java.util.HashMap;
import java.util.List;

public class HotSpotModel implements SpotFilterContract.DataSource2 {

    /**
     * Loads the child types under pid. loadSecondTypes passes its own list to the same call with the
     * same key string, so the two methods share one key rather than using separate ones.
     */
    @Override
    public void loadSubTypes(long pid, SpotFilterContract.Callback<List<HotSpotTypeEntity>> callback) {
        // pid is boxed to a Long when it is placed in the Object-valued map.
        HashMap<String,Object> params = new HashMap<>();
        params.put("pid",pid);
        RetrofitClient.getApiService().getHotSpotTypes(GsonUtil.toJsonRequestBody(params))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new BaseObserver<List<HotSpotTypeEntity>>(MyApp.getAppContext()) {
                    @Override
                    protected void onSuccess(List<HotSpotTypeEntity> list) {
                        // cache the loaded types locally
                        com.orhanobut.hawk.Hawk.put("hawk_hot_spot_types",list);
                        // The cache write comes first, so code run from onSuccess already finds
                        // this list in Hawk.
                        callback.onSuccess(list);
                    }

                    @Override
                    protected void onFailure(String code, String msg) {
                        callback.onError(msg);
                    }
                });
    }

    @Override
    public void loadSecondTypes(SpotFilterContract.Callback<List<HotSpotTypeEntity>> callback) {
        // Unlike loadSubTypes, this request takes no body, so there is no parent id to filter by.
        RetrofitClient.getApiService().listSecondSpotTypes()
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new BaseObserver<List<HotSpotTypeEntity>>(MyApp.getAppContext()) {
                    @Override
                    protected void onSuccess(List<HotSpotTypeEntity> list) {
                        // cache the loaded types locally
                        com.orhanobut.hawk.Hawk.put("hawk_hot_spot_types",list);
                        callback.onSuccess(list);
                    }

                    @Override
                    protected void onFailure(String code, String msg) {
                        callback.onError(msg);
                    }
                });
    }

    @Override
    public void loadFilterTypes(SpotFilterContract.Callback<List<HotSpotTypeEntity>> callback) {
        // Passes null and the fixed string "1" to MineDataModel.getHotSpotTypes and adapts its
        // untyped DataCallback to the typed Callback used here.
        new MineDataModel().getHotSpotTypes(null, "1", new ActTempletContract.DataCallback() {

            @Override
            public void onSuccess(Object data) {
                // Because of erasure, the cast checks only that data is a List; the element types
                // are not verified here.
                callback.onSuccess((List<HotSpotTypeEntity>) data);
            }

            @Override
            public void onFailure(String msg) {
                callback.onError(msg);
            }
        });
    }


    /**
     * Parameter names differ from the keys sent: keyword goes as "name",
     * filerCity as "city", filterArea as "area" and order as "sortType". typeId is a boxed
     * Long and may be null. pageNo and pageSize go through unchecked.
     */
    @Override
    public void loadSpots(String keyword, String filterArea, int pageSize, final int pageNo, Long typeId, String filerCity, String order, final SpotFilterContract.Callback<List<HotSpotEntity>> callback) {
        HashMap<String,Object> params = new HashMap<>();
        // typeId is stored even when null, which leaves the key in the map with a null value.
        params.put("typeId",typeId);

        params.put("name",keyword);
        params.put("city",filerCity);
        params.put("area",filterArea);
        params.put("pageNo",pageNo);
        params.put("pageSize",pageSize);
        params.put("sortType",order);
        RetrofitClient.getApiService().getHotSpots(GsonUtil.toJsonRequestBody(params))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new BaseObserver<List<HotSpotEntity>>(MyApp.getAppContext()) {
                    @Override
                    protected void onSuccess(List<HotSpotEntity> list) {
                        callback.onSuccess(list);
                    }

                    @Override
                    protected void onFailure(String code, String msg) {
                        callback.onError(msg);
                    }
                });
    }

    @Override
    public void loadAreas(String city, final SpotFilterContract.Callback<List<CityAreaEntity>> callback) {
        HashMap<String,Object> params = new HashMap<>();
        // The city name goes out under the key "pname", and "pcode" is always sent next to it with
        // a fixed value.
        params.put("pname",city);
        params.put("pcode","");
        RetrofitClient.getApiService().getCityAreas(GsonUtil.toJsonRequestBody(params))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new BaseObserver<List<CityAreaEntity>>(MyApp.getAppContext()) {
                    @Override
                    protected void onSuccess(List<CityAreaEntity> list) {
                        // The area list goes to the callback unchanged and, unlike the type lists,
                        // is not cached.
                        callback.onSuccess(list);
                    }

                    @Override
                    protected void onFailure(String code, String msg) {
                        callback.onError(msg);
                    }
                });
    }
}
