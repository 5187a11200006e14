package com.jaltevex.mengyy.view.pay;

import com.jaltevex.mengyy.base.BaseView;

import java.util.List;

public class BaseView2 {
    /**
     * This Callback extends BaseView for views. In BaseView3 the name Callback is the plain one
     * and Callback2 is tied to BaseView.
     */
    public interface Callback<T> extends BaseView {
        void onSuccess(T result);

        void onFailure(String msg);
    }

    public interface ChatDataSource {
        void requestPayParams(long orderId, long channelId, long couponId, ListCallback callback);
        void createOrder(String type, long id, int number, String paymentMethod, String saleReturn, String deliveryStyle, ListCallback callback);
        /**
         * actTime is a boxed Long here, so null can be passed. requestPayParams takes a primitive
         * long.
         */
        void requestTicketDates(long spotId, Long actTime, ListCallback callback);
        void requestPayMethods(ListCallback callback);
        void requestOrderDetail(long orderId, ListCallback callback);
        void requestRefundDetail(long orderId, ListCallback callback);
        void sendTicketSms(long orderId, ListCallback callback);
        void requestTicketOrder(long orderId, ListCallback callback);
        /**
         * items is a raw List, and reasonName is a String here.
         */
        void applyRefund(long orderId, List items, int reasonId, String reasonName, String reasonMemo, ListCallback callback);
    }

    public interface ListCallback<T> {
        void onSuccess(T data);
        void onFailure(String msg);
    }
}
