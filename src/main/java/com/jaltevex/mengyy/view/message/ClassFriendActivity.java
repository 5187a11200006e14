/*
 * Lists the classmates of one baby. The school, baby name and baby id come from readArguments: the
 * first two fill header text views and the id goes to InteractionPresenter.loadClassmates. The
 * list sits in a SmartRefreshLayout with pull actions disabled and an empty view whose button
 * opens InviteHomeActivity. The presenter's onSuccess8 and onFailure choose between that empty
 * state and ClassUserAdapter.
 */
package com.jaltevex.mengyy.view.message;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaltevex.mengyy.R;
import com.jaltevex.mengyy.base.BaseActivity;
import com.jaltevex.mengyy.module.bean.ClassUserEntity;
import com.jaltevex.mengyy.presenter.InteractionPresenter;
import com.jaltevex.mengyy.view.invite.InviteHomeActivity;
import com.jaltevex.mengyy.view.message.adapter.ClassUserAdapter;
import com.jaltevex.mengyy.view.pay.BaseView3;
import com.jaltevex.mengyy.widget.EmptyView;
import com.jaltevex.mengyy.widget.easyrecyclerview.decoration.DividerDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

/**
 * 同班好友
 */
public class ClassFriendActivity extends BaseActivity<InteractionPresenter> implements BaseView3.Callback2<List<ClassUserEntity>> {

    @BindView(R.id.myy_item_baby_class_name)
    TextView mClassName;
    @BindView(R.id.myy_item_baby_name)
    TextView mBabyName;
    @BindView(R.id.myy_invite_contract_xRefreshView)
    SmartRefreshLayout mXRefreshView;
    @BindView(R.id.myy_invite_contract_recyclerView)
    RecyclerView mRecyclerView;

    /**
     * Set only by readArguments. Bundle getters return null for a missing string key and 0 for a
     * missing long key, so absent arguments leave these as null, null and 0.
     */
    private String school;
    private String babyName;
    private long babyId;

    private ClassUserAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.myy_activity_class_friend;
    }

    @Override
    public void initPresenter() {
        presenter = new InteractionPresenter(this);
    }

    @Override
    public void readArguments(Bundle savedInstanceState) {
        school = savedInstanceState.getString("school");
        babyName = savedInstanceState.getString("name");
        babyId = savedInstanceState.getLong("id");
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // These texts depend on readArguments having run first, because school and babyName are
        // null before then.
        mClassName.setText(school);
        mBabyName.setText(babyName);
        initHeader("同班好友",true,false,false,"",0);
        EmptyView emptyView = new EmptyView(this);
        emptyView.showEmptyWithButton("该宝贝暂时没有同伴好友哦~赶紧邀请他们加入吧", R.mipmap.myy_kby_myhy, "立即邀请好友", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openActivity(null,InviteHomeActivity.class);
            }
        });
        mXRefreshView.setEmptyView(emptyView);
        mXRefreshView.setEnableRefresh(false);
        mXRefreshView.setEnableLoadMore(false);
        mXRefreshView.setEnableAutoLoadMore(false);
        mXRefreshView.setEnableScrollContentWhenLoaded(true);
        mXRefreshView.setEnableLoadMoreWhenContentNotFull(true);
        mXRefreshView.setEnableOverScrollDrag(true);

        adapter = new ClassUserAdapter(this);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new DividerDecoration(getResources().getColor(R.color.background_color), 1));
        // The request goes out only after the adapter is attached, since onSuccess8 writes into
        // it. babyId is passed as read, including 0 when no id was supplied.
        presenter.loadClassmates(babyId);
    }
    @OnClick({R.id.myy_header_back})
    public void onClick(View view){
        finish();
    }

    @Override
    public void onSuccess8(List<ClassUserEntity> t) {
        // A null or empty result calls a with true and leaves the adapter as it was; any non-empty
        // list calls a with false and is passed to updateItems with true.
        if(t == null || t.size() == 0){
            mXRefreshView.a(true);
        }else {
            mXRefreshView.a(false);
            adapter.updateItems(t,true);
        }
    }

    @Override
    public void onFailure(String data) {
        // The failure text is dropped, and a failure is handled like an empty result.
        mXRefreshView.a(true);
    }
}
