/*
 * Shows the user's coupons in a RecyclerView inside a pull-to-refresh layout. SignPresenter
 * fetches each page and answers through onSuccess or onFailure. pageIndex is the shared state:
 * refresh resets it, load-more increments it before asking, and a failure on a later page steps it
 * back. When a result arrives, pageIndex decides whether the adapter replaces or appends. A page
 * shorter than 20 turns load-more off until the next refresh turns it back on.
 */
package com.jaltevex.mengyy.view.coupon;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.jaltevex.mengyy.R;
import com.jaltevex.mengyy.base.BaseFragment;
import com.jaltevex.mengyy.presenter.SignPresenter;
import com.jaltevex.mengyy.util.ToastUtil;
import com.jaltevex.mengyy.view.coupon.adapter.CouponListAdapter;
import com.jaltevex.mengyy.view.pay.CouponContract;
import com.jaltevex.mengyy.widget.EmptyView;
import com.jaltevex.mengyy.widget.RefreshListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.List;

/**
 * Coupon list loaded in pages of 20 through loadCoupons. Pages are numbered from 1.
 */
public class CouponCouponFragment extends BaseFragment implements CouponContract.ContractView {

    @BindView(R.id.myy_coupon_recyclerView)
    RecyclerView myyCouponRecyclerView;
    @BindView(R.id.myy_coupon_smartRefreshLayout)
    SmartRefreshLayout mXRefreshView;
    private CouponListAdapter adapter;
    private SignPresenter presenter2;
    private int pageIndex = 1;

    @Override
    public void initViews() {
        // initData calls presenter2 right away, so it relies on this having run first.
        presenter2 = new SignPresenter(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        adapter = new CouponListAdapter(getActivity());
        myyCouponRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        myyCouponRecyclerView.setAdapter(adapter);
        // The first page is requested here. Its answer comes back through onSuccess or onFailure.
        presenter2.loadCoupons(pageIndex, 20);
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
        mXRefreshView.setOnMultiPurposeListener(new RefreshListener() {
            @Override
            public void onLoadMore(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                mXRefreshView.setEnableLoadMore(true);
                // Incrementing before the request makes onSuccess see a pageIndex above 1 and
                // append. For example, after page 1 has loaded, a pull-up asks for page 2.
                pageIndex++;
                presenter2.loadCoupons(pageIndex, 20);
            }

            @Override
            public void onRefresh(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                // Resetting to 1 makes onSuccess replace the list. Re-enabling load-more undoes
                // any switch-off caused by an earlier short page.
                pageIndex = 1;
                mXRefreshView.setEnableLoadMore(true);
                presenter2.loadCoupons(pageIndex, 20);
            }
        });
    }

    /**
     * Trace: a refresh that returns 20 items with pageIndex 1 replaces the list, and load-more
     * stays on. A later page of 7 items is appended, and because it has fewer than 20 it turns
     * load-more off. An empty answer leaves the adapter untouched, ends both the refresh and
     * load-more animations, and, since 0 is under 20, also turns load-more off.
     */
    @Override
    public void onSuccess(Object response) {
        // The raw cast assumes the presenter delivers a List to this view. Any other type throws
        // ClassCastException here.
        List couponEntityList = (List) response;
        if (couponEntityList.size() > 0) {
            mXRefreshView.a(false);
            if (pageIndex == 1) {
                mXRefreshView.finishRefresh();
                adapter.setCoupons(couponEntityList, true);
            } else {
                mXRefreshView.finishLoadMore();
                adapter.setCoupons(couponEntityList, false);
            }
        } else {
            mXRefreshView.finishRefresh();
            mXRefreshView.finishLoadMore();
            mXRefreshView.a(true);
        }
        if (couponEntityList.size() < 20) {
            mXRefreshView.setEnableLoadMore(false);
        }
    }

    /**
     * If page 3 fails, pageIndex goes back to 2, so the next pull-up asks for page 3 again. A
     * failed first page keeps pageIndex at 1. Both finish calls are made because either a refresh
     * or a load-more may be the one waiting.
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

    @Override
    protected int getLayoutId() {
        return R.layout.myy_fragment_coupon_coupon;
    }

}
