/*
 * Shows every search result, unfiltered, in a vertical list inside a refresh layout whose
 * pull-to-refresh and load-more are turned off. initData creates the adapter and the empty view,
 * and setResults later hands each new result list to that adapter. A setResults call made before
 * initData does not reach the list, because adapter is still null.
 */
package com.jaltevex.mengyy.view.search;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.jaltevex.mengyy.R;
import com.jaltevex.mengyy.base.BaseFragment;
import com.jaltevex.mengyy.module.bean.SearchResultEntity;
import com.jaltevex.mengyy.view.search.adapter.SearchAllAdapter;
import com.jaltevex.mengyy.widget.EmptyView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;

/**
 *@description: 搜索模块 综合
 **/
public class SearchAllFragment extends BaseFragment{

    @BindView(R.id.myy_search_dynamic_recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.myy_search_xRefreshView)
    SmartRefreshLayout mXRefreshView;

    /**
     * Null until initData runs, which is why setResults checks it.
     */
    private SearchAllAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.myy_fragment_search_all;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        //初始化搜索适配器
        adapter = new SearchAllAdapter(getActivity());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(adapter);

        //刷新设置
        mXRefreshView.setEnableRefresh(false);
        mXRefreshView.setEnableLoadMore(false);
        mXRefreshView.setEnableAutoLoadMore(false);
        mXRefreshView.setEnableScrollContentWhenLoaded(true);
        mXRefreshView.setEnableLoadMoreWhenContentNotFull(true);
        mXRefreshView.setEnableOverScrollDrag(true);

        EmptyView emptyView = new EmptyView(getActivity());
        emptyView.showEmpty("暂无搜索结果",R.mipmap.myy_kby_myhd);
        mXRefreshView.setEmptyView(emptyView);
    }

    /**
     * list must not be null while the refresh layout is bound, because its size is read then. An
     * empty list calls a(true) and any other list calls a(false). For example, 3 results call
     * a(false), and the adapter receives all 3.
     */
    public void setResults(ArrayList<SearchResultEntity> list){
        //判断画面切换-根据数据源数量
        if (mXRefreshView != null && list.size()==0){
            mXRefreshView.a(true);
        }else {
            if (mXRefreshView != null){
                mXRefreshView.a(false);
            }
        }
        if (adapter != null){
            adapter.updateItems(list,true);
        }
    }

    @Override
    public void initViews() {

    }
}
