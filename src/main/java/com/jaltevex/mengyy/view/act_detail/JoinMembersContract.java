/*
 * Declares the paged join-members flow: a loader takes an activity id, page number and page size,
 * and reports a loaded list, completion or an error through JoinMembersCallback.
 */
package com.jaltevex.mengyy.view.act_detail;

import com.jaltevex.mengyy.base.BaseView;
import com.jaltevex.mengyy.module.bean.JoinMenberEntity;

import java.util.List;

public class JoinMembersContract {
    public interface JoinMembersCallback {
        void onMembersLoaded(List<JoinMenberEntity> list);

        void onComplete();

        void onError(String message);
    }

    public interface JoinMembersLoader {
        void loadMembers(long actId, int pageNo, int pageSize, JoinMembersCallback callback);
    }

    /**
     * The view supplies the token, id and paging values a caller needs, and receives the list or
     * error to show.
     */
    public interface JoinMembersView extends BaseView {
        String getUserToken();

        void showMembers(List<JoinMenberEntity> list);

        void showError(String message);

        long getActId();

        int getPageIndex();

        int getPageSize();

        void refresh();
    }
}
