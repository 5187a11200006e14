/*
 * Provides the order and payment requests behind BaseView2.ChatDataSource: creating an order,
 * listing pay methods, fetching pay parameters, order, ticket-order and refund details, and
 * available act times, sending a ticket SMS, and applying for a refund. Each method builds at most
 * one HashMap and turns it into a JSON body with GsonUtil. It sends the request through
 * RetrofitClient on the RxSchedulers schedulers, then passes the decoded entity to
 * ListCallback.onSuccess or the failure message to ListCallback.onFailure. No method keeps state
 * or caches results; requestPayMethods builds no map at all.
 */
package com.jaltevex.mengyy.module;

import com.jaltevex.mengyy.api.RetrofitClient;
import com.jaltevex.mengyy.api.RxSchedulers;
import com.jaltevex.mengyy.app.MyApp;
import com.jaltevex.mengyy.base.BaseObserver;
import com.jaltevex.mengyy.module.bean.CreateOrderEntity;
import com.jaltevex.mengyy.module.bean.IntResultEntity;
import com.jaltevex.mengyy.module.bean.OrderDetailEntity;
import com.jaltevex.mengyy.module.bean.OrderRefundEntity;
import com.jaltevex.mengyy.module.bean.PayMethodEntity;
import com.jaltevex.mengyy.module.bean.PayOrderEntity;
import com.jaltevex.mengyy.module.bean.PayParmsEntity;
import com.jaltevex.mengyy.module.bean.RefundResultEntity;
import com.jaltevex.mengyy.util.GsonUtil;
import com.jaltevex.mengyy.view.pay.BaseView2;

import java.util.HashMap;
import java.util.List;

/**
 * Every method passes its result, whatever its type, into the single ListCallback.onSuccess.
 * The receiver must know which method it invoked to cast the result correctly.
 */
public class OrderModel implements BaseView2.ChatDataSource {
    /**
     * Posts to createOrder and yields a CreateOrderEntity. saleReturn, deliveryStyle, type, id,
     * number and paymentMethod keep their own names.
     */
    @Override
    public void createOrder(String type, long id, int number, String paymentMethod, String saleReturn, String deliveryStyle, final BaseView2.ListCallback callback) {
        // id is a primitive long and number an int, so both are always present in the map, while
        // the four strings may be null.
        HashMap<String,Object> params = new HashMap<>();
        params.put("type",type);
        params.put("id",id);
        params.put("number",number);
        params.put("paymentMethod",paymentMethod);
        params.put("saleReturn",saleReturn);
        params.put("deliveryStyle",deliveryStyle);
        // createOrder is the only method here that sends six keys.
        RetrofitClient.getApiService().createOrder(GsonUtil.toJsonRequestBody(params))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new BaseObserver<CreateOrderEntity>(MyApp.getAppContext()) {
                    @Override
                    protected void onSuccess(CreateOrderEntity list) {
                        // The CreateOrderEntity arrives in a parameter named list, but it is a
                        // single entity, not a list.
                        callback.onSuccess(list);
                    }

                    @Override
                    protected void onFailure(String code, String msg) {
                        // The error code is dropped here, as in every failure handler of this
                        // class, so the receiver sees only msg.
                        callback.onFailure(msg);
                    }
                });
    }

    @Override
    public void requestPayMethods(final BaseView2.ListCallback callback) {
        // No parameters are sent; the result is a List<PayMethodEntity>, passed on as one Object.
        RetrofitClient.getApiService().getPayMethods()
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new BaseObserver<List<PayMethodEntity>>(MyApp.getAppContext()) {
                    @Override
                    protected void onSuccess(List<PayMethodEntity> list) {
                        // requestPayMethods and requestTicketDates both deliver a List, so
                        // instanceof cannot tell them apart; the receiver must track which call it
                        // made.
                        callback.onSuccess(list);
                    }

                    @Override
                    protected void onFailure(String code, String msg) {
                        callback.onFailure(msg);
                    }
                });
    }

    @Override
    public void requestPayParams(long orderId, long channelId, long couponId, final BaseView2.ListCallback callback) {
        // All three ids are primitive longs, so couponId is always sent, and a caller without a
        // coupon must still choose a value for it.
        HashMap<String,Object> params = new HashMap<>();
        params.put("orderId",orderId);
        params.put("channelId",channelId);
        params.put("couponId",couponId);
        RetrofitClient.getApiService().getPayParams(GsonUtil.toJsonRequestBody(params))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new BaseObserver<PayParmsEntity>(MyApp.getAppContext()) {
                    @Override
                    protected void onSuccess(PayParmsEntity list) {
                        callback.onSuccess(list);
                    }

                    @Override
                    protected void onFailure(String code, String msg) {
                        callback.onFailure(msg);
                    }
                });
    }

    @Override
    public void requestOrderDetail(long id, final BaseView2.ListCallback callback) {
        HashMap<String,Object> params = new HashMap<>();
        // Only the order id is sent, and the response is an OrderDetailEntity.
        params.put("id",id);
        RetrofitClient.getApiService().getOrderDetail(GsonUtil.toJsonRequestBody(params))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new BaseObserver<OrderDetailEntity>(MyApp.getAppContext()) {
                    @Override
                    protected void onSuccess(OrderDetailEntity orderDetailEntity) {
                        callback.onSuccess(orderDetailEntity);
                    }

                    @Override
                    protected void onFailure(String code, String msg) {
                        callback.onFailure(msg);
                    }
                });
    }

    @Override
    public void requestTicketOrder(long id, final BaseView2.ListCallback callback) {
        HashMap<String,Object> params = new HashMap<>();
        params.put("id",id);
        // The ticket order is read from getPayOrder and arrives as a PayOrderEntity, not an
        // OrderDetailEntity, though both methods send the same single id key.
        RetrofitClient.getApiService().getPayOrder(GsonUtil.toJsonRequestBody(params))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new BaseObserver<PayOrderEntity>(MyApp.getAppContext()) {
                    @Override
                    protected void onSuccess(PayOrderEntity s) {
                        callback.onSuccess(s);
                    }

                    @Override
                    protected void onFailure(String code, String msg) {
                        callback.onFailure(msg);
                    }
                });
    }

    /**
     * Sends spotId as "spotId" and actTime as "actTime", and gets back a List<String> from getActTimes.
     * actTime is a boxed Long and may be null.
     */
    @Override
    public void requestTicketDates(long spotId, Long actTime, final BaseView2.ListCallback callback) {
        HashMap<String,Object> params = new HashMap<>();
        params.put("spotId",spotId);
        params.put("actTime",actTime);
        RetrofitClient.getApiService().getActTimes(GsonUtil.toJsonRequestBody(params))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new BaseObserver<List<String>>(MyApp.getAppContext()) {
                    @Override
                    protected void onSuccess(List<String> list) {
                        // Each entry of the list is a String as returned; this method does not
                        // parse the entries into times.
                        callback.onSuccess(list);
                    }

                    @Override
                    protected void onFailure(String code, String msg) {
                        callback.onFailure(msg);
                    }
                });
    }

    @Override
    public void sendTicketSms(long id, final BaseView2.ListCallback callback) {
        HashMap<String,Object> params = new HashMap<>();
        params.put("id",id);
        // This posts to operateOrder with only the order id and yields an IntResultEntity.
        RetrofitClient.getApiService().operateOrder(GsonUtil.toJsonRequestBody(params))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new BaseObserver<IntResultEntity>(MyApp.getAppContext()) {
                    @Override
                    protected void onSuccess(IntResultEntity s) {
                        // IntResultEntity is the same type ActPublishModel receives from
                        // publishAct; here it is passed on without its value being read.
                        callback.onSuccess(s);
                    }

                    @Override
                    protected void onFailure(String code, String msg) {
                        callback.onFailure(msg);
                    }
                });
    }

    @Override
    public void requestRefundDetail(long id, final BaseView2.ListCallback callback) {
        HashMap<String,Object> params = new HashMap<>();
        params.put("id",id);
        // The refund detail comes from getOrderRefund as an OrderRefundEntity, keyed by the same
        // single id.
        RetrofitClient.getApiService().getOrderRefund(GsonUtil.toJsonRequestBody(params))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new BaseObserver<OrderRefundEntity>(MyApp.getAppContext()) {
                    @Override
                    protected void onSuccess(OrderRefundEntity s) {
                        callback.onSuccess(s);
                    }

                    @Override
                    protected void onFailure(String code, String msg) {
                        callback.onFailure(msg);
                    }
                });
    }

    @Override
    public void applyRefund(long orderId, List items, int reasonId, String reasonName, String reasonMemo, final BaseView2.ListCallback callback) {
        // orderId is a long and reasonId an int, so both are always present, while reasonName and
        // reasonMemo may be null.
        HashMap<String,Object> params = new HashMap<>();
        params.put("orderId",orderId);
        // items is a raw List, so its elements go into the body however GsonUtil serializes their
        // runtime types; nothing here checks their shape.
        params.put("items",items);
        // reasonId is sent together with reasonName, so the number and its text travel in the same
        // request.
        params.put("reasonId",reasonId);
        params.put("reasonName",reasonName);
        params.put("reasonMemo",reasonMemo);
        RetrofitClient.getApiService().applyRefund(GsonUtil.toJsonRequestBody(params))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new BaseObserver<RefundResultEntity>(MyApp.getAppContext()) {
                    @Override
                    protected void onSuccess(RefundResultEntity list) {
                        // The RefundResultEntity is passed on unread, so checking whether the
                        // refund was accepted is left to the receiver.
                        callback.onSuccess(list);
                    }

                    @Override
                    protected void onFailure(String code, String msg) {
                        callback.onFailure(msg);
                    }
                });
    }
}
