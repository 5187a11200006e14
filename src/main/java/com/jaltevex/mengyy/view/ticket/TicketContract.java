/*
 * Groups the ticket feature's contracts. TicketModel methods return nothing and report each
 * outcome through the TicketCallback they are given. TicketView declares what a screen shows. The
 * callback and the view have matching methods for loaded ticket types, a loaded order, a notice,
 * success and error, so whoever receives a callback result can pass it on to the view.
 */
package com.jaltevex.mengyy.view.ticket;

import com.jaltevex.mengyy.base.BaseView;
import com.jaltevex.mengyy.module.bean.OrderTicketEntity;
import com.jaltevex.mengyy.module.bean.TicketNoticeResultEntity;
import com.jaltevex.mengyy.module.bean.TicketTypeEntity;

import java.util.List;

public class TicketContract {

    public interface TicketModel {
        void loadTicketTypes(long id, long actTime, TicketCallback callback);
        /**
         * spotId and activityId are both longs, so swapping them still compiles. Callers must keep the order.
         * tickets is a raw List.
         */
        void submitOrder(long spotId, long actTime, String name, String phone, List tickets, String orderState, long activityId, TicketCallback callback);
        void loadNotice(long spotId, long ticketId ,TicketCallback callback);
    }

    /**
     * Declares onWarning, but TicketView has showFailure in its place, so a warning reaches the
     * view only if the caller maps one to the other.
     */
    public interface TicketCallback {
        void onTicketTypesLoaded(List<TicketTypeEntity> list);
        void onError(String message);
        void onOrderTicketLoaded(OrderTicketEntity orderTicketEntity);
        void onNoticeResult(TicketNoticeResultEntity entity);
        void onSuccess(String successMsg);
        void onWarning(String warningMsg);
    }

    public interface TicketView extends BaseView {
        void showTicketTypes(List<TicketTypeEntity> list);
        void showOrderTicket(OrderTicketEntity orderTicketEntity);
        void showError(String message);
        void showNotice(TicketNoticeResultEntity entity);
        void showSuccess(String successMsg);
        void showFailure(String message);
    }
}
