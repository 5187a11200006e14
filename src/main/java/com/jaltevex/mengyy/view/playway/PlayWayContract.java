/*
 * Declares the view, model and callback interfaces for the play-way screen. The view supplies
 * query values such as city, keyword, page and type id, and it receives hot-spot types, city
 * activities, city areas or an error message. The model loads those three lists and reports each
 * outcome through a Callback.
 */
package com.jaltevex.mengyy.view.playway;

import com.jaltevex.mengyy.base.BaseView;
import com.jaltevex.mengyy.module.bean.CityActEntity;
import com.jaltevex.mengyy.module.bean.CityAreaEntity;
import com.jaltevex.mengyy.module.bean.HotSpotTypeEntity;

import java.util.List;

public class PlayWayContract {



    public interface PlayWayView  extends BaseView{
        void showHotSpotTypes(List<HotSpotTypeEntity> types);
        void showCityActs(List<CityActEntity> acts);
        void showCityAreas(List<CityAreaEntity> areas);

        String getCityName();
        String getKeyword();
        String getCityCode();
        int getPage();
        int getPageSize();
        Long getTypeId();
        String getToken();

        void showError(String msg);

    }

    public interface PlayWayModel {

        void loadHotSpotTypes(long parentTypeId, Callback<List<HotSpotTypeEntity>> callback);
        /**
         * typeId is a boxed Long, so unlike the primitive parentTypeId of loadHotSpotTypes it can
         * be passed as null.
         */
        void loadCityActs(Long typeId, String keyword, String cityName,String area,
                                 int pageNo, int pageSize,String sortType,
                             Callback<List<CityActEntity>> callback);
        void loadCityAreas( String cityName, Callback<List<CityAreaEntity>> callback);

    }


    /**
     * Each load reports either the loaded data through onSuccess or a message through onFailure.
     */
    public interface Callback<T> {
        void onSuccess(T data);
        void onFailure(String msg);
    }
}
