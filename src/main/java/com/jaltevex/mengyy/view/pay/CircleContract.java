package com.jaltevex.mengyy.view.pay;

import com.jaltevex.mengyy.base.BaseView;

public class CircleContract {
    public interface CircleView<T> extends BaseView {

        void onSuccess(T entity);

        void onFailure(String msg);
    }

    public interface CircleDataSource {
        /**
         * isAnonymity and isUseful are passed as int flags, not booleans.
         */
        void updateUserInfo(long id, int isAnonymity, int isUseful, CircleCallback callback);

        void getUserInfo(long userId, CircleCallback callback);

        void bindPhone(long id, String mobile, CircleCallback callback);

        void getUserProfile(CircleCallback callback);

        void registerUser(String nickName, long headId, long touristId, int type, String channel, String remark, CircleCallback callback);

        void getUserStats(long relatedId, CircleCallback callback);

        void followUser(long id, CircleCallback callback);
    }

    /**
     * The data source uses this interface raw. CircleView is the one tied to BaseView.
     */
    public interface CircleCallback<T> {
        void onSuccess(T data);

        void onFailure(String msg);
    }
}
