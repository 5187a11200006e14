/*
 * Sends city, spot, play-way, search, message and activity requests to an ActivityModel, held as a
 * PayRequest, and reports replies to a PayListener. Every method routes its reply through the one
 * shared callback field. The view therefore receives all results on onSuccess or onFailure and
 * must tell them apart by payload or by the request it last made. No method shows or hides
 * progress.
 */
package com.jaltevex.mengyy.presenter;

import com.jaltevex.mengyy.base.BaseActivityPresenter;
import com.jaltevex.mengyy.module.ActivityModel;
import com.jaltevex.mengyy.view.pay.PayApi.PayListener;
import com.jaltevex.mengyy.view.pay.PayApi.PayRequest;
import com.jaltevex.mengyy.view.pay.PayApi.PayResultCallback;

public class DynamicPresenter extends BaseActivityPresenter{
    private PayRequest model;
    private PayListener view;
    /**
     * The callback reads view only when a reply arrives. By then the constructor has already set
     * it.
     */
    private PayResultCallback callback=new PayResultCallback() {
        @Override
        public void onSuccess(Object object) {
            view.onSuccess(object);
        }

        @Override
        public void onFailure(String message) {
            view.onFailure(message);
        }
    };

    public DynamicPresenter(PayListener view) {
        this.view = view;
        // The concrete ActivityModel is fixed here, and only the view comes from outside.
        model = new ActivityModel();
    }

    public void loadOpenCities() {
        model.requestOpenCities(callback);
    }

    public void loadSpotDetail(long spotId) {
        model.requestSpotDetail(spotId,callback);
    }


    public void loadPlatformSpotDetail(long spotId) {
       model.requestPlatformSpotDetail(spotId,callback);
    }

    public void loadPlayWays(int pageNo) {
        model.requestPlayWays(pageNo,callback);
    }

    public void loadOfficialActs(int pageNo, String city) {
        model.requestOfficialActs(pageNo,city,callback);
    }

    public void loadPlayWayDetail(long playWayId) {
        model.requestPlayWayDetail(playWayId,callback);
    }

    public void loadSearchHistory() {
        model.requestSearchHistory(callback);
    }

    public void searchHome(String city, int type, String keyword) {
        model.requestHomeSearch(city,type,keyword,callback);
    }

    public void loadLastMessage() {
        // loadLastMessage and reloadLastMessage issue the same requestLastMessage call with the
        // same callback, so their replies look identical to the view.
        model.requestLastMessage(callback);
    }

    public void reloadLastMessage() {
        model.requestLastMessage(callback);
    }

    public void recordSearchPick(long id, String type, String value) {
     model.recordSearchPick(id,type,value,callback);
    }

    public void loadFindHome(String city) {
        model.requestFindHome(city,callback);
    }

    public void loadCityActs(long typeId, String title, String city, String area, int pageNo, int pageSize, String sortType) {
        // All seven arguments pass through in the same order. pageNo and pageSize are chosen by
        // the caller, not fixed.
        model.requestCityActs(typeId,title,city,area,pageNo,pageSize,sortType,callback);
    }

    public void loadCityActDetail(long actId) {
        model.requestCityActDetail(actId,callback);
    }

    public void loadSameTimeActs(long beginTime, long endTime) {
      // beginTime and endTime pass through as the given longs.
      model.requestSameTimeActs(beginTime,endTime,callback);
    }
}
