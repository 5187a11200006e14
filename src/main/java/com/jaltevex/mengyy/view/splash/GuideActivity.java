/*
 * Shows a four-page introduction in a ViewPager, with each page a SubGuideFragment that displays
 * one drawable. Only the last page gets the enter button, and that button leaves the guide. The
 * activity has no presenter or data loading; all setup happens in initView once the layout's
 * ViewPager is bound.
 */
package com.jaltevex.mengyy.view.splash;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.jaltevex.mengyy.R;
import com.jaltevex.mengyy.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends BaseActivity {

    @BindView(R.id.myy_guide_viewpager)
    ViewPager banner;

    FragmentPagerAdapter pagerAdapter;

    @Override
    public void initView(Bundle savedInstanceState) {

        // Page order follows list order, so index 3 (myy_04) is the final page.
        final List<Integer> images = new ArrayList<>();
        images.add(R.drawable.myy_01);
        images.add(R.drawable.myy_02);
        images.add(R.drawable.myy_03);
        images.add(R.drawable.myy_04);

        // FragmentPagerAdapter keeps the created fragments through the support FragmentManager, so
        // getItem is called only when a page has no existing fragment.
        pagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                switch (position) {
                    case 0:
                        return SubGuideFragment.newInstance(images.get(position), false);
                    case 1:
                        return SubGuideFragment.newInstance(images.get(position), false);
                    case 2:
                        return SubGuideFragment.newInstance(images.get(position), false);
                    case 3:
                        // For example, position 3 produces SubGuideFragment.newInstance(myy_04,
                        // true), which is the only page whose enter button is shown.
                        return SubGuideFragment.newInstance(images.get(position), true);
                    default:
                        return null;
                }
            }

            @Override
            public int getCount() {
                // Must stay equal to images.size() and to the number of cases above; ViewPager
                // asks only for positions 0 to getCount() - 1, so the default branch is not
                // reached.
                return 4;
            }
        };

        banner.setAdapter(pagerAdapter);
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.myy_activity_guide;
    }

}
