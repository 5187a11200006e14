package com.jaltevex.mengyy.presenter;

import com.jaltevex.mengyy.base.BaseActivityPresenter;
import com.jaltevex.mengyy.module.UserActivityModule;
import com.jaltevex.mengyy.module.bean.UserActivityEntity;
import com.jaltevex.mengyy.view.user.UserActivityActivity;
import com.jaltevex.mengyy.view.user.UserActivityContract;

import java.util.List;

import javax.inject.Inject;

/**
 * No callback interface is implemented. Each load passes its own anonymous callback, so first-page
 * and load-more results reach different view methods.
 */
public class UserActivityPresenter extends BaseActivityPresenter<UserActivityActivity> {

    private UserActivityContract.Presenter model;
    private UserActivityContract.View2<List<UserActivityEntity>> view;

    @Inject
    public UserActivityPresenter(UserActivityContract.View2<List<UserActivityEntity>> view) {
        this.view = view;
        model = new UserActivityModule();
    }

    /**
     * On success this page goes to showList, the published tab. Use loadJoinedActivities for the
     * joined tab instead.
     */
    public void loadPublishedActivities(int page) {
        model.loadPublishedActivities(page, new UserActivityContract.Callback<List<UserActivityEntity>>() {
            @Override
            public void onSuccess(List<UserActivityEntity> data) {
                view.showList(data);
            }

            @Override
            public void onError(String msg) {
                view.onError(msg);
            }
        });
    }

    /**
     * On success the page goes to appendList, the joined tab. Errors go to the same onError as
     * the published load.
     */
    public void loadJoinedActivities(int page) {
        model.loadJoinedActivities(page, new UserActivityContract.Callback<List<UserActivityEntity>>() {
            @Override
            public void onSuccess(List<UserActivityEntity> data) {
                view.appendList(data);
            }

            @Override
            public void onError(String msg) {
                view.onError(msg);
            }
        });
    }

}
