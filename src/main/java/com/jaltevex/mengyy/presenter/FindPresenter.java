/*
 * Fetches hot-spot type lists, spot lists and city areas through a HotSpotModel and hands the
 * results to a SpotFilterView. Each load method passes the model an anonymous Callback. On success
 * the callback calls the matching view setter; on failure it calls view.showError with the
 * message. Filter values such as keyword, area, page and city are read from the view when the call
 * is made, so the view is the single source of query state. Three of the methods all end in
 * setTypeList, so whichever of those requests completes last decides the type list shown.
 */
package com.jaltevex.mengyy.presenter;

import com.jaltevex.mengyy.base.BaseActivityPresenter;
import com.jaltevex.mengyy.module.HotSpotModel;
import com.jaltevex.mengyy.module.bean.CityAreaEntity;
import com.jaltevex.mengyy.module.bean.HotSpotEntity;
import com.jaltevex.mengyy.module.bean.HotSpotTypeEntity;
import com.jaltevex.mengyy.view.find.SpotFilterContract.Callback;
import com.jaltevex.mengyy.view.find.SpotFilterContract.SpotFilterView;

import java.util.List;

public class FindPresenter extends BaseActivityPresenter {
    private SpotFilterView view;
    private HotSpotModel model;

    public FindPresenter(SpotFilterView view) {
        this.view = view;
        // The model is created per presenter rather than injected, so each presenter owns its own
        // HotSpotModel for its whole lifetime.
        model = new HotSpotModel();
    }

    public void loadHotSpotSubTypes(long parentTypeId) {
        // Loads the children of one type id; the result replaces the view's type list just as
        // loadHotSpotTypes and loadSpotCategories do.
        model.loadSubTypes(parentTypeId, new Callback<List<HotSpotTypeEntity>>() {
            @Override
            public void onSuccess(List<HotSpotTypeEntity> result) {
                view.setTypeList(result);
            }

            @Override
            public void onError(String msg) {
                view.showError(msg);
            }
        });
    }

    public void loadHotSpotTypes() {
        model.loadSecondTypes(new Callback<List<HotSpotTypeEntity>>() {
            @Override
            public void onSuccess(List<HotSpotTypeEntity> result) {
                view.setTypeList(result);
            }

            @Override
            public void onError(String msg) {
                view.showError(msg);
            }
        });
    }

    public void loadHotSpots() {
        // All seven query values are pulled from the view at this moment. The view must already
        // hold the current keyword, area, page size, page, type id, city and order before this
        // call, and paging advances only through what getPage returns.
        model.loadSpots(view.getKeyword(), view.getArea(), view.getPageSize(), view.getPage(), view.getTypeId(), view.getCity2(), view.getOrderType(), new Callback<List<HotSpotEntity>>() {
            @Override
            public void onSuccess(List<HotSpotEntity> result) {
                // Each successful page is handed to setSpotList as is; whether it replaces or
                // appends to earlier pages is up to the view.
                view.setSpotList(result);
            }

            @Override
            public void onError(String msg) {
                view.showError(msg);
            }
        });
    }

    public void loadSpotCategories() {
        model.loadFilterTypes(new Callback<List<HotSpotTypeEntity>>() {
            @Override
            public void onSuccess(List<HotSpotTypeEntity> result) {
                view.setTypeList(result);
            }

            @Override
            public void onError(String msg) {
                view.showError(msg);
            }
        });
    }

    public void loadCityAreas() {
        // Areas are requested for the same getCity2 value that loadHotSpots sends, so both
        // requests follow the view's current city.
        model.loadAreas(view.getCity2(), new Callback<List<CityAreaEntity>>() {
            @Override
            public void onSuccess(List<CityAreaEntity> result) {
                view.setAreaList(result);
            }

            @Override
            public void onError(String msg) {
                view.showError(msg);
            }
        });
    }
}
