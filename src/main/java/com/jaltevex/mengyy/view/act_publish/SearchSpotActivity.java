/*
 * Lets the user search for a spot by keyword and page through the results, or jump to a spot list
 * or detail screen. The activity is the presenter's View2: when the presenter calls loadData it
 * can read the keyword, page and page size from the getters, and results come back through
 * showHotSpots or showError. page is shared state: a new search or pull-to-refresh resets it to 1,
 * load-more increments it, and an error steps it back. The type argument controls whether the
 * select row is visible and is forwarded to the spot detail screen.
 */
package com.jaltevex.mengyy.view.act_publish;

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
import com.jaltevex.mengyy.di.SearchSpotComponentImpl;
import com.jaltevex.mengyy.di.SearchSpotModule;
import com.jaltevex.mengyy.presenter.SearchSpotPresenter;
import com.jaltevex.mengyy.module.bean.HotSpotEntity;
import com.jaltevex.mengyy.view.act_publish.adapter.SearchSpotAdapter;
import com.jaltevex.mengyy.view.find.HotSpotActivity;
import com.jaltevex.mengyy.view.find.SpotDetailActivity;
import com.jaltevex.mengyy.widget.EmptyView;
import com.jaltevex.mengyy.widget.HtmlUtils;
import com.jaltevex.mengyy.widget.RefreshListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.ArrayList;
import java.util.List;

/**
 * 添加发布地址，可自己新建，也可搜索。
 */
public class SearchSpotActivity extends BaseActivity<SearchSpotPresenter> implements HotSpotContract.View2 {

  @BindView(R.id.myy_act_search_address_search)
  EditText mSearchEt;
  @BindView(R.id.myy_act_search_address_click_select_layout)
  View mSelectLy;
  @BindView(R.id.myy_act_search_address_click_select)
  TextView mSelectTv;
  @BindView(R.id.myy_act_search_address_click_title)
  TextView mTitltTv;
  @BindView(R.id.myy_act_search_address_self_input_layout)
  View mSelfInputLy;
  @BindView(R.id.myy_act_search_address_self_input)
  TextView mSelfInputTv;
  @BindView(R.id.myy_act_search_address_recyclerView)
  RecyclerView mRecyclerView;
  @BindView(R.id.myy_act_search_address_xRefreshView)
  SmartRefreshLayout mXRefreshView;
  private SearchSpotAdapter adapter;
  private int type;
  /**
   * 1-based page number sent to the presenter; showHotSpots and showError use it to tell a first
   * page from a later one.
   */
  private int page = 1;

  @Override
  public void initPresenter() {
    // Builds the component around a module holding this view and injects the presenter used by
    // loadData below.
    SearchSpotComponentImpl
            .builder()
            .setModule(new SearchSpotModule(this))
            .build()
            .inject(this);
  }

  @Override
  public void readArguments(Bundle bundle) {
    // Defaults to 0 when absent; only 0 shows the select text and title.
    type = bundle.getInt("type", 0);
  }

  @Override
  public void initView(Bundle bundle) {
    mSelfInputTv.setText(HtmlUtils
            .fromHtml("地点找不到么？<u><font color=\"#FCB11C\">自行输入</font></u>", 63));
    mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    adapter = new SearchSpotAdapter(this);
    mRecyclerView.setAdapter(adapter);
    // Initial state shows the select row and hides the self-input row; the first search swaps
    // them.
    mSelectLy.setVisibility(View.VISIBLE);
    mSelfInputLy.setVisibility(View.GONE);

    if (type == 0) {
      mSelectTv.setVisibility(View.VISIBLE);
      mTitltTv.setVisibility(View.VISIBLE);
    } else {
      mSelectTv.setVisibility(View.GONE);
      mTitltTv.setVisibility(View.GONE);
    }
    //获取键盘服务
    final InputMethodManager imm = (InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE);
    //自动弹出键盘
    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    // Only the IME search action triggers a query; an empty field still searches, with keyword set
    // to the empty string.
    mSearchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
          keyword = mSearchEt.getText().toString();
          mSelectLy.setVisibility(View.GONE);
          mSelfInputLy.setVisibility(View.VISIBLE);
          //隐藏软键盘
          imm.hideSoftInputFromWindow(mSearchEt.getWindowToken(), 0);
          // Resetting page before loading makes showHotSpots replace the list rather than append
          // to it.
          page = 1;
          presenter.loadData();
        }
        // Returning false leaves the action unconsumed, so the editor's default handling still
        // runs.
        return false;
      }
    });
    mSearchEt.setHint("请输入地点关键词");
    // A tapped result opens its detail screen with this screen's type and the entity's id.
    adapter.setOnItemClickListener(new ResultCallback<HotSpotEntity>() {
      @Override
      public void onResult(HotSpotEntity entity) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putLong("id", entity.getId());
        openActivity(bundle, SpotDetailActivity.class);
      }
    });

    // Load-more is manual (auto load-more off) and allowed even when results do not fill the
    // screen.
    mXRefreshView.setEnableRefresh(true);
    mXRefreshView.setEnableLoadMore(true);
    mXRefreshView.setEnableAutoLoadMore(false);
    mXRefreshView.setEnableScrollContentWhenLoaded(true);
    mXRefreshView.setEnableLoadMoreWhenContentNotFull(true);
    mXRefreshView.setEnableOverScrollDrag(true);
    mXRefreshView.setRefreshHeader(new ClassicsHeader(this));
    mXRefreshView.setRefreshFooter((com.scwang.smartrefresh.layout.api.RefreshFooter) new ClassicsFooter(this));
    mXRefreshView.setOnMultiPurposeListener(new RefreshListener() {
      // 加载更多
      @Override
      public void onLoadMore(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
        mXRefreshView.setEnableLoadMore(true);
        // Page advances before the request; showError steps it back if the request fails.
        page++;
        presenter.loadData();
      }

      // 下拉刷新
      @Override
      public void onRefresh(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
        // Refresh reloads from page 1 with the current keyword, so results replace the list.
        page = 1;
        presenter.loadData();
      }
    });

    EmptyView view = new EmptyView(this);
    view.showEmpty("暂无相关搜索结果哦~", R.mipmap.myy_kby_myjq);
    mXRefreshView.setEmptyView(view);
  }

  @Override
  public int getLayoutId() {
    return R.layout.myy_activity_search_spot;
  }

  @OnClick({R.id.myy_act_search_address_click_select, R.id.myy_header_right_tv})
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.myy_act_search_address_click_select:
        Bundle bundle = new Bundle();
        // HotSpotActivity is opened with a fixed type of 2, not this screen's type.
        bundle.putInt("type", 2);
        openActivity(bundle, HotSpotActivity.class);
        break;
      case R.id.myy_header_right_tv:
        finish();
        break;
    }
  }

  @Override
  public String getCityName() {
    // City, activity id and sort type are always null here, so only the keyword and paging shape
    // the query.
    return null;
  }

  /**
   * Stays null until the first search action sets it.
   */
  private String keyword;

  @Override
  public String getKeyword() {
    return keyword;
  }

  @Override
  public Long getActId() {
    return null;
  }

  @Override
  public String getSortType() {
    return null;
  }

  @Override
  public int getPage() {
    return page;
  }

  @Override
  public int getPageSize() {
    // The same 20 is the short-page threshold in showHotSpots; change both together.
    return 20;
  }

  @Override
  public void showHotSpots(List<HotSpotEntity> entities) {
    // Example: page 1 with 0 entities calls a(true); page 1 with 12 entities or any later page
    // calls a(false).
    if (entities.size() == 0 && page == 1) {
      mXRefreshView.a(true);
    } else {
      mXRefreshView.a(false);
    }
    // Page 1 ends the refresh and replaces the items; later pages end load-more and append.
    if (page == 1) {
      mXRefreshView.finishRefresh();
      adapter.updateItems((ArrayList) entities, true);
    } else {
      mXRefreshView.finishLoadMore();
      adapter.updateItems((ArrayList) entities, false);
    }
    // A page shorter than 20 is taken as the last one; for example, 12 results on page 1 turn
    // load-more off.
    if (entities.size() < 20) {
      mXRefreshView.setEnableLoadMore(false);
    }
  }

  @Override
  public void showError(String msg) {
    // Stepping back lets the next load-more request the failed page again: a failure on page 3
    // sets page to 2, and onLoadMore raises it to 3 once more.
    if (page > 1) {
      page--;
    }
    mXRefreshView.a(true);
    // Both indicators are finished because which request failed is not tracked.
    mXRefreshView.finishRefresh();
    mXRefreshView.finishLoadMore();
  }
}
