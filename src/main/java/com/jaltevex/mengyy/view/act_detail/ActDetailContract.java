/*
 * Declares the three roles of the activity detail screen: a loader that fetches one detail by id
 * and reports back through ActDetailCallback with either the entity or an error message, and the
 * view that displays what arrives.
 */
package com.jaltevex.mengyy.view.act_detail;

import com.jaltevex.mengyy.base.BaseView;
import com.jaltevex.mengyy.module.bean.ActDetailEntity;
import com.jaltevex.mengyy.module.bean.ActSameTimeEntity;

public class ActDetailContract {
    public interface ActDetailCallback {
        void onDetailLoaded(ActDetailEntity entity);

        void onError(String message);
    }

    public interface ActDetailLoader {
        void loadDetail(long id, ActDetailCallback callback);
    }

    public interface ActDetailView extends BaseView {
        void showDetail(ActDetailEntity entity);

        void showError(String message);

        void setTime(String time);

        long getActId();

        void showSameTimeActivities(ActSameTimeEntity entity);
    }
}
