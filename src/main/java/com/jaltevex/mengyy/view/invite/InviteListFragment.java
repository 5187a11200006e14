/*
 * Shows invite records in a list that grows only by pulling up to load more. Each load-more
 * gesture asks the hosting MyInviteActivity for the next page, and that page comes back through
 * setData. setData appends or replaces items in the adapter and turns load-more off once a page
 * comes back short.
 */
package com.jaltevex.mengyy.view.invite;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.jaltevex.mengyy.R;
import com.jaltevex.mengyy.base.BaseFragment;
import com.jaltevex.mengyy.module.bean.InviteListEntity;
import com.jaltevex.mengyy.view.invite.adapter.InviteListAdapter;
import com.jaltevex.mengyy.widget.easyrecyclerview.decoration.DividerDecoration;
import com.jaltevex.mengyy.widget.RefreshListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.ArrayList;

public class InviteListFragment extends BaseFragment {

  @BindView(R.id.myy_invite_recyclerView)
  RecyclerView mRecyclerView;
  @BindView(R.id.myy_invite_xRefreshView)
  SmartRefreshLayout mXRefreshView;

  private InviteListAdapter adapter;

  @Override
  protected void initData(Bundle savedInstanceState) {
    // Pull-to-refresh is off, and load-more starts only on a manual pull, because auto-load is
    // disabled; it also works when the list does not fill the screen.
    mXRefreshView.setEnableRefresh(false);
    mXRefreshView.setEnableLoadMore(true);
    mXRefreshView.setEnableAutoLoadMore(false);
    mXRefreshView.setEnableScrollContentWhenLoaded(true);
    mXRefreshView.setEnableLoadMoreWhenContentNotFull(true);
    mXRefreshView.setEnableOverScrollDrag(true);
    mXRefreshView.setRefreshHeader(new ClassicsHeader(getActivity()));
    mXRefreshView.setRefreshFooter(new ClassicsFooter(getActivity()));
    mXRefreshView.setOnMultiPurposeListener(new RefreshListener() {

      @Override
      public void onLoadMore(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
        // getActivity is null once the fragment is detached, and the cast assumes the host is
        // always MyInviteActivity.
        if (getActivity() != null) {
          ((MyInviteActivity) getActivity()).loadNextListPage();
        }
      }
    });

    adapter = new InviteListAdapter(getActivity());
    mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    mRecyclerView.addItemDecoration(new DividerDecoration(getResources().getColor(R.color.background_color), 1));
    mRecyclerView.setAdapter(adapter);
  }

  public void setData(ArrayList<InviteListEntity> items, boolean isRefresh) {
    // isRefresh is passed through to the adapter, which decides whether the items replace the list
    // or are appended.
    adapter.updateItems(items, isRefresh);
    // A short page means there is nothing more to load
    if (items.size() < 20) {
      // With a page size of 20, a page of 7 items turns load-more off while a page of 20 keeps it
      // on; setData never turns it back on.
      mXRefreshView.setEnableLoadMore(false);
    }
    // The footer's loading state is ended after every page, including the last one.
    mXRefreshView.finishLoadMore();
  }

  @Override
  public void initViews() {

  }

  @Override
  protected int getLayoutId() {
    return R.layout.myy_fragment_invite_list;
  }
}
