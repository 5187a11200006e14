package com.jaltevex.mengyy.presenter;

import com.jaltevex.mengyy.base.BaseActivityPresenter;
import com.jaltevex.mengyy.module.OrderModel;
import com.jaltevex.mengyy.view.pay.BaseView2;

import java.util.List;

/**
 * Every request shares one listener, so all results reach the view through the same onSuccess or
 * onFailure and can be told apart only by the data passed.
 */
public class ActListPresenter extends BaseActivityPresenter {
    private OrderModel model;
    private BaseView2.Callback view;
    /**
     * This initializer runs before the constructor body, but view is read only when a callback
     * fires, after it has been set.
     */
    private BaseView2.ListCallback listener = new BaseView2.ListCallback() {
        @Override
        public void onSuccess(Object data) {
            view.onSuccess(data);
        }

        @Override
        public void onFailure(String msg) {
            view.onFailure(msg);
        }
    };    //把结果转发给view

    public ActListPresenter(BaseView2.Callback view) {
        this.view = view;
        model = new OrderModel();
    }

    public void createOrder(String type, long id, int number,
                               String paymentMethod, String saleReturn, String deliveryStyle) {
        model.createOrder(type, id, number, paymentMethod, saleReturn, deliveryStyle, listener);
    }

    public void loadPayMethods() {
        model.requestPayMethods(listener);
    }

    public void requestPayParams(long orderId, long channelId, long couponId) {
        model.requestPayParams(orderId, channelId, couponId, listener);
    }

    public void loadOrderDetail(long orderId) {
        model.requestOrderDetail(orderId, listener);
    }

    public void loadTicketOrder(long orderId) {
        model.requestTicketOrder(orderId, listener);
    }

    /**
     * actTime is a boxed Long and may be null; it is passed through as is.
     */
    public void loadTicketDates(long spotId, Long actTime) {
        model.requestTicketDates(spotId, actTime, listener);
    }

    public void sendTicketSms(long orderId) {
        model.sendTicketSms(orderId, listener);
    }

    public void loadRefundDetail(long orderId) {
        model.requestRefundDetail(orderId, listener);
    }

    /**
     * items is a raw List handed to the model unchanged.
     */
    public void applyRefund(long orderId, List items, int reasonId, String reasonName, String reasonMemo) {
        model.applyRefund(orderId, items, reasonId, reasonName, reasonMemo, listener);
    }
}
