/*
 * Implements the business data source by turning each call into one network request and handing
 * the parsed result to a BusinessCallback. Every method except getBusinessMyInfo packs its
 * arguments into a fresh HashMap and turns it into a JSON request body with GsonUtil. That body
 * goes to the matching method on RetrofitClient's API service. Each stream is composed with
 * RxSchedulers.applySchedulers() and subscribed with a BaseObserver typed to the expected entity.
 * On success the entity or list goes to callback.onSuccess unchanged; on failure only errorMsg is
 * passed on. The class keeps no fields, so calls share no state and may be made in any order.
 */
package com.jaltevex.mengyy.module;

import com.jaltevex.mengyy.api.RetrofitClient;
import com.jaltevex.mengyy.api.RxSchedulers;
import com.jaltevex.mengyy.app.MyApp;
import com.jaltevex.mengyy.base.BaseObserver;
import com.jaltevex.mengyy.module.bean.ActCommentEntity;
import com.jaltevex.mengyy.module.bean.BooleanResultEntity;
import com.jaltevex.mengyy.module.bean.BusinessActDetailEntity;
import com.jaltevex.mengyy.module.bean.BusinessActListEntity;
import com.jaltevex.mengyy.module.bean.BusinessInfoEntity;
import com.jaltevex.mengyy.module.bean.BusinessMyActEntity;
import com.jaltevex.mengyy.module.bean.BusinessMyInfoEntity;
import com.jaltevex.mengyy.module.bean.BusinessOrderCodeEntity;
import com.jaltevex.mengyy.module.bean.BusinessTicketEntity;
import com.jaltevex.mengyy.module.bean.BusinessUserTicketEntity;
import com.jaltevex.mengyy.module.bean.LongResultEntity;
import com.jaltevex.mengyy.module.bean.StringResultEntity;
import com.jaltevex.mengyy.util.GsonUtil;
import com.jaltevex.mengyy.view.pay.BusinessContract.BusinessCallback;
import com.jaltevex.mengyy.view.pay.BusinessContract.BusinessDataSource;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The same callback.onSuccess receives single entities, lists and result wrappers across these
 * methods, so a caller must know which request it made to read the value it gets back.
 */
public class BusinessModel implements BusinessDataSource {

    @Override
    public void getBusinessInfo(long id, BusinessCallback callback) {
        // A new map is built on every call. Its keys become the JSON field names of the body, so
        // renaming a key changes what the server receives even though the Java signature stays the
        // same.
        Map<String, Object> param = new HashMap<>();
        param.put("id", id);
        // The observer is given MyApp's application context rather than a screen context, so the
        // subscription itself holds no Activity; the callback passed in may still hold one.
        RetrofitClient.getApiService().getBusinessInfo(GsonUtil.toJsonRequestBody(param))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new BaseObserver<BusinessInfoEntity>(MyApp.getAppContext()) {
                    @Override
                    protected void onSuccess(BusinessInfoEntity resultEntity) {
                        callback.onSuccess(resultEntity);
                    }

                    @Override
                    protected void onFailure(String errorCode, String errorMsg) {
                        // errorCode is dropped here and in every other method of this class, so
                        // callers can only tell failures apart by the message text.
                        callback.onFailure(errorMsg);
                    }
                });
    }

    @Override
    public void getBusinessActList(long shopId, BusinessCallback callback) {
        Map<String, Object> param = new HashMap<>();
        // shopId is the only field. The observer expects a list, and this method adds no check for
        // an empty or null list before passing it on.
        param.put("shopId", shopId);
        RetrofitClient.getApiService().getBusinessActList(GsonUtil.toJsonRequestBody(param))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new BaseObserver<List<BusinessActListEntity>>(MyApp.getAppContext()) {
                    @Override
                    protected void onSuccess(List<BusinessActListEntity> businessActListEntities) {
                        callback.onSuccess(businessActListEntities);
                    }

                    @Override
                    protected void onFailure(String errorCode, String errorMsg) {
                        callback.onFailure(errorMsg);
                    }
                });
    }

    @Override
    public void getBusinessActDetail(long id, long ticketId, BusinessCallback callback) {
        Map<String, Object> param = new HashMap<>();
        // As primitive longs, neither id can be null, so both "id" and "ticketId" are always
        // present in the body.
        param.put("id", id);
        param.put("ticketId", ticketId);
        RetrofitClient.getApiService().getBusinessActDetail(GsonUtil.toJsonRequestBody(param))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new BaseObserver<BusinessActDetailEntity>(MyApp.getAppContext()) {
                    @Override
                    protected void onSuccess(BusinessActDetailEntity resultEntity) {
                        callback.onSuccess(resultEntity);
                    }

                    @Override
                    protected void onFailure(String errorCode, String errorMsg) {
                        callback.onFailure(errorMsg);
                    }
                });
    }

    @Override
    public void getBusinessTickets(long id, long actId, BusinessCallback callback) {
        Map<String, Object> param = new HashMap<>();
        // The body pairs "id" with "actId", the same two keys that submitActOrder sends alongside
        // the buyer's details.
        param.put("id", id);
        param.put("actId", actId);
        RetrofitClient.getApiService().getBusinessTickets(GsonUtil.toJsonRequestBody(param))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new BaseObserver<List<BusinessTicketEntity>>(MyApp.getAppContext()) {
                    @Override
                    protected void onSuccess(List<BusinessTicketEntity> resultEntity) {
                        callback.onSuccess(resultEntity);
                    }

                    @Override
                    protected void onFailure(String errorCode, String errorMsg) {
                        callback.onFailure(errorMsg);
                    }
                });
    }

    @Override
    public void submitActOrder(long id, long actId, String userName, String userPhone,
                               List list, BusinessCallback callback) {
        Map<String, Object> param = new HashMap<>();
        param.put("id", id);
        param.put("actId", actId);
        // userName and userPhone go out as "name" and "phone", not under their parameter names.
        param.put("name", userName);
        param.put("phone", userPhone);
        // list is a raw List, so any element type compiles; GsonUtil serializes whatever it holds
        // under "items", and nothing here checks its size or contents.
        param.put("items", list);
        RetrofitClient.getApiService().submitBusinessOrder(GsonUtil.toJsonRequestBody(param))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new BaseObserver<LongResultEntity>(MyApp.getAppContext()) {
                    @Override
                    protected void onSuccess(LongResultEntity longResultEntity) {
                        // The LongResultEntity is handed over whole; reading the long value inside
                        // it is left to the caller.
                        callback.onSuccess(longResultEntity);
                    }

                    @Override
                    protected void onFailure(String errorCode, String errorMsg) {
                        callback.onFailure(errorMsg);
                    }
                });
    }

    @Override
    public void getBusinessMyInfo(BusinessCallback callback) {
        // This API method takes no request body, so no map is built and the callback is the only
        // argument used.
        RetrofitClient.getApiService().getBusinessMyInfo()
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new BaseObserver<BusinessMyInfoEntity>(MyApp.getAppContext()) {
                    @Override
                    protected void onSuccess(BusinessMyInfoEntity resultEntity) {
                        callback.onSuccess(resultEntity);
                    }

                    @Override
                    protected void onFailure(String errorCode, String errorMsg) {
                        callback.onFailure(errorMsg);
                    }
                });
    }

    @Override
    public void getBusinessMyActs(int pageNo, int pageSize, BusinessCallback callback) {
        Map<String, Object> param = new HashMap<>();
        // pageNo and pageSize are sent exactly as given, with no range check, so a zero or
        // negative value reaches the server unchanged.
        param.put("pageNo", pageNo);
        param.put("pageSize", pageSize);
        RetrofitClient.getApiService().getBusinessMyActs(GsonUtil.toJsonRequestBody(param))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new BaseObserver<List<BusinessMyActEntity>>(MyApp.getAppContext()) {
                    @Override
                    protected void onSuccess(List<BusinessMyActEntity> list) {
                        callback.onSuccess(list);
                    }

                    @Override
                    protected void onFailure(String errorCode, String errorMsg) {
                        callback.onFailure(errorMsg);
                    }
                });
    }

    @Override
    public void getOrderCode(long id, BusinessCallback callback) {
        Map<String, Object> param = new HashMap<>();
        // Same single "id" body as getBusinessInfo, but the answer is parsed as a
        // BusinessOrderCodeEntity.
        param.put("id", id);
        RetrofitClient.getApiService().getBusinessOrderCode(GsonUtil.toJsonRequestBody(param))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new BaseObserver<BusinessOrderCodeEntity>(MyApp.getAppContext()) {
                    @Override
                    protected void onSuccess(BusinessOrderCodeEntity resultEntity) {
                        callback.onSuccess(resultEntity);
                    }

                    @Override
                    protected void onFailure(String errorCode, String errorMsg) {
                        callback.onFailure(errorMsg);
                    }
                });
    }

    /**
     * The code goes out under the key "code". A null or empty code
     * is not rejected before the request.
     */
    @Override
    public void checkBusinessCode(String code, BusinessCallback callback) {
        Map<String, Object> param = new HashMap<>();
        param.put("code", code);
        RetrofitClient.getApiService().checkBusinessCode(GsonUtil.toJsonRequestBody(param))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new BaseObserver<StringResultEntity>(MyApp.getAppContext()) {
                    @Override
                    protected void onSuccess(StringResultEntity stringResultEntity) {
                        callback.onSuccess(stringResultEntity);
                    }

                    @Override
                    protected void onFailure(String errorCode, String errorMsg) {
                        // Only errorMsg reaches the callback; a rejected code and a network
                        // failure both arrive through onFailure.
                        callback.onFailure(errorMsg);
                    }
                });
    }

    @Override
    public void getBusinessUserTickets(long id, BusinessCallback callback) {
        Map<String, Object> param = new HashMap<>();
        // The body again carries only "id", yet the response is a list of BusinessUserTicketEntity
        // rather than one entity.
        param.put("id", id);
        RetrofitClient.getApiService().getBusinessUserTickets(GsonUtil.toJsonRequestBody(param))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new BaseObserver<List<BusinessUserTicketEntity>>(MyApp.getAppContext()) {
                    @Override
                    protected void onSuccess(List<BusinessUserTicketEntity> userTicketEntities) {
                        callback.onSuccess(userTicketEntities);
                    }

                    @Override
                    protected void onFailure(String errorCode, String errorMsg) {
                        callback.onFailure(errorMsg);
                    }
                });
    }

    /**
     * This request names its page field "page", while getBusinessMyActs uses "pageNo". Each endpoint's
     * own key must be kept. goodsId, page and pageSize are posted to getActCommentList.
     */
    @Override
    public void getActComments(long goodsId, int page, int pageSize, BusinessCallback callback) {
        Map<String, Object> param = new HashMap<>();
        param.put("goodsId", goodsId);
        param.put("page", page);
        param.put("pageSize", pageSize);
        RetrofitClient.getApiService().getActCommentList(GsonUtil.toJsonRequestBody(param))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new BaseObserver<List<ActCommentEntity>>(MyApp.getAppContext()) {
                    @Override
                    protected void onSuccess(List<ActCommentEntity> list) {
                        // The comment list is forwarded as received; merging pages, for example
                        // page 2 after page 1, is up to the caller.
                        callback.onSuccess(list);
                    }

                    @Override
                    protected void onFailure(String errorCode, String errorMsg) {
                        callback.onFailure(errorMsg);
                    }
                });
    }

    @Override
    public void submitOrderComment(long orderId, String content, int grade, BusinessCallback callback) {
        Map<String, Object> param = new HashMap<>();
        // The body holds "orderId", "content" and "grade". grade is an int with no bounds check,
        // and content is sent even when empty.
        param.put("orderId", orderId);
        param.put("content", content);
        param.put("grade", grade);
        RetrofitClient.getApiService().submitOrderComment(GsonUtil.toJsonRequestBody(param))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new BaseObserver<BooleanResultEntity>(MyApp.getAppContext()) {
                    @Override
                    protected void onSuccess(BooleanResultEntity booleanResultEntity) {
                        // The BooleanResultEntity is forwarded without its value being read, so a
                        // false result still arrives through onSuccess and the caller decides what
                        // it means.
                        callback.onSuccess(booleanResultEntity);
                    }

                    @Override
                    protected void onFailure(String errorCode, String errorMsg) {
                        callback.onFailure(errorMsg);
                    }
                });
    }
}
