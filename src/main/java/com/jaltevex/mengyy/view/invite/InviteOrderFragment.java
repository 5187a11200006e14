/*
 * Shows invited-user orders in a RecyclerView inside a SmartRefreshLayout that only supports
 * pulling up to load more. Paging is driven by the hosting MyInviteActivity: the load-more gesture
 * calls its loadNextOrderPage, which raises the page counter and asks the presenter, and the rows
 * come back through showOrders. showOrders hands the rows to the adapter and turns off further
 * loading once a page comes back short.
 */
package com.jaltevex.mengyy.view.invite;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.jaltevex.mengyy.R;
import com.jaltevex.mengyy.base.BaseFragment;
import com.jaltevex.mengyy.module.bean.InviteOrderEntity;
import com.jaltevex.mengyy.view.invite.adapter.InviteOderAdapter;
import com.jaltevex.mengyy.widget.RefreshListener;
import com.jaltevex.mengyy.widget.easyrecyclerview.decoration.DividerDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.ArrayList;

public class InviteOrderFragment extends BaseFragment {

    @BindView(R.id.myy_invite_recyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.myy_invite_xRefreshView)
    SmartRefreshLayout mXRefreshView;

    private InviteOderAdapter mAdapter;

    @Override
    protected void initData(Bundle bundle) {
        // Pull-to-refresh is off and auto load-more is off, so new pages are only requested when
        // the user drags the footer up.
        mXRefreshView.setEnableRefresh(false);
        mXRefreshView.setEnableLoadMore(true);
        mXRefreshView.setEnableAutoLoadMore(false);
        mXRefreshView.setEnableScrollContentWhenLoaded(true);
        // Load-more stays possible even when the first page does not fill the screen, so a short
        // list can still be dragged up.
        mXRefreshView.setEnableLoadMoreWhenContentNotFull(true);
        mXRefreshView.setEnableOverScrollDrag(true);
        mXRefreshView.setRefreshHeader(new ClassicsHeader(getActivity()));
        mXRefreshView.setRefreshFooter(new ClassicsFooter(getActivity()));
        mXRefreshView.setOnMultiPurposeListener(new RefreshListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The fragment must be hosted by MyInviteActivity for the cast to work; the null
                // check skips the request while the fragment is detached.
                if (getActivity() != null) {
                    ((MyInviteActivity) getActivity()).loadNextOrderPage();
                }
            }
        });

        mAdapter = new InviteOderAdapter(getActivity());

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Separates rows with a 1-unit divider drawn in the background color.
        mRecyclerView.addItemDecoration(new DividerDecoration(getResources().getColor(R.color.background_color), 1));
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * isRefresh is true when the host's order page counter is 1, and false for every later page.
     */
    public void showOrders(ArrayList<InviteOrderEntity> list, boolean isRefresh) {
        mAdapter.updateItems(list, isRefresh);
        // A page of fewer than 20 rows is treated as the last one: 20 rows keep load-more on, 7
        // rows turn it off, and nothing in this class turns it back on.
        if (list.size() < 20) {
            mXRefreshView.setEnableLoadMore(false);
        }

        // Called on every delivery, including the last page, so the footer always leaves its
        // loading state.
        mXRefreshView.finishLoadMore();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.myy_fragment_invite_order;
    }

    @Override
    public void initViews() {

    }
}
