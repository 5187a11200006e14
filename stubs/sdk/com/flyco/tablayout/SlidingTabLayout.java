// Stand-in for FlycoTabLayout 2.1.2 (com.flyco.tablayout), which no registry serves: SlidingTabLayout is a scrollable
// row of title tabs bound to a ViewPager. setViewPager gives the pager a FragmentPagerAdapter over the
// fragments and titles; tapping a tab shows its page and a page change selects its tab. Each tab has a small message
// view: showDot(int), hideMsg(int), getMsgView(int).
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

public class SlidingTabLayout extends HorizontalScrollView {

    private final LinearLayout tabsContainer;
    private ViewPager viewPager;
    private float tabWidth;
    private int currentTab;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabsContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public void setViewPager(ViewPager vp, final String[] titles, FragmentActivity fa, final ArrayList<Fragment> fragments) {
        viewPager = vp;
        vp.setAdapter(new FragmentPagerAdapter(fa.getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        vp.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                currentTab = position;
                updateTabs();
            }
        });
        tabsContainer.removeAllViews();
        for (int i = 0; i < titles.length; i++) {
            final int position = i;
            FrameLayout tab = new FrameLayout(getContext());
            TextView title = new TextView(getContext());
            title.setGravity(Gravity.CENTER);
            title.setText(titles[i]);
            int padding = (int) (10 * getResources().getDisplayMetrics().density);
            title.setPadding(padding, 0, padding, 0);
            tab.addView(title, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT));
            View msg = new View(getContext());
            msg.setBackgroundColor(Color.RED);
            msg.setVisibility(GONE);
            int dot = (int) (6 * getResources().getDisplayMetrics().density);
            tab.addView(msg, new FrameLayout.LayoutParams(dot, dot, Gravity.TOP | Gravity.RIGHT));
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewPager.setCurrentItem(position);
                }
            });
            tabsContainer.addView(tab);
        }
        currentTab = vp.getCurrentItem();
        applyTabWidth();
        updateTabs();
    }

    public void setCurrentTab(int currentTab) {
        this.currentTab = currentTab;
        if (viewPager != null) {
            viewPager.setCurrentItem(currentTab);
        }
        updateTabs();
    }

    /** Width of every tab in dp (0 = as wide as its title). */
    public void setTabWidth(float tabWidth) {
        this.tabWidth = tabWidth;
        applyTabWidth();
    }

    public void showDot(int position) {
        getMsgView(position).setVisibility(VISIBLE);
    }

    public void hideMsg(int position) {
        getMsgView(position).setVisibility(GONE);
    }

    public View getMsgView(int position) {
        return ((FrameLayout) tabsContainer.getChildAt(position)).getChildAt(1);
    }

    private void applyTabWidth() {
        int width = tabWidth > 0 ? (int) (tabWidth * getResources().getDisplayMetrics().density)
                : LinearLayout.LayoutParams.WRAP_CONTENT;
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            tabsContainer.getChildAt(i).setLayoutParams(
                    new LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.MATCH_PARENT));
        }
    }

    private void updateTabs() {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            TextView title = (TextView) ((FrameLayout) tabsContainer.getChildAt(i)).getChildAt(0);
            boolean selected = i == currentTab;
            title.setTextColor(selected ? Color.parseColor("#333333") : Color.parseColor("#999999"));
            title.setTypeface(selected ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        }
    }
}
