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
         * sortType is an int here, but View2.getSortType returns a String, so the caller must
         * convert it. View2 has no getter for actCode, and actId may be null.
         */
        void loadHotSpots(String cityName, String keyword, int sortType, int page, Long actId, String actCode, Callback callback);
    }
}
