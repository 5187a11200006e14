/*
 * Shows a two-tab pager of withdrawal history, each tab a SubWithdrawHistoryFragment, with one
 * ConnectPresenter serving both. initData builds the fragments and their refresh listeners, fires
 * one first-page request per tab, then attaches the pager adapter. The first tab's requests pass
 * null as the second argument and the second tab's pass "1". Every answer comes back through
 * onSuccess2, which routes it by whether the result map holds a billState key. Tab taps and page
 * swipes both restyle the two tab labels through updateTabStyle.
 */
package com.jaltevex.mengyy.view.user;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaltevex.mengyy.R;
import com.jaltevex.mengyy.base.BaseActivity;
import com.jaltevex.mengyy.presenter.ConnectPresenter;
import com.jaltevex.mengyy.view.pay.ActTempletContract;

import java.util.ArrayList;
import java.util.Map;

public class WithdrawHistoryActivity extends BaseActivity<ConnectPresenter> implements ActTempletContract.DataView {
    @BindView(R.id.myy_withdraw_viewpager)
    ViewPager mViewPager;
    @BindView(R.id.myy_message_conversation)
    TextView mConversationTv;
    @BindView(R.id.myy_message_contract)
    TextView mContractTv;
    private FragmentPagerAdapter pagerAdapter;
    /**
     * These hold the fragments the pager actually shows; onSuccess2 and onFailure write to them,
     * so they must point at the live instances, which instantiateItem keeps up to date.
     */
    private Fragment conversationFragment;
    private Fragment contractFragment;

    /**
     * Each tab's page counter; its refresh resets it to 1 before requesting, and nothing else in
     * this class changes either one.
     */
    private int conversationPage = 1;
    private int contractPage = 1;

    @Override
    public void initPresenter() {
        presenter = new ConnectPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.myy_activity_withdraw_history;
    }

    @Override
    public void readArguments(Bundle intent) {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initFragments();

    }

    private void initFragments() {
        // The fragments are built here and kept in fields. After a recreation the pager hands back
        // the restored instances instead, and instantiateItem keeps those in the fields.
        final SubWithdrawHistoryFragment.RefreshListener conversationListener = new SubWithdrawHistoryFragment.RefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh of the first tab always restarts at page 1 and repeats the same
                // request initData makes for this tab.
                conversationPage=1;
                presenter.loadWithdrawHistory(conversationPage,null);
            }

            @Override
            public void onLoadMore() {

            }
        };
        conversationFragment=SubWithdrawHistoryFragment.newInstance();
        ((SubWithdrawHistoryFragment)conversationFragment).setRefreshListener(conversationListener);
        final SubWithdrawHistoryFragment.RefreshListener contractListener = new SubWithdrawHistoryFragment.RefreshListener() {
            @Override
            public void onRefresh() {
                // Same as the first tab's refresh, but with "1" as the second argument, which the
                // second tab's data depends on.
                contractPage=1;
                presenter.loadWithdrawHistory(contractPage,"1");
            }

            @Override
            public void onLoadMore() {

            }
        };
        contractFragment=SubWithdrawHistoryFragment.newInstance();
        ((SubWithdrawHistoryFragment)contractFragment).setRefreshListener(contractListener);
        // Both first-page loads start before the adapter is attached; the fragments already sit in
        // the fields, so an early response still finds a non-null fragment to write to.
        presenter.loadWithdrawHistory(conversationPage,null);
        presenter.loadWithdrawHistory(contractPage,"1");


        pagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Position 0 is the first tab; every other position, only 1 in practice since
                // getCount returns 2, gets the second fragment.
                if (position == 0) return conversationFragment;
                else return contractFragment;
            }

            @Override
            public int getCount() {
                return 2;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // super either finds a fragment already held by the FragmentManager for this
                // position or adds the one from getItem. The listener is set again because a
                // restored instance is a new object that never received setRefreshListener.
                Fragment fragment = (Fragment) super.instantiateItem(container, position);
                if (position == 0) {
                    conversationFragment = fragment;
                    ((SubWithdrawHistoryFragment) fragment).setRefreshListener(conversationListener);
                } else {
                    contractFragment = fragment;
                    ((SubWithdrawHistoryFragment) fragment).setRefreshListener(contractListener);
                }
                return fragment;
            }
        };
        // Keeps the tab labels in step with swipes; only positions 0 and 1 exist, so the switch
        // needs no default.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                switch (position) {
                    case 0:
                        updateTabStyle(true);
                        break;
                    case 1:
                        updateTabStyle(false);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        mViewPager.setAdapter(pagerAdapter);
    }

    /**
     * The menu view closes the screen. A tab tap moves the pager with animation and also restyles
     * the tabs directly, because ViewPager fires onPageSelected only when the page actually
     * changes, for example not when the tab already shown is tapped.
     */
    @OnClick({R.id.myy_message_menu, R.id.myy_message_contract, R.id.myy_message_conversation})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.myy_message_menu:
                this.finish();
                break;
            case R.id.myy_message_contract:
                mViewPager.setCurrentItem(1, true);
                updateTabStyle(false);
                break;
            case R.id.myy_message_conversation:
                mViewPager.setCurrentItem(0, true);
                updateTabStyle(true);
                break;
        }
    }

    /**
     * 切换tab
     */
    private void updateTabStyle(boolean position) {
        // true highlights the first label and false the second: the highlighted one gets the
        // text_level_1 colour and the underline drawable, the other gets text_level_3 and an empty
        // ColorDrawable.
        if (position) {
            Drawable selected = getResources().getDrawable(R.mipmap.myy_xiaoxixiadexian);
            Drawable unselected = new ColorDrawable();
            selected.setBounds(0, 0, selected.getMinimumWidth(), selected.getMinimumHeight());
            // The empty drawable takes the underline's bounds, so both labels reserve the same
            // space under the text and the row does not shift when the selection swaps.
            unselected.setBounds(0, 0, selected.getMinimumWidth(), selected.getMinimumHeight());
            mConversationTv.setTextColor(getResources().getColor(R.color.text_level_1));
            mConversationTv.setCompoundDrawables(null, null, null, selected);

            mContractTv.setTextColor(getResources().getColor(R.color.text_level_3));
            mContractTv.setCompoundDrawables(null, null, null, unselected);
        } else {
            Drawable selected = getResources().getDrawable(R.mipmap.myy_xiaoxixiadexian);
            Drawable unselected = new ColorDrawable();
            selected.setBounds(0, 0, selected.getMinimumWidth(), selected.getMinimumHeight());
            unselected.setBounds(0, 0, selected.getMinimumWidth(), selected.getMinimumHeight());
            mContractTv.setTextColor(getResources().getColor(R.color.text_level_1));
            mContractTv.setCompoundDrawables(null, null, null, selected);

            mConversationTv.setTextColor(getResources().getColor(R.color.text_level_3));
            mConversationTv.setCompoundDrawables(null, null, null, unselected);
        }
    }

    /**
     * The result must be a Map, or the cast throws ClassCastException. A billState key sends its
     * "data" list to the second tab and its absence sends it to the first, and that value must be
     * an ArrayList or null.
     */
    @Override
    public void onSuccess2(Object object) {
        Map<String, Object> map = (Map<String, Object>) object;
        if (map.containsKey("billState")) {
            ((SubWithdrawHistoryFragment)contractFragment).setData((ArrayList) map.get("data"),true);
            ((SubWithdrawHistoryFragment)contractFragment).finishRefresh(true);
        }else{
            ((SubWithdrawHistoryFragment)conversationFragment).setData((ArrayList) map.get("data"),true);
            ((SubWithdrawHistoryFragment)conversationFragment).finishRefresh(true);
        }

    }

    /**
     * A failure arrives as a bare message that does not say which request failed, so both tabs get
     * finishRefresh(false).
     */
    @Override
    public void onFailure(String message) {
        ((SubWithdrawHistoryFragment)conversationFragment).finishRefresh(false);
        ((SubWithdrawHistoryFragment)contractFragment).finishRefresh(false);
    }
}
