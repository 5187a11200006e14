/*
 * Lists the user's circles in a pull-to-refresh RecyclerView, in one of two modes chosen by the
 * "type" argument. The mode sets the header, the empty-state view and where a tapped circle leads:
 * CircleInfoActivity in joined mode, CircleMemberActivity otherwise. The list is fetched through
 * TopicPresenter.loadMyCircles on every onResume and on pull-down. The reply lands in onSuccess or
 * onFailure, which stop the refresh and update the adapter.
 */
package com.jaltevex.mengyy.view.circle_info;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaltevex.mengyy.R;
import com.jaltevex.mengyy.base.BaseActivity;
import com.jaltevex.mengyy.base.ResultCallback;
import com.jaltevex.mengyy.presenter.TopicPresenter;
import com.jaltevex.mengyy.util.ToastUtil;
import com.jaltevex.mengyy.module.bean.CircleListEntity;
import com.jaltevex.mengyy.view.pay.CircleContract;
import com.jaltevex.mengyy.view.circle_info.adapter.CircleListAdapter;
import com.jaltevex.mengyy.widget.EmptyView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.List;

public class CircleListActivity
        extends BaseActivity<TopicPresenter> implements CircleContract.CircleView {

    /**
     * Values for listType. Only TYPE_JOINED is compared against, so any other value behaves like
     * the created mode.
     */
    public static final int TYPE_CREATED = 1;
    public static final int TYPE_JOINED = 2;
    @BindView(R.id.myy_circle_list_recyclerView)
    RecyclerView myyCircleListRecyclerView;
    @BindView(R.id.myy_circle_list_refreshLayout)
    SmartRefreshLayout myyCircleListRefreshLayout;
    private CircleListAdapter adapter;
    private int listType;

    @Override
    public void initPresenter() {
        this.presenter = new TopicPresenter(this);
    }

    @Override
    public void readArguments(Bundle args) {
        // A missing "type" falls back to 2, which is TYPE_JOINED.
        this.listType = args.getInt("type", 2);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here also refreshes the list when the user returns from JoinCircleActivity or
        // the other screens opened below.
        this.presenter.loadMyCircles();
    }

    @Override
    public void initView(Bundle args) {
        EmptyView emptyView = new EmptyView(this);
        // Joined mode passes the header the text 添加 and shows a text-only empty view. The other
        // mode passes null for that text and puts a join button in the empty view instead.
        if (listType == TYPE_JOINED) {
            initHeader("活动圈子", true, true, true, "添加", getResources().getColor(R.color.main_color));
            emptyView.showEmpty("您还没有加入圈子哦~点击右上方添加按钮加入一个吧~", R.mipmap.myy_kby_myxuex);
        } else {
            initHeader("活动圈子", true, false, false, null, 0);
            emptyView.showEmptyWithButton("您还没有加入圈子哦~点击下方加入按钮加入一个吧~", R.mipmap.myy_kby_myxuex, "立即加入", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openActivity(null,JoinCircleActivity.class);
                }
            });
        }
        this.adapter = new CircleListAdapter(this);
        myyCircleListRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        myyCircleListRecyclerView.setAdapter(this.adapter);
        myyCircleListRefreshLayout.setEmptyView(emptyView);
        myyCircleListRefreshLayout.setEnableRefresh(true);
        myyCircleListRefreshLayout.setEnableLoadMore(true);
        myyCircleListRefreshLayout.setEnableAutoLoadMore(false);
        myyCircleListRefreshLayout.setEnableScrollContentWhenLoaded(true);
        myyCircleListRefreshLayout.setEnableLoadMoreWhenContentNotFull(true);
        myyCircleListRefreshLayout.setEnableOverScrollDrag(true);
        myyCircleListRefreshLayout.setRefreshHeader(new ClassicsHeader(this));
        myyCircleListRefreshLayout.setRefreshFooter(new ClassicsFooter(this));
        myyCircleListRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                presenter.loadMyCircles();
            }
        });

        this.adapter.setOnItemClickListener(new ResultCallback<CircleListEntity>() {
            @Override
            public void onResult(CircleListEntity entity) {
                Bundle bundle = new Bundle();
                bundle.putLong("id", entity.getId());
                // Joined mode opens the circle's details by id. Otherwise the member list opens
                // with the business type name, the circle name and the id.
                if (listType == TYPE_JOINED) {
                    openActivity(bundle, CircleInfoActivity.class);
                } else {
                    Bundle bundle1 = new Bundle();
                    bundle1.putString("main_name", entity.getBizTypeName());
                    bundle1.putString("sub_name", entity.getName());
                    bundle1.putLong("id",entity.getId());
                    openActivity(bundle1, CircleMemberActivity.class);
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.myy_activity_circle_list;
    }

    @OnClick({R.id.myy_header_back, R.id.myy_header_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.myy_header_back:
                finish();
                break;
            case R.id.myy_header_right:
                openActivity(null, JoinCircleActivity.class);
                break;
        }
    }

    @Override
    public void onSuccess(Object data) {
        // finishRefresh runs first so the pull indicator stops whatever the result.
        myyCircleListRefreshLayout.finishRefresh();
        // The presenter's result is cast without a check to a list of CircleListEntity.
        List<CircleListEntity> result = (List<CircleListEntity>) data;
        adapter.replaceItems(result, true);
        // An empty list passes true to a() and a non-empty one passes false; zero circles give
        // a(true), three give a(false).
        if(result.size()==0){
            myyCircleListRefreshLayout.a(true);
        }else{
            myyCircleListRefreshLayout.a(false);
        }
    }

    @Override
    public void onFailure(String errorInfo) {
        myyCircleListRefreshLayout.finishRefresh();
        ToastUtil.showShortToast(errorInfo);
        // A failed load leaves the adapter's previous items in place and passes false to a().
        myyCircleListRefreshLayout.a(false);
    }
}
