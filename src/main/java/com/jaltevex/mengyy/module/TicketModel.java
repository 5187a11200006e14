/*
 * Loads ticket types and purchase notices for a spot and submits ticket orders. Each method builds
 * a field map, turns it into a JSON body with GsonUtil, calls the matching RetrofitClient method
 * and forwards the parsed result to its own TicketCallback method. Failures go to onError for the
 * two loads but to onWarning for an order, always with the message only.
 */
package com.jaltevex.mengyy.module;

import com.jaltevex.mengyy.app.MyApp;
import com.jaltevex.mengyy.base.BaseObserver;
import com.jaltevex.mengyy.module.bean.OrderTicketEntity;
import com.jaltevex.mengyy.module.bean.TicketNoticeResultEntity;
import com.jaltevex.mengyy.module.bean.TicketTypeEntity;
import com.jaltevex.mengyy.api.RetrofitClient;
import com.jaltevex.mengyy.api.RxSchedulers;
import com.jaltevex.mengyy.util.GsonUtil;
import com.jaltevex.mengyy.view.ticket.TicketContract;

import java.util.HashMap;
import java.util.List;

public class TicketModel implements TicketContract.TicketModel {

    @Override
    public void loadTicketTypes(long spotId, long actTime, final TicketContract.TicketCallback callback) {
        HashMap<String, Object> map = new HashMap<>();
        // actTime is passed through unconverted; submitOrder sends its selectDate under the same
        // actTime key.
        map.put("spotId", spotId);
        map.put("actTime", actTime);
        RetrofitClient.getApiService().getTicketTypes(GsonUtil.toJsonRequestBody(map))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new BaseObserver<List<TicketTypeEntity>>(MyApp.getAppContext()) {
                    @Override
                    protected void onSuccess(List<TicketTypeEntity> data) {
                        // The types arrive as a list of TicketTypeEntity and go to
                        // onTicketTypesLoaded unchanged, with no empty-list check.
                        callback.onTicketTypesLoaded(data);
                    }

                    @Override
                    protected void onFailure(String errorCode, String errorMessage) {
                        callback.onError(errorMessage);
                    }
                });

    }

    /**
     * The ticketId argument is sent under the key ticketId.
     */
    @Override
    public void loadNotice(long spotId, long ticketId, final TicketContract.TicketCallback callback) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("spotId", spotId);
        map.put("ticketId", ticketId);
        // The notice reply is a TicketNoticeResultEntity delivered through onNoticeResult; a
        // failure reuses onError, so an onError call may come from either load.
        RetrofitClient.getApiService().getTicketNotice(GsonUtil.toJsonRequestBody(map))
                .compose(RxSchedulers.<TicketNoticeResultEntity>applySchedulers())
                .subscribe(new BaseObserver<TicketNoticeResultEntity>(MyApp.getAppContext()) {
                    @Override
                    protected void onSuccess(TicketNoticeResultEntity data) {
                        callback.onNoticeResult(data);
                    }

                    @Override
                    protected void onFailure(String errorCode, String errorMessage) {
                        callback.onError(errorMessage);
                    }
                });
    }

    /**
     * Posts the order to orderTicket. selectDate is sent as actTime, tickets as items, orderState as
     * flag and activityId as actId.
     */
    @Override
    public void submitOrder(long spotId, long selectDate, String name, String phone, List tickets, String orderState, long activityId, final TicketContract.TicketCallback callback) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("spotId", spotId);
        map.put("actTime", selectDate);
        map.put("name", name);
        map.put("phone", phone);
        // tickets is a raw List placed as is under items, so its element type is whatever the
        // caller built, and it is serialized together with the rest of the map.
        map.put("items", tickets);
        map.put("flag", orderState);
        map.put("actId", activityId);
        RetrofitClient.getApiService().orderTicket(GsonUtil.toJsonRequestBody(map))
                .compose(RxSchedulers.<OrderTicketEntity>applySchedulers())
                .subscribe(new BaseObserver<OrderTicketEntity>(MyApp.getAppContext()) {
                    @Override
                    protected void onSuccess(OrderTicketEntity data) {
                        callback.onOrderTicketLoaded(data);
                    }

                    @Override
                    protected void onFailure(String errorCode, String errorMessage) {
                        // Order failures go to onWarning, not onError, so the view handles a
                        // rejected order apart from load failures.
                        callback.onWarning(errorMessage);
                    }
                });
    }
}
