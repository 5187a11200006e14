/*
 * Defines the three roles for loading hot spots. View2 supplies the query values and shows either
 * the results or an error, Model fetches the spots, and Callback is what the model reports
 * through. A presenter can read View2's values, pass them to Model.loadHotSpots, and forward
 * Callback's outcome to showHotSpots or showError.
 */
package com.jaltevex.mengyy.view.act_publish;

import com.jaltevex.mengyy.base.BaseView;
import com.jaltevex.mengyy.module.bean.HotSpotEntity;

import java.util.List;

public class HotSpotContract {
    public interface View2 extends BaseView {
        void showError(String message);

        void showHotSpots(List<HotSpotEntity> spots);

        String getCityName();

        String getKeyword();

        String getSortType();

        int getPage();

        int getPageSize();

        Long getActId();
    }

    public interface Callback {
        void onSuccess(List<HotSpotEntity> spots);

        void onError(String message);
    }

    public interface Model {
        /**
         * pageSize comes before pageNo, and typeId may be null.
         */
        void loadHotSpots(String name, String area, int pageSize, int pageNo, Long typeId, String city, Callback callback);
    }
}
