package com.jaltevex.mengyy.view.shcool;

import com.jaltevex.mengyy.base.BaseView;
import com.jaltevex.mengyy.module.bean.SchoolInfoEntity;

import java.util.List;

/**
 * 定义学校相关的业务逻辑
 */
public class SchoolContract {
    public interface SchoolModel {
        /**
         * pageNo, city and type match the view's getPage(), getCity3() and getType(); the type is
         * passed as text such as "1".
         */
        void loadSchools(int pageNo, String name, String city, String type, LoadCallback callback);
    }

    /**
     * 学校列表view接口
     */
    public interface SchoolView extends BaseView {

        String getHeaderTitle();

        String getCity3();
        String getType();
        int getPage();
        /**
         * Receives one batch for the current page; the view decides whether to replace or append
         * by checking getPage().
         */
        void showSchools(List<SchoolInfoEntity> data);

        void showError(String errorMsg);
    }

    /**
     * model数据回调接口
     */
    public interface LoadCallback {
        void onSuccess(List<SchoolInfoEntity> data);

        void onError(String errorMsg);
    }
}
