/*
 * Declares the view, model and callback for loading recommended spots by city name. The model
 * reports through Callback, and the view receives either the spot list or an error message.
 */
package com.jaltevex.mengyy.view.act_publish;

import com.jaltevex.mengyy.base.BaseView;
import com.jaltevex.mengyy.module.bean.RecommendSpotEntity;

import java.util.List;

public class SelectAddressContract {
    public interface View2 extends BaseView {
        void showError(String message);

        String getCityName();

        void showRecommendSpots(List<RecommendSpotEntity> spots);
    }

    public interface Callback {
        void onSuccess(List<RecommendSpotEntity> spots);

        void onError(String message);
    }

    public interface Model {
        void loadRecommendSpots(String cityName, Callback callback);
    }
}
