/*
 * Shows two lists of the user's activities, published and joined, as the two pages of a ViewPager
 * with a pair of text tabs above it. initPresenter injects the presenter, and initFragments then
 * requests the first page of each list. Results come back through showList for the first page's
 * fragment and appendList for the second, and onError ends loading on both. Each page keeps its
 * own page counter, which the fragments' load callbacks raise before asking for the next page. Tab
 * clicks and page swipes both call updateTabs to move the underline and the text colour.
 */
package com.jaltevex.mengyy.view.user;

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
import com.jaltevex.mengyy.di.UserActivityComponentImpl;
import com.jaltevex.mengyy.di.UserActivityModule;
import com.jaltevex.mengyy.base.BaseActivity;
import com.jaltevex.mengyy.presenter.UserActivityPresenter;
import com.jaltevex.mengyy.module.bean.UserActivityEntity;

import java.util.ArrayList;
import java.util.List;

public class UserActivityActivity extends BaseActivity<UserActivityPresenter> implements UserActivityContract.View2<List<UserActivityEntity>> {
	private FragmentPagerAdapter pagerAdapter;
	/**
	 * Counters start at 1, and while a counter is 1 its fragment replaces its list instead of
	 * appending.
	 */
	private int conversationPage = 1, contractPage = 1;
	/**
	 * The conversation fragment is page 0 and is fed by the published-activity loads; the contract
	 * fragment is page 1 and is fed by the joined-activity loads.
	 */
	private Fragment contractFragment, conversationFragment;
	@BindView(R.id.myy_withdraw_viewpager) ViewPager mViewPager;
	@BindView(R.id.myy_message_conversation) TextView mConversationTv;
	@BindView(R.id.myy_message_contract) TextView mContractTv;
	
	@Override
	public void readArguments(Bundle bundle) {
		
	}
	
	@Override
	public void initPresenter() {
		// Fills the presenter field; initFragments calls the presenter directly, so this must have
		// run before it.
		UserActivityComponentImpl.builder()
		                         .module(new UserActivityModule(this))
		                         .build()
		                         .inject(this);
	}
	
	@Override
	public void initView(Bundle bundle) {
		initFragments();
		mConversationTv.setText("已发布");
		mContractTv.setText("已报名");
	}
	
	private void initFragments() {
		// Reuses a fragment the FragmentManager restored after recreation and otherwise makes a
		// new one, so the listener is attached to the instance the pager actually shows.
		conversationFragment = findOrCreatePage(0);
		((SubUserActivityFragment) conversationFragment).setRefreshListener(new SubUserActivityFragment.RefreshListener() {
			@Override
			public void onRefresh() {
			}
			
			@Override
			public void onLoadMore() {
				// The counter rises before the request, so the result arrives with a page above 1
				// and is appended.
				conversationPage++;
				presenter.loadPublishedActivities(conversationPage);
			}
		});
		contractFragment = findOrCreatePage(1);
		((SubUserActivityFragment) contractFragment).setRefreshListener(new SubUserActivityFragment.RefreshListener() {
			@Override
			public void onRefresh() {
			}
			
			@Override
			public void onLoadMore() {
				contractPage++;
				presenter.loadJoinedActivities(contractPage);
			}
		});
		// The first page of each list is requested immediately, before the pager is attached.
		presenter.loadPublishedActivities(conversationPage);
		presenter.loadJoinedActivities(contractPage);
		// FragmentPagerAdapter calls getItem only for positions with no existing tagged fragment,
		// and it returns the stored instances.
		pagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
			@Override public Fragment getItem(int position) {
				if (position == 0) {
					return conversationFragment;
				}
				return contractFragment;
			}
			@Override public int getCount() {
				return 2;
			}
		};
		mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			
			}
			
			@Override
			public void onPageSelected(int position) {
				// Keeps the tabs in step with swipes; position 0 is the published tab.
				switch (position) {
					case 0:
						updateTabs(true);
						break;
					case 1:
						updateTabs(false);
						break;
				}
			}
			
			@Override
			public void onPageScrollStateChanged(int state) {
			
			}
		});
		mViewPager.setAdapter(pagerAdapter);
	}
	
	private Fragment findOrCreatePage(int position) {
		// Builds the tag FragmentPagerAdapter gives its fragments, "android:switcher:" + pager id
		// + ":" + position, so a fragment kept across recreation is found.
		Fragment fragment = getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.myy_withdraw_viewpager + ":" + position);
		return fragment != null ? fragment : SubUserActivityFragment.newInstance();
	}
	
	@OnClick ({R.id.myy_message_menu, R.id.myy_message_conversation, R.id.myy_message_contract})
	public void onClick(View view) {
		switch (view.getId()) {
			// The menu view closes the screen.
			case R.id.myy_message_menu:
				finish();
				break;
			case R.id.myy_message_conversation:
				// The tabs are updated at once; onPageSelected repeats the update when the page
				// actually changes.
				mViewPager.setCurrentItem(0, true);
				updateTabs(true);
				break;
			case R.id.myy_message_contract:
				mViewPager.setCurrentItem(1, true);
				updateTabs(false);
				break;
		}
	}
	
	private void updateTabs(boolean isConversation) {
		Drawable selectLine;
		Drawable unSelected;
		if (isConversation) {
			selectLine = getResources().getDrawable(R.mipmap.myy_xiaoxixiadexian);
			// An empty ColorDrawable with the same bounds gives the unselected tab the same bottom
			// space, so the text does not shift when the underline moves.
			unSelected = new ColorDrawable();
			// setCompoundDrawables uses explicit bounds, set here to the underline image's minimum
			// size.
			selectLine.setBounds(0, 0, selectLine.getMinimumWidth(), selectLine.getMinimumHeight());
			unSelected.setBounds(0, 0, selectLine.getMinimumWidth(), selectLine.getMinimumHeight());
			mConversationTv.setTextColor(getResources().getColor(R.color.text_level_1));
			mConversationTv.setCompoundDrawables(null, null, null, selectLine);
			mContractTv.setTextColor(getResources().getColor(R.color.text_level_3));
			mContractTv.setCompoundDrawables(null, null, null, unSelected);
		} else {
			selectLine = getResources().getDrawable(R.mipmap.myy_xiaoxixiadexian);
			unSelected = new ColorDrawable();
			selectLine.setBounds(0, 0, selectLine.getMinimumWidth(), selectLine.getMinimumHeight());
			unSelected.setBounds(0, 0, selectLine.getMinimumWidth(), selectLine.getMinimumHeight());
			mContractTv.setTextColor(getResources().getColor(R.color.text_level_1));
			mContractTv.setCompoundDrawables(null, null, null, selectLine);
			mConversationTv.setTextColor(getResources().getColor(R.color.text_level_3));
			mConversationTv.setCompoundDrawables(null, null, null, unSelected);
		}
	}
	
	@Override
	public int getLayoutId() {
		return R.layout.myy_activity_user;
	}
	
	/**
	 * Fills the first page's fragment. While conversationPage is still 1 the items replace the
	 * list, and otherwise they are appended; loading is then closed with hasMore true.
	 */
	@Override
	public void showList(List<UserActivityEntity> items) {
		((SubUserActivityFragment) conversationFragment).showItems((ArrayList<UserActivityEntity>) items, conversationPage == 1);
		((SubUserActivityFragment) conversationFragment).finishLoading(true);
	}
	
	/**
	 * Fills the second page's fragment. contractPage == 1 decides between replacing and appending,
	 * and loading is then closed with hasMore true.
	 */
	@Override
	public void appendList(List<UserActivityEntity> items) {
		((SubUserActivityFragment) contractFragment).showItems((ArrayList<UserActivityEntity>) items, contractPage == 1);
		((SubUserActivityFragment) contractFragment).finishLoading(true);
	}
	
	/**
	 * One error closes loading on both pages with hasMore false, because it does not say which
	 * request failed.
	 */
	@Override
	public void onError(String error) {
		((SubUserActivityFragment) contractFragment).finishLoading(false);
		((SubUserActivityFragment) conversationFragment).finishLoading(false);
	}
}
