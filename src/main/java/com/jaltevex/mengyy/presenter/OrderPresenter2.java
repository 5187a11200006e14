/*
 * Sends business, activity, ticket, order, code and comment requests to a BusinessModel and
 * reports every reply to a BaseDetailView. Every method uses the single callback field, which
 * forwards success to onSuccess and failure to onFailure unchanged. When several requests are in
 * flight, their replies reach the same two view methods in whatever order they arrive, so the view
 * must work out which one it is handling.
 */
package com.jaltevex.mengyy.presenter;

import com.jaltevex.mengyy.base.BaseActivityPresenter;
import com.jaltevex.mengyy.module.BusinessModel;
import com.jaltevex.mengyy.view.pay.BusinessContract.BaseDetailView;
import com.jaltevex.mengyy.view.pay.BusinessContract.BusinessCallback;
import com.jaltevex.mengyy.view.pay.BusinessContract.BusinessDataSource;

import java.util.List;

import javax.inject.Inject;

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

    @Inject
    public OrderPresenter2(BaseDetailView view) {
        this.view = view;
        // The model is created here, so injection supplies only the view.
        model= new BusinessModel();
    }

    public void loadBusinessInfo(long businessId) {
        model.getBusinessInfo(businessId,callback);
    }

    public void loadBusinessActList(long shopId) {
        model.getBusinessActList(shopId,callback);
    }

    public void loadBusinessActDetail(long activityId, long ticketId) {
     // activityId and ticketId pass through in that order.
     model.getBusinessActDetail(activityId,ticketId,callback);
    }


    public void loadBusinessTickets(long activityId, long sessionId) {
        model.getBusinessTickets(activityId,sessionId,callback);
    }

    /**
     * items is a raw List and is passed on as given.
     */
    public void createOrder(long activityId, long sessionId, String name, String phone, List items) {
        model.submitActOrder(activityId, sessionId, name, phone, items,callback);
    }

    public void loadBusinessMyInfo() {
        model.getBusinessMyInfo(callback);
    }

    public void loadMyBusinessActs(int pageNo, int pageSize) {
        // The paging values come from the caller, and this presenter sets no defaults.
        model.getBusinessMyActs(pageNo,pageSize,callback);
    }

    public void loadOrderCode(long orderId) {
        model.getOrderCode(orderId,callback);
    }

    public void checkBusinessCode(String code) {
        // The code string is sent to checkBusinessCode as given.
        model.checkBusinessCode(code,callback);
    }

    public void loadBusinessUserTickets(long activityId) {
        model.getBusinessUserTickets(activityId,callback);
    }

    public void loadActComments(long goodsId, int page, int pageSize) {
        // goodsId, page and pageSize pass through unchanged.
        model.getActComments(goodsId,page,pageSize,callback);
    }


    public void submitOrderComment(long orderId, String content, int grade) {
        // grade is passed as given, and this presenter does not limit its range.
        model.submitOrderComment(orderId,content,grade,callback);
    }
}
