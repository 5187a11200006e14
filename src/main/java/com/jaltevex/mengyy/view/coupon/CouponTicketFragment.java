/*
 * Shows the user's tickets in a RecyclerView inside a pull-to-refresh layout, fed page by page by
 * SignPresenter through onSuccess and onFailure. The refresh listener sets or increments pageIndex
 * before each request. The callbacks read pageIndex to choose between replacing and appending the
 * adapter's data, or roll it back on failure. Item taps come back from the adapter through a
 * ResultCallback. Only tickets whose state is "1" start BusinessActDetailActivity with the
 * ticket's ids.
 */
package com.jaltevex.mengyy.view.coupon;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.jaltevex.mengyy.R;
import com.jaltevex.mengyy.base.BaseFragment;
import com.jaltevex.mengyy.base.ResultCallback;
import com.jaltevex.mengyy.presenter.SignPresenter;
import com.jaltevex.mengyy.util.ToastUtil;
import com.jaltevex.mengyy.module.bean.CouponTicketEntity;
import com.jaltevex.mengyy.view.act_detail.BusinessActDetailActivity;
import com.jaltevex.mengyy.view.coupon.adapter.TicketListAdapter;
import com.jaltevex.mengyy.view.pay.CouponContract;
import com.jaltevex.mengyy.widget.EmptyView;
import com.jaltevex.mengyy.widget.RefreshListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.List;

/**
 * Ticket list loaded through loadCouponTickets in pages of 20. It uses the same paging rules as the coupon
 * list, and a tap can open the linked activity.
 */
public class CouponTicketFragment extends BaseFragment implements CouponContract.ContractView {

    @BindView(R.id.myy_coupon_recyclerView)
    RecyclerView myyCouponRecyclerView;
    @BindView(R.id.myy_coupon_smartRefreshLayout)
    SmartRefreshLayout mXRefreshView;
    private TicketListAdapter adapter;
    private SignPresenter presenter3;
    private int pageIndex = 1;


    @Override
    public void initViews() {
        // initData uses presenter3 as soon as it runs, so it depends on this having been called
        // first.
        presenter3 = new SignPresenter(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        adapter = new TicketListAdapter(getActivity());
        myyCouponRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        myyCouponRecyclerView.setAdapter(adapter);
        presenter3.loadCouponTickets(pageIndex, 20);
        // Taps on tickets in any state other than "1" do nothing. Calling equals on the literal
        // makes a null state count as a non-match instead of throwing. The extras carry the
        // business id under activity_id, type 1, and the ticket's own id under ticketId.
        adapter.setOnItemClickListener(new ResultCallback<CouponTicketEntity>() {
            @Override
            public void onResult(CouponTicketEntity couponTicketEntity) {
                if ("1".equals(couponTicketEntity.getState())) {
                    Bundle bundle = new Bundle();
                    bundle.putLong("activity_id", couponTicketEntity.getBizId());
                    bundle.putInt("type", 1);
                    bundle.putLong("ticketId", couponTicketEntity.getId());
                    startActivityWithAnim(bundle, BusinessActDetailActivity.class);
                }
            }
        });
        EmptyView emptyView = new EmptyView(getActivity());
        emptyView.showEmpty("暂时还没有票券可用哦~", R.mipmap.myy_kby_coupon);
        mXRefreshView.setEmptyView(emptyView);//没有数据时显示空空的界面,(可选)
        mXRefreshView.setEnableRefresh(true);
        mXRefreshView.setEnableLoadMore(true);
        mXRefreshView.setEnableAutoLoadMore(false);
        mXRefreshView.setEnableScrollContentWhenLoaded(true);
        mXRefreshView.setEnableLoadMoreWhenContentNotFull(true);
        mXRefreshView.setEnableOverScrollDrag(true);
        mXRefreshView.setRefreshHeader(new ClassicsHeader(getActivity()));
        mXRefreshView.setRefreshFooter((com.scwang.smartrefresh.layout.api.RefreshFooter) new ClassicsFooter(getActivity()));
        // Load-more asks for the next page. Refresh goes back to page 1 and re-enables load-more,
        // undoing the switch-off that a short page causes in onSuccess.
        mXRefreshView.setOnMultiPurposeListener(new RefreshListener() {
            @Override
            public void onLoadMore(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                mXRefreshView.setEnableLoadMore(true);
                pageIndex++;
                presenter3.loadCouponTickets(pageIndex, 20);

            }

            @Override
            public void onRefresh(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                mXRefreshView.setEnableLoadMore(true);
                pageIndex = 1;
                presenter3.loadCouponTickets(pageIndex, 20);
            }
        });


    }

    @Override
    protected int getLayoutId() {
        return R.layout.myy_fragment_coupon_ticket;
    }

    /**
     * This is an unchecked cast, so the presenter must deliver a List of CouponTicketEntity.
     * Example: a first page of 20 replaces the list and keeps load-more on. A second page of 5 is
     * appended and turns load-more off. An empty page leaves the adapter as it was, ends both
     * animations, and, having fewer than 20 items, also turns load-more off.
     */
    @Override
    public void onSuccess(Object response) {
        List<CouponTicketEntity> couponTicketEntityList = (List<CouponTicketEntity>) response;
        if (couponTicketEntityList.size() > 0) {
            mXRefreshView.a(false);

            if (pageIndex == 1) {
                mXRefreshView.finishRefresh();
                adapter.setData(couponTicketEntityList, true);
            } else {
                mXRefreshView.finishLoadMore();
                adapter.setData(couponTicketEntityList, false);
            }

        } else {
            mXRefreshView.finishRefresh();
            mXRefreshView.finishLoadMore();
            mXRefreshView.a(true);

        }

        if (couponTicketEntityList.size() < 20) {
            mXRefreshView.setEnableLoadMore(false);
        }

    }

    /**
     * If page 2 fails, pageIndex drops back to 1, so the next load-more asks for page 2 again. On
     * page 1 the index never goes below 1. Both animations are finished because either kind of
     * request may be pending.
     */
    @Override
    public void onFailure(String msg) {
        ToastUtil.showShortToast(msg);
        if (pageIndex > 1) {
            pageIndex--;
        }
        mXRefreshView.finishRefresh();
        mXRefreshView.finishLoadMore();
        mXRefreshView.a(true);
    }

}
