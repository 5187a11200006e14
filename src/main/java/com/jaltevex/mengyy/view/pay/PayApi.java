package com.jaltevex.mengyy.view.pay;

import com.jaltevex.mengyy.base.BaseView;

public class PayApi {

     /**
      * Results come back through a raw PayResultCallback, so the result type is not checked. The
      * parameter names hint at the expected type, such as booleanPayListener.
      */
     public interface PayRequest {
        void createOrder(Long activity_id, String biz_name, String phone, String channel, int ticketParam, int fromType, String code, PayApi.PayResultCallback payOrderEntityPayListener);

        void createPayOrder(long orderId, String channel, String userToken, PayApi.PayResultCallback payOrderEntityPayListener);

        void getOrderDetail(long orderId, PayApi.PayResultCallback payOrderEntityPayListener);

        void getPayMethods(PayApi.PayResultCallback payMethodEntityPayListener);

        /**
         * Takes the order id as a String, while the other order calls take a long.
         */
        void queryPayResult(String orderId, PayApi.PayResultCallback booleanPayListener);

        void cancelOrder(long orderId, PayApi.PayResultCallback booleanPayListener);

        void getPayConfig(PayApi.PayResultCallback configPayListener);

        void getCoupons(PayApi.PayResultCallback couponCouponEntityPayListener);

        void getBalance(PayApi.PayResultCallback walletMoneyEntityPayListener);

        void getPayDetail(long orderId, PayApi.PayResultCallback booleanPayListener);

        void submitPayCode(int type, String target, PayApi.PayResultCallback booleanPayListener);

        void applyPayCode(String action, int type, String target, PayApi.PayResultCallback smsCodeEntityPayListener);

        void getPayStatus(int id, PayApi.PayResultCallback booleanPayListener);

        void deleteOrder(long orderId, PayApi.PayResultCallback booleanPayListener);

        /**
         * ticketIds is a single long, not a list.
         */
        void refundOrder(long orderId, long ticketIds, PayApi.PayResultCallback booleanPayListener);
    }

    public interface PayResultCallback<T> {
        void onSuccess(T result);
        void onFailure(String msg);

    }
    /**
     * Same callbacks as PayResultCallback, plus BaseView, for the view side.
     */
    public interface PayListener<T> extends BaseView {
        void onSuccess(T result);
        void onFailure(String msg);

    }
}
