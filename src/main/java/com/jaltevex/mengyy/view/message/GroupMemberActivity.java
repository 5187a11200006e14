/*
 * Shows a fixed list of group members handed in by the caller and opens a member's profile when a
 * row is tapped. readArguments stores the list from the "data" extra, and initView then builds the
 * list, adapter and refresh layout and passes the whole list to the adapter at once, so
 * readArguments must run before initView. Refresh and load-more are both switched off, so nothing
 * is fetched here and the rows do not change after they are shown.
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
import com.jaltevex.mengyy.base.ResultCallback;
import com.jaltevex.mengyy.module.bean.GroupUserEntity;
import com.jaltevex.mengyy.view.message.adapter.GroupMembersItemAdapter;
import com.jaltevex.mengyy.view.user_index.FriendInfoActivity;
import com.jaltevex.mengyy.widget.RecycleViewLineDivider;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;

/**
 * 描    述：群成员界面
 */
public class GroupMemberActivity extends BaseActivity {

    @BindView(R.id.myy_act_detail_members_recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.myy_act_detail_members_xRefreshView)
    SmartRefreshLayout mXRefreshView;

    private GroupMembersItemAdapter adapter;

    /**
     * The only source of rows; it is filled from the "data" extra and is never reloaded.
     */
    private ArrayList<GroupUserEntity> userList;

    @Override
    public int getLayoutId() {
        return R.layout.myy_activity_group_member;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void readArguments(Bundle arguments) {
        // The extra must be an ArrayList of GroupUserEntity; if the key is missing,
        // getSerializable returns null and userList stays null.
        userList = (ArrayList<GroupUserEntity>) arguments.getSerializable("data");
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initHeader("群成员列表", true, false, false, "", 0);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new RecycleViewLineDivider(this,
                1, 1, getResources().getColor(R.color.background_color)));
        adapter = new GroupMembersItemAdapter(this);
        mRecyclerView.setAdapter(adapter);
        // A tap passes only the member's token and a source type to FriendInfoActivity, not the
        // whole entity.
        adapter.setOnItemClickListener(new ResultCallback<GroupUserEntity>() {
            @Override
            public void onResult(GroupUserEntity result) {
                Bundle bundle = new Bundle();
                bundle.putString("token", result.getUserToken());
                bundle.putString("type", "6");//type为6表示从群聊跳转过来
                openActivity(bundle, FriendInfoActivity.class);
            }
        });

        // With refresh and load-more off, the layout only adds over-scroll drag and bounce around
        // a fixed list.
        mXRefreshView.setEnableRefresh(false);
        mXRefreshView.setEnableLoadMore(false);
        mXRefreshView.setEnableAutoLoadMore(false);
        mXRefreshView.setEnableScrollContentWhenLoaded(true);

        mXRefreshView.setEnableLoadMoreWhenContentNotFull(true);
        mXRefreshView.setEnableOverScrollDrag(true);

        // Runs after the adapter is attached to the RecyclerView, so the rows appear as soon as
        // the screen is shown.
        adapter.addData(userList, true);
    }

    /**
     * The header back button is the only bound click target, and it closes this screen.
     */
    @OnClick({R.id.myy_header_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.myy_header_back:
                finish();
                break;
        }
    }
}
