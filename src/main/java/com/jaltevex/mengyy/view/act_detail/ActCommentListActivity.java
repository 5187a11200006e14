/*
 * Shows a paged list of user comments for one activity, identified by the "id" launch argument.
 * initView asks the presenter for page 1, and the pull-to-refresh and load-more gestures ask for
 * further pages of 20. The presenter answers through onSuccess or onFailure. The shared page field
 * tells those callbacks whether a response starts the list over or extends it, and whether a
 * failed page must be stepped back.
 */
package com.jaltevex.mengyy.view.act_detail;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaltevex.mengyy.R;
import com.jaltevex.mengyy.base.BaseActivity;
import com.jaltevex.mengyy.presenter.OrderPresenter2;
import com.jaltevex.mengyy.util.ToastUtil;
import com.jaltevex.mengyy.view.act_detail.adapter.ActCommentAdapter;
import com.jaltevex.mengyy.view.pay.BusinessContract;
import com.jaltevex.mengyy.widget.EmptyView;
import com.jaltevex.mengyy.widget.RefreshListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.ArrayList;
import java.util.List;

/**
 * @description: 活动详情用户评论列表页
 */
public class ActCommentListActivity extends BaseActivity<OrderPresenter2> implements BusinessContract.BaseDetailView {
    /**
     * 用户评论列表
     */
    @BindView(R.id.myy_comment_list)
    RecyclerView myyCommentList;
    @BindView(R.id.myy_comment_refresh)
    SmartRefreshLayout myyCommentRefresh;

    /**
     * 默认页码
     */
    private int page = 1;
    private ActCommentAdapter adapter;
    private long actId;

    @Override
    public void initPresenter() {
        presenter = new OrderPresenter2(this);
    }

    @Override
    public void readArguments(Bundle argument) {
        actId = argument.getLong("id");
    }

    @Override
    public void initView(Bundle view) {
        initHeader("用户评价", true, false, false, null, 0);
        // Bundle.getLong yields 0 for a missing key, so a launch without an id closes the page
        // before any request is made.
        if (actId == 0) {
            ToastUtil.showShortToast("获取更所评论信息错误");
            finish();
            return;
        }
        adapter = new ActCommentAdapter(this);
        adapter.setNoMoreData();
        myyCommentList.setLayoutManager(new LinearLayoutManager(this));
        myyCommentList.setAdapter(adapter);
        // The page size 20 here must match the 20 in the listener and the check in onSuccess.
        presenter.loadActComments(actId, page, 20);
        EmptyView emptyView = new EmptyView(this);
        emptyView.showEmpty("暂无用户评论哦~", R.mipmap.myyzz_kby_myxx);
        myyCommentRefresh.setEmptyView(emptyView);
        myyCommentRefresh.setEnableRefresh(true);
        myyCommentRefresh.setEnableLoadMore(true);
        // Load-more runs only when the user pulls the footer, not automatically when the list end
        // is reached.
        myyCommentRefresh.setEnableAutoLoadMore(false);
        myyCommentRefresh.setEnableScrollContentWhenLoaded(true);
        // This lets the user pull for more even when the rows shown do not fill the screen.
        myyCommentRefresh.setEnableLoadMoreWhenContentNotFull(true);
        myyCommentRefresh.setEnableOverScrollDrag(true);
        myyCommentRefresh.setRefreshHeader(new ClassicsHeader(this));
        myyCommentRefresh.setRefreshFooter(new ClassicsFooter(this));
        myyCommentRefresh.setOnMultiPurposeListener(new RefreshListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout layout) {
                myyCommentRefresh.setEnableLoadMore(true);
                // The page number goes up before the request, so onSuccess sees a page above 1
                // and takes the append branch.
                page++;
                presenter.loadActComments(actId, page, 20);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout layout) {
                // Going back to page 1 makes the response take the first-page branch in
                // onSuccess.
                page = 1;
                presenter.loadActComments(actId, page, 20);
            }
        });
    }

    @Override
    public void onSuccess(Object object) {
        // The casts to ArrayList below throw ClassCastException if the presenter delivers another
        // List type.
        List data = (List) object;
        myyCommentRefresh.a(false);
        if (page == 1) {
            myyCommentRefresh.finishRefresh();
            // An empty first page stops here, so the adapter keeps whatever rows it had and the
            // load-more switch is left as it was.
            if (data.size() == 0) {
                myyCommentRefresh.a(true);
                return;
            }
            adapter.setData((ArrayList) data, true);
        } else {
            myyCommentRefresh.finishLoadMore();
            // Pages after the first reach the adapter with false, while page 1 goes in with true.
            adapter.setData((ArrayList) data, false);
        }
        // A short page marks the end of the data. With 20 rows on page 1, load-more stays on; if
        // page 2 then brings 7 rows, they are added and load-more turns off.
        if (data.size() < 20) {
            myyCommentRefresh.setEnableLoadMore(false);
        }
    }

    @Override
    public void onFailure(String errorMsg) {
        // A failed first page only stops the spinners. A failed later page steps page back, so
        // after page 3 fails the next pull asks for page 3 again rather than 4.
        if (page == 1) {
            myyCommentRefresh.a(true);
        } else {
            page--;
        }
        // Both finish calls run whichever gesture started the request, so neither the header nor
        // the footer is left spinning.
        myyCommentRefresh.finishLoadMore();
        myyCommentRefresh.finishRefresh();
    }

    @OnClick(R.id.myy_header_back)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.myy_header_back) {
            finish();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.myy_activity_act_comment_list;
    }
}
