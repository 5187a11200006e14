/*
 * Lists the user's baby classes. initView sets up a SmartRefreshLayout with refresh and load-more
 * disabled, an empty view whose button opens BabyListActivity, and a RecyclerView backed by
 * BabyClassAdapter, then asks InteractionPresenter to load the classes. The presenter answers
 * through onSuccess8 or onFailure, and these choose between the empty state and filling the
 * adapter.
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
import com.jaltevex.mengyy.module.bean.BabyClassEntity;
import com.jaltevex.mengyy.presenter.InteractionPresenter;
import com.jaltevex.mengyy.view.message.adapter.BabyClassAdapter;
import com.jaltevex.mengyy.view.pay.BaseView3;
import com.jaltevex.mengyy.view.user.BabyListActivity;
import com.jaltevex.mengyy.widget.EmptyView;
import com.jaltevex.mengyy.widget.easyrecyclerview.decoration.DividerDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

/**
 * 宝贝班级
 */
public class BabyClassActivity extends BaseActivity<InteractionPresenter> implements BaseView3.Callback2<List<BabyClassEntity>> {

    @BindView(R.id.myy_invite_contract_xRefreshView)
    SmartRefreshLayout mXRefreshView;
    @BindView(R.id.myy_invite_contract_recyclerView)
    RecyclerView mRecyclerView;

    private BabyClassAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.myy_activity_baby_class;
    }

    @Override
    public void initPresenter() {
        presenter = new InteractionPresenter(this);
    }

    @Override
    public void readArguments(Bundle savedInstanceState) {

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initHeader("宝贝班级",true,false,false,"",0);
        EmptyView emptyView = new EmptyView(this);
        emptyView.showEmptyWithButton("您还未填写宝贝班级哦，去填写一个吧~", R.mipmap.myy_kby_myxuex, "立即添加宝贝班级", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openActivity(null,BabyListActivity.class);
            }
        });
        // The empty view is given to the layout before any data arrives, so it is ready when a
        // callback selects it.
        mXRefreshView.setEmptyView(emptyView);
        mXRefreshView.setEnableRefresh(false);
        mXRefreshView.setEnableLoadMore(false);
        mXRefreshView.setEnableAutoLoadMore(false);
        mXRefreshView.setEnableScrollContentWhenLoaded(true);
        mXRefreshView.setEnableLoadMoreWhenContentNotFull(true);
        mXRefreshView.setEnableOverScrollDrag(true);

        adapter = new BabyClassAdapter(this);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new DividerDecoration(getResources().getColor(R.color.background_color), 1));
        // Loading starts only after the adapter is attached, because onSuccess8 writes into
        // adapter.
        presenter.loadBabyClasses();
    }
    @OnClick({R.id.myy_header_back})
    public void onClick(View view){
        finish();
    }

    @Override
    public void onSuccess8(List<BabyClassEntity> l) {
        // Null and empty lists are treated alike: a is called with true and the adapter keeps
        // whatever it held. A list of, say, three classes calls a with false and passes all three
        // to updateItems with true.
        if(l == null || l.size() == 0){
            mXRefreshView.a(true);
        }else {
            mXRefreshView.a(false);
            adapter.updateItems(l,true);
        }
    }

    @Override
    public void onFailure(String data) {
        // The failure message is discarded, and a failure takes the same path as an empty list.
        mXRefreshView.a(true);
    }
}
