package com.jaltevex.mengyy.view.pay;

import java.util.List;

public class BusinessContract {
    /**
     * Reports errors through onError, unlike the onFailure used by the other callbacks in this
     * package.
     */
    public interface BusinessCallback<T> {
        void onSuccess(T result);
        void onFailure(String error);
    }

    public  interface BusinessDataSource {
        /**
         * Every method takes a raw BusinessCallback, so the result type is not checked.
         */
        void getActList(int page, int pageSize, BusinessCallback callback);

        void getActDetail(long actId, int page, int pageSize, BusinessCallback callback);

        void joinAct(long actId, long userId, BusinessCallback callback);

        /**
         * items is a raw List, so any element type compiles.
         */
        void submitActOrder(long actId, long userId, String contactName, String phone,
                           List items, BusinessCallback callback);

        void getActInfo(long actId, BusinessCallback callback);

        /**
         * ticketId is an int here, while the ids elsewhere are long.
         */
        void signUpAct(long actId, String contactName, int ticketId, BusinessCallback callback);

        void getActBanners(BusinessCallback callback);

        void searchAct(String keyword, BusinessCallback callback);

        void cancelAct(long actId, long userId, BusinessCallback callback);

        void getActComments(long actId, BusinessCallback callback);

        void likeAct(long actId, BusinessCallback callback);

        void shareAct(long actId, BusinessCallback callback);
    }
    public interface BaseDetailView<T> extends com.jaltevex.mengyy.base.BaseView {
        void onSuccess(T result);
        void onFailure(String msg);
    }
}
