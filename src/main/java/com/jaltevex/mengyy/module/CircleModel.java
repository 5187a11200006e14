/*
 * Implements the circle data source: each method sends one request through RetrofitClient's API
 * service and reports back through a CircleCallback. Arguments go into a fresh HashMap that
 * GsonUtil turns into a JSON body, except in loadMyCircles, which sends no body. Each stream is
 * composed with RxSchedulers.applySchedulers() and subscribed with a BaseObserver typed to the
 * expected entity. Results pass through unchanged, except in updateCircleNickName, which reports a
 * fixed message string. Failures forward only errorMsg. No fields are kept, so calls are
 * independent of one another.
 */
package com.jaltevex.mengyy.module;

import com.jaltevex.mengyy.api.RetrofitClient;
import com.jaltevex.mengyy.api.RxSchedulers;
import com.jaltevex.mengyy.app.MyApp;
import com.jaltevex.mengyy.base.BaseObserver;
import com.jaltevex.mengyy.module.bean.BooleanResultEntity;
import com.jaltevex.mengyy.module.bean.CircleInfoEntity;
import com.jaltevex.mengyy.module.bean.CircleListEntity;
import com.jaltevex.mengyy.module.bean.CircleMemberEntity;
import com.jaltevex.mengyy.module.bean.CircleTipEntity;
import com.jaltevex.mengyy.module.bean.IntResultEntity;
import com.jaltevex.mengyy.util.GsonUtil;
import com.jaltevex.mengyy.view.pay.CircleContract.CircleCallback;
import com.jaltevex.mengyy.view.pay.CircleContract.CircleDataSource;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Several methods send different kinds of id under the same key "id", so the key alone does not
 * say which id a request carries; the API method chosen decides that.
 */
public class CircleModel implements CircleDataSource {

    @Override
    public void loadMyCircles(CircleCallback callback) {
        // No request body and no paging parameters are sent; whatever list the server returns is
        // passed on in one piece.
        RetrofitClient.getApiService().getCircleList()
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new BaseObserver<List<CircleListEntity>>(MyApp.getAppContext()) {
                    @Override
                    protected void onSuccess(List<CircleListEntity> resultEntity) {
                        callback.onSuccess(resultEntity);
                    }

                    @Override
                    protected void onFailure(String errorCode, String errorMsg) {
                        // errorCode is dropped here as in every method of this class, so callers
                        // see only the message.
                        callback.onFailure(errorMsg);
                    }
                });
    }

    /**
     * circleTypeId goes out under the key "id" to getCircleTip.
     */
    @Override
    public void loadCircleTypeTip(long circleTypeId, CircleCallback callback) {
        Map<String, Object> param = new HashMap<>();
        param.put("id", circleTypeId);
        RetrofitClient.getApiService().getCircleTip(GsonUtil.toJsonRequestBody(param))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new BaseObserver<CircleTipEntity>(MyApp.getAppContext()) {
                    @Override
                    protected void onSuccess(CircleTipEntity resultEntity) {
                        // The tip entity is forwarded as received; this method does not read or
                        // cache it.
                        callback.onSuccess(resultEntity);
                    }

                    @Override
                    protected void onFailure(String errorCode, String errorMsg) {
                        callback.onFailure(errorMsg);
                    }
                });
    }

    /**
     * circleId goes out under the key "id" to getCircleInfo.
     */
    @Override
    public void loadCircleInfo(long circleId, CircleCallback callback) {
        Map<String, Object> param = new HashMap<>();
        param.put("id", circleId);
        RetrofitClient.getApiService().getCircleInfo(GsonUtil.toJsonRequestBody(param))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new BaseObserver<CircleInfoEntity>(MyApp.getAppContext()) {
                    @Override
                    protected void onSuccess(CircleInfoEntity resultEntity) {
                        callback.onSuccess(resultEntity);
                    }

                    @Override
                    protected void onFailure(String errorCode, String errorMsg) {
                        callback.onFailure(errorMsg);
                    }
                });
    }

    /**
     * circleId goes out under the key "id" to postCircleId. On success the callback gets a
     * BooleanResultEntity.
     */
    @Override
    public void quitCircle(long circleId, CircleCallback callback) {
        Map<String, Object> param = new HashMap<>();
        param.put("id", circleId);
        // The request goes out as soon as this is called, with only the circle id; any
        // confirmation must happen before the call.
        RetrofitClient.getApiService().postCircleId(GsonUtil.toJsonRequestBody(param))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new BaseObserver<BooleanResultEntity>(MyApp.getAppContext()) {
                    @Override
                    protected void onSuccess(BooleanResultEntity booleanResultEntity) {
                        callback.onSuccess(booleanResultEntity);
                    }

                    @Override
                    protected void onFailure(String errorCode, String errorMsg) {
                        callback.onFailure(errorMsg);
                    }
                });
    }

    /**
     * circleId goes out under "id" together with nickName to updateCircleNickName.
     */
    @Override
    public void updateCircleNickName(long circleId, String nickName, CircleCallback callback) {
        Map<String, Object> param = new HashMap<>();
        param.put("id", circleId);
        param.put("nickName", nickName);
        RetrofitClient.getApiService().updateCircleNickName(GsonUtil.toJsonRequestBody(param))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new BaseObserver<BooleanResultEntity>(MyApp.getAppContext()) {
                    @Override
                    protected void onSuccess(BooleanResultEntity resultEntity) {
                        // The BooleanResultEntity is not read; a fixed message string goes to
                        // onSuccess instead, so the caller gets text to show rather than the
                        // server's result, and a false value inside the entity still reports
                        // success.
                        callback.onSuccess("昵称更新成功");
                    }

                    @Override
                    protected void onFailure(String errorCode, String errorMsg) {
                        callback.onFailure(errorMsg);
                    }
                });
    }

    @Override
    public void loadCircleMembers(long masterId, int pageNo, int pageSize, CircleCallback callback) {
        Map<String, Object> param = new HashMap<>();
        // masterId is sent with "pageNo" and "pageSize", the same paging keys getBusinessMyActs
        // uses; neither page value is range-checked.
        param.put("masterId", masterId);
        param.put("pageNo", pageNo);
        param.put("pageSize", pageSize);
        RetrofitClient.getApiService().getCircleMembers(GsonUtil.toJsonRequestBody(param))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new BaseObserver<List<CircleMemberEntity>>(MyApp.getAppContext()) {
                    @Override
                    protected void onSuccess(List<CircleMemberEntity> circleMemberEntities) {
                        callback.onSuccess(circleMemberEntities);
                    }

                    @Override
                    protected void onFailure(String errorCode, String errorMsg) {
                        callback.onFailure(errorMsg);
                    }
                });
    }

    /**
     * className goes out as "name" and circleType as "type"; schoolId, gradeId, gradeName and
     * nickName go out under their own names.
     */
    @Override
    public void joinClassCircle(String className, long circleType, long schoolId, int gradeId, String gradeName, String nickName, CircleCallback callback) {
        Map<String, Object> param = new HashMap<>();
        param.put("name", className);
        param.put("type", circleType);
        param.put("schoolId", schoolId);
        // gradeId is an int while schoolId and circleType are longs; each is boxed as given, so
        // the JSON carries plain numbers for all three.
        param.put("gradeId", gradeId);
        param.put("gradeName", gradeName);
        param.put("nickName", nickName);
        // The request goes to createCircle, and the IntResultEntity it answers with is forwarded
        // whole; reading the int inside is left to the caller.
        RetrofitClient.getApiService().createCircle(GsonUtil.toJsonRequestBody(param))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new BaseObserver<IntResultEntity>(MyApp.getAppContext()) {
                    @Override
                    protected void onSuccess(IntResultEntity intResultEntity) {
                        callback.onSuccess(intResultEntity);
                    }

                    @Override
                    protected void onFailure(String errorCode, String errorMsg) {
                        callback.onFailure(errorMsg);
                    }
                });
    }
}
