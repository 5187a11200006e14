package com.jaltevex.mengyy.view.message;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaltevex.mengyy.R;
import com.jaltevex.mengyy.base.BaseActivity;
import com.jaltevex.mengyy.module.bean.ConnectionEntity;
import com.jaltevex.mengyy.presenter.InteractionPresenter;
import com.jaltevex.mengyy.view.message.adapter.ContractAdapter;
import com.jaltevex.mengyy.view.pay.BaseView3;
import com.jaltevex.mengyy.widget.easyrecyclerview.decoration.DividerDecoration;
import com.jaltevex.mengyy.widget.listindex.SuspensionDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Contacts list screen. Data arrives in onSuccess8 after the refresh that each resume requests.
 */
public class ConnectListActivity extends BaseActivity<InteractionPresenter> implements BaseView3.Callback2 {

    @BindView(R.id.myy_invite_contract_xRefreshView)
    SmartRefreshLayout mXRefreshView;
    @BindView(R.id.myy_invite_contract_recyclerView)
    RecyclerView mRecyclerView;
    private ContractAdapter adapter;

    ArrayList<ConnectionEntity> connections;
    private SuspensionDecoration suspensionDecoration;
    private DividerDecoration dividerDecoration;

    @Override
    public void initPresenter() {
        presenter = new InteractionPresenter(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, so the list is fresh after returning from another screen.
        presenter.loadFriendList();
    }

    @Override
    public void readArguments(Bundle bundle) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.myy_activity_connect_list;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initHeader("通讯录", true, false, false, "",0);
        initRecyclerView();
    }

    private void initRecyclerView() {
        adapter = new ContractAdapter(this);
        mXRefreshView.setEnableRefresh(false);
        mXRefreshView.setEnableLoadMore(false);
        mXRefreshView.setEnableAutoLoadMore(false);
        mXRefreshView.setEnableScrollContentWhenLoaded(true);
        mXRefreshView.setEnableLoadMoreWhenContentNotFull(true);
        mXRefreshView.setEnableOverScrollDrag(true);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        // Sizes are converted from dp/sp to pixels, e.g. 20dp at density 2.0 gives a 40px title.
        // The header count of 1 matches the single header the adapter adds.
        suspensionDecoration = new SuspensionDecoration(this)
                .setTitleHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20.0f, getResources().getDisplayMetrics()))
                .setTitleBgColor(getResources().getColor(R.color.background_color))
                .setTitleFontSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12f, getResources().getDisplayMetrics()))
                .setTitleFontColor(getResources().getColor(R.color.text_level_3))
                .setHeaderViewCount(1);
        // Only created here. It is attached in showConnections once a non-empty list arrives.
        dividerDecoration = new DividerDecoration(getResources().getColor(R.color.background_color), 1, 120, 0);
        mRecyclerView.addItemDecoration(suspensionDecoration);
    }

    private void showConnections(ArrayList<ConnectionEntity> contacts, boolean reset) {

        // The divider is shown only while there are contacts.
        if (contacts.size() == 0) {
            mRecyclerView.removeItemDecoration(dividerDecoration);
        } else {
            mRecyclerView.removeItemDecoration(dividerDecoration);
            mRecyclerView.addItemDecoration(dividerDecoration);
        }

        // Keeps its own list of the last contacts shown, for openSearch.
        if (connections == null) connections = new ArrayList<>();
        else {
            connections.clear();
        }
        connections.addAll(contacts);
        // Maps each getFirst() key to the position of its first item, +1 for the header row. Only
        // the first occurrence of each key counts, e.g. keys A, A, B give {A:1, B:3}.
        HashMap<String, Integer> selectMap = new HashMap<>();
        for (int i = 0; i < contacts.size(); i++) {
            if (!selectMap.containsKey(contacts.get(i).getFirst())) {
                selectMap.put(contacts.get(i).getFirst(), i + 1); //每个分类的首个+1
            }
        }
        suspensionDecoration.setIndexMap(selectMap);
        if (reset) {
            adapter.resetItems(contacts);
        } else adapter.updateItems(contacts, false);
    }

    public void openSearch() {
        Bundle bundle = new Bundle();
        // Sends null if no data has arrived yet.
        bundle.putSerializable("data", this.connections);
        startActivityWithAnim(bundle, SearchContractActivity.class);
    }

    @OnClick(R.id.myy_header_back)
    public void onClick(View view) {
        finish();
    }

    @Override
    public void onSuccess8(Object list) {
        // With an empty adapter the header is added first and items go through the non-reset path.
        // Otherwise the reset path is used.
        if (adapter.getItemCount() == 0) {//第一次或者列表为空
            adapter.addHeader();
            showConnections((ArrayList<ConnectionEntity>) list, false);
        } else {
            showConnections((ArrayList<ConnectionEntity>) list, true);
        }
    }

    @Override
    public void onFailure(String message) {
        // The header is shown even when loading fails.
        adapter.addHeader();//显示header
    }
}
