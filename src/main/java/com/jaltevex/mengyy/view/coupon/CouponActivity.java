/*
 * Shows two pages in a ViewPager, the coupon list and the ticket list, with two text tabs above it
 * that show which page is current. initView creates both fragments once and serves them through a
 * fixed two-page FragmentPagerAdapter. Tab taps and page swipes both end in updateTabStyle, so the
 * tab styling follows the page whichever way it changes. The menu view closes the activity.
 */
package com.jaltevex.mengyy.view.coupon;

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

public class CouponActivity extends BaseActivity {

    @BindView(R.id.myy_coupon_viewpager)
    ViewPager mViewPager;
    @BindView(R.id.myy_message_conversation)
    TextView mConversationTv;
    @BindView(R.id.myy_message_contract)
    TextView mContractTv;

    /**
     * Created once in initView and returned by getItem, so each pager position is served by the
     * same fragment object each time getItem is called.
     */
    private Fragment couponFragment, ticketFragment;

    @Override
    public void initView(Bundle savedInstanceState) {
        mConversationTv.setText("优惠券");
        mContractTv.setText("门票");
        couponFragment = new CouponCouponFragment();
        ticketFragment = new CouponTicketFragment();
        // This listener restyles the tabs on swipes. Position 0 makes the first tab active and
        // position 1 the second. With getCount fixed at 2, no other position reaches this switch.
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
            public void onPageScrollStateChanged(int i) {
            }
        });
        // getItem maps position 0 to the coupon fragment and every other position to the ticket
        // fragment. Because getCount returns 2, that other position can only be 1.
        mViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                if (position == 0) return couponFragment;
                return ticketFragment;
            }

            @Override
            public int getCount() {
                return 2;
            }
        });
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void initData(Bundle bundle) {
    }

    @Override
    public int getLayoutId() {
        return R.layout.myy_activity_coupon;
    }


    /**
     * A tab tap scrolls the pager smoothly and restyles the tabs at once. If the page actually
     * changes, the page change listener fires too and applies the same style. The menu view
     * finishes the activity.
     */
    @OnClick({R.id.myy_message_menu, R.id.myy_message_contract, R.id.myy_message_conversation})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.myy_message_conversation:
                mViewPager.setCurrentItem(0, true);
                updateTabStyle(true);
                break;
            case R.id.myy_message_contract:
                mViewPager.setCurrentItem(1, true);
                updateTabStyle(false);
                break;
            case R.id.myy_message_menu:
                finish();
                break;
        }
    }

    /**
     * When isChat is true the first tab is active, and when false the second. The active tab gets
     * color text_level_1 and the underline drawable at its bottom. The other tab gets text_level_3
     * and an empty ColorDrawable. setCompoundDrawables draws a drawable at its own bounds, so both
     * need setBounds. Giving the blank drawable the underline's size keeps both tabs' bottom
     * spacing equal, so the row does not shift when the active tab changes.
     */
    private void updateTabStyle(boolean isChat) {
        if (isChat) {
            Drawable drawable = getResources().getDrawable(R.mipmap.myy_xiaoxixiadexian);
            Drawable defaultDrawable = new ColorDrawable();
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            defaultDrawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            mConversationTv.setTextColor(getResources().getColor(R.color.text_level_1));
            mConversationTv.setCompoundDrawables(null, null, null, drawable);
            mContractTv.setTextColor(getResources().getColor(R.color.text_level_3));
            mContractTv.setCompoundDrawables(null, null, null, defaultDrawable);
        } else {
            Drawable drawable = getResources().getDrawable(R.mipmap.myy_xiaoxixiadexian);
            Drawable defaultDrawable = new ColorDrawable();
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            defaultDrawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            mContractTv.setTextColor(getResources().getColor(R.color.text_level_1));
            mContractTv.setCompoundDrawables(null, null, null, drawable);
            mConversationTv.setTextColor(getResources().getColor(R.color.text_level_3));
            mConversationTv.setCompoundDrawables(null, null, null, defaultDrawable);
        }
    }

}
