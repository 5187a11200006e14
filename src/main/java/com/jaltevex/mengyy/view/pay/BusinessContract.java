/*
 * Defines a business data contract. Each BusinessDataSource method reports through a raw
 * BusinessCallback, whose onFailure takes an error string, and BaseDetailView is the matching view
 * type that extends BaseView.
 */
package com.jaltevex.mengyy.view.pay;

import java.util.List;

public class BusinessContract {
    public interface BusinessCallback<T> {
        void onSuccess(T result);
        void onFailure(String error);
    }

    public  interface BusinessDataSource {
        void getBusinessMyActs(int pageNo, int pageSize, BusinessCallback callback);

        void getActComments(long goodsId, int page, int pageSize, BusinessCallback callback);

        void getBusinessActDetail(long id, long ticketId, BusinessCallback callback);

        /**
         * items is a raw List, so element types are not checked.
         */
        void submitActOrder(long id, long actId, String userName, String userPhone,
                           List items, BusinessCallback callback);

        void getBusinessInfo(long id, BusinessCallback callback);

        /**
         * grade is an int here, while the ids elsewhere are long.
         */
        void submitOrderComment(long orderId, String content, int grade, BusinessCallback callback);

        void getBusinessMyInfo(BusinessCallback callback);

        void checkBusinessCode(String code, BusinessCallback callback);

        void getBusinessTickets(long id, long actId, BusinessCallback callback);

        void getBusinessActList(long shopId, BusinessCallback callback);

        void getOrderCode(long id, BusinessCallback callback);

        void getBusinessUserTickets(long id, BusinessCallback callback);
    }
    /**
     * Names BaseView by its full path because this file does not import it.
     */
    public interface BaseDetailView<T> extends com.jaltevex.mengyy.base.BaseView {
        void onSuccess(T result);
        void onFailure(String msg);
    }
}
