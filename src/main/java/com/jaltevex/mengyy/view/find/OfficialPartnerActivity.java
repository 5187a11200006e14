/*
 * Shows a paged list of official activities with pull-to-refresh and pull-up load-more. initView
 * sets up the list, adapter, empty view and refresh layout, then asks the presenter for page 1. A
 * refresh resets `page` to 1 and a load-more increments it before calling the same presenter
 * method. The presenter answers through onSuccess or onFailure, and both read `page` to decide how
 * to finish the refresh layout and how to hand items to the adapter.
 */
package com.jaltevex.mengyy.view.find;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaltevex.mengyy.R;
import com.jaltevex.mengyy.base.BaseActivity;
import com.jaltevex.mengyy.presenter.DynamicPresenter;
import com.jaltevex.mengyy.view.find.adapter.OfficialPartnerAdapter;
import com.jaltevex.mengyy.view.pay.PayApi;
import com.jaltevex.mengyy.widget.EmptyView;
import com.jaltevex.mengyy.widget.RecycleViewLineDivider;
import com.jaltevex.mengyy.widget.RefreshListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.ArrayList;

/**
 * 官方约伴
 */
public class OfficialPartnerActivity extends BaseActivity<DynamicPresenter> implements PayApi.PayListener {

    @BindView(R.id.myy_home_recyclerview)
    RecyclerView mRecycleView;
    @BindView(R.id.myy_home_xRefreshView)
    SmartRefreshLayout mRefreshView;
    private OfficialPartnerAdapter adapter;
    /**
     * Shared by the listener and the callbacks: it is incremented before a load-more request,
     * rolled back by onFailure, and read by onSuccess to tell a first page from a later one.
     */
    private int page = 1;

    @Override
    public void initPresenter() {
        presenter = new DynamicPresenter(this);
    }

    @Override
    public void readArguments(Bundle bundle) {

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initHeader("官方约伴", true, false, false, "", 0);
        mRecycleView.setLayoutManager(new LinearLayoutManager(this));
        mRecycleView.addItemDecoration(new RecycleViewLineDivider(this, LinearLayoutManager.VERTICAL, 20,
                getResources().getColor(R.color.background_color)));
        adapter = new OfficialPartnerAdapter(this);
        mRecycleView.setAdapter(adapter);

        EmptyView mEmptyView =new EmptyView(this);
        mEmptyView.showEmpty("暂时没有相关活动哦~",R.mipmap.myy_kby_myhd);
        mRefreshView.setEmptyView(mEmptyView);

        mRefreshView.setEnableRefresh(true);// 刷新
        mRefreshView.setEnableLoadMore(true);//加载更多
        // Auto load-more is off, so a further page is requested only when the user pulls the
        // footer.
        mRefreshView.setEnableAutoLoadMore(false);
        mRefreshView.setEnableScrollContentWhenLoaded(true);
        mRefreshView.setEnableLoadMoreWhenContentNotFull(true);
        mRefreshView.setEnableOverScrollDrag(true);
        mRefreshView.setRefreshHeader(new ClassicsHeader(this));
        mRefreshView.setRefreshFooter(new ClassicsFooter(this));

        mRefreshView.setOnMultiPurposeListener( new RefreshListener() {

            @Override
            public void onLoadMore(@NonNull  RefreshLayout refreshLayout) {
                // Re-enabled here because onSuccess turns load-more off after a short page, and a
                // later pull must be able to fetch again.
                mRefreshView.setEnableLoadMore(true);
                // The page is advanced before the request is sent, so onFailure has to undo it if
                // the request fails.
                page++;
                presenter.loadOfficialActs(page, null);
            }

            @Override
            public void onRefresh(@NonNull  RefreshLayout refreshLayout) {
                mRefreshView.setEnableLoadMore(true);
                // A refresh always restarts from the first page, whatever was loaded before.
                page = 1;
                presenter.loadOfficialActs(page, null);
            }
        });

        // Initial load of page 1, with no user gesture involved.
        presenter.loadOfficialActs(page, null);
    }

    @OnClick({R.id.myy_header_back})
    public void onClick(View v) {
        if(v.getId()==R.id.myy_header_back){
            finish();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.myy_activity_official_partner;
    }

    @Override
    public void onSuccess(Object response) {
        ArrayList list= (ArrayList)response;
        // Only an empty first page takes the finishRefresh branch; every other result, including a
        // non-empty page 1, goes through finishLoadMore.
        if(list.size()==0&&page==1){
            mRefreshView.finishRefresh();
            mRefreshView.a(true);
        }else{
            mRefreshView.finishLoadMore();
            mRefreshView.a(false);
        }
        // Page 1 passes true to setItems and later pages pass false, so the adapter is told
        // whether the list is a first page or a further one.
        if (page == 1) {
            adapter.setItems(list, true);
        } else {
            adapter.setItems(list, false);
        }
        // A page shorter than 20 items counts as the last page. With 20 items the footer stays
        // usable; with 7 it is disabled until the next refresh or load-more turns it back on.
        if (list.size() < 20) {
            mRefreshView.setEnableLoadMore(false);
        }
    }

    @Override
    public void onFailure(String msg) {
        // Rolls the page back so the next pull asks for the same page again: if page 3 fails, page
        // becomes 2 and the next load-more requests 3. Page 1 is never lowered.
        if (page > 1) {
            page--;
        }
        mRefreshView.a(true);
        // Both finishers are called because the failed request may have come from either a refresh
        // or a load-more.
        mRefreshView.finishRefresh();
        mRefreshView.finishLoadMore();
    }
}
