/*
 * Loads the home screen's data: activity lists, pop-up activity lists, a paged spot list and
 * banners over RetrofitClient, plus a location fix through LocationHelper. The paged requests
 * build a map, convert it with GsonUtil to a JSON body and subscribe a BaseObserver on the
 * application context. Results go to HomeDataCallback, whose methods are split by kind
 * (activities, popups, banners), each with a loaded and a failed variant that gets only the
 * message. The model has no fields, so the calls can be made in any order.
 */
package com.jaltevex.mengyy.module;

import com.baidu.location.BDLocation;
import com.jaltevex.mengyy.ApiConfig;
import com.jaltevex.mengyy.app.MyApp;
import com.jaltevex.mengyy.base.BaseObserver;
import com.jaltevex.mengyy.module.bean.BannerEntity;
import com.jaltevex.mengyy.module.bean.HomeActivityEntity;
import com.jaltevex.mengyy.api.RetrofitClient;
import com.jaltevex.mengyy.api.RxSchedulers;
import com.jaltevex.mengyy.util.GsonUtil;
import com.jaltevex.mengyy.util.LocationHelper;
import com.jaltevex.mengyy.view.home.HomeContract;

import java.util.HashMap;
import java.util.List;

/****
 * 首页数据模型层
 **/
public class HomeModel implements HomeContract.HomeApi {

    public HomeModel() {
    }

    @Override
    public void loadActivities(String label, int pageNo, final HomeContract.HomeDataCallback callback) {
        // The city is read from the static ApiConfig.defaultCityName when the request is built,
        // not from doLocation's result. label goes out as title.
        HashMap<String, Object> map = new HashMap<>();
        map.put("title", label);
        map.put("city", ApiConfig.defaultCityName);
        map.put("pageNo", pageNo);
        RetrofitClient.getApiService().getActivities(GsonUtil.toJsonRequestBody(map))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new BaseObserver<List<HomeActivityEntity>>(MyApp.getAppContext()) {
                    @Override
                    protected void onSuccess(List<HomeActivityEntity> data) {
                        callback.onActivitiesLoaded(data);
                    }

                    @Override
                    protected void onFailure(String errorCode, String errorMessage) {
                        callback.onActivitiesFailed(errorMessage);
                    }
                });

    }

    @Override
    public void loadGoods(String label, int pageNo, final HomeContract.HomeDataCallback callback) {
        // Same request fields as loadActivities, but sent to getPopupActivities; results and
        // failures arrive through the popup callbacks rather than the activity ones.
        HashMap<String, Object> map = new HashMap<>();
        map.put("title", label);
        map.put("city", ApiConfig.defaultCityName);
        map.put("pageNo", pageNo);
        RetrofitClient.getApiService().getPopupActivities(GsonUtil.toJsonRequestBody(map))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new BaseObserver<List<HomeActivityEntity>>(MyApp.getAppContext()) {
                    @Override
                    protected void onSuccess(List<HomeActivityEntity> data) {
                        callback.onPopupsLoaded(data);
                    }

                    @Override
                    protected void onFailure(String errorCode, String errorMessage) {
                        callback.onPopupsFailed(errorMessage);
                    }
                });
    }

    @Override
    public void loadHomeSpots(int pageNo, final HomeContract.HomeDataCallback callback) {
        HashMap<String, Object> map = new HashMap<>();
        // Page size is fixed at 20 here; for example loadHomeSpots(3, cb) posts pageSize=20 and
        // pageNo=3, with no title or city.
        map.put("pageSize", 20);
        map.put("pageNo", pageNo);
        RetrofitClient.getApiService().getActivityPage(GsonUtil.toJsonRequestBody(map))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new BaseObserver<List<HomeActivityEntity>>(MyApp.getAppContext()) {
                    @Override
                    protected void onSuccess(List<HomeActivityEntity> data) {
                        // This list is reported through onPopupsLoaded, the same method loadGoods
                        // uses, so a caller that runs both must track which one it started.
                        callback.onPopupsLoaded(data);
                    }

                    @Override
                    protected void onFailure(String errorCode, String errorMessage) {
                        callback.onPopupsFailed(errorMessage);
                    }
                });
    }

    @Override
    public void doLocation(final HomeContract.LocationCallback callback) {
        // The helper hands back a BDLocation from the Baidu location SDK, which is passed to the
        // caller unchanged.
        LocationHelper.startLocation(new LocationHelper.LocationCallback() {
            @Override
            public void onLocation(BDLocation location) {
                callback.onLocation(location);
                // clearCallback is called after the location has been forwarded, not before, so
                // the caller receives the fix first.
                LocationHelper.clearCallback();
            }
        });
    }

    @Override
    public void getBanner(final HomeContract.HomeDataCallback callback) {
        // Banners need no request body; the list goes to onBannersLoaded and failures go to
        // onBannersFailed with only the message.
        RetrofitClient.getApiService().getBanners()
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new BaseObserver<List<BannerEntity>>(MyApp.getAppContext()) {
                    @Override
                    protected void onSuccess(List<BannerEntity> data) {
                        callback.onBannersLoaded(data);
                    }

                    @Override
                    protected void onFailure(String errorCode, String errorMessage) {
                        callback.onBannersFailed(errorMessage);
                    }
                });
    }

}
