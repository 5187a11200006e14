/*
 * Wraps each activity, search and message endpoint of the API service in its own method. Each
 * method builds a small parameter map, turns it into a JSON request body through GsonUtil, applies
 * RxSchedulers.applySchedulers() and subscribes a BaseObserver bound to the application context.
 * Every observer forwards the decoded entity to the caller's PayApi.PayResultCallback on success
 * and passes only the message string to onFailure, so the server's error code never reaches the
 * caller. No fields are kept, so the requests share no state and may be issued in any order.
 * Results reach the caller only through the callback, never as return values.
 */
package com.jaltevex.mengyy.module;

import com.jaltevex.mengyy.app.MyApp;
import com.jaltevex.mengyy.base.BaseObserver;
import com.jaltevex.mengyy.module.bean.ActSameTimeEntity;
import com.jaltevex.mengyy.module.bean.BooleanResultEntity;
import com.jaltevex.mengyy.module.bean.CityActDetailEntity;
import com.jaltevex.mengyy.module.bean.CityActEntity;
import com.jaltevex.mengyy.module.bean.FindDataSetEntity;
import com.jaltevex.mengyy.module.bean.HomeActivityEntity;
import com.jaltevex.mengyy.module.bean.LastMessageEntity;
import com.jaltevex.mengyy.module.bean.OpenCityEntity;
import com.jaltevex.mengyy.module.bean.PlayWayDetailEntity;
import com.jaltevex.mengyy.module.bean.PlayWayEntity;
import com.jaltevex.mengyy.module.bean.RedPointEntity;
import com.jaltevex.mengyy.module.bean.SearchHistoryEntity;
import com.jaltevex.mengyy.module.bean.SearchResultEntity;
import com.jaltevex.mengyy.module.bean.SpotDetailEntity;
import com.jaltevex.mengyy.api.RetrofitClient;
import com.jaltevex.mengyy.api.RxSchedulers;
import com.jaltevex.mengyy.util.GsonUtil;
import com.jaltevex.mengyy.view.pay.PayApi;

import java.util.HashMap;
import java.util.List;

/**
 * One callback type carries a different payload for each method. Open cities, official acts, play
 * ways, home search, red points and city acts deliver a List; every other method delivers a single
 * entity. A caller must therefore read the payload as the type of the request it made.
 */
public class ActivityModel implements PayApi.PayRequest {

    /**
     * Sends no body: getOpenCities is called without parameters, and the whole
     * List<OpenCityEntity> is handed to callback.onSuccess unchanged.
     */
    @Override
    public void requestOpenCities(final PayApi.PayResultCallback callback) {
        RetrofitClient.getApiService().getOpenCities()
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new BaseObserver<List<OpenCityEntity>>(MyApp.getAppContext()) {
                    @Override
                    protected void onSuccess(List<OpenCityEntity> entity) {
                        callback.onSuccess(entity);
                    }

                    @Override
                    protected void onFailure(String code, String msg) {
                        // The code argument is dropped here and in every other onFailure of this
                        // class, so callers can tell failures apart only by msg.
                        callback.onFailure(msg);
                    }
                });

    }

    /**
     * Sends only city and pageNo to getHomeActivities, with no page size, so the page length is
     * whatever the server uses. For example, pageNo 2 and a city string c produce a body with city
     * set to c and pageNo set to 2.
     */
    @Override
    public void requestOfficialActs(int pageNo, String city, final PayApi.PayResultCallback callback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("city", city);
        params.put("pageNo", pageNo);
        RetrofitClient.getApiService().getHomeActivities(GsonUtil.toJsonRequestBody(params))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new BaseObserver<List<HomeActivityEntity>>(MyApp.getAppContext()) {
                    @Override
                    protected void onSuccess(List<HomeActivityEntity> entity) {
                        callback.onSuccess(entity);
                    }

                    @Override
                    protected void onFailure(String code, String msg) {
                        callback.onFailure(msg);
                    }
                });
    }

    @Override
    public void requestPlayWays(int pageNo, final PayApi.PayResultCallback callback) {
        HashMap<String, Object> params = new HashMap<>();
        // The page size is fixed at 20 and only pageNo comes from the caller, so pageNo 3 yields a
        // body with pageSize 20 and pageNo 3. Changing the page length means changing this
        // constant.
        params.put("pageSize", 20);
        params.put("pageNo", pageNo);
        RetrofitClient.getApiService().getPlayWays(GsonUtil.toJsonRequestBody(params))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new BaseObserver<List<PlayWayEntity>>(MyApp.getAppContext()) {
                    @Override
                    protected void onSuccess(List<PlayWayEntity> entity) {
                        callback.onSuccess(entity);
                    }

                    @Override
                    protected void onFailure(String code, String msg) {
                        callback.onFailure(msg);
                    }
                });
    }

    /**
     * Looks up one spot by id through getSpotDetail; the id travels as a long under "id", and the
     * single SpotDetailEntity is passed on as is.
     */
    @Override
    public void requestSpotDetail(long id, final PayApi.PayResultCallback callback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", id);
        RetrofitClient.getApiService().getSpotDetail(GsonUtil.toJsonRequestBody(params))
                .compose(RxSchedulers.<SpotDetailEntity>applySchedulers())
                .subscribe(new BaseObserver<SpotDetailEntity>(MyApp.getAppContext()) {
                    @Override
                    protected void onSuccess(SpotDetailEntity entity) {
                        callback.onSuccess(entity);
                    }

                    @Override
                    protected void onFailure(String code, String msg) {
                        callback.onFailure(msg);
                    }
                });
    }

    /**
     * Same body and result type as requestSpotDetail, but sent to querySpotDetail.
     */
    @Override
    public void requestPlatformSpotDetail(long id, final PayApi.PayResultCallback callback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", id);
        // Only the endpoint differs from requestSpotDetail, so a change to the body or result type
        // has to be made in both methods to keep them matched.
        RetrofitClient.getApiService().querySpotDetail(GsonUtil.toJsonRequestBody(params))
                .compose(RxSchedulers.<SpotDetailEntity>applySchedulers())
                .subscribe(new BaseObserver<SpotDetailEntity>(MyApp.getAppContext()) {
                    @Override
                    protected void onSuccess(SpotDetailEntity entity) {
                        callback.onSuccess(entity);
                    }

                    @Override
                    protected void onFailure(String code, String msg) {
                        callback.onFailure(msg);
                    }
                });
    }

    /**
     * Uses the same id-only body as the spot lookups but sends it to getPlayWayDetail; success
     * yields a single PlayWayDetailEntity rather than a list.
     */
    @Override
    public void requestPlayWayDetail(long id, final PayApi.PayResultCallback callback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", id);
        RetrofitClient.getApiService().getPlayWayDetail(GsonUtil.toJsonRequestBody(params))
                .compose(RxSchedulers.<PlayWayDetailEntity>applySchedulers())
                .subscribe(new BaseObserver<PlayWayDetailEntity>(MyApp.getAppContext()) {
                    @Override
                    protected void onSuccess(PlayWayDetailEntity entity) {
                        callback.onSuccess(entity);
                    }

                    @Override
                    protected void onFailure(String code, String msg) {
                        callback.onFailure(msg);
                    }
                });
    }

    /**
     * No request body: getSearchHistory is called without parameters and the whole
     * SearchHistoryEntity is forwarded, so any filtering of the history is left to the caller.
     */
    @Override
    public void requestSearchHistory(final PayApi.PayResultCallback callback) {
        RetrofitClient.getApiService().getSearchHistory()
                .compose(RxSchedulers.<SearchHistoryEntity>applySchedulers())
                .subscribe(new BaseObserver<SearchHistoryEntity>(MyApp.getAppContext()) {
                    @Override
                    protected void onSuccess(SearchHistoryEntity entity) {
                        callback.onSuccess(entity);
                    }

                    @Override
                    protected void onFailure(String code, String msg) {
                        callback.onFailure(msg);
                    }
                });
    }

    /**
     * type is an int here, while recordSearchPick takes its type as a String; both go out under
     * "type". Success delivers a List<SearchResultEntity>.
     */
    @Override
    public void requestHomeSearch(String city, int type, String keyword, final PayApi.PayResultCallback callback) {
        HashMap<String, Object> params = new HashMap<>();
        // city and type go out under their own names, and keyword goes out as "value".
        params.put("city", city);
        params.put("type", type);
        params.put("value", keyword);
        RetrofitClient.getApiService().search(GsonUtil.toJsonRequestBody(params))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new BaseObserver<List<SearchResultEntity>>(MyApp.getAppContext()) {
                    @Override
                    protected void onSuccess(List<SearchResultEntity> entity) {
                        callback.onSuccess(entity);
                    }

                    @Override
                    protected void onFailure(String code, String msg) {
                        callback.onFailure(msg);
                    }
                });
    }

    /**
     * Parameterless like requestSearchHistory; a single LastMessageEntity is delivered on success.
     */
    @Override
    public void requestLastMessage(final PayApi.PayResultCallback callback) {
        RetrofitClient.getApiService().getLastMessage()
                .compose(RxSchedulers.<LastMessageEntity>applySchedulers())
                .subscribe(new BaseObserver<LastMessageEntity>(MyApp.getAppContext()) {
                    @Override
                    protected void onSuccess(LastMessageEntity entity) {
                        callback.onSuccess(entity);
                    }

                    @Override
                    protected void onFailure(String code, String msg) {
                        callback.onFailure(msg);
                    }
                });
    }

    /**
     * Parameterless; the result is a List<RedPointEntity> passed on unchanged.
     */
    @Override
    public void requestRedPoints(final PayApi.PayResultCallback callback) {
        RetrofitClient.getApiService().getRedPoints()
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new BaseObserver<List<RedPointEntity>>(MyApp.getAppContext()) {
                    @Override
                    protected void onSuccess(List<RedPointEntity> entity) {
                        callback.onSuccess(entity);
                    }

                    @Override
                    protected void onFailure(String code, String msg) {
                        callback.onFailure(msg);
                    }
                });
    }

    /**
     * Sends id, type and value to updateValue; success delivers a
     * BooleanResultEntity.
     */
    @Override
    public void recordSearchPick(long id, String type, String value, final PayApi.PayResultCallback callback) {
        // id goes out as a long, while type and value are strings put in the map without checks.
        // HashMap accepts null values, so a null argument reaches GsonUtil unchanged.
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", id);
        params.put("type", type);
        params.put("value", value);
        RetrofitClient.getApiService().updateValue(GsonUtil.toJsonRequestBody(params))
                .compose(RxSchedulers.<BooleanResultEntity>applySchedulers())
                .subscribe(new BaseObserver<BooleanResultEntity>(MyApp.getAppContext()) {
                    @Override
                    protected void onSuccess(BooleanResultEntity entity) {
                        callback.onSuccess(entity);
                    }

                    @Override
                    protected void onFailure(String code, String msg) {
                        callback.onFailure(msg);
                    }
                });
    }

    @Override
    public void requestFindHome(String city, final PayApi.PayResultCallback callback) {
        HashMap<String, Object> params = new HashMap<>();
        // city is the only field sent, and it goes out under "city".
        params.put("city", city);
        // The result is one FindDataSetEntity, not a list.
        RetrofitClient.getApiService().getFindDataSet(GsonUtil.toJsonRequestBody(params))
                .compose(RxSchedulers.<FindDataSetEntity>applySchedulers())
                .subscribe(new BaseObserver<FindDataSetEntity>(MyApp.getAppContext()) {
                    @Override
                    protected void onSuccess(FindDataSetEntity entity) {
                        callback.onSuccess(entity);
                    }

                    @Override
                    protected void onFailure(String code, String msg) {
                        callback.onFailure(msg);
                    }
                });
    }

    /**
     * Each argument fills the field of the same name in the city-activity query, in order:
     * typeId, title, city, area, pageNo, pageSize and
     * sortType. Several arguments share a type, so swapping them at a call site still compiles but
     * sends values in the wrong fields. Success delivers a List<CityActEntity>.
     */
    @Override
    public void requestCityActs(Long typeId, String title, String city, String area, int pageNo, int pageSize, String sortType, final PayApi.PayResultCallback callback) {
        HashMap<String, Object> params = new HashMap<>();
        // typeId is a boxed Long, so a caller may pass null. HashMap keeps the null entry, and
        // GsonUtil decides how it is written into the body.
        params.put("typeId", typeId);
        params.put("title", title);
        params.put("city", city);
        params.put("area", area);
        params.put("pageNo", pageNo);
        // Unlike requestPlayWays, the page size here comes from the caller, so pageNo 1 with
        // pageSize 10 puts both numbers into the body unchanged.
        params.put("pageSize", pageSize);
        params.put("sortType", sortType);
        RetrofitClient.getApiService().getCityActivities(GsonUtil.toJsonRequestBody(params))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new BaseObserver<List<CityActEntity>>(MyApp.getAppContext()) {
                    @Override
                    protected void onSuccess(List<CityActEntity> entity) {
                        callback.onSuccess(entity);
                    }

                    @Override
                    protected void onFailure(String code, String msg) {
                        callback.onFailure(msg);
                    }
                });
    }

    /**
     * Fetches one city activity by id through getCityActDetail, using the same single-field body
     * as the spot and play-way detail calls.
     */
    @Override
    public void requestCityActDetail(long id, final PayApi.PayResultCallback callback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", id);
        RetrofitClient.getApiService().getCityActDetail(GsonUtil.toJsonRequestBody(params))
                .compose(RxSchedulers.<CityActDetailEntity>applySchedulers())
                .subscribe(new BaseObserver<CityActDetailEntity>(MyApp.getAppContext()) {
                    @Override
                    protected void onSuccess(CityActDetailEntity entity) {
                        callback.onSuccess(entity);
                    }

                    @Override
                    protected void onFailure(String code, String msg) {
                        callback.onFailure(msg);
                    }
                });
    }

    @Override
    public void requestSameTimeActs(long beginTime, long endTime, final PayApi.PayResultCallback callback) {
        HashMap<String, Object> params = new HashMap<>();
        // beginTime and endTime go out unchanged under their own names; their unit and order
        // are not checked here.
        params.put("beginTime", beginTime);
        params.put("endTime", endTime);
        // Success delivers one ActSameTimeEntity rather than a List.
        RetrofitClient.getApiService().getActsAtSameTime(GsonUtil.toJsonRequestBody(params))
                .compose(RxSchedulers.<ActSameTimeEntity>applySchedulers())
                .subscribe(new BaseObserver<ActSameTimeEntity>(MyApp.getAppContext()) {
                    @Override
                    protected void onSuccess(ActSameTimeEntity entity) {
                        callback.onSuccess(entity);
                    }

                    @Override
                    protected void onFailure(String code, String msg) {
                        callback.onFailure(msg);
                    }
                });
    }

}
