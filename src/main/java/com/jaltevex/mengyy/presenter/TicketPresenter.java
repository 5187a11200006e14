/*
 * Loads ticket types and notices and submits ticket orders for a TicketView through a TicketModel.
 * The presenter is itself the callback for all three requests. Each kind of reply has its own
 * method (ticket types, notice, order ticket, success text, warning text, error text), and each
 * forwards its value unchanged to a matching view method.
 */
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

public class TicketPresenter extends BaseActivityPresenter<CreateOrderActivity> implements TicketContract.TicketCallback{
    private TicketContract.TicketModel model;
    private TicketContract.TicketView view;

    @Inject
    public TicketPresenter(TicketContract.TicketView view) {
        this.view = view;
        // Only the view is injected. The model is built here and kept for the presenter's
        // lifetime.
        model = new TicketModel();
    }

    public void loadTicketTypes(long spotId, long actTime) {
      // This same presenter receives the reply, in onTicketTypesLoaded or onError.
      model.loadTicketTypes(spotId,actTime,this);
    }

    public void loadTicketNotice(long spotId, long ticketId) {
      model.loadNotice(spotId,ticketId,this);
    }


    /**
     * The seven arguments pass through in the same order. tickets is a raw List and activityId is a
     * long.
     */
    public void createTicketOrder(long spotId, long actTime, String name, String phone, List tickets, String orderState, long activityId) {
      model.submitOrder(spotId,actTime,name,phone,tickets,orderState,activityId,this);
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

    @Override
    public void onSuccess(String errorMessage) {

        view.showSuccess(errorMessage);
    }

    @Override
    public void onWarning(String errorMessage) {

        // Warnings go to showFailure, which is separate from the showError path used by onError.
        view.showFailure(errorMessage);
    }

    @Override
    public void onOrderTicketLoaded(OrderTicketEntity orderTicket) {

        view.showOrderTicket(orderTicket);
    }
}
