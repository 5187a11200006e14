/*
 * Shows the search results whose type is "2" in a vertical list held by a refresh layout, with
 * refresh and load-more both off and an empty view attached. initData must run first, because it
 * builds the adapter that setResults relies on; until then setResults returns without touching
 * anything. Each call copies the matching entries into a fresh list, leaving the caller's list as
 * it was.
 */
package com.jaltevex.mengyy.view.search;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.jaltevex.mengyy.R;
import com.jaltevex.mengyy.base.BaseFragment;
import com.jaltevex.mengyy.module.bean.SearchResultEntity;
import com.jaltevex.mengyy.view.search.adapter.SearchSpotAdapter;
import com.jaltevex.mengyy.widget.EmptyView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;

/**
 *@description: 搜索模块 景点
 **/
public class SearchSpotFragment extends BaseFragment{

    @BindView(R.id.myy_search_dynamic_recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.myy_search_xRefreshView)
    SmartRefreshLayout mXRefreshView;

    private SearchSpotAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.myy_fragment_search_spot;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        //初始化搜索适配器
        adapter = new SearchSpotAdapter(getActivity());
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
     * Once the adapter is ready, list and its elements must be non-null, and null types simply
     * fail the match. For types ["2","3","2"], two entries pass, a(false) is called and the
     * adapter gets those two. With no "2" entries, a(true) is called and the adapter gets an empty
     * list.
     */
    public void setResults(ArrayList<SearchResultEntity> list){
        if (adapter != null){
            //只保留类型为 "2" 的结果
            ArrayList<SearchResultEntity> lists = new ArrayList<>();
            for (int i = 0; i<list.size(); i++){
                if ("2".equals(list.get(i).getType())){
                    lists.add(list.get(i));
                }
            }
            //判断画面切换-根据数据源数量
            if (mXRefreshView != null && lists.size()==0){
                mXRefreshView.a(true);
            }else {
                if (mXRefreshView != null){
                    mXRefreshView.a(false);
                }
            }
            adapter.updateItems(lists,true);
        }
    }

    @Override
    public void initViews() {

    }
}
