/*
 * Declares the interfaces behind baby-information entry. The view offers four message methods by
 * severity. The presenter's addBabies reports through BabyUploadCallback, and its upload reports
 * through BabyNameCallback.
 */
package com.jaltevex.mengyy.view.circle_info;

import com.jaltevex.mengyy.base.BaseView;
import com.jaltevex.mengyy.module.bean.BabyInfoEntity;

import java.util.ArrayList;

public class BabyInfoContract {
    public interface BabyInfoView extends BaseView{
       void showError(String msg);

        void showWarning(String msg);

        void showSuccess(String msg);

        void showInfo(String msg);
    }

    public interface BabyInfoPresenter{
        void addBabies(ArrayList<BabyInfoEntity> list, BabyUploadCallback upCallback);
        void upload(BabyNameCallback callback);
    }

    public interface BabyNameCallback{
        void onSuccess(String imgUrl);
        void onFailure(String msg);
    }

    public interface BabyUploadCallback{
        void onSuccess3(String target);
        void onFailure2(String msg);
    }
}
