package com.jaltevex.mengyy.view.pay;

import com.jaltevex.mengyy.base.BaseView;

import java.util.List;

public class CouponContract {
    public interface ContractView<T> extends BaseView {
        void onSuccess(T result);
        void onFailure(String msg);
    }

    public interface CouponDataSource {
        void loadCoupons(int page, int pageSize, CouponCallback callback);
        /**
         * ticketId is a long here, not a String.
         */
        void loadCouponTicket(long ticketId, long actId, CouponCallback callback);
        /**
         * verifyContent is a raw List, and flag is a String.
         */
        void useCouponTicket(long ticketId, long actId, List verifyContent, String flag, String name, String phone, CouponCallback callback);
        void loadCouponTickets(int page, int pageSize, CouponCallback callback);
    }

    public interface CouponCallback<T> {
        void onSuccess(T data);
        void onFailure(String msg);
    }
}
