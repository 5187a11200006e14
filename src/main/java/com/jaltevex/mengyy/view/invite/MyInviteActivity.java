/*
 * Shows the user's invite statistics and two paged lists, invited users and their orders, on a
 * two-page ViewPager. On start it asks the presenter for the summary and the first page of both
 * lists; the presenter answers through the InviteView callbacks, which forward rows to the
 * fragment for that page. Each list has its own page counter that starts at 1 and only grows,
 * through loadNextListPage or loadNextOrderPage; a counter of 1 tells the fragment to treat the
 * rows as a fresh list. Two text tabs mirror the pager: tapping a tab moves the pager, and swiping
 * restyles the tabs.
 */
package com.jaltevex.mengyy.view.invite;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaltevex.mengyy.R;
import com.jaltevex.mengyy.base.BaseActivity;
import com.jaltevex.mengyy.di.MyInviteComponentImpl;
import com.jaltevex.mengyy.di.MyInviteModule;
import com.jaltevex.mengyy.module.bean.InviteInfoEntity;
import com.jaltevex.mengyy.module.bean.InviteListEntity;
import com.jaltevex.mengyy.module.bean.InviteOrderEntity;
import com.jaltevex.mengyy.presenter.MyInvitePresenter;
import com.jaltevex.mengyy.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class MyInviteActivity extends BaseActivity<MyInvitePresenter> implements InviteContract2.InviteView {

    @BindView(R.id.myy_invite_today_num)
    TextView mTodayNum;

    @BindView(R.id.myy_invite_total_num)
    TextView mTotalNum;

    @BindView(R.id.myy_invite_rank_num)
    TextView mRankNum;

    @BindView(R.id.myy_invite_viewPager)
    ViewPager mViewPager;

    /**
     * Page counters for the two lists, 1-based; the show* callbacks read them to tell a first page
     * from an appended one.
     */
    private int mListPage = 1;
    private int mOrderPage = 1;

    @BindView(R.id.myy_message_conversation)
    TextView mConversationTv;

    @BindView(R.id.myy_message_contract)
    TextView mContractTv;

    private Fragment mOrderFragment;
    private Fragment mListFragment;
    private FragmentPagerAdapter mPagerAdapter;

    @Override
    public void initPresenter() {
        // Injection sets presenter, which initView and initFragments call, so it has to happen
        // before initView.
        MyInviteComponentImpl.builder().setModule(new MyInviteModule(this)).build().inject(this);
    }

    @Override
    public void readArguments(Bundle arguments) {

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initHeader("我的邀请", true, false,
                false, null, 0);
        // The summary is requested before the fragments exist; its result only touches this
        // activity's own TextViews.
        presenter.loadInviteInfo();
        initFragments();
    }

    private void initFragments() {
        // After a configuration change the FragmentManager already holds the pager's fragments
        // under the tag FragmentPagerAdapter gives them, "android:switcher:" + pager id + ":" +
        // position. Reusing them keeps showInviteList and showInviteOrders writing to the
        // fragments actually on screen rather than to new, never-attached instances.
        mListFragment = getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.myy_invite_viewPager + ":0");
        if (mListFragment == null) mListFragment = new InviteListFragment();
        mOrderFragment = getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.myy_invite_viewPager + ":1");
        if (mOrderFragment == null) mOrderFragment = new InviteOrderFragment();

        mPagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int i) {
                // Position 0 is the invited-users list; since getCount is 2, the else branch only
                // ever serves position 1, the orders.
                if (i == 0) {
                    return mListFragment;
                } else {
                    return mOrderFragment;
                }
            }

            @Override
            public int getCount() {
                return 2;
            }
        };

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Keeps the tab styling in step when the user swipes instead of tapping a tab.
                switch (i) {
                    case 0:
                        updateTabs(true);
                        break;
                    case 1:
                        updateTabs(false);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        mViewPager.setAdapter(mPagerAdapter);
        // A limit of 2 keeps both pages alive, so the page not on screen still has its views when
        // its data arrives.
        mViewPager.setOffscreenPageLimit(2);

        // Both counters are still 1 here, so the first responses are shown as fresh lists.
        presenter.loadInviteList(mListPage);
        presenter.loadInviteOrders(mOrderPage);
    }

    @Override
    public int getLayoutId() {
        return R.layout.myy_activity_my_invite;
    }

    /**
     * Back and the invite button both close the screen; each tab moves the pager with animation
     * and restyles the tabs at once instead of waiting for onPageSelected.
     */
    @OnClick({R.id.myy_invite_to_invite, R.id.myy_header_back, R.id.myy_message_conversation, R.id.myy_message_contract})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.myy_header_back:
                finish();
                break;
            case R.id.myy_invite_to_invite:
                finish();
                break;
            case R.id.myy_message_conversation:
                mViewPager.setCurrentItem(0, true);
                updateTabs(true);
                break;
            case R.id.myy_message_contract:
                mViewPager.setCurrentItem(1, true);
                updateTabs(false);
                break;
        }
    }

    /**
     * Marks the selected tab with level-1 text and an underline drawable at the bottom, and the
     * other with level-3 text and an empty ColorDrawable.
     */
    private void updateTabs(boolean isConversation) {
        if (isConversation) {
            Drawable leftDrawable = getResources().getDrawable(R.mipmap.myy_xiaoxixiadexian);
            Drawable alphaDrawable = new ColorDrawable();
            // setCompoundDrawables uses each drawable's bounds as given, so both get explicit
            // bounds; the empty drawable takes the underline's size so both tabs keep the same
            // height.
            leftDrawable.setBounds(0, 0, leftDrawable.getMinimumWidth(), leftDrawable.getMinimumHeight());
            alphaDrawable.setBounds(0, 0, leftDrawable.getMinimumWidth(), leftDrawable.getMinimumHeight());

            mConversationTv.setTextColor(getResources().getColor(R.color.text_level_1));
            mConversationTv.setCompoundDrawables(null, null, null, leftDrawable);
            mContractTv.setTextColor(getResources().getColor(R.color.text_level_3));
            mContractTv.setCompoundDrawables(null, null, null, alphaDrawable);
        } else {
            Drawable leftDrawable = getResources().getDrawable(R.mipmap.myy_xiaoxixiadexian);
            Drawable alphaDrawable = new ColorDrawable();
            leftDrawable.setBounds(0, 0, leftDrawable.getMinimumWidth(), leftDrawable.getMinimumHeight());
            alphaDrawable.setBounds(0, 0, leftDrawable.getMinimumWidth(), leftDrawable.getMinimumHeight());

            mContractTv.setTextColor(getResources().getColor(R.color.text_level_1));
            mContractTv.setCompoundDrawables(null, null, null, leftDrawable);
            mConversationTv.setTextColor(getResources().getColor(R.color.text_level_3));
            mConversationTv.setCompoundDrawables(null, null, null, alphaDrawable);
        }
    }

    @Override
    public void showInviteInfo(InviteInfoEntity entity) {
        // Prefixing with "" turns each value into a String before it reaches setText.
        mTodayNum.setText("" + entity.getDayTotal());
        mTotalNum.setText("" + entity.getTotal());
        mRankNum.setText("" + entity.getOrder());
    }

    /**
     * The counter is raised before the request, so the first call asks for page 2 and the response
     * is shown as appended.
     */
    public void loadNextListPage() {
        mListPage++;
        presenter.loadInviteList(mListPage);
    }

    /**
     * Called by InviteOrderFragment's load-more handler.
     */
    public void loadNextOrderPage() {
        mOrderPage++;
        presenter.loadInviteOrders(mOrderPage);
    }

    @Override
    public void showError(String msg) {
        // Presenter errors are shown as a short toast.
        ToastUtil.showShortToast(msg);
    }

    @Override
    public void showInviteList(List<InviteListEntity> list) {
        // The fragments are created in initFragments; a response arriving before that is dropped.
        if (mListFragment == null) return;
        // Page 1 means fresh rows (true); any later page appends (false). The list is cast to
        // ArrayList because setData takes that type.
        if (mListPage == 1) {
            ((InviteListFragment) mListFragment).setData((ArrayList<InviteListEntity>) list, true);
        } else {
            ((InviteListFragment) mListFragment).setData((ArrayList<InviteListEntity>) list, false);
        }
    }

    @Override
    public void showInviteOrders(List<InviteOrderEntity> list) {
        if (mOrderFragment == null) return;
        // Same first-page rule as the invited-users list: mOrderPage of 1 passes true, so the
        // fragment treats the rows as a fresh list.
        if (mOrderPage == 1) {
            ((InviteOrderFragment) mOrderFragment).showOrders((ArrayList<InviteOrderEntity>) list, true);
        } else {
            ((InviteOrderFragment) mOrderFragment).showOrders((ArrayList<InviteOrderEntity>) list, false);
        }
    }
}
