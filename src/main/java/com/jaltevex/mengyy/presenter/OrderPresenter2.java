package com.jaltevex.mengyy.presenter;

import com.jaltevex.mengyy.base.BaseActivityPresenter;
import com.jaltevex.mengyy.module.BusinessModel;
import com.jaltevex.mengyy.view.pay.BusinessContract.BaseDetailView;
import com.jaltevex.mengyy.view.pay.BusinessContract.BusinessCallback;
import com.jaltevex.mengyy.view.pay.BusinessContract.BusinessDataSource;

import java.util.List;

import javax.inject.Inject;

/**
 * All requests share one callback, so every result reaches the view through the same
 * onSuccess/onFailure. Nothing tells it which request a reply answers.
 */
public class OrderPresenter2 extends BaseActivityPresenter{
    private BaseDetailView view;
    private BusinessDataSource model;


    /**
     * This field initializer runs before the constructor body. It reads view only when a reply
     * arrives, after the constructor has set it.
     */
    private BusinessCallback callback=new BusinessCallback() {
        @Override
        public void onSuccess(Object mListData) {
            view.onSuccess(mListData);
        }

        @Override
        public void onFailure(String message) {
            view.onFailure(message);
        }
    };

    /**
     * Only the view is injected. The model is created here, so the factory cannot supply a
     * different one.
     */
    @Inject
    public OrderPresenter2(BaseDetailView view) {
        this.view = view;
        model= new BusinessModel();
    }

    public void loadOrderDetail(long id) {
        model.getActInfo(id,callback);
    }

    public void cancelOrder(long id) {
        model.getActComments(id,callback);
    }

    public void loadOrderPage(long orderId, long userId) {
     model.joinAct(orderId,userId,callback);
    }


    public void refundOrder(long orderId, long userId) {
        model.cancelAct(orderId,userId,callback);
    }

    /**
     * summary is a raw List and is passed on as given.
     */
    public void createOrder(long orderId, long activityId, String sessionName, String userInfo, List summary) {
        model.submitActOrder(orderId, activityId, sessionName, userInfo, summary,callback);
    }

    public void loadOrderList() {
        model.getActBanners(callback);
    }

    public void loadOrdersByStatus(int status, int page) {
        model.getActList(status,page,callback);
    }

    public void confirmOrder(long orderId) {
        model.likeAct(orderId,callback);
    }

    public void searchOrders(String keyword) {
        model.searchAct(keyword,callback);
    }

    public void deleteOrder(long orderId) {
        model.shareAct(orderId,callback);
    }

    public void loadOrderItems(long orderId, int orderNo, int res) {
        model.getActDetail(orderId,orderNo,res,callback);
    }


    public void updateOrderStatus(long orderId, String avatar, int status) {
        model.signUpAct(orderId,avatar,status,callback);
    }
}
