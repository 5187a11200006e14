/*
 * Lists system messages in a pull-to-refresh RecyclerView, paged through InteractionPresenter. The
 * refresh listener issues loads, and the presenter callbacks onSuccess8 and onFailure either apply
 * a page or undo a failed page advance; page and loadingMore are shared between them. Tapping a
 * message marks it read and may open an activity or order detail screen, while the header's right
 * action marks everything read. Load-more is switched off once a page returns fewer than 20
 * messages and switched back on by a pull-to-refresh.
 */
package com.jaltevex.mengyy.view.message;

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
import com.jaltevex.mengyy.presenter.InteractionPresenter;
import com.jaltevex.mengyy.module.bean.BooleanResultEntity;
import com.jaltevex.mengyy.module.bean.SystemMsgEntity;
import com.jaltevex.mengyy.view.pay.BaseView3;
import com.jaltevex.mengyy.view.act_detail.ActDetailActivity;
import com.jaltevex.mengyy.view.act_order.OrderDetailActivity;
import com.jaltevex.mengyy.view.message.adapter.SystemMessageAdapter;
import com.jaltevex.mengyy.widget.EmptyView;
import com.jaltevex.mengyy.widget.RefreshListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the system messages page by page. Page lists and mark-read results both arrive through
 * onSuccess8.
 */
public class SystemMessageActivity extends BaseActivity<InteractionPresenter> implements BaseView3.Callback2 {


    @BindView(R.id.myy_sys_msg_recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.myy_sys_msg_xRefreshView)
    SmartRefreshLayout xRefreshView;

    private SystemMessageAdapter adapter;

    /**
     * One-based page number of the latest request; load-more increments it before the request is
     * sent, so while a request is pending it already names the page being fetched.
     */
    private int page = 1;

    /**
     * True only while a load-more request is outstanding; onFailure uses it to tell a failed
     * load-more from a failed refresh before rolling page back.
     */
    private boolean loadingMore;

    @Override
    public int getLayoutId() {
        return R.layout.myy_activity_system_message;
    }


    @Override
    public void readArguments(Bundle bundle) {

    }

    @Override
    public void initPresenter() {
        // The presenter receives this activity, which implements BaseView3.Callback2, so it can
        // report back through onSuccess8 and onFailure.
        presenter = new InteractionPresenter(this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initHeader("系统消息", true, true, true,"全部已读", getResources().getColor(R.color.main_color));
        presenter.loadSystemMessages(page);

        adapter = new SystemMessageAdapter(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new ResultCallback<SystemMsgEntity>() {
            @Override
            public void onResult(SystemMsgEntity entity) {
                // The read mark is sent for every tapped message, and biz then decides navigation:
                // "2" or "3" opens ActDetailActivity with bizId as activity_id, "6" opens
                // OrderDetailActivity with bizId as id, and any other value only marks the message
                // read.
                presenter.markSystemMessageRead(entity.getId());
                if ("2".equals(entity.getBiz()) || "3".equals(entity.getBiz())){
                    Bundle bundle = new Bundle();
                    bundle.putLong("activity_id", entity.getBizId());
                    startActivityWithAnim(bundle, ActDetailActivity.class);
                } else if ("6".equals(entity.getBiz())){
                    Bundle bundle = new Bundle();
                    bundle.putLong("id", entity.getBizId());
                    startActivityWithAnim(bundle, OrderDetailActivity.class);
                }
            }
        });

        EmptyView view = new EmptyView(this);
        view.showEmpty("暂时没有系统消息哦~", R.mipmap.myyzz_kby_myxx);
        xRefreshView.setEmptyView(view);
        xRefreshView.setEnableRefresh(true);
        xRefreshView.setEnableLoadMore(true);
        // Auto load-more is off, so the next page is fetched only when the user drags the footer;
        // loading stays allowed even when the list does not fill the screen.
        xRefreshView.setEnableAutoLoadMore(false);
        xRefreshView.setEnableScrollContentWhenLoaded(true);
        xRefreshView.setEnableLoadMoreWhenContentNotFull(true);
        xRefreshView.setEnableOverScrollDrag(true);
        xRefreshView.setRefreshHeader(new ClassicsHeader(this));
        xRefreshView.setRefreshFooter(new ClassicsFooter(this));

        xRefreshView.setOnMultiPurposeListener(new RefreshListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page advances before any response arrives, and onFailure steps it back.
                page++;
                loadingMore = true;
                presenter.loadSystemMessages(page);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh re-enables load-more because a short page may have disabled it at the
                // end of onSuccess8.
                xRefreshView.setEnableLoadMore(true);
                // Resetting page to 1 makes onSuccess8 replace the list rather than append to it.
                page = 1;
                loadingMore = false;
                presenter.loadSystemMessages(page);
            }
        });
    }

    @OnClick({R.id.myy_header_back, R.id.myy_header_right})
    public void onClick(View view) {
        switch(view.getId()){
            case R.id.myy_header_back:
                finish();
                break;
            case R.id.myy_header_right:
                // The server request and the local adapter update happen together, without waiting
                // for the mark-all result to arrive.
                presenter.markAllSystemMessagesRead();
                adapter.markAllRead();
                break;
        }
    }

    @Override
    public void onSuccess8(Object data) {
        // Any payload that is not a BooleanResultEntity is taken as a message page;
        // BooleanResultEntity payloads cause no UI change here.
        if (!(data instanceof BooleanResultEntity)){
            List<SystemMsgEntity> list = (List<SystemMsgEntity>) data;
            loadingMore = false;
            // The argument to a is true only when the first page comes back empty, e.g. page 1
            // with 0 items; page 2 with 0 items passes false.
            if (list.size() == 0 && page == 1){
                xRefreshView.a(true);
            }else {
                xRefreshView.a(false);
            }
            // page decides how the list is applied: page 1 ends the refresh animation and replaces
            // the adapter contents, while later pages end the footer animation and append.
            if (page == 1){
                xRefreshView.finishRefresh();
                adapter.setMessages((ArrayList<SystemMsgEntity>) list, true);
            } else {
                xRefreshView.finishLoadMore();
                adapter.setMessages((ArrayList<SystemMsgEntity>) list, false);
            }

            // A page shorter than 20 is treated as the last one: a page of 20 keeps load-more on,
            // while a page of 7 turns it off until the next refresh.
            if (list.size() < 20){
                xRefreshView.setEnableLoadMore(false);
            }
        }
    }

    @Override
    public void onFailure(String message) {
        // Only a failed load-more is undone, e.g. page 3 goes back to 2 so the next footer drag
        // asks for page 3 again; a failed refresh leaves page at 1.
        if (loadingMore && page > 1){
            page--;
            loadingMore = false;
        }
        // Both finish calls run because the failure may belong either to a refresh or to a
        // load-more.
        xRefreshView.finishRefresh();
        xRefreshView.finishLoadMore();
        xRefreshView.a(true);
    }

}
