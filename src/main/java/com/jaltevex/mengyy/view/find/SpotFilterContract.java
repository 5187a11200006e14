/*
 * Groups the contracts of the spot filter screen: the view interface SpotFilterActivity
 * implements, a generic success-or-error callback, and a data-source interface whose methods
 * deliver categories, areas and paged spots through that callback.
 */
package com.jaltevex.mengyy.view.find;

import com.jaltevex.mengyy.base.BaseView;
import com.jaltevex.mengyy.module.bean.CityAreaEntity;
import com.jaltevex.mengyy.module.bean.HotSpotEntity;
import com.jaltevex.mengyy.module.bean.HotSpotTypeEntity;

import java.util.List;

public class SpotFilterContract {

    public interface SpotFilterView extends BaseView {

        void showError(String msg);

        void setTypeList(List<HotSpotTypeEntity> result);

        void setSpotList(List<HotSpotEntity> result);

        void setAreaList(List<CityAreaEntity> result);

        String getCity2();

        String getKeyword();

        String getArea();

        int getPage();

        int getPageSize();

        /**
         * A null result means no category filter, as SpotFilterActivity sets it after "全部" is
         * picked.
         */
        Long getTypeId();

        String getOrderType();

    }

    public interface Callback<T> {

        /**
         * Receives either onSuccess or onError for a load; onError passes a message.
         */
        void onSuccess(T result);

        void onError(String msg);

    }

    public interface DataSource2 {

        void loadFilterTypes(Callback<List<HotSpotTypeEntity>> callback);
        void loadSubTypes(long parentTypeId, Callback<List<HotSpotTypeEntity>> callback);
        void loadSecondTypes(Callback<List<HotSpotTypeEntity>> callback);
        void loadAreas(String cityName, Callback<List<CityAreaEntity>> callback);
        /**
         * The parameters mirror the view getters: getKeyword, getArea, getPageSize, getPage,
         * getTypeId, getCity2 and getOrderType.
         */
        void loadSpots(String keyword, String area, int pageSize, int page, Long typeId, String cityName,String orderType, Callback<List<HotSpotEntity>> callback);

    }
}
