/*
 * A result tab that keeps only search results of type "1" and lists them in a RecyclerView inside
 * a SmartRefreshLayout, with refresh and load-more switched off. initData builds the adapter, and
 * setResults does nothing until it has run. An empty view with a no-results message is attached to
 * the refresh layout. setResults calls the layout's method a with true when nothing matched and
 * with false otherwise.
 */
package com.jaltevex.mengyy.view.search;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.jaltevex.mengyy.R;
import com.jaltevex.mengyy.base.BaseFragment;
import com.jaltevex.mengyy.module.bean.SearchResultEntity;
import com.jaltevex.mengyy.view.search.adapter.SearchActAdapter;
import com.jaltevex.mengyy.widget.EmptyView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;

public class SearchActFragment extends BaseFragment {

    @BindView(R.id.myy_search_xRefreshView)
    SmartRefreshLayout mXRefreshView;

    @BindView(R.id.myy_search_dynamic_recyclerView)
    RecyclerView mRecyclerView;

    private SearchActAdapter adapter;

    @Override
    public void initViews() {

    }

    @Override
    protected void initData(Bundle saveInstanceState) {
        // The adapter is created here rather than in initViews; setResults checks for it, so
        // results sent before this point are dropped, not kept for later.
        adapter = new SearchActAdapter(getActivity());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(adapter);

        // Refresh and load-more are switched off; the layout is kept for over-scroll drag and for
        // showing the empty view.
        mXRefreshView.setEnableRefresh(false);
        mXRefreshView.setEnableLoadMore(false);
        mXRefreshView.setEnableAutoLoadMore(false);
        mXRefreshView.setEnableScrollContentWhenLoaded(true);
        mXRefreshView.setEnableLoadMoreWhenContentNotFull(true);
        mXRefreshView.setEnableOverScrollDrag(true);
        EmptyView emptyView = new EmptyView(getActivity());
        emptyView.showEmpty("暂无搜索结果", R.mipmap.myy_kby_myhd);
        mXRefreshView.setEmptyView(emptyView);
    }

    /**
     * Filters into a new list, so the caller's list is left as it was. For example, entries with
     * types "1", "2" and "1" give two rows. An entry with a null type simply fails the "1".equals
     * test.
     */
    public void setResults(ArrayList<SearchResultEntity> items) {
        if (adapter != null) {
            ArrayList<SearchResultEntity> results = new ArrayList<>();
            for (int i = 0; i < items.size(); i++) {
                if ("1".equals(items.get(i).getType())) {
                    results.add(items.get(i));
                }
            }
            // Both branches check mXRefreshView, so the call is skipped when the view is not
            // bound; the adapter still gets the filtered list.
            if (mXRefreshView != null && results.size() == 0) {
                mXRefreshView.a(true);
            } else if (mXRefreshView != null) {
                mXRefreshView.a(false);
            }
            adapter.updateItems(results, true);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.myy_fragment_search_act;
    }

}
