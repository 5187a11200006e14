/*
 * A searchable, paged list of schools from which the user picks one to hand back to the launching
 * screen. The user types a keyword and presses the keyboard's search key, and the presenter reads
 * the page, keyword, city and type back through this view's getters, then answers through
 * showSchools or showError. Pull-to-refresh resets the page to 1 and pulling the footer increments
 * it, both before calling loadData. showSchools replaces the list for page 1 and appends for later
 * pages, and it turns load-more off after a short page. Tapping a row returns that school as the
 * "data" extra with RESULT_OK.
 */
package com.jaltevex.mengyy.view.shcool;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaltevex.mengyy.R;
import com.jaltevex.mengyy.base.BaseActivity;
import com.jaltevex.mengyy.base.ResultCallback;
import com.jaltevex.mengyy.presenter.SelectSchoolPresenter;
import com.jaltevex.mengyy.util.ToastUtil;
import com.jaltevex.mengyy.module.bean.SchoolInfoEntity;
import com.jaltevex.mengyy.view.shcool.adapter.SchoolItemAdapter;
import com.jaltevex.mengyy.widget.EmptyView;
import com.jaltevex.mengyy.widget.RecycleViewLineDivider;
import com.jaltevex.mengyy.widget.RefreshListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索学校界面
 */

public class SearchSchoolActivity extends BaseActivity<SelectSchoolPresenter>implements SchoolContract.SchoolView {

    /**
     * Row adapter whose item-click callback ends this screen with the chosen school.
     */
    private SchoolItemAdapter schoolAdapter;

    @BindView(R.id.myy_search_school_xRefreshView)
    SmartRefreshLayout mXRefreshView;
    @BindView(R.id.myy_search_school_recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.myy_act_search_address_search)
    EditText mEditText;
    /**
     * 1-based page the presenter asks for next: reset to 1 on refresh or a new search, incremented
     * before each load-more, and stepped back when a load-more fails.
     */
    private int page = 1;
    /**
     * Last submitted search text, null until the first search action, and handed to the presenter
     * through getHeaderTitle.
     */
    private String keyword;
    //城市名
    private String city;
    //学校类型
    private String schoolType;

    @Override
    public void initPresenter() {
        // The presenter gets this activity as its view so it can pull request values from the
        // getters and push results back.
        presenter = new SelectSchoolPresenter(this);
    }

    @Override
    public void readArguments(Bundle bundle) {
        // Missing keys leave these null, and they reach the presenter unchanged through getCity3
        // and getType.
        city = bundle.getString("city");
        schoolType = bundle.getString("type");
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        schoolAdapter = new SchoolItemAdapter(this);
        mRecyclerView.addItemDecoration(new RecycleViewLineDivider(this, LinearLayoutManager.VERTICAL, 1, getResources().getColor(R.color.background_color)));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(schoolAdapter);
        // The selected entity goes into the "data" extra, and finish delivers RESULT_OK to the
        // caller.
        schoolAdapter.setOnItemClickListener(new ResultCallback<SchoolInfoEntity>() {
            @Override
            public void onResult(SchoolInfoEntity t) {
                Intent intent = new Intent();
                intent.putExtra("data", t);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        //emptyView
        EmptyView emptyView=new EmptyView(this);
        emptyView.showEmpty("暂时没有相关的学校哦~",R.mipmap.myy_kby_myxuex);
        mXRefreshView.setEmptyView(emptyView);
        //刷新控件
        mXRefreshView.setEnableRefresh(true);
        mXRefreshView.setEnableLoadMore(true);
        // Auto load is off, so the footer must be pulled to reach onLoadMore, and load-more stays
        // allowed even when the rows do not fill the screen.
        mXRefreshView.setEnableAutoLoadMore(false);
        mXRefreshView.setEnableScrollContentWhenLoaded(true);
        mXRefreshView.setEnableLoadMoreWhenContentNotFull(true);
        mXRefreshView.setEnableOverScrollDrag(true);
        mXRefreshView.setRefreshHeader(new ClassicsHeader(this));
        mXRefreshView.setRefreshFooter(new ClassicsFooter(this));
        // Both callbacks set page before loadData, because the presenter reads the page through
        // getPage and not from an argument.
        mXRefreshView.setOnMultiPurposeListener(new RefreshListener() {

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page++;
                presenter.loadData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Re-enables load-more, which showSchools turns off after a short page.
                mXRefreshView.setEnableLoadMore(true);
                page = 1;
                presenter.loadData();
            }
        });

        final InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Opens the keyboard on entry so the keyword can be typed at once.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        mEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action starts a query, and returning false still lets the
                // editor's default handling run.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // The keyword is captured on submit, not per keystroke, so an edited but
                    // unsubmitted box does not change the next load-more query.
                    keyword = mEditText.getText().toString();
                    imm.hideSoftInputFromWindow(mEditText.getWindowToken(), 0);
                    page = 1;
                    mXRefreshView.setEnableLoadMore(true);
                    presenter.loadData();
                }
                return false;
            }
        });
        mEditText.setHint("请输入学校关键字");
    }

    @OnClick({R.id.myy_header_right_tv})
    public void onClick(View view) {
        finish();
    }

    //提供给presenter获取数据的方法

    @Override
    public int getPage() {
        // The presenter pulls its request parameters through these getters, so each returns the
        // field as last set by the refresh, load-more or search handlers.
        return page;
    }

    @Override
    public String getHeaderTitle() {
        // Despite the name this returns the search keyword, which is null before any search.
        return keyword;
    }

    @Override
    public String getCity3() {
        return city;
    }

    @Override
    public String getType() {
        return schoolType;
    }

    @Override
    public void showSchools(List<SchoolInfoEntity> list) {
        if (list.size() == 0 && page == 1) {
            mXRefreshView.a(true);
        } else {
            mXRefreshView.a(false);
        }
        // Page 1 means a refresh or a new search answered, so the header is finished and rows are
        // replaced (true); later pages finish the footer and append (false).
        if (page == 1) {
            //下拉刷新
            mXRefreshView.finishRefresh();
            schoolAdapter.updateItems((ArrayList) list, true);
        } else {
            mXRefreshView.finishLoadMore();
            schoolAdapter.updateItems((ArrayList) list, false);
        }
        // A page with fewer than 20 rows is treated as the last one; for example, 13 rows on page
        // 3 turn load-more off, while exactly 20 leave it on, so one more pull may bring an empty
        // page.
        if (list.size() < 20) {
            mXRefreshView.setEnableLoadMore(false);
        }
    }

    @Override
    public void showError(String errorMsg) {
        // Rolls back a failed load-more so the next pull asks for the same page again; for
        // example, page 3 fails, page drops to 2, and the next onLoadMore requests 3. Page 1 stays
        // 1.
        if (page > 1) {
            page--;
        }
        // Both are finished because either a refresh or a load-more may have caused the failure.
        mXRefreshView.finishRefresh();
        mXRefreshView.finishLoadMore();
        mXRefreshView.a(true);
        ToastUtil.showShortToast(errorMsg);
    }

    @Override
    public int getLayoutId() {
        return R.layout.myy_activity_search_school;
    }
}
