/*
 * Pairs CircleView, a BaseView that receives results, with CircleDataSource, whose circle
 * operations each report through a raw CircleCallback.
 */
package com.jaltevex.mengyy.view.pay;

import com.jaltevex.mengyy.base.BaseView;

public class CircleContract {
    public interface CircleView<T> extends BaseView {

        void onSuccess(T entity);

        void onFailure(String msg);
    }

    public interface CircleDataSource {
        /**
         * pageNo and pageSize are passed as ints.
         */
        void loadCircleMembers(long circleId, int pageNo, int pageSize, CircleCallback callback);

        void loadCircleTypeTip(long circleTypeId, CircleCallback callback);

        void updateCircleNickName(long circleId, String nickName, CircleCallback callback);

        void loadMyCircles(CircleCallback callback);

        /**
         * gradeId is an int while schoolId and circleType are longs, and the grade goes in as both
         * an id and a name.
         */
        void joinClassCircle(String className, long circleType, long schoolId, int gradeId, String gradeName, String nickName, CircleCallback callback);

        void loadCircleInfo(long circleId, CircleCallback callback);

        void quitCircle(long circleId, CircleCallback callback);
    }

    public interface CircleCallback<T> {
        void onSuccess(T data);

        void onFailure(String msg);
    }
}
