/*
 * Loads the user's activity lists one page at a time: loadPublishedActivities posts to
 * userActivities and loadJoinedActivities posts to userActivitiesMore. Each sends only the page
 * number in the request body. Both feed onSuccess with a List of UserActivityEntity, or onError
 * with the message. A caller that runs both on one callback cannot tell which request a result
 * belongs to, unless it passes a separate callback to each.
 */
package com.jaltevex.mengyy.module;

import com.jaltevex.mengyy.api.RetrofitClient;
import com.jaltevex.mengyy.api.RxSchedulers;
import com.jaltevex.mengyy.app.MyApp;
import com.jaltevex.mengyy.base.BaseObserver;
import com.jaltevex.mengyy.module.bean.UserActivityEntity;
import com.jaltevex.mengyy.util.GsonUtil;
import com.jaltevex.mengyy.view.user.UserActivityContract;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UserActivityModule implements UserActivityContract.Presenter {

    @Override
    public void loadPublishedActivities(int pageNo, final UserActivityContract.Callback callback) {
        Map<String, Object> map = new HashMap<>();
        // No page size is sent, so this request does not set the number of items per page.
        map.put("pageNo", pageNo);
        RetrofitClient.getApiService().userActivities(GsonUtil.toJsonRequestBody(map))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new BaseObserver<List<UserActivityEntity>>(MyApp.getAppContext()) {

                    @Override
                    protected void onSuccess(List<UserActivityEntity> data) {
                        callback.onSuccess(data);
                    }

                    @Override
                    protected void onFailure(String errCode, String errMsg) {
                        callback.onError(errMsg);
                    }
                });
    }

    @Override
    public void loadJoinedActivities(int pageNo, final UserActivityContract.Callback callback) {
        Map<String, Object> map = new HashMap<>();
        // The body matches the published-list request; only the endpoint differs.
        map.put("pageNo", pageNo);
        RetrofitClient.getApiService().userActivitiesMore(GsonUtil.toJsonRequestBody(map))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new BaseObserver<List<UserActivityEntity>>(MyApp.getAppContext()) {

                    @Override
                    protected void onSuccess(List<UserActivityEntity> data) {
                        callback.onSuccess(data);
                    }

                    @Override
                    protected void onFailure(String errCode, String errMsg) {
                        callback.onError(errMsg);
                    }
                });
    }
}
