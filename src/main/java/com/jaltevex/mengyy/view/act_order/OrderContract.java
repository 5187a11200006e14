/*
 * Groups the order screen's contracts: a view that gets loaded data or an error message, a generic
 * result callback, and a presenter that loads pages of orders or cancels one.
 */
package com.jaltevex.mengyy.view.act_order;

import com.jaltevex.mengyy.base.BaseView;

public class OrderContract {

    public interface View2<T> extends BaseView{
        void onDataLoaded(T data);

        void onLoadError(String msg);
    }

    public interface Callback<T>{
        void attachView(T data);

        void onError(String msg);
    }

    public interface Presenter {
        void loadOrders(String state, int page, int size, Callback callback);
        void cancelOrder(long orderId, Callback callback);
    }

}
