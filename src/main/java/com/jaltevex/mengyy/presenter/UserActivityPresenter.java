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
     * On success the view's list is replaced by this page. Use loadMoreActivities to append to it
     * instead.
     */
    public void loadActivities(int page) {
        model.loadPage(page, new UserActivityContract.Callback<List<UserActivityEntity>>() {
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
     * On success the page is appended to what is already shown. Errors go to the same onError as
     * the first load.
     */
    public void loadMoreActivities(int page) {
        model.loadMore(page, new UserActivityContract.Callback<List<UserActivityEntity>>() {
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
