package com.jaltevex.mengyy.view.pay;

import com.jaltevex.mengyy.base.BaseView;

public class ContactTypes {


    public interface ContactView<T> extends BaseView {
        void onSuccess(T result);
        void onFailure(String msg);
    }


    /**
     * Has attachView and onFailure but no onSuccess, so UserInfoApi calls can only report failure
     * through it.
     */
    public interface ContactContract<T> {
       void attachView(T view);
        void onFailure(String msg);

    }
    public interface UserInfoApi {
        /**
         * amount is passed as a String.
         */
        void createOrder(String realName, String mobile, String address, String remark, String token, long signature, String amount, ContactContract callback);

        void getOrderByNo(String order_No, ContactContract callback);

        void getOrders(ContactContract callback);

        void getOrderCount(ContactContract callback);
    }
}
