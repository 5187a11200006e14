/*
 * Declares PayRequest, the requests for city activities, spots, search, messages and play ways,
 * plus PayResultCallback for their outcomes. PayListener is a BaseView with the same two result
 * methods.
 */
package com.jaltevex.mengyy.view.pay;

import com.jaltevex.mengyy.base.BaseView;

public class PayApi {

     /**
      * Results come back through a raw PayResultCallback, so the result type is not checked.
      */
     public interface PayRequest {
        /**
         * typeId is a boxed Long, so null can be passed, and paging uses an int pageNo and
         * pageSize.
         */
        void requestCityActs(Long typeId, String title, String city, String area, int pageNo, int pageSize, String sortType, PayApi.PayResultCallback callback);

        void recordSearchPick(long id, String type, String value, PayApi.PayResultCallback callback);

        void requestSpotDetail(long spotId, PayApi.PayResultCallback callback);

        void requestOpenCities(PayApi.PayResultCallback callback);

        /**
         * Takes the city name as a String.
         */
        void requestFindHome(String city, PayApi.PayResultCallback callback);

        void requestPlatformSpotDetail(long spotId, PayApi.PayResultCallback callback);

        void requestSearchHistory(PayApi.PayResultCallback callback);

        void requestRedPoints(PayApi.PayResultCallback callback);

        void requestLastMessage(PayApi.PayResultCallback callback);

        void requestPlayWayDetail(long playWayId, PayApi.PayResultCallback callback);

        /**
         * Takes pageNo but no pageSize, unlike requestCityActs.
         */
        void requestOfficialActs(int pageNo, String city, PayApi.PayResultCallback callback);

        /**
         * type is an int here, while recordSearchPick takes type as a String.
         */
        void requestHomeSearch(String city, int type, String keyword, PayApi.PayResultCallback callback);

        void requestPlayWays(int pageNo, PayApi.PayResultCallback callback);

        void requestCityActDetail(long actId, PayApi.PayResultCallback callback);

        /**
         * beginTime and endTime are single longs.
         */
        void requestSameTimeActs(long beginTime, long endTime, PayApi.PayResultCallback callback);
    }

    public interface PayResultCallback<T> {
        void onSuccess(T result);
        void onFailure(String msg);

    }
    /**
     * PayListener and PayResultCallback declare the same methods, but only PayListener extends
     * BaseView, so the two cannot stand in for each other.
     */
    public interface PayListener<T> extends BaseView {
        void onSuccess(T result);
        void onFailure(String msg);

    }
}
