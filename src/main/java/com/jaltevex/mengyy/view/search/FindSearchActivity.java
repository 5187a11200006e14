/*
 * A search screen with a text box and three tabs (all, places, local activities), each tab a
 * fragment in a ViewPager. Every text change, and every press of the keyboard's search action,
 * sends the box's text to DynamicPresenter.searchHome together with the default city name and 0.
 * Results arrive in onSuccess as one list, and that same list is handed to all three fragments.
 * Failures are ignored.
 */
package com.jaltevex.mengyy.view.search;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.jaltevex.mengyy.ApiConfig;
import com.jaltevex.mengyy.R;
import com.jaltevex.mengyy.base.BaseActivity;
import com.jaltevex.mengyy.module.bean.SearchResultEntity;
import com.jaltevex.mengyy.presenter.DynamicPresenter;
import com.jaltevex.mengyy.view.pay.PayApi;
import com.jaltevex.mengyy.widget.autohideime.AutoHideImeHelper;

import java.util.ArrayList;

public class FindSearchActivity extends BaseActivity<DynamicPresenter> implements PayApi.PayListener {

    @BindView(R.id.myy_act_search_address_search)
    EditText mEditText;

    @BindView(R.id.myy_templet_taplayout)
    SlidingTabLayout mTapLayout;

    @BindView(R.id.myy_templet_viewpager)
    ViewPager mViewPager;

    /**
     * The pages are kept as fields so onSuccess can reach them directly; their order matches the
     * titles array in setupTabs.
     */
    private Fragment allFragment;
    private Fragment spotFragment;
    private Fragment playFragment;

    @Override
    public void initPresenter() {
        presenter = new DynamicPresenter(this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        AutoHideImeHelper.register(this);
        setupSearchInput();
        setupTabs();
        mEditText.setHint("搜索地点/景区/活动主题");
    }

    private void setupTabs() {
        // Titles and fragments are paired by index, so both must keep the same order and length.
        String[] titles = {"全部", "地点", "同城活动"};
        allFragment = new SearchAllFragment();
        spotFragment = new SearchSpotFragment();
        playFragment = new SearchPlayFragment();

        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(allFragment);
        fragments.add(spotFragment);
        fragments.add(playFragment);

        // A limit of 2 keeps all three pages alive, so onSuccess reaches tabs that are not on
        // screen.
        mViewPager.setOffscreenPageLimit(2);
        mTapLayout.setViewPager(mViewPager, titles, this, fragments);
    }

    private void setupSearchInput() {
        final InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Asks for the soft keyboard to be shown when the window gains focus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        mEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action sends a request here. Returning false lets the default
                // handling of the action run as well.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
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
                // Fires on every keystroke, including when the box is cleared, so a search with an
                // empty string can be sent. Each reply reaches onSuccess in turn.
                presenter.searchHome(ApiConfig.defaultCityName, 0, s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @OnClick(R.id.myy_header_right_tv)
    public void onClick(View view) {
        // Tapping the header's right text closes the screen.
        finish();
    }

    @Override
    public void onSuccess(Object data) {
        // 筛选所有类型
        SearchAllFragment allFragment = (SearchAllFragment) this.allFragment;
        // The cast is unchecked: data is taken to be an ArrayList of SearchResultEntity. Any other
        // type fails at this cast or when its elements are read.
        ArrayList<SearchResultEntity> items = (ArrayList<SearchResultEntity>) data;
        // The same list object goes to every fragment, so a change made by one fragment would be
        // seen by the others.
        allFragment.setResults(items);

        ((SearchSpotFragment)spotFragment).setResults(items);
        ((SearchPlayFragment)playFragment).setResults(items);
    }

    @Override
    public void initData(Bundle outState) {

    }

    @Override
    public void onFailure(String message) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.myy_activity_find_search;
    }
}
