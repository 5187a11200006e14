/*
 * Defines the template list screen in three parts. The view supplies the category id and page type
 * and displays the results. The model loads one page of templates for a category. The callback
 * carries either the list or an error text.
 */
package com.jaltevex.mengyy.view.templet;

import com.jaltevex.mengyy.base.BaseView;
import com.jaltevex.mengyy.module.bean.ActTempletEntity;

import java.util.List;

public class SubTempletContract {

    public interface SubTempletView extends BaseView {

        String getCategoryId();

        void showTemplets(List<ActTempletEntity> entities);

        void onFailure(String message);

        int getPageType();
    }

    public interface SubTempletModel {
        void loadTemplets(String categoryId, int page, SubTempletCallback callback);
    }

    public interface SubTempletCallback {
        void onSuccess(List<ActTempletEntity> entities);

        void onError(String message);
    }
}
