/*
 * Lists incoming friend requests fetched through InteractionPresenter, which reports back through
 * onSuccess8 or onFailure. Each response is split by age into requests updated within the last
 * three days and older ones, and the adapter shows them as two groups. Tapping a request with a
 * nonzero timestamp opens NewFriendHandleActivity under request code 100, and a RESULT_OK reply
 * reloads the list so the handled request's new state appears.
 */
package com.jaltevex.mengyy.view.message;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaltevex.mengyy.R;
import com.jaltevex.mengyy.base.BaseActivity;
import com.jaltevex.mengyy.base.ResultCallback;
import com.jaltevex.mengyy.module.bean.NewFriendEntity;
import com.jaltevex.mengyy.presenter.InteractionPresenter;
import com.jaltevex.mengyy.view.message.adapter.NewFriendAdapter;
import com.jaltevex.mengyy.view.pay.BaseView3;
import com.jaltevex.mengyy.widget.EmptyView;
import com.jaltevex.mengyy.widget.easyrecyclerview.decoration.DividerDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class NewFriendActivity extends BaseActivity<InteractionPresenter>
        implements BaseView3.Callback2<List<NewFriendEntity>> {
    @BindView(R.id.myy_search_xRefreshView)
    SmartRefreshLayout mXRefreshView;
    @BindView(R.id.myy_search_recyclerView)
    RecyclerView mRecyclerView;
    private NewFriendAdapter adapter;
    /**
     * Stays 1 in this class, so every load fetches the first page and the adapter is told to
     * replace its rows.
     */
    private int pageIndex = 1;
    /**
     * 1000 * 60 * 60 * 24 * 3 = 259,200,000 ms, computed in int arithmetic; it stays below
     * Integer.MAX_VALUE (about 2.147 billion), so it does not overflow.
     */
    private final long expireMillis = 1000 * 60 * 60 * 24 * 3;// 超时时间为3天

    @Override
    public void initPresenter() {
        presenter = new InteractionPresenter(this);
    }

    @Override
    public void readArguments(Bundle data) {
    }

    @Override
    public int getLayoutId() {
        return R.layout.myy_activity_new_friend;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initHeader("新的朋友", true, false, false, "", 0);
        EmptyView emptyView = new EmptyView(this);
        emptyView.showEmpty("暂时没有新的好友请求哦~", R.mipmap.myy_kby_myhy);
        mXRefreshView.setEmptyView(emptyView);
        // Pull-to-refresh and load-more are off, so the list changes only through the
        // loadNewFriends calls in this class.
        mXRefreshView.setEnableRefresh(false);
        mXRefreshView.setEnableLoadMore(false);
        mXRefreshView.setEnableAutoLoadMore(false);
        mXRefreshView.setEnableScrollContentWhenLoaded(true);
        mXRefreshView.setEnableLoadMoreWhenContentNotFull(true);
        mXRefreshView.setEnableOverScrollDrag(true);
        // 为recyclerView添加适配器
        adapter = new NewFriendAdapter(this);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new DividerDecoration(getResources().getColor(R.color
                .background_color), 1));

        presenter.loadNewFriends(pageIndex);
        adapter.setOnItemClickListener(new ResultCallback<NewFriendEntity>() {
            @Override
            public void onResult(NewFriendEntity data) {
                // Requests whose timestamp is 0 do not open the handling screen.
                if (data.getTimestamp() != 0) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("data", data);
                    startActivityForResultWithAnim(bundle, NewFriendHandleActivity.class, 100);
                }
            }
        });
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
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Reload only when the handling screen set RESULT_OK; a back press leaves the default
        // cancelled result and skips the reload.
        if (RESULT_OK == resultCode) {
            switch (requestCode) {
                case 100:
                    presenter.loadNewFriends(pageIndex);
                    break;
            }
        }
    }

    @Override
    public void onSuccess8(List<NewFriendEntity> list) {
        // A null or empty response leaves any existing rows in place; mXRefreshView.a(true) is
        // called only when the adapter holds nothing.
        if (list != null && list.size() > 0) {
            mXRefreshView.a(false);
            ArrayList<NewFriendEntity> last72hourFriends = new ArrayList<>();
            ArrayList<NewFriendEntity> before72hourFriends = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                // Age is measured from getUpdateTime: a request updated two days ago gives
                // 172,800,000 < 259,200,000 and goes to the recent list, while one exactly three
                // days old fails the strict comparison and goes to the older list.
                if (System.currentTimeMillis() - list.get(i).getUpdateTime() < expireMillis) {
                    last72hourFriends.add(list.get(i));
                } else {
                    before72hourFriends.add(list.get(i));
                }
            }
            adapter.setFriendsWithHeaders(last72hourFriends, before72hourFriends, pageIndex == 1);
        } else if (adapter.getItemCount() == 0) {
            mXRefreshView.a(true);
        }
    }

    @Override
    public void onFailure(String err) {
        mXRefreshView.a(true);
    }

}
