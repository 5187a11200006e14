/*
 * Lists the groups the user has joined. initView sets an empty view and a RecyclerView with
 * GroupListAdapter on the SmartRefreshLayout, turns off refresh and load-more, and asks
 * InteractionPresenter for the list once. The result reaches onSuccess8, which hands a non-empty
 * list to the adapter; failures show a toast.
 */
package com.jaltevex.mengyy.view.message;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaltevex.mengyy.R;
import com.jaltevex.mengyy.base.BaseActivity;
import com.jaltevex.mengyy.presenter.InteractionPresenter;
import com.jaltevex.mengyy.module.bean.GroupListEntity;
import com.jaltevex.mengyy.util.ToastUtil;
import com.jaltevex.mengyy.view.message.adapter.GroupListAdapter;
import com.jaltevex.mengyy.view.pay.BaseView3;
import com.jaltevex.mengyy.widget.EmptyView;
import com.jaltevex.mengyy.widget.easyrecyclerview.decoration.DividerDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 群组列表页面
 */
public class GroupListActivity extends BaseActivity<InteractionPresenter> implements BaseView3.Callback2<List<GroupListEntity>> {

    @BindView(R.id.myy_search_xRefreshView)
    SmartRefreshLayout mXRefreshView;
    @BindView(R.id.myy_search_recyclerView)
    RecyclerView mRecyclerView;

    /**
     * Created in initView before the load request, so onSuccess8 always has an adapter to fill.
     */
    private GroupListAdapter adapter;

    @Override
    public void readArguments(Bundle arguments) {

    }

    @Override
    public void initPresenter() {
        presenter = new InteractionPresenter(this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initHeader("群组列表", true, false, false, "", 0);
        EmptyView emptyView = new EmptyView(this);
        emptyView.showEmpty("你还未加入任何群聊哦~", R.mipmap.myy_kby_myql);
        mXRefreshView.setEmptyView(emptyView);
        // Refresh and load-more are both off, so the single loadGroupList call below is the only
        // load.
        mXRefreshView.setEnableRefresh(false);
        mXRefreshView.setEnableLoadMore(false);
        mXRefreshView.setEnableAutoLoadMore(false);
        mXRefreshView.setEnableScrollContentWhenLoaded(true);
        mXRefreshView.setEnableLoadMoreWhenContentNotFull(true);
        mXRefreshView.setEnableOverScrollDrag(true);

        adapter = new GroupListAdapter(this);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new DividerDecoration(getResources().getColor(R
                .color.background_color), 1));
        presenter.loadGroupList();
    }

    @OnClick(R.id.myy_header_back)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.myy_header_back:
                finish();
                break;
        }
    }


    @Override
    public void onSuccess8(List<GroupListEntity> list) {
        // An empty list leaves the adapter untouched; a non-empty one is cast to ArrayList for
        // loadGroups.
        if (list.size() == 0) {
            mXRefreshView.a(true);
        } else {
            mXRefreshView.a(false);
            adapter.loadGroups((ArrayList<GroupListEntity>) list, true);
        }
    }

    @Override
    public void onFailure(String errMsg) {
        ToastUtil.showShortToast(errMsg);
        mXRefreshView.a(true);
    }

    @Override
    public int getLayoutId() {
        return R.layout.myy_activity_group_list;
    }

}
