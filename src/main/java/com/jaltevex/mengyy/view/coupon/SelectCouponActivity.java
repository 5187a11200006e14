/*
 * Lets the user pick one coupon from a list passed in by the caller and returns the choice as an
 * activity result. readArguments takes the list from the "data" extra and an optional preselected
 * "index". initView marks that entry and shows the whole list at once, with refresh and load-more
 * disabled because nothing is fetched here. The confirm view returns the adapter's selected
 * position under "index" with RESULT_OK. Back returns RESULT_CANCELED with no data.
 */
package com.jaltevex.mengyy.view.coupon;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaltevex.mengyy.R;
import com.jaltevex.mengyy.base.BaseActivity;
import com.jaltevex.mengyy.module.bean.CouponCouponEntity;
import com.jaltevex.mengyy.view.coupon.adapter.SelectCouponListAdapter;
import com.jaltevex.mengyy.widget.EmptyView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;

public class SelectCouponActivity extends BaseActivity {

    @BindView(R.id.myy_coupon_recyclerView)
    RecyclerView myyCouponRecyclerView;
    @BindView(R.id.myy_coupon_smartRefreshLayout)
    SmartRefreshLayout mXRefreshView;
    private SelectCouponListAdapter adapter;
    private ArrayList<CouponCouponEntity> coupons;
    private int selectedIndex;

    @Override
    public void readArguments(Bundle bundle) {
        coupons = (ArrayList<CouponCouponEntity>) bundle.getSerializable("data");
        // -1 means there is no earlier choice, and it is also the value used when the caller
        // leaves "index" out.
        selectedIndex = bundle.getInt("index", -1);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initHeader("优惠券", true, true, true, "确定", getResources().getColor(R.color.main_color));
        adapter = new SelectCouponListAdapter(this);
        myyCouponRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        myyCouponRecyclerView.setAdapter(adapter);
        EmptyView emptyView = new EmptyView(this);
        emptyView.showEmpty("暂时还没有票券可用哦~", R.mipmap.myy_kby_coupon);
        mXRefreshView.setEmptyView(emptyView);//没有数据时显示空空的界面,(可选)
        mXRefreshView.setEnableRefresh(false);
        mXRefreshView.setEnableLoadMore(false);
        mXRefreshView.setEnableAutoLoadMore(false);
        mXRefreshView.setEnableScrollContentWhenLoaded(true);
        mXRefreshView.setEnableLoadMoreWhenContentNotFull(true);
        mXRefreshView.setEnableOverScrollDrag(true);
        // mark the previously chosen coupon
        if (selectedIndex != -1) {
            // The flag is set by writing "select" into that entry's code, which changes the object
            // inside the list itself. selectedIndex must be a valid position in coupons, or get
            // throws IndexOutOfBoundsException.
            coupons.get(selectedIndex).setCode("select");
        }
        adapter.setCoupons(coupons, true);
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.myy_activity_select_coupon;
    }


    @OnClick({R.id.myy_header_back, R.id.myy_header_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.myy_header_back:
                setResult(RESULT_CANCELED);
                finish();
                break;
            case R.id.myy_header_right:
                Intent intent = new Intent();
                // The result comes from the adapter's current selection, not from selectedIndex,
                // so it reflects the taps made in the list.
                intent.putExtra("index", adapter.getSelectedPosition());
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }
}
