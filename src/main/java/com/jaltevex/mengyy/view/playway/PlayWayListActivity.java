/*
 * Lists playways page by page and opens the detail page for a tapped item. initView configures the
 * pull-to-refresh layout and requests page 1; pulling down resets to page 1, and pulling up
 * increments pageIndex and requests the next page. onSuccess and onFailure both read pageIndex to
 * tell a first page from a later one, so it must still hold the requested page when the answer
 * arrives.
 */
package com.jaltevex.mengyy.view.playway;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaltevex.mengyy.R;
import com.jaltevex.mengyy.base.BaseActivity;
import com.jaltevex.mengyy.base.ResultCallback;
import com.jaltevex.mengyy.presenter.DynamicPresenter;
import com.jaltevex.mengyy.util.ToastUtil;
import com.jaltevex.mengyy.module.bean.PlayWayEntity;
import com.jaltevex.mengyy.view.pay.PayApi;
import com.jaltevex.mengyy.view.playway.adapter.PlayWayItemAdapter;
import com.jaltevex.mengyy.widget.EmptyView;
import com.jaltevex.mengyy.widget.RefreshListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.ArrayList;

/**
 * 玩法列表页，支持下拉刷新与分页加载。
 */
public class PlayWayListActivity extends BaseActivity<DynamicPresenter> implements PayApi.PayListener {

    @BindView(R.id.myy_playway_recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.myy_playway_xRefreshView)
    SmartRefreshLayout mXRefreshView;

    /**
     * 1-based number of the most recently requested page.
     */
    private int pageIndex = 1;

    private PlayWayItemAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.myy_activity_play_way_list;
    }

    @Override
    public void readArguments(Bundle bundle) {
    }

    @Override
    public void initPresenter() {
        presenter = new DynamicPresenter(this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initHeader("同城活动", true, false, false, "", 0);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new PlayWayItemAdapter(this);
        mRecyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new ResultCallback<PlayWayEntity>() {
            @Override
            public void onResult(PlayWayEntity data) {
                Bundle bundle = new Bundle();
                // The detail screen reads this id as a long under "id".
                bundle.putLong("id", data.getId());
                openActivity(bundle, PlayWayDetailActivity.class);
            }
        });

        EmptyView emptyView = new EmptyView(this);
        emptyView.showEmpty("暂时没有相关的玩法哦~", R.mipmap.myy_kby_mywf);
        mXRefreshView.setEmptyView(emptyView);

        mXRefreshView.setEnableRefresh(true);
        mXRefreshView.setEnableLoadMore(true);
        // Load more runs only on an explicit pull-up, and can trigger even when the list does not
        // fill the screen.
        mXRefreshView.setEnableAutoLoadMore(false);
        mXRefreshView.setEnableScrollContentWhenLoaded(true);
        mXRefreshView.setEnableLoadMoreWhenContentNotFull(true);
        mXRefreshView.setEnableOverScrollDrag(true);
        mXRefreshView.setRefreshHeader(new ClassicsHeader(this));
        mXRefreshView.setRefreshFooter(new ClassicsFooter(this));
        mXRefreshView.setOnMultiPurposeListener(new RefreshListener() {
            // 加载下一页
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The index is raised before the request, so onSuccess sees the page that was
                // asked for.
                pageIndex++;
                presenter.loadPlayWays(pageIndex);
            }

            // 刷新，从第一页重新加载
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Re-enabled because a short page in onSuccess may have switched load more off.
                mXRefreshView.setEnableLoadMore(true);
                pageIndex = 1;
                presenter.loadPlayWays(pageIndex);
            }
        });

        presenter.loadPlayWays(pageIndex);
    }

    @OnClick({R.id.myy_header_back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.myy_header_back:
                finish();
                break;
        }
    }

    @Override
    public void onSuccess(Object data) {
        ArrayList<PlayWayEntity> datas = (ArrayList<PlayWayEntity>) data;

        if (pageIndex == 1 && datas.size() == 0) {
            mXRefreshView.a(true);
        } else {
            mXRefreshView.a(false);
        }

        // Page 1 is reached by the first load or a pull-down, so it ends the refresh indicator and
        // passes true to setItems; later pages pass false.
        if (pageIndex == 1) {
            mXRefreshView.finishRefresh();
            adapter.setItems(datas, true);
        } else {
            mXRefreshView.requestLayout();
            adapter.setItems(datas, false);
        }

        // A page with fewer than 20 items is taken as the last one: e.g. page 3 with 7 items turns
        // load more off until the next refresh.
        if (datas.size() < 20) {
            mXRefreshView.setEnableLoadMore(false);
        }
    }

    @Override
    public void onFailure(String msg) {
        // Rolls back the increment from onLoadMore so the next pull-up asks for the same page
        // again; page 1 is never lowered.
        if (pageIndex > 1) {
            pageIndex--;
        }
        mXRefreshView.finishRefresh();
        mXRefreshView.requestLayout();
        mXRefreshView.a(true);
        ToastUtil.showShortToast("获取列表失败");
    }
}
