/*
 * Drives the home screen. It forwards each load request to a HomeModel, passing itself as the
 * HomeDataCallback, and relays each success or failure callback to a HomeView method. Location is
 * the one exception: it uses its own anonymous LocationCallback that passes the BDLocation
 * straight to the view. The constructor is marked @Inject, so instances come from
 * HomePresenterFactory with the HomeView supplied by a provider.
 */
package com.jaltevex.mengyy.presenter;

import com.baidu.location.BDLocation;
import com.jaltevex.mengyy.base.BaseFragmentPresenter;
import com.jaltevex.mengyy.module.HomeModel;
import com.jaltevex.mengyy.module.bean.BannerEntity;
import com.jaltevex.mengyy.module.bean.HomeActivityEntity;
import com.jaltevex.mengyy.view.home.HomeFragment;
import com.jaltevex.mengyy.view.home.HomeContract.HomeDataCallback;
import com.jaltevex.mengyy.view.home.HomeContract.HomeView;
import com.jaltevex.mengyy.view.home.HomeContract.LocationCallback;

import java.util.List;

import javax.inject.Inject;

public class HomePresenter extends BaseFragmentPresenter<HomeFragment> implements HomeDataCallback {
    private HomeView view;
    private HomeModel model;

    @Inject
    public HomePresenter(HomeView view) {
        this.view = view;
        // The model is created here rather than injected, so every presenter gets its own
        // HomeModel.
        model = new HomeModel();
    }

    public void loadHomeActivities() {
        // City name and city id are read from the view at call time, so the view must already know
        // its city before activities are requested.
        model.loadActivities(view.getCityName(), view.getCityId(), this);
    }

    public void loadGoods(int pageNo) {
        // Goods requests are keyed by city name and page number only; the caller supplies and
        // advances pageNo.
        model.loadGoods(view.getCityName(), pageNo, this);
    }

    public void loadHomeSpots(int pageNo) {
        // Only the page number is passed; no city value from the view goes into this request.
        model.loadHomeSpots(pageNo, this);
    }

    public void locate() {
        model.doLocation(new LocationCallback() {
            @Override
            public void onLocation(BDLocation bdLocation) {
                // The location arrives through the model's callback and is passed to the view
                // unchanged.
                view.showLocation(bdLocation);
            }
        });
    }

    public void loadBanner() {
        model.getBanner(this);
    }

    @Override
    public void onActivitiesLoaded(List<HomeActivityEntity> activities) {
        view.showActivities(activities);
    }

    @Override
    public void onPopupsLoaded(List<HomeActivityEntity> popups) {
        view.showPopups(popups);
    }

    @Override
    public void onActivitiesFailed(String msg) {
        view.showMessage(msg);
    }

    @Override
    public void onPopupsFailed(String msg) {
        view.showCityName(msg);
    }

    @Override
    public void onBannersLoaded(List<BannerEntity> banners) {
        view.showBanners(banners);
    }

    @Override
    public void onBannersFailed(String msg) {
        view.showCityError(msg);
    }
}
