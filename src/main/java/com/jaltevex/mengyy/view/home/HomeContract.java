/*
 * Groups the contracts of the home screen. HomeApi fetches activities, spots, goods, banners and
 * the current location, and HomeView is the screen the results are shown on. Each load call takes
 * a callback instead of returning data, so results arrive later through HomeDataCallback or
 * LocationCallback.
 */
package com.jaltevex.mengyy.view.home;

import com.baidu.location.BDLocation;
import com.jaltevex.mengyy.base.BaseView;
import com.jaltevex.mengyy.module.bean.BannerEntity;
import com.jaltevex.mengyy.module.bean.HomeActivityEntity;

import java.util.List;

public class HomeContract {

    public interface HomeApi {

        void loadActivities(String label, int pageNo, HomeDataCallback homeDataCallback);

        void loadHomeSpots(int pageNo, HomeDataCallback homeDataCallback);

        void loadGoods(String label, int pageNo, HomeDataCallback homeDataCallback);

        void doLocation(LocationCallback locationCallback);

        void getBanner(HomeDataCallback homeDataCallback);
    }

    /**
     * Activities, popups and banners each get a success method with the list and a failure method
     * with a message string, so callers handle errors without exceptions.
     */
    public interface HomeDataCallback {
        void onActivitiesLoaded(List<HomeActivityEntity> activities);

        void onActivitiesFailed(String error);

        void onPopupsLoaded(List<HomeActivityEntity> popups);

        void onPopupsFailed(String error);

        void onBannersLoaded(List<BannerEntity> banners);

        void onBannersFailed(String error);
    }

    public interface LocationCallback {
        void onLocation(BDLocation location);
    }

    public interface HomeView extends BaseView {
        void showLocation(BDLocation location);

        void showCityError(String msg);

        void showTip(String msg);

        void showCityName(String city);

        int getCityId();

        String getCityName();

        int getSource();

        void showActivities(List<HomeActivityEntity> activities);

        void showPopups(List<HomeActivityEntity> activities);

        void showBanners(List<BannerEntity> banners);
    }
}
