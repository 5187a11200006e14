/*
 * Presenter tied to JoinMembersActivity that loads one page of participants: loadMembers reads the
 * activity id, page index and page size from the view at call time and hands them to
 * JoinMemberModel. The model reports through this presenter's callbacks, which pass the list, an
 * error message or completion straight to the view.
 */
package com.jaltevex.mengyy.presenter;

import com.jaltevex.mengyy.base.BaseActivityPresenter;
import com.jaltevex.mengyy.module.JoinMemberModel;
import com.jaltevex.mengyy.module.bean.JoinMenberEntity;
import com.jaltevex.mengyy.view.act_detail.JoinMembersActivity;
import com.jaltevex.mengyy.view.act_detail.JoinMembersContract;

import java.util.List;

import javax.inject.Inject;

public class JoinMembersPresenter extends BaseActivityPresenter<JoinMembersActivity> implements JoinMembersContract.JoinMembersCallback {
    private JoinMembersContract.JoinMembersView view;
    private JoinMembersContract.JoinMembersLoader model;

    @Inject
    public JoinMembersPresenter(JoinMembersContract.JoinMembersView view) {
        this.view = view;
        this.model = new JoinMemberModel();
    }

    public void loadMembers() {
        // Paging state lives in the view; this presenter stores none, so moving to another page
        // means changing what the view returns before calling again.
        model.loadMembers(view.getActId(), view.getPageIndex(), view.getPageSize(), this);
    }

    @Override
    public void onMembersLoaded(List<JoinMenberEntity> members) {
        view.showMembers(members);
    }

    @Override
    public void onError(String message) {
        view.showError(message);
    }

    @Override
    public void onComplete() {
        view.refresh();
    }
}
