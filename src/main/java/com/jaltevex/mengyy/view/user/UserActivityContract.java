/*
 * Defines how the user-activity screen gets paged lists: the Presenter loads published or joined
 * activities for a page number and answers through Callback, and View2 replaces its list, appends
 * to it or shows an error.
 */
package com.jaltevex.mengyy.view.user;

import com.jaltevex.mengyy.base.BaseView;
import com.jaltevex.mengyy.module.bean.UserActivityEntity;

import java.util.List;

public class UserActivityContract {
    public interface Presenter {
        void loadPublishedActivities(int page, Callback requestCallback);
        void loadJoinedActivities(int page, Callback requestCallback);
    }
    public interface View2<T> extends BaseView{
        void showList(List<UserActivityEntity> list);
        void appendList(List<UserActivityEntity> list);
        void onError(String errorMsg);
    }

    public interface Callback<T>{
        void onSuccess(T object);
        void onError(String errorMsg);
    }
}
