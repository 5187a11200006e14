/*
 * Declares the sign-up roles: a loader that submits an activity id with adult and child counts and
 * reports a BooleanResultEntity or an error message, and the view that supplies those values and
 * shows the outcome.
 */
package com.jaltevex.mengyy.view.act_detail;

import com.jaltevex.mengyy.base.BaseView;
import com.jaltevex.mengyy.module.bean.BooleanResultEntity;

public class SignUpContract {
    public interface SignUpCallback {
        void onResult(BooleanResultEntity entity);

        void onError(String msg);
    }

    public interface SignUpLoader {
        void signUp(long actId, int adult, int child, SignUpCallback callback);
    }

    public interface SignUpView extends BaseView {
        long getActivityId();

        int getAdultCount();

        int getChildCount();

        void showResult(BooleanResultEntity result);

        void showError(String msg);
    }
}
