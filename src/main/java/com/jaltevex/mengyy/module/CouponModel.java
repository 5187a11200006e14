/*
 * Fetches coupon lists, coupon ticket lists and single tickets, and redeems a ticket. Each method
 * builds a key-value map of request fields, turns it into a JSON body with GsonUtil and calls the
 * matching RetrofitClient service method, subscribing a BaseObserver built on the application
 * context. Results reach the caller only through the CouponCallback passed in. onSuccess gets the
 * parsed data as is, and onFailure gets just the error message, with the error code dropped. The
 * class has no fields, so calls do not affect one another.
 */
package com.jaltevex.mengyy.module;

import com.jaltevex.mengyy.app.MyApp;
import com.jaltevex.mengyy.base.BaseObserver;
import com.jaltevex.mengyy.module.bean.CouponCouponEntity;
import com.jaltevex.mengyy.module.bean.CouponTicketEntity;
import com.jaltevex.mengyy.module.bean.LongResultEntity;
import com.jaltevex.mengyy.api.RetrofitClient;
import com.jaltevex.mengyy.api.RxSchedulers;
import com.jaltevex.mengyy.util.GsonUtil;
import com.jaltevex.mengyy.view.pay.CouponContract.CouponCallback;
import com.jaltevex.mengyy.view.pay.CouponContract.CouponDataSource;

import java.util.HashMap;
import java.util.List;

/**
 * 可使用优惠券、优惠券数据请求类
 **/
public class CouponModel implements CouponDataSource {

    @Override
    public void loadCoupons(int pageNo, int pageSize, final CouponCallback callback) {
        // Both list loaders send the same two paging fields; for example loadCoupons(1, 10, cb)
        // posts pageNo=1 and pageSize=10 to getCoupons.
        HashMap<String, Object> map = new HashMap<>();
        map.put("pageNo", pageNo);
        map.put("pageSize", pageSize);
        RetrofitClient.getApiService().getCoupons(GsonUtil.toJsonRequestBody(map))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new BaseObserver<List<CouponCouponEntity>>(MyApp.getAppContext()) {
                    @Override
                    protected void onSuccess(List<CouponCouponEntity> data) {
                        // The list is passed on unchanged, with no check here for null or an empty
                        // page.
                        callback.onSuccess(data);
                    }

                    @Override
                    protected void onFailure(String errorCode, String errorMessage) {
                        // errorCode is discarded, so only the message reaches the caller.
                        callback.onFailure(errorMessage);
                    }
                });
    }

    @Override
    public void loadCouponTickets(int pageNo, int pageSize, final CouponCallback callback) {
        // Same paging fields as loadCoupons, but sent to getCouponTickets and parsed as
        // CouponTicketEntity items, and delivered through the same CouponCallback.onSuccess.
        HashMap<String, Object> map = new HashMap<>();
        map.put("pageNo", pageNo);
        map.put("pageSize", pageSize);
        RetrofitClient.getApiService().getCouponTickets(GsonUtil.toJsonRequestBody(map))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new BaseObserver<List<CouponTicketEntity>>(MyApp.getAppContext()) {
                    @Override
                    protected void onSuccess(List<CouponTicketEntity> data) {
                        callback.onSuccess(data);
                    }

                    @Override
                    protected void onFailure(String errorCode, String errorMessage) {
                        callback.onFailure(errorMessage);
                    }
                });
    }

    /**
     * Posts to verifyCouponTicket and returns a LongResultEntity. Each parameter is sent under the
     * key of its name, except ticketId, which is sent as id.
     */
    @Override
    public void useCouponTicket(long ticketId, long actId, List verifyContent, String flag, String name, String phone, final CouponCallback callback) {
        HashMap<String, Object> map = new HashMap<>();
        // ticketId is sent as id.
        map.put("id", ticketId);
        map.put("actId", actId);
        // verifyContent, flag, name and phone are sent under their own names.
        map.put("verifyContent", verifyContent);
        map.put("flag", flag);
        map.put("name", name);
        map.put("phone", phone);
        // The redemption result is a LongResultEntity delivered through the same onSuccess the
        // lists use, so a callback shared across calls has to know which request it made before
        // reading the data.
        RetrofitClient.getApiService().verifyCouponTicket(GsonUtil.toJsonRequestBody(map))
                .compose(RxSchedulers.<LongResultEntity>applySchedulers())
                .subscribe(new BaseObserver<LongResultEntity>(MyApp.getAppContext()) {
                    @Override
                    protected void onSuccess(LongResultEntity data) {
                        callback.onSuccess(data);
                    }

                    @Override
                    protected void onFailure(String errorCode, String errorMessage) {
                        callback.onFailure(errorMessage);
                    }
                });
    }

    /**
     * Sends ticketId as id along with actId to getCouponTicket, and returns a single
     * CouponTicketEntity.
     */
    @Override
    public void loadCouponTicket(long ticketId, long actId, final CouponCallback callback) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", ticketId);
        map.put("actId", actId);
        // Sends the same id and actId pair that useCouponTicket sends, and gets one ticket back
        // rather than a list.
        RetrofitClient.getApiService().getCouponTicket(GsonUtil.toJsonRequestBody(map))
                .compose(RxSchedulers.<CouponTicketEntity>applySchedulers())
                .subscribe(new BaseObserver<CouponTicketEntity>(MyApp.getAppContext()) {
                    @Override
                    protected void onSuccess(CouponTicketEntity data) {
                        callback.onSuccess(data);
                    }

                    @Override
                    protected void onFailure(String errorCode, String errorMessage) {
                        callback.onFailure(errorMessage);
                    }
                });
    }

}
