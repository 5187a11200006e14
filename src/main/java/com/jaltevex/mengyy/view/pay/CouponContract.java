package com.jaltevex.mengyy.view.pay;

import com.jaltevex.mengyy.base.BaseView;

import java.util.List;

public class CouponContract {
    public interface ContractView<T> extends BaseView {
        void onSuccess(T result);
        void onFailure(String msg);
    }

    public interface CouponDataSource {
        void getTicketTypes(int page, int pageSize, CouponCallback callback);
        /**
         * userToken is a long here, not a String.
         */
        void getTicketPrice(long userToken, long ticketId, CouponCallback callback);
        /**
         * items is a raw List, and couponId is a String.
         */
        void buyTicket(long activityId, long ticketId, List items, String couponId, String remark, String token, CouponCallback callback);
        void getTicketStock(int page, int pageSize, CouponCallback callback);
    }

    public interface CouponCallback<T> {
        void onSuccess(T data);
        void onFailure(String msg);
    }
}
