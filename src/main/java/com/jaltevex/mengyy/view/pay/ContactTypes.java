/*
 * Declares ContactView for results and UserInfoApi, whose methods take a ContactContract as their
 * callback.
 */
package com.jaltevex.mengyy.view.pay;

import com.jaltevex.mengyy.base.BaseView;

public class ContactTypes {


    public interface ContactView<T> extends BaseView {
        void onSuccess(T result);
        void onFailure(String msg);
    }


    /**
     * Although UserInfoApi uses it as the callback, ContactContract declares no success method,
     * only attachView and onFailure.
     */
    public interface ContactContract<T> {
       void attachView(T view);
        void onFailure(String msg);

    }
    public interface UserInfoApi {
        /**
         * email is passed as a String.
         */
        void updateUserInfo(String nickName, String sex, String headPic, String bgPic, String signature, long birthday, String email, ContactContract callback);

        void getOrderByNo(String userToken, ContactContract callback);

        void getUserExt(ContactContract callback);

        void getOrderCount(ContactContract callback);
    }
}
