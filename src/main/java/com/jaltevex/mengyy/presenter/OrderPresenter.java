package com.jaltevex.mengyy.presenter;

import com.jaltevex.mengyy.base.BaseFragmentPresenter;
import com.jaltevex.mengyy.module.OrderModule;
import com.jaltevex.mengyy.view.act_order.OrderContract;

/**
 * Both requests below share one callback. attachView hands the view an untyped Object, whether it
 * came from the list load or from cancelOrder.
 */
public class OrderPresenter extends BaseFragmentPresenter
        implements OrderContract.Callback {

    private OrderContract.View2 view;
    private OrderContract.Presenter model;

    public OrderPresenter(OrderContract.View2 v) {
        view = v;
        model = new OrderModule();
    }

    public void requestOrders(String status, int pageIndex, int pageSize) {
        model.loadOrders(status, pageIndex, pageSize, this);
    }

    /**
     * This calls cancelOrder. Its result arrives through the same attachView as a page load.
     */
    public void cancelOrder(long orderId) {
        model.cancelOrder(orderId, this);
    }

    @Override
    public void attachView(Object data) {
        view.onDataLoaded(data);
    }

    @Override
    public void onError(String msg) {
        view.onLoadError(msg);
    }
}
