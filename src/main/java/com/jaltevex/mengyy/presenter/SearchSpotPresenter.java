/*
 * Searches hot spots with query values taken from the view and displays the resulting list.
 * loadData gathers every parameter from view getters at call time and passes this presenter as the
 * callback. onSuccess and onError then route the list or the message back to the view.
 */
package com.jaltevex.mengyy.presenter;

import com.jaltevex.mengyy.base.BaseActivityPresenter;
import com.jaltevex.mengyy.module.HotSpotRepository;
import com.jaltevex.mengyy.module.bean.HotSpotEntity;
import com.jaltevex.mengyy.view.act_publish.HotSpotContract;
import com.jaltevex.mengyy.view.act_publish.SearchSpotActivity;

import java.util.List;

import javax.inject.Inject;

public class SearchSpotPresenter extends BaseActivityPresenter<SearchSpotActivity>
        implements HotSpotContract.Callback {

    private HotSpotContract.View2 view;
    private HotSpotRepository model;

    @Inject
    public SearchSpotPresenter(HotSpotContract.View2 view) {
        this.view = view;
        model = new HotSpotRepository();
    }

    public void loadData() {
        // The presenter keeps no paging or query state. To fetch another page, the view's getPage
        // must return the new value before loadData is called again.
        model.loadHotSpots(view.getKeyword(), view.getSortType(), view.getPageSize(), view.getPage(), view.getActId(), view.getCityName(), this);
    }

    @Override
    public void onSuccess(List<HotSpotEntity> data) {
        view.showHotSpots(data);
    }

    @Override
    public void onError(String msg) {
        view.showError(msg);
    }

}
