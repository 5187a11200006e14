/*
 * Loads paged order lists filtered by state, and cancels an order by id. Each builds a request
 * map, sends it through the shared API service and reports back to an OrderContract.Callback. Both
 * success paths call attachView on that callback, so a List of OrderListEntity and a
 * BooleanResultEntity arrive through one method and the receiver has to tell them apart by type.
 * Both failure paths pass only the error message to onError.
 */
package com.jaltevex.mengyy.module;

import com.jaltevex.mengyy.api.RetrofitClient;
import com.jaltevex.mengyy.api.RxSchedulers;
import com.jaltevex.mengyy.app.MyApp;
import com.jaltevex.mengyy.base.BaseObserver;
import com.jaltevex.mengyy.module.bean.BooleanResultEntity;
import com.jaltevex.mengyy.module.bean.OrderListEntity;
import com.jaltevex.mengyy.util.GsonUtil;
import com.jaltevex.mengyy.view.act_order.OrderContract;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderModule implements OrderContract.Presenter {

    @Override
    public void loadOrders(String state, int pageNo, int pageSize, final OrderContract.Callback callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("state", state);
        map.put("pageNo", pageNo);
        // Here pageSize comes from the caller, unlike template loading, which fixes it at 50.
        map.put("pageSize", pageSize);
        RetrofitClient.getApiService().orderList(GsonUtil.toJsonRequestBody(map))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new BaseObserver<List<OrderListEntity>>(MyApp.getAppContext()) {

                    @Override
                    protected void onSuccess(List<OrderListEntity> data) {
                        callback.attachView(data);
                    }

                    @Override
                    protected void onFailure(String errCode, String errMsg) {
                        callback.onError(errMsg);
                    }
                });
    }

    @Override
    public void cancelOrder(long id, final OrderContract.Callback callback) {
        Map<String, Object> map = new HashMap<>();
        // Orders are cancelled by their numeric id, sent under key "id".
        map.put("id", id);
        RetrofitClient.getApiService().cancelOrder(GsonUtil.toJsonRequestBody(map))
                .compose(RxSchedulers.<BooleanResultEntity>applySchedulers())
                .subscribe(new BaseObserver<BooleanResultEntity>(MyApp.getAppContext()) {

                    @Override
                    protected void onSuccess(BooleanResultEntity data) {
                        callback.attachView(data);
                    }

                    @Override
                    protected void onFailure(String errCode, String errMsg) {
                        callback.onError(errMsg);
                    }
                });
    }
}
