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
    private PlayWayView view25;
    private PlaywayModel model;

    public PlaywayPresenter(PlayWayView view) {
        view25 = view;
        model = new PlaywayModel();
    }

    public void loadHotSpotTypes() {
        // The id argument is always the fixed 66L, not caller input.
        model.loadHotSpotTypes(66L, new Callback<List<HotSpotTypeEntity>>() {
            @Override
            public void onSuccess(List<HotSpotTypeEntity> mListData) {
           view25.showHotSpotTypes(mListData);
            }

            @Override
            public void onFailure(String message) {
          view25.showError(message);
            }
        });
    }

    public void loadCityActivities() {
        // All seven arguments are read from the view at call time. The view must already hold its
        // current user, keyword, city, paging and token values before this runs.
        model.loadCityActs(view25.getTypeId(), view25.getKeyword(), view25.getCityName(), view25.getCityCode(), view25.getPage(), view25.getPageSize(), view25.getToken(), new Callback<List<CityActEntity>>() {
            @Override
            public void onSuccess(List<CityActEntity> mListData) {
                view25.showCityActs(mListData);
            }

            @Override
            public void onFailure(String message) {
                view25.showError(message);
            }
        });
    }

    public void loadCityAreas() {
        // This uses the view's current city name. Each result type has its own show method, while
        // every failure goes to showError.
        model.loadCityAreas(view25.getCityName(), new Callback<List<CityAreaEntity>>() {
            @Override
            public void onSuccess(List<CityAreaEntity> mListData) {
              view25.showCityAreas(mListData);
            }

            @Override
            public void onFailure(String message) {
                view25.showError(message);
            }
        });
    }
}
