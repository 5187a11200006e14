/*
 * Shows the order list as six tabs over a ViewPager, with one SubOrderFragment per tab.
 * readArguments picks the starting tab from the "index" extra. initView builds the fragments,
 * sizes the tabs to split the screen width evenly and selects the starting tab. The header back
 * button closes the screen.
 */
package com.jaltevex.mengyy.view.act_order;

import android.graphics.Point;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.jaltevex.mengyy.R;
import com.jaltevex.mengyy.base.BaseActivity;
import com.jaltevex.mengyy.util.DisplayUtils;

import java.util.ArrayList;

public class OrderListActivity extends BaseActivity {

    @BindView(R.id.myy_order_taplayout)
    SlidingTabLayout mTapLayout;
    @BindView(R.id.myy_order_viewpager)
    ViewPager mViewPager;
    //当前tab
    private int initialIndex = 0;
    /**
     * Order must match the fragments added in initView: title i labels fragment i.
     */
    private String[] tabTitles = {"全部", "待支付", "待确认", "待使用", "已完成", "退款"};

    @Override
    public void readArguments(Bundle bundle) {
        // A missing "index" falls back to 0, the first tab.
        initialIndex = bundle.getInt("index", 0);
    }

    public void onPostInit() {

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initHeader("活动订单", true, false, false, null, 0);
        ArrayList<Fragment> fragmentList = new ArrayList<>();
        // The first fragment gets a null status, giving the unfiltered list; each following status
        // string pairs with the title at the same position.
        fragmentList.add(SubOrderFragment.newInstance(null, null));
        fragmentList.add(SubOrderFragment.newInstance("2", null));
        fragmentList.add(SubOrderFragment.newInstance("20", null));
        fragmentList.add(SubOrderFragment.newInstance("21", null));
        fragmentList.add(SubOrderFragment.newInstance("19", null));
        fragmentList.add(SubOrderFragment.newInstance("14", null));
        Point outSize = new Point();
        getWindowManager().getDefaultDisplay().getSize(outSize);
        // Full display width in pixels; for example, 1080 px gives 180 px per tab before
        // conversion to dp.
        int tablayoutW = outSize.x;
        // six tabs share the screen width
        mTapLayout.setTabWidth(DisplayUtils.pxToDp(OrderListActivity.this, tablayoutW/6f));
        mTapLayout.setViewPager(mViewPager, tabTitles, OrderListActivity.this, fragmentList);
        // Runs after setViewPager so the tab strip has its pages when the starting tab is chosen.
        mTapLayout.setCurrentTab(initialIndex);
    }

    @Override
    public void initPresenter() {

    }

    @OnClick({R.id.myy_header_back})
    public void onClick(View view) {
        // Only the header back id is handled; any other id does nothing.
        switch (view.getId()) {
            case R.id.myy_header_back:
                finish();
                break;
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.myy_activity_order_list;
    }
}
