/*
 * Shows the orders of one state as a paged list inside a pull-to-refresh layout, with an injected
 * presenter supplying the data. The state comes from the arguments in onCreate. initViews injects
 * the presenter, and initData then builds the list and requests the first page, so injection has
 * to come first. Results come back through onDataLoaded, which replaces or appends a page; for a
 * cancel result it posts a refresh event instead, and every registered instance answers that by
 * reloading. pageIndex is shared by the refresh and load-more listeners and the result handlers,
 * and onLoadError rolls it back.
 */
package com.jaltevex.mengyy.view.act_order;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.jaltevex.mengyy.R;
import com.jaltevex.mengyy.base.BaseFragment;
import com.jaltevex.mengyy.base.ResultCallback;
import com.jaltevex.mengyy.di.SubOrderComponentImpl;
import com.jaltevex.mengyy.di.SubOrderFragmentModule;
import com.jaltevex.mengyy.module.bean.BooleanResultEntity;
import com.jaltevex.mengyy.module.bean.OrderListEntity;
import com.jaltevex.mengyy.module.bean.RefreshOrderList;
import com.jaltevex.mengyy.presenter.OrderPresenter;
import com.jaltevex.mengyy.util.ToastUtil;
import com.jaltevex.mengyy.view.act_order.adapter.SubOrderListAdapter;
import com.jaltevex.mengyy.view.ticket.PayForTicketActivity;
import com.jaltevex.mengyy.widget.EmptyView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SubOrderFragment extends BaseFragment<OrderPresenter> implements OrderContract.View2 {

    @BindView(R.id.myy_sub_order_smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.myy_sub_order_recyclerView)
    RecyclerView recyclerView;

    /**
     * Argument keys written by newInstance and read back in onCreate.
     */
    private static final String STATE_KEY = "state";
    private static final String MEMO_KEY = "memo";
    private String state;
    private String memo;

    private SubOrderListAdapter adapter;
    /**
     * Page size sent with every request; pageIndex counts from 1, and page 1 replaces the list
     * instead of extending it.
     */
    private int pageSize = 20;
    private int pageIndex = 1;

    public static SubOrderFragment newInstance(String state, String memo){
        SubOrderFragment fragment = new SubOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putString(STATE_KEY, state);
        bundle.putString(MEMO_KEY, memo);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.myy_fragment_sub_order;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments()!=null) {
            state = getArguments().getString(STATE_KEY);
            memo = getArguments().getString(MEMO_KEY);
        }
        // This registration is matched by unregister in onDestroy; without it onRefreshListEvent
        // would not be called.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initViews() {
        // Sets presenter through the injector; initData calls presenter, so this has to run before
        // it.
        SubOrderComponentImpl.builder()
                .module(new SubOrderFragmentModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

        adapter = new SubOrderListAdapter(getActivity());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);

        //刷新与加载的行为设置
        smartRefreshLayout.setEnableRefresh(true);
        smartRefreshLayout.setEnableLoadMore(true);//启用加载功能
        // Load-more starts only on an explicit pull, not when the list end is reached, and it is
        // still offered when the rows do not fill the screen.
        smartRefreshLayout.setEnableAutoLoadMore(false);
        smartRefreshLayout.setEnableScrollContentWhenLoaded(true);
        smartRefreshLayout.setEnableLoadMoreWhenContentNotFull(true);
        smartRefreshLayout.setEnableOverScrollDrag(true);

        //设置经典样式的 Header
        smartRefreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));

        //设置经典样式的 Footer
        smartRefreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()));

        //设置空文本
        EmptyView emptyView = new EmptyView(getActivity());
        emptyView.showEmpty("暂时没有此类型订单哦~", R.mipmap.myy_kby_myhd);
        smartRefreshLayout.setEmptyView(emptyView);

        // Each refresh resets to page 1 and re-enables load-more, which onDataLoaded may have
        // switched off after a short page. Each load-more advances pageIndex before the request,
        // and onLoadError undoes that step.
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                pageIndex++;
                presenter.requestOrders(state, pageIndex, pageSize);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                smartRefreshLayout.setEnableLoadMore(true);
                pageIndex = 1;
                presenter.requestOrders(state, pageIndex, pageSize);

                // Requires the host activity to be OrderListActivity; the cast fails with any
                // other host.
                if (getActivity() != null){
                    ((OrderListActivity)getActivity()).onPostInit();
                }
            }
        });

        adapter.setOnItemClickListener(new ResultCallback<OrderListEntity>() {
            @Override
            public void onResult(OrderListEntity result) {
                Bundle bundle = new Bundle();
                bundle.putLong("id", result.getId());
                startActivityWithAnim(bundle, OrderDetailActivity.class);
            }
        });

        adapter.setOnActionClickListener(new SubOrderListAdapter.OnActionClickListener() {
            @Override
            public void onCancelClick(OrderListEntity entity) {
                // The cancel result comes back through onDataLoaded as a BooleanResultEntity.
                presenter.cancelOrder(entity.getId());
            }

            @Override
            public void onPayClick(OrderListEntity entity) {
                Bundle bundle = new Bundle();
                bundle.putLong("id", entity.getId());
                startActivityWithAnim(bundle, PayForTicketActivity.class);
            }
        });

        // First load when the view is set up, with pageIndex still at 1.
        presenter.requestOrders(state, pageIndex, pageSize);
    }


    /**
     * Receives the RefreshOrderList posted after a successful cancel, on the main thread; the null
     * check skips the refresh once the view fields have been cleared.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshListEvent(RefreshOrderList list){
        if (smartRefreshLayout != null){
            smartRefreshLayout.autoRefresh();
        }
    }

    /**
     * The kind of data is told apart by type: a BooleanResultEntity is a cancel result, and
     * anything else is cast to a list of orders.
     */
    @Override
    public void onDataLoaded(Object data) {
        if (data instanceof BooleanResultEntity){
            ToastUtil.showShortToast("取消成功");
            EventBus.getDefault().post(new RefreshOrderList());

        }else {
            ArrayList<OrderListEntity> items = (ArrayList<OrderListEntity>) data;
            if (items.size() == 0 && pageIndex == 1) {
                smartRefreshLayout.a(true);
            }else {
                smartRefreshLayout.a(false);
            }

            // pageIndex decides between replace and append. Page 1 ends the refresh animation and
            // replaces the rows; later pages end the load-more animation and are added after the
            // existing rows.
            if (pageIndex == 1) {
                smartRefreshLayout.finishRefresh();
                adapter.updateItems(items, true);
            }else {
                smartRefreshLayout.finishLoadMore();
                adapter.updateItems(items, false);
            }

            // A page shorter than 20 items is taken as the last one, so load-more stays off until
            // the next refresh. For example, 20 items keep it on and 7 switch it off.
            if (items.size() < 20){
                smartRefreshLayout.setEnableLoadMore(false);
            }
        }

    }

    @Override
    public void onLoadError(String msg) {
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
        smartRefreshLayout.a(true);
        // Undoes the increment from onLoadMore so that a retry asks for the same page; page 1 is
        // not decremented.
        if (pageIndex > 1) {
            pageIndex--;
        }
        ToastUtil.showShortToast(msg);
    }

    @Override
    public void onDestroy() {
        // Unregistering before super.onDestroy stops the event bus from holding on to the
        // destroyed fragment.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
