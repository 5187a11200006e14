/*
 * Shows a paged list of hot spots for one city, with pull-to-refresh, pull-to-load-more and a
 * header that fades in as the list scrolls. initViews creates the FindPresenter with this view.
 * initData reads the stored location and wires the adapter, refresh layout and scroll listener.
 * Each load then goes through mPresenter.loadHotSpots and is answered by setSpotList or showError.
 * The page counter mPage and the city mCity are shared by the refresh callbacks, the city picker
 * result and those answers, and the getters expose them along with the fixed page size of 20.
 */
package com.jaltevex.mengyy.view.find;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.orhanobut.hawk.Hawk;
import com.baidu.location.BDLocation;
import com.jaltevex.mengyy.ApiConfig;
import com.jaltevex.mengyy.R;
import com.jaltevex.mengyy.base.BaseFragment;
import com.jaltevex.mengyy.base.ResultCallback;
import com.jaltevex.mengyy.presenter.FindPresenter;
import com.jaltevex.mengyy.util.NetworkUtil;
import com.jaltevex.mengyy.util.ToastUtil;
import com.jaltevex.mengyy.module.bean.CityAreaEntity;
import com.jaltevex.mengyy.module.bean.HotSpotEntity;
import com.jaltevex.mengyy.module.bean.HotSpotTypeEntity;
import com.jaltevex.mengyy.module.bean.OpenCityEntity;
import com.jaltevex.mengyy.view.find.adapter.FindMainAdapter;
import com.jaltevex.mengyy.view.home.SelectOpenCityActivity;
import com.jaltevex.mengyy.view.search.FindSearchActivity;
import com.jaltevex.mengyy.widget.EmptyView;
import com.jaltevex.mengyy.widget.RefreshListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.ArrayList;
import java.util.List;

public class FindFragment extends BaseFragment implements SpotFilterContract.SpotFilterView {

    @BindView(R.id.myy_hot_spot_content_list)
    RecyclerView mContentList;
    @BindView(R.id.myy_hot_spot_xRefreshView)
    SmartRefreshLayout mXRefreshView;
    @BindView(R.id.myy_header_right_tv)
    TextView mLocationTv;
    @BindView(R.id.myy_find_header_layout)
    View mHeaderLayout;
    @BindView(R.id.myy_find_header_layout_bg)
    View mHeaderLayoutBg;
    @BindView(R.id.myy_header_search)
    TextView mSearchView;
    @BindView(R.id.myy_status_bar_bg)
    View mStatusBarBg;

    private FindMainAdapter mAdapter;

    /**
     * Sent as "type" to the detail screen; nothing in this class changes it from 1.
     */
    private int mSpotType = 1;
    /**
     * 1-based page of the last request: onRefresh and onLocationReceived reset it, onLoadMore
     * raises it, and showError lowers it after a later page fails.
     */
    private int mPage = 1;
    private String mCity;
    private FindPresenter mPresenter;

    /**
     * Widths of the location label and search box, read once after layout; mHalfWidth is half the
     * screen width in pixels and is the scroll distance over which the header goes from clear to
     * opaque.
     */
    private int mLocationWidth;
    private int mSearchWidth;
    private int mHalfWidth;

    @Override
    public void initViews() {
        mPresenter = new FindPresenter(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mSearchView.setHint("搜索地点/景区/活动主题");
        mHalfWidth = (int) ((float) getResources().getDisplayMetrics().widthPixels / 2);
        // Widths are only known after the first layout pass, so they are read 10 ms later; until
        // then mSearchWidth is 0 and the scroll handler skips resizing the search box.
        mSearchView.postDelayed(new Runnable() {
            @Override
            public void run() {
                mSearchWidth = mSearchView.getWidth();
                mLocationWidth = mLocationTv.getWidth();
            }
        }, 10);

        // Falls back to an empty BDLocation when no location was stored; TextUtils.isEmpty catches
        // both a null and an empty city, so the query then uses ApiConfig.defaultCityName while
        // the label shows the unknown text.
        BDLocation location = Hawk.get("hawk_location_info", new BDLocation());
        mCity = location.getCity();
        if (TextUtils.isEmpty(mCity)) {
            mCity = ApiConfig.defaultCityName;
            mLocationTv.setText("未知");
        } else {
            // replace drops every 市 character, so a city name ending in 市 is shown without it,
            // while mCity keeps the full name for the query.
            mLocationTv.setText(mCity.replace("市", ""));
        }

        mAdapter = new FindMainAdapter(getActivity(), true);
        mContentList.setLayoutManager(new LinearLayoutManager(getActivity()));
        mContentList.setAdapter(mAdapter);
        mContentList.setHasFixedSize(true);
        mContentList.setNestedScrollingEnabled(false);

        mAdapter.setOnItemClickListener(new ResultCallback<HotSpotEntity>() {
            @Override
            public void onResult(HotSpotEntity entity) {
                Bundle bundle = new Bundle();
                bundle.putInt("type", mSpotType);
                bundle.putLong("id", entity.getId());
                startActivityWithAnim(bundle, SpotDetailActivity.class);
            }
        });
        mAdapter.setOnSwitchCityListener(new FindMainAdapter.SwitchCityListener() {
            @Override
            public void onSwitchCity() {
                // Uses the same request code 100 as the header label, so both picks end in
                // onActivityResult.
                startActivityForResultWithAnim(null, SelectOpenCityActivity.class, 100);
            }
        });

        EmptyView emptyView = new EmptyView(getActivity());
        emptyView.showEmptyWithButton("网络开小差去了，重新加载试试吧~", R.mipmap.myy_blankpages_nonet, "重新加载", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // autoRefresh runs onRefresh below, which goes back to page 1.
                mXRefreshView.autoRefresh();
            }
        });

        mXRefreshView.setEmptyView(emptyView);
        mXRefreshView.setEnableRefresh(true);
        mXRefreshView.setEnableLoadMore(true);
        // More is loaded only when the user pulls the footer, not when the list reaches its end.
        mXRefreshView.setEnableAutoLoadMore(false);
        mXRefreshView.setEnableScrollContentWhenLoaded(true);
        mXRefreshView.setEnableLoadMoreWhenContentNotFull(true);
        mXRefreshView.setEnableOverScrollDrag(true);
        mXRefreshView.setRefreshHeader(new ClassicsHeader(getActivity()));
        mXRefreshView.setRefreshFooter(new ClassicsFooter(getActivity()));
        mXRefreshView.setOnMultiPurposeListener(new RefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A short last page disables load-more in setSpotList, so a full refresh turns it
                // back on.
                mXRefreshView.setEnableLoadMore(true);
                mPage = 1;
                mPresenter.loadHotSpots();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                mPage++;
                mPresenter.loadHotSpots();
            }

            @Override
            public void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int maxDragHeight) {
                // Moves the floating header down by the pull distance so it follows the content
                // while the refresh header is dragged.
                mHeaderLayout.setTranslationY(offset);
            }
        });

        mContentList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) mContentList.getLayoutManager();
                // The fade is computed only while the first item is visible; once it scrolls off,
                // the header keeps its last alpha.
                if (linearLayoutManager.findFirstVisibleItemPosition() == 0) {
                    // offset is how far the first item has scrolled off the top, its height minus
                    // its bottom edge. Example: a 1080 px wide screen gives mHalfWidth 540; a 600
                    // px first item whose bottom is at 330 gives offset 270 and alpha 0.5.
                    int offset = recyclerView.getChildAt(0).getHeight() - recyclerView.getChildAt(0).getBottom();
                    float alpha = (float) offset / mHalfWidth;
                    mHeaderLayoutBg.setAlpha(alpha);
                    // The adapter gets the inverse value, so its first-item content fades out as
                    // the header fades in.
                    mAdapter.notifyAlphaChange(1f - alpha);
                    mLocationTv.setAlpha(alpha);
                    // alpha passes 1 once offset exceeds mHalfWidth, and resizing still applies up
                    // to 1.1.
                    if (alpha >= 0f && alpha <= 1.1) {
                        if (mSearchWidth > 0) {
                            ViewGroup.LayoutParams params = mSearchView.getLayoutParams();
                            // Shrinks the search box by the label width times alpha to make room
                            // for the label; with mSearchWidth 800, mLocationWidth 120 and alpha
                            // 0.5 it becomes 740 px.
                            params.width = (int) (mSearchWidth - mLocationWidth * alpha);
                            mSearchView.setLayoutParams(params);
                            // The status bar backing view shows only on API 21 and below, and only
                            // once the header is more than 70% opaque.
                            if (alpha > 0.7 && Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP) {
                                mStatusBarBg.setVisibility(View.VISIBLE);
                            } else {
                                mStatusBarBg.setVisibility(View.GONE);
                            }
                        }
                    }
                }
            }
        });
    }

    @OnClick({R.id.myy_header_right_tv, R.id.myy_header_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.myy_header_right_tv:
                startActivityForResultWithAnim(null, SelectOpenCityActivity.class, 100);
                break;
            case R.id.myy_header_search:
                startActivityWithAnim(null, FindSearchActivity.class);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 100:
                    OpenCityEntity openCityEntity = (OpenCityEntity) data.getSerializableExtra("data");
                    mCity = openCityEntity.getCity();
                    // The adapter is told the new city before autoRefresh reloads page 1 for it.
                    mAdapter.notifyCityChange(mCity);
                    mLocationTv.setText(mCity.replace("市", ""));
                    mXRefreshView.autoRefresh();
                    break;
            }
        }
    }

    /**
     * Called from outside this class with a new location; the label and refresh layout are touched
     * only if the views are already bound, but the load starts either way.
     */
    public void onLocationReceived(BDLocation location) {
        mCity = location.getCity();
        mPage = 1;
        if (mLocationTv != null) {
            mLocationTv.setText(mCity.replace("市", ""));
            mXRefreshView.setEnableLoadMore(true);
        }
        mPresenter.loadHotSpots();
    }

    @Override
    public void setSpotList(List<HotSpotEntity> list) {
        // showError hides the header when offline, so the next successful answer shows it again.
        if (mHeaderLayout.getVisibility() != View.VISIBLE) {
            mHeaderLayout.setVisibility(View.VISIBLE);
            mXRefreshView.a(false);
        }
        // Page 1 replaces the adapter contents; later pages are appended, as set by the flag
        // passed to setItems.
        if (mPage == 1) {
            mXRefreshView.finishRefresh();
            mAdapter.setItems((ArrayList<HotSpotEntity>) list, true);
        } else {
            mXRefreshView.finishLoadMore();
            mAdapter.setItems((ArrayList<HotSpotEntity>) list, false);
        }
        // Fewer items than the page size of 20 marks the last page; for example, 13 items disable
        // load-more until the next refresh.
        if (list.size() < 20) {
            mXRefreshView.setEnableLoadMore(false);
        }
    }

    @Override
    public void showError(String msg) {
        // Undoes the onLoadMore increment so the next pull asks for the same page again; a failed
        // page 3 leaves mPage at 2. Page 1 stays at 1.
        if (mPage > 1) {
            mPage--;
        }
        // Both are finished because the error may answer either a refresh or a load-more.
        mXRefreshView.finishRefresh();
        mXRefreshView.finishLoadMore();
        // With a network the message is only toasted; without one the header is hidden until
        // setSpotList succeeds.
        if (NetworkUtil.isNetworkAvailable()) {
            ToastUtil.showShortToast(msg);
        } else {
            mXRefreshView.a(true);
            mHeaderLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public String getCity2() {
        return mCity;
    }

    /**
     * No area, keyword or type filter is set on this screen, so these return null.
     */
    @Override
    public String getArea() {
        return null;
    }

    @Override
    public String getKeyword() {
        return null;
    }

    @Override
    public int getPage() {
        return mPage;
    }

    @Override
    public int getPageSize() {
        // Must match the 20 that setSpotList uses to detect the last page.
        return 20;
    }

    @Override
    public String getOrderType() {
        // Fixed order type sent with every request from this screen.
        return "1";
    }

    @Override
    public Long getTypeId() {
        return null;
    }

    @Override
    public void setTypeList(List<HotSpotTypeEntity> list) {
    }

    @Override
    public void setAreaList(List<CityAreaEntity> list) {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.myy_fragment_find;
    }
}
