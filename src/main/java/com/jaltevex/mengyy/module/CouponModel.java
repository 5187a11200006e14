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

    /**
     * Posts pageNo and pageSize to getCoupons and returns a List<CouponCouponEntity>.
     */
    @Override
    public void getTicketTypes(int pageNo, int pageSize, final CouponCallback callback) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("pageNo", pageNo);
        map.put("pageSize", pageSize);
        RetrofitClient.getApiService().getCoupons(GsonUtil.toJsonRequestBody(map))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new BaseObserver<List<CouponCouponEntity>>(MyApp.getAppContext()) {
                    @Override
                    protected void onSuccess(List<CouponCouponEntity> data) {
                        callback.onSuccess(data);
                    }

                    @Override
                    protected void onFailure(String errorCode, String errorMessage) {
                        callback.onFailure(errorMessage);
                    }
                });
    }

    /**
     * Takes the same paging parameters, but posts them to getCouponTickets and returns a
     * List<CouponTicketEntity>.
     */
    @Override
    public void getTicketStock(int pageNo, int pageSize, final CouponCallback callback) {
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
     * Posts to verifyCouponTicket and returns a LongResultEntity. Several parameter names differ
     * from the keys sent, so the keys are what the server receives.
     */
    @Override
    public void buyTicket(long spotId, long actId, List action, String pn, String auth, String code, final CouponCallback callback) {
        HashMap<String, Object> map = new HashMap<>();
        // spotId is sent as id.
        map.put("id", spotId);
        map.put("actId", actId);
        // action is sent as verifyContent, pn as flag, auth as name and code as phone.
        map.put("verifyContent", action);
        map.put("flag", pn);
        map.put("name", auth);
        map.put("phone", code);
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
     * Sends spotId as id along with actId to getCouponTicket, and returns a single
     * CouponTicketEntity.
     */
    @Override
    public void getTicketPrice(long spotId, long actId, final CouponCallback callback) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", spotId);
        map.put("actId", actId);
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
