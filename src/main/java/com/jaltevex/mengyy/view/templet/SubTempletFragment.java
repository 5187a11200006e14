/*
 * Shows one category's templates in a two-column grid as a single tab of ActTempletActivity.
 * newInstance stores the category id and tab index as arguments, and onCreate reads them back.
 * initViews injects the presenter, and initData builds the adapter and asks the presenter to load,
 * with results arriving in showTemplets. A tap is passed to the activity's selectTemplet together
 * with this tab's position.
 */
package com.jaltevex.mengyy.view.templet;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.jaltevex.mengyy.R;
import com.jaltevex.mengyy.di.SubTempletComponentImpl;
import com.jaltevex.mengyy.di.SubTempletFragmentModule;
import com.jaltevex.mengyy.base.BaseFragment;
import com.jaltevex.mengyy.base.ResultCallback;
import com.jaltevex.mengyy.presenter.SubTempletPresenter;
import com.jaltevex.mengyy.util.ToastUtil;
import com.jaltevex.mengyy.module.bean.ActTempletEntity;
import com.jaltevex.mengyy.view.templet.adapter.TempletItemAdapter;

import java.util.ArrayList;
import java.util.List;

public class SubTempletFragment extends BaseFragment<SubTempletPresenter>
		implements SubTempletContract.SubTempletView {
	private static final String ARG_PARAM1 = "param1";
	private static final String ARG_PARAM2 = "param2";
	@BindView(R.id.myy_templet_recyclerview)
	RecyclerView mRecyclerView;
	private String categoryId;
	private int position;
	private TempletItemAdapter adapter;

	/**
	 * Arguments survive the fragment being recreated, unlike fields set directly.
	 */
	public static SubTempletFragment newInstance(String param1, int param2) {
		SubTempletFragment fragment = new SubTempletFragment();
		Bundle args = new Bundle();
		args.putString(ARG_PARAM1, param1);
		args.putInt(ARG_PARAM2, param2);
		fragment.setArguments(args);
		return fragment;
	}


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Without arguments, categoryId stays null and position stays 0.
		if (getArguments() != null) {
			categoryId = getArguments().getString(ARG_PARAM1);
			position = getArguments().getInt(ARG_PARAM2);
		}
	}
	@Override
	public int getPageType() {
		return 1;
	}
	@Override
	public void initViews() {
		// The presenter must be in place before initData calls loadData on it.
		SubTempletComponentImpl
				.builder()
				.module(new SubTempletFragmentModule(this))
				.build()
				.inject(this);
	}

	@Override
	protected void initData(Bundle savedInstanceState) {
		mRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
		adapter = new TempletItemAdapter(getActivity());
		mRecyclerView.setAdapter(adapter);
		presenter.loadData();
		adapter.setOnItemClickListener(new ResultCallback<ActTempletEntity>() {
			@Override
			public void onResult(ActTempletEntity result) {
				// While detached, getActivity is null and the tap is ignored.
				if (getActivity() != null) {
					((ActTempletActivity) getActivity()).selectTemplet(result, position,
							adapter.indexOfItem(result));
				}
			}
		});
	}

	@Override
	protected int getLayoutId() {
		return R.layout.myy_fragment_sub_templet;
	}

	/**
	 * Does nothing if called before initData has created the adapter.
	 */
	public void selectItem(int selectedItem) {
		if (adapter != null) {
			adapter.clearCheck(selectedItem);
		}
	}

	@Override
	public String getCategoryId() {
		return categoryId;
	}

	@Override
	public void showTemplets(List<ActTempletEntity> entities) {
		adapter.addItems((ArrayList) entities, true);
	}

	@Override
	public void onFailure(String message) {
		ToastUtil.showShortToast(message);
	}


}
