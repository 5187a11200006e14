/*
 * Shows a paged list of user activity entries in a pull-to-refresh RecyclerView and opens a detail
 * screen when an entry is tapped. It loads nothing itself. Refresh and load-more gestures go to a
 * RefreshListener set by the host, which pushes pages in with showItems and ends the gesture with
 * finishLoading. Both of those use the adapter and refresh layout that initData creates, so
 * initData must have run first.
 */
package com.jaltevex.mengyy.view.user;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.jaltevex.mengyy.R;
import com.jaltevex.mengyy.base.BaseFragment;
import com.jaltevex.mengyy.base.ResultCallback;
import com.jaltevex.mengyy.module.bean.UserActivityEntity;
import com.jaltevex.mengyy.view.act_detail.ActDetailActivity;
import com.jaltevex.mengyy.view.user.adater.UserActivityAdapter;
import com.jaltevex.mengyy.widget.EmptyView;
import com.jaltevex.mengyy.widget.RefreshLoadListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.ArrayList;

public class SubUserActivityFragment extends BaseFragment {
	private UserActivityAdapter adapter;
	@BindView(R.id.myy_withdraw_xRefreshView) SmartRefreshLayout mXRefreshView;
	@BindView(R.id.myy_withdraw_recyclerView) RecyclerView mRecyclerView;
	/**
	 * Optional; while it is null, gestures reach no loader.
	 */
	private RefreshListener refreshListener;
	public void setRefreshListener(RefreshListener refreshListener) {
		this.refreshListener = refreshListener;
	}
	/**
	 * Callbacks the host implements to fetch data; the fragment only forwards to them.
	 */
	public interface RefreshListener{
		void onLoadMore();
		void onRefresh();
	}
	/**
	 * Use this factory method to create a new instance of
	 * this fragment.
	 * @return A new instance of fragment
	 */
	public static SubUserActivityFragment newInstance() {
		return new SubUserActivityFragment();
	}
	
	@Override
	protected void initData(Bundle savedInstanceState) {
		mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
		adapter = new UserActivityAdapter(getActivity());
		mRecyclerView.setAdapter(adapter);
		EmptyView emptyView = new EmptyView(getActivity());
		emptyView.showEmpty("暂时没有相关的活动信息哦~", R.mipmap.myy_kby_myhd);
		mXRefreshView.setEmptyView(emptyView);
		mXRefreshView.setEnableRefresh(true);
		mXRefreshView.setEnableLoadMore(true);
		// Load-more waits for an explicit pull-up rather than starting when the end of the list is
		// reached.
		mXRefreshView.setEnableAutoLoadMore(false);
		mXRefreshView.setEnableScrollContentWhenLoaded(true);
		// Allows pulling up for more even when the first page does not fill the screen.
		mXRefreshView.setEnableLoadMoreWhenContentNotFull(true);
		mXRefreshView.setEnableOverScrollDrag(true);
		mXRefreshView.setRefreshHeader(new ClassicsHeader(getActivity()));
		mXRefreshView.setRefreshFooter(new ClassicsFooter(getActivity()));
		mXRefreshView.setOnRefreshLoadMoreListener(new RefreshLoadListener() {
			@Override
			public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
				if (refreshListener!=null) {
					refreshListener.onRefresh();
				}
			}
			@Override
			public void onRefresh(@NonNull RefreshLayout refreshLayout) {
				if (refreshListener != null) {
					// Re-enables load-more, which showItems may have switched off after a short
					// page.
					mXRefreshView.setEnableLoadMore(true);
					refreshListener.onLoadMore();
				}
			}
		});
		adapter.setOnItemClickListener(new ResultCallback<UserActivityEntity>() {
			@Override
			public void onResult(UserActivityEntity entity) {
				Bundle extras = new Bundle();
				// The detail screen receives the entry id under "activity_id".
				extras.putLong("activity_id", entity.getId());
				startActivityWithAnim(extras, ActDetailActivity.class);
			}
		});
	}
	
	/**
	 * When isUpdate is true the items replace the list; when false they are appended. The a(...)
	 * call gets true only for an empty result on an empty or replaced list. For example, an empty
	 * first page passes true, while an empty later page on a filled list passes false.
	 */
	public void showItems(ArrayList<UserActivityEntity> items,boolean isUpdate) {
		if ((adapter.getItemCount()==0 || isUpdate) && items.size() == 0){
			mXRefreshView.a(true);
		} else {
			mXRefreshView.a(false);
		}
		adapter.updateItems(items,isUpdate);
		// A page of fewer than 20 items is treated as the last one, so load-more stays off until
		// the next refresh. For example, 7 items switch it off, while 20 leave it on.
		if (items.size() < 20) {
			mXRefreshView.setEnableLoadMore(false);
		}
	}
	
	public void finishLoading(boolean hasMore) {
		// Null once the binding is cleared, in which case nothing is touched.
		if (mXRefreshView!=null) {
			if(!hasMore){
				mXRefreshView.a(true);
			}
			// Ends both gestures, so callers need not know which one started the request.
			mXRefreshView.finishRefresh();
			mXRefreshView.finishLoadMore();
		}
	}
	
	@Override
	public void initViews() {
		
	}
	
	@Override
	protected int getLayoutId() {
		return R.layout.myy_fragment_sub_rfresh_recycler;
	}
}
