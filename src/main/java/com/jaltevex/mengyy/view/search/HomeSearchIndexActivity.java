/*
 * A home search screen with three panes in one layout: a panel of history and hot keywords, a live
 * result list under the box, and a four-tab result pager (all, activities, places, local
 * activities). At start it asks DynamicPresenter for history and hot keywords. onSuccess tells the
 * two kinds of reply apart by type: a SearchHistoryEntity becomes tappable keyword chips, and
 * anything else is treated as a search result list. Typing sends a search that fills only the live
 * list, while pressing search or tapping a chip also shows the tab pane. The first hot keyword is
 * stored in ApiConfig.defaultVenueName and becomes the box's hint the next time initView runs.
 */
package com.jaltevex.mengyy.view.search;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.flexbox.FlexboxLayout;
import com.jaltevex.mengyy.ApiConfig;
import com.jaltevex.mengyy.R;
import com.jaltevex.mengyy.base.BaseActivity;
import com.jaltevex.mengyy.module.bean.SearchHistoryEntity;
import com.jaltevex.mengyy.module.bean.SearchResultEntity;
import com.jaltevex.mengyy.presenter.DynamicPresenter;
import com.jaltevex.mengyy.view.pay.PayApi;
import com.jaltevex.mengyy.view.search.adapter.SearchAllAdapter;
import com.jaltevex.mengyy.widget.autohideime.AutoHideImeHelper;

import java.util.ArrayList;
import java.util.List;

public class HomeSearchIndexActivity extends BaseActivity<DynamicPresenter> implements PayApi.PayListener {

    @BindView(R.id.myy_act_search_address_search)
    EditText mEditText;
    @BindView(R.id.myy_search_layout_history)
    View mHistoryLayout;
    @BindView(R.id.myy_search_history_title)
    View mHistoryTitle;
    @BindView(R.id.myy_search_hot_title)
    View mHotTitle;
    @BindView(R.id.myy_search_history_flexboxLayout)
    FlexboxLayout mHistoryFlexbox;
    @BindView(R.id.myy_search_hot_flexboxLayout)
    FlexboxLayout mHotFlexbox;
    @BindView(R.id.myy_search_layout_dynamic)
    View mDynamicLayout;
    @BindView(R.id.myy_search_dynamic_recyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.myy_search_layout_result)
    View mResultLayout;
    // 搜索结果
    @BindView(R.id.myy_templet_taplayout)
    SlidingTabLayout mTapLayout;
    @BindView(R.id.myy_templet_viewpager)
    ViewPager mViewPager;

    /**
     * Adapter for the live result list shown while typing; it receives every result of each search
     * without filtering.
     */
    private SearchAllAdapter resultAdapter;

    @Override
    public void initPresenter() {
        presenter = new DynamicPresenter(this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        AutoHideImeHelper.register(this);
        setupSearchInput();
        setupTabs();
        // The reply arrives in onSuccess as a SearchHistoryEntity and is drawn by
        // showSearchHistory.
        presenter.loadSearchHistory();
        // defaultVenueName is written from the first hot keyword in showSearchHistory. Once a
        // reply with hot keywords has been shown, later openings of this screen use that keyword
        // as the hint.
        if (TextUtils.isEmpty(ApiConfig.defaultVenueName)) {
            mEditText.setHint("请输入关键字进行搜索");
        } else {
            mEditText.setHint(ApiConfig.defaultVenueName);
        }

    }

    private Fragment allFragment;
    private Fragment actFragment;
    private Fragment spotFragment;
    private Fragment playFragment;

    private void setupTabs() {
        // Titles and fragments are paired by index, so both lists must keep the same order and
        // length.
        String[] titles = {"全部", "活动", "地点", "同城活动"};
        allFragment = new SearchAllFragment();
        actFragment = new SearchActFragment();
        spotFragment = new SearchSpotFragment();
        playFragment = new SearchPlayFragment();

        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(allFragment);
        fragments.add(actFragment);
        fragments.add(spotFragment);
        fragments.add(playFragment);

        // A limit of 3 keeps the other three pages alive beside the current one, so onSuccess can
        // reach every tab even when it is off screen.
        mViewPager.setOffscreenPageLimit(3);
        mTapLayout.setViewPager(mViewPager, titles, this, fragments);
    }

    private void setupSearchInput() {
        // The live list is set up before the listeners below are attached, since their searches
        // deliver results into it.
        resultAdapter = new SearchAllAdapter(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(resultAdapter);

        final InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        mEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // The pane is shown before the request is sent, so when the reply reaches
                    // onSuccess the visibility check there passes the results to the tabs.
                    mResultLayout.setVisibility(View.VISIBLE);
                    imm.hideSoftInputFromWindow(mEditText.getWindowToken(), 0);
                    presenter.searchHome(ApiConfig.defaultCityName, 0, mEditText.getText().toString());
                }
                return false;
            }
        });
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Non-blank text sends a search, with the untrimmed text, but hides the tab pane,
                // so that reply fills only the live list. Blank text, such as "   " or an empty
                // box, sends nothing, brings back the history panel and hides the live list.
                if (s.toString().trim().length() > 0) {
                    presenter.searchHome(ApiConfig.defaultCityName, 0, s.toString());
                    mResultLayout.setVisibility(View.GONE);
                } else {
                    mEditText.setHint("请输入关键字进行搜索");
                    mHistoryLayout.setVisibility(View.VISIBLE);
                    mDynamicLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * 显示搜索纪录和热搜
     */
    private void showSearchHistory(SearchHistoryEntity entity) {
        // One listener serves every chip: it reads the tapped chip's own text, so it needs no
        // state per chip.
        HistoryClickListener listener = new HistoryClickListener();
        // Old chips are removed first, so repeated history replies replace the chips instead of
        // stacking them.
        mHistoryFlexbox.removeAllViews();
        mHotFlexbox.removeAllViews();
        // One LayoutParams object is shared by all chips, giving each a right and top margin of 20
        // pixels.
        FlexboxLayout.LayoutParams madrams = new FlexboxLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        madrams.rightMargin = 20;
        madrams.topMargin = 20;
        List<String> history = entity.getRecent();
        List<String> hot = entity.getHot();
        // A heading is hidden when its list is empty, so an empty section shows neither heading
        // nor chips. getRecent and getHot must not return null, since size is called on both.
        if (history.size() == 0) {
            mHistoryTitle.setVisibility(View.GONE);
        } else {
            mHistoryTitle.setVisibility(View.VISIBLE);
        }
        for (int i = 0; i < history.size(); i++) {
            TextView textView = new TextView(this);
            textView.setOnClickListener(listener);
            textView.setTextColor(getResources().getColor(R.color.main_color));
            textView.setPadding(15, 2, 15, 2);
            textView.setBackgroundResource(R.drawable.bg_border_main_color);
            textView.setTextSize(12);
            textView.setGravity(Gravity.CENTER);
            textView.setLayoutParams(madrams);
            textView.setText(history.get(i));
            mHistoryFlexbox.addView(textView);
        }
        if (hot.size() == 0) {
            mHotTitle.setVisibility(View.GONE);
        } else {
            mHotTitle.setVisibility(View.VISIBLE);
        }
        for (int i = 0; i < hot.size(); i++) {
            TextView textView = new TextView(this);
            textView.setOnClickListener(listener);
            textView.setTextColor(getResources().getColor(R.color.main_color));
            textView.setPadding(15, 2, 15, 2);
            textView.setBackgroundResource(R.drawable.bg_border_main_color);
            textView.setTextSize(12);
            textView.setGravity(Gravity.CENTER);
            textView.setLayoutParams(madrams);
            textView.setText(hot.get(i));
            mHotFlexbox.addView(textView);
        }
        // The first hot keyword is stored only when hot keywords exist; otherwise the earlier
        // value is kept.
        if (hot.size() > 0) {
            ApiConfig.defaultVenueName = hot.get(0);
        }
    }

    @OnClick(R.id.myy_header_right_tv)
    public void onClick(View view) {
        finish();
    }

    @Override
    public void onSuccess(Object data) {
        // Two kinds of reply share this callback. Anything that is not a SearchHistoryEntity is
        // cast to a result list, so any other type fails at that cast.
        if (data instanceof SearchHistoryEntity) {
            showSearchHistory((SearchHistoryEntity) data);
        } else {
            // 搜索反馈：显示搜索结果
            mDynamicLayout.setVisibility(View.VISIBLE);
            mHistoryLayout.setVisibility(View.GONE);
            // While the user is typing, the tab pane is hidden and the results fill only the live
            // list. After a search action or a chip tap the pane is visible, so the same list also
            // goes to all four tab fragments.
            ArrayList<SearchResultEntity> items = (ArrayList<SearchResultEntity>) data;
            resultAdapter.updateItems(items, true);

            // 筛选所有类型
            if (mResultLayout.getVisibility() == View.VISIBLE) {
                ((SearchAllFragment) allFragment).setResults(items);
                ((SearchActFragment) actFragment).setResults(items);
                ((SearchSpotFragment) spotFragment).setResults(items);
                ((SearchPlayFragment) playFragment).setResults(items);
            }
        }
    }

    @Override
    public void initData(Bundle outState) {

    }

    @Override
    public void onFailure(String message) {

    }

    /**
     * Click handler for keyword chips: puts the chip's text in the box with the cursor at its end,
     * then shows the tab pane and searches for that text.
     */
    class HistoryClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            TextView textView = (TextView) v;
            String text = textView.getText().toString();
            // Setting the text runs onTextChanged at once, which sends one search and hides the
            // tab pane. The lines below then show the pane again and send a second search for the
            // same text.
            mEditText.setText(text);
            mEditText.setSelection(text.length());
            mResultLayout.setVisibility(View.VISIBLE);
            presenter.searchHome(ApiConfig.defaultCityName, 0, text);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.myy_activity_home_search_index;
    }
}
