package com.jaltevex.mengyy.presenter;

import com.jaltevex.mengyy.base.BaseActivityPresenter;
import com.jaltevex.mengyy.module.TicketModel;
import com.jaltevex.mengyy.module.bean.OrderTicketEntity;
import com.jaltevex.mengyy.module.bean.TicketNoticeResultEntity;
import com.jaltevex.mengyy.module.bean.TicketTypeEntity;
import com.jaltevex.mengyy.view.ticket.CreateOrderActivity;
import com.jaltevex.mengyy.view.ticket.TicketContract;

import java.util.List;

import javax.inject.Inject;

/**
 * The presenter is the callback for all three requests. Each result kind has its own callback
 * method, so the view can tell type loads, notices and order results apart.
 */
public class TicketPresenter extends BaseActivityPresenter<CreateOrderActivity> implements TicketContract.TicketCallback{
    private TicketContract.TicketModel model;
    private TicketContract.TicketView view;

    @Inject
    public TicketPresenter(TicketContract.TicketView view) {
        this.view = view;
        model = new TicketModel();
    }

    public void loadTicketTypes(long activityId, long activityNo) {
      model.loadTicketTypes(activityId,activityNo,this);
    }

    public void cancelTicket(long orderId, long tEntity) {
      model.loadNotice(orderId,tEntity,this);
    }


    /**
     * The seven arguments pass through in the same order. num is a raw List and totalPrice is a
     * long.
     */
    public void createTicketOrder(long activityId, long tType, String token, String r, List num, String name, long totalPrice) {
      model.submitOrder(activityId,tType,token,r,num,name,totalPrice,this);
    }

    @Override
    public void onTicketTypesLoaded(List<TicketTypeEntity> types) {
       view.showTicketTypes(types);
    }

    @Override
    public void onError(String errorMessage) {
    view.showError(errorMessage);
    }

    @Override
    public void onNoticeResult(TicketNoticeResultEntity result) {
      view.showNotice(result);
    }

    /**
     * Each callback below forwards its argument unchanged to exactly one view method.
     */
    @Override
    public void onSuccess(String errorMessage) {

        view.showFailure(errorMessage);
    }

    @Override
    public void onWarning(String errorMessage) {

        view.showSuccess(errorMessage);
    }

    @Override
    public void onOrderTicketLoaded(OrderTicketEntity orderTicket) {

        view.showOrderTicket(orderTicket);
    }
}
