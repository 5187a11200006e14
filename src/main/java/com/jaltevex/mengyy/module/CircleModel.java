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
 * Network-backed CircleDataSource. It follows the same map-to-JSON, schedule, forward pattern.
 * Failures reach the callback as errorMsg only, and errorCode is discarded.
 */
public class CircleModel implements CircleDataSource {

    /**
     * No arguments are sent. getCircleList returns a List<CircleListEntity>, and that list is
     * passed on as it is.
     */
    @Override
    public void getUserProfile(CircleCallback callback) {
        RetrofitClient.getApiService().getCircleList()
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new BaseObserver<List<CircleListEntity>>(MyApp.getAppContext()) {
                    @Override
                    protected void onSuccess(List<CircleListEntity> resultEntity) {
                        callback.onSuccess(resultEntity);
                    }

                    @Override
                    protected void onFailure(String errorCode, String errorMsg) {
                        callback.onFailure(errorMsg);
                    }
                });
    }

    /**
     * userId goes out under the key "id" to getCircleTip.
     */
    @Override
    public void getUserInfo(long userId, CircleCallback callback) {
        Map<String, Object> param = new HashMap<>();
        param.put("id", userId);
        RetrofitClient.getApiService().getCircleTip(GsonUtil.toJsonRequestBody(param))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new BaseObserver<CircleTipEntity>(MyApp.getAppContext()) {
                    @Override
                    protected void onSuccess(CircleTipEntity resultEntity) {
                        callback.onSuccess(resultEntity);
                    }

                    @Override
                    protected void onFailure(String errorCode, String errorMsg) {
                        callback.onFailure(errorMsg);
                    }
                });
    }

    /**
     * userId goes out under the key "id" to getCircleInfo.
     */
    @Override
    public void getUserStats(long userId, CircleCallback callback) {
        Map<String, Object> param = new HashMap<>();
        param.put("id", userId);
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
     * userId goes out under the key "id" to postCircleId. On success the callback gets a
     * BooleanResultEntity.
     */
    @Override
    public void followUser(long userId, CircleCallback callback) {
        Map<String, Object> param = new HashMap<>();
        param.put("id", userId);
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
     * masterId goes out under "id" together with nickName to updateCircleNickName.
     */
    @Override
    public void bindPhone(long masterId, String nickName, CircleCallback callback) {
        Map<String, Object> param = new HashMap<>();
        param.put("id", masterId);
        param.put("nickName", nickName);
        RetrofitClient.getApiService().updateCircleNickName(GsonUtil.toJsonRequestBody(param))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new BaseObserver<BooleanResultEntity>(MyApp.getAppContext()) {
                    @Override
                    protected void onSuccess(BooleanResultEntity resultEntity) {
                        // On success the callback gets a fixed message string, not the
                        // BooleanResultEntity. No value inside that entity is read here.
                        callback.onSuccess("昵称更新成功");
                    }

                    @Override
                    protected void onFailure(String errorCode, String errorMsg) {
                        callback.onFailure(errorMsg);
                    }
                });
    }

    /**
     * masterId, pageNo and pageSize go out under the same names to getCircleMembers. The paging
     * values are not checked.
     */
    @Override
    public void updateUserInfo(long masterId, int pageNo, int pageSize, CircleCallback callback) {
        Map<String, Object> param = new HashMap<>();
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
     * Parameters are mapped to keys by position, not by name. useType goes out as "name", schoolId
     * as "type", provinceId as "schoolId", collegeId as "gradeId", majorId as "gradeName" and
     * majorName as "nickName". Reordering either the parameters or the put calls changes the
     * request body.
     */
    @Override
    public void registerUser(String useType, long schoolId, long provinceId, int collegeId, String majorId, String majorName, CircleCallback callback) {
        Map<String, Object> param = new HashMap<>();
        param.put("name", useType);
        param.put("type", schoolId);
        param.put("schoolId", provinceId);
        param.put("gradeId", collegeId);
        param.put("gradeName", majorId);
        param.put("nickName", majorName);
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
