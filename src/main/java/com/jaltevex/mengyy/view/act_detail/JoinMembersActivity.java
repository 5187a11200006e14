/*
 * Shows a paged, pull-to-refresh list of the people who joined an activity, loaded through
 * JoinMembersPresenter. loadMembers takes no arguments, so the paging state lives here and is
 * exposed through getPageIndex and getPageSize. Every caller sets page before calling it. Results
 * come back through showMembers, showError or refresh, and each of these ends the refresh layout's
 * pending indicators.
 */
package com.jaltevex.mengyy.view.act_detail;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaltevex.mengyy.ApiConfig;
import com.jaltevex.mengyy.R;
import com.jaltevex.mengyy.di.DaggerJoinMembersComponent;
import com.jaltevex.mengyy.di.JoinMembersModule;
import com.jaltevex.mengyy.base.BaseActivity;
import com.jaltevex.mengyy.base.ResultCallback;
import com.jaltevex.mengyy.presenter.JoinMembersPresenter;
import com.jaltevex.mengyy.util.ToastUtil;
import com.jaltevex.mengyy.module.bean.JoinMenberEntity;
import com.jaltevex.mengyy.view.act_detail.adapter.JoinMembersItemAdapter;
import com.jaltevex.mengyy.widget.RecycleViewLineDivider;
import com.jaltevex.mengyy.widget.RefreshListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.ArrayList;
import java.util.List;

/**
 * 报名成员列表
 */
public class JoinMembersActivity extends BaseActivity<JoinMembersPresenter> implements JoinMembersContract.JoinMembersView {

    @BindView(R.id.myy_act_detail_members_recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.myy_act_detail_members_xRefreshView)
    SmartRefreshLayout mXRefreshView;
    @BindView(R.id.myy_act_detail_tip_layout)
    View mTipsLayout;

    private long activityId;
    /**
     * Pages start at 1. pageSize is also the full-page threshold that showMembers uses to decide
     * whether more data may exist.
     */
    private int pageSize = 20;
    private int page = 1;
    private JoinMembersItemAdapter membersAdapter;
    private String userToken;

    @Override
    public void initPresenter() {
        DaggerJoinMembersComponent.builder().setModule(new JoinMembersModule(this))
                .build().inject(this);
    }

    @Override
    public void readArguments(Bundle args) {
        activityId = args.getLong("activity_id", 0);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initHeader("成员列表", true, false, false, "", 0);
        // ApiConfig.devMode is static, so after the tip is closed once it stays hidden on later
        // openings in the same process unless something resets the flag.
        if (ApiConfig.devMode) mTipsLayout.setVisibility(View.GONE);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        mRecyclerView.addItemDecoration(new RecycleViewLineDivider(this, 1, 1,
                getResources().getColor(R.color.background_color)));
        membersAdapter = new JoinMembersItemAdapter(this);
        mRecyclerView.setAdapter(membersAdapter);
        membersAdapter.setOnItemClickListener(new ResultCallback<JoinMenberEntity>() {
            @Override
            public void onResult(JoinMenberEntity result) {
                userToken = result.getUserToken();
            }
        });
        // 刷新与加载更多设置
        mXRefreshView.setEnableRefresh(true);
        mXRefreshView.setEnableLoadMore(true);
        // Load-more runs only on an explicit pull, and it is allowed even when the first page does
        // not fill the screen.
        mXRefreshView.setEnableAutoLoadMore(false);
        mXRefreshView.setEnableScrollContentWhenLoaded(true);
        mXRefreshView.setEnableLoadMoreWhenContentNotFull(true);
        mXRefreshView.setEnableOverScrollDrag(true);
        mXRefreshView.setRefreshHeader(new ClassicsHeader(this));

        mXRefreshView.setRefreshFooter(new ClassicsFooter(this));
        mXRefreshView.setOnMultiPurposeListener(new RefreshListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // page must be advanced before loadMembers, because the request takes no page
                // argument.
                mXRefreshView.setEnableLoadMore(true);
                page++;
                presenter.loadMembers();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh always restarts at page 1, so the next showMembers takes its
                // first-page branch.
                page = 1;
                presenter.loadMembers();
            }
        });


        presenter.loadMembers();


    }

    @Override
    public int getLayoutId() {
        return R.layout.myy_activity_join_members;
    }

    @OnClick({R.id.myy_header_back, R.id.myy_act_detail_tip_close})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.myy_header_back:
                finish();
                break;
            case R.id.myy_act_detail_tip_close:
                mTipsLayout.setVisibility(View.GONE);
                ApiConfig.devMode = true;
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request code 100 updates the adapter, and other results are
        // ignored.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            if (membersAdapter != null) {
                membersAdapter.markCheckedAsAdded();
            }
        }
    }

    @Override
    public String getUserToken() {
        return userToken;
    }

    @Override
    public long getActId() {
        return activityId;
    }

    @Override
    public int getPageIndex() {
        return page;
    }

    @Override
    public int getPageSize() {
        return pageSize;
    }

    @Override
    public void showMembers(List<JoinMenberEntity> members) {
        // The boolean tells the adapter whether this is the first page. The casts require the
        // presenter to pass an ArrayList.
        if (page == 1) {
            membersAdapter.setData(((ArrayList<JoinMenberEntity>) members), true);
        } else {
            membersAdapter.setData(((ArrayList<JoinMenberEntity>) members), false);
        }


        mXRefreshView.finishLoadMore();
        mXRefreshView.finishRefresh();
        // A short page means there is no more data. With pageSize 20, a page of 13 disables
        // load-more, while exactly 20 leaves it on and the next pull may return an empty page.
        if (members.size() < pageSize) {
            mXRefreshView.setEnableLoadMore(false);
        }
    }

    @Override
    public void showError(String msg) {
        // Steps back so the failed page is asked for again. If loading page 3 fails, page returns
        // to 2 and the next pull requests 3. A failed first page stays at 1.
        if (page > 1) page--;
        mXRefreshView.finishLoadMore();
        mXRefreshView.finishRefresh();
        ToastUtil.showShortToast("获取列表失败:" + msg);
    }

    @Override
    public void refresh() {
        // Only stops the refresh and load-more indicators and leaves the list unchanged.
        mXRefreshView.finishLoadMore();
        mXRefreshView.finishRefresh();
    }
}
