/*
 * Loads hot-spot types, city activities and city areas for a PlayWayView through a PlaywayModel.
 * Each method supplies its own typed callback, which sends the list to a matching show method on
 * the view or the error text to showError. The activity and area queries read their values from
 * the view at call time, so the view must hold its current filters before a load starts.
 */
package com.jaltevex.mengyy.presenter;

import com.jaltevex.mengyy.base.BaseActivityPresenter;
import com.jaltevex.mengyy.module.PlaywayModel;
import com.jaltevex.mengyy.module.bean.CityActEntity;
import com.jaltevex.mengyy.module.bean.CityAreaEntity;
import com.jaltevex.mengyy.module.bean.HotSpotTypeEntity;
import com.jaltevex.mengyy.view.playway.PlayWayContract.PlayWayView;
import com.jaltevex.mengyy.view.playway.PlayWayContract.Callback;

import java.util.List;

public class PlaywayPresenter extends BaseActivityPresenter {
    private PlayWayView view;
    private PlaywayModel model;

    public PlaywayPresenter(PlayWayView view) {
        this.view = view;
        model = new PlaywayModel();
    }

    public void loadHotSpotTypes() {
        // The type id passed here is a fixed 66L rather than a value from the caller.
        model.loadHotSpotTypes(66L, new Callback<List<HotSpotTypeEntity>>() {
            @Override
            public void onSuccess(List<HotSpotTypeEntity> mListData) {
           view.showHotSpotTypes(mListData);
            }

            @Override
            public void onFailure(String message) {
          view.showError(message);
            }
        });
    }

    public void loadCityActivities() {
        // All seven getters are read once, when the request starts. Changing the view's filters
        // afterwards does not affect a request already sent.
        model.loadCityActs(view.getTypeId(), view.getKeyword(), view.getCityName(), view.getCityCode(), view.getPage(), view.getPageSize(), view.getToken(), new Callback<List<CityActEntity>>() {
            @Override
            public void onSuccess(List<CityActEntity> mListData) {
                view.showCityActs(mListData);
            }

            @Override
            public void onFailure(String message) {
                view.showError(message);
            }
        });
    }

    public void loadCityAreas() {
        // Only the city name is read from the view for the area lookup.
        model.loadCityAreas(view.getCityName(), new Callback<List<CityAreaEntity>>() {
            @Override
            public void onSuccess(List<CityAreaEntity> mListData) {
              view.showCityAreas(mListData);
            }

            @Override
            public void onFailure(String message) {
                view.showError(message);
            }
        });
    }
}
