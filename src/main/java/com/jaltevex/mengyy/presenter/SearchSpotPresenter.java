package com.jaltevex.mengyy.presenter;

import com.jaltevex.mengyy.base.BaseActivityPresenter;
import com.jaltevex.mengyy.module.HotSpotRepository;
import com.jaltevex.mengyy.module.bean.HotSpotEntity;
import com.jaltevex.mengyy.view.act_publish.HotSpotContract;
import com.jaltevex.mengyy.view.act_publish.SearchSpotActivity;

import java.util.List;

import javax.inject.Inject;

/**
 * The presenter itself is the repository callback. Results arrive in onSuccess/onError below, and
 * nothing is kept between loads.
 */
public class SearchSpotPresenter extends BaseActivityPresenter<SearchSpotActivity>
        implements HotSpotContract.Callback {

    private HotSpotContract.View2 view10;
    private HotSpotRepository model;

    @Inject
    public SearchSpotPresenter(HotSpotContract.View2 view) {
        view10 = view;
        model = new HotSpotRepository();
    }

    /**
     * All six query values are read from the view at call time. The view must hold the current
     * keyword, sort, page and paging state before this is called.
     */
    public void loadData() {
        model.loadHotSpots(view10.getKeyword(), view10.getSortType(), view10.getPageSize(), view10.getPage(), view10.getActId(), view10.getCityName(), this);
    }

    @Override
    public void onSuccess(List<HotSpotEntity> data) {
        view10.showHotSpots(data);
    }

    @Override
    public void onError(String msg) {
        view10.showError(msg);
    }

}
