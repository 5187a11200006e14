/*
 * Lists hot spots for a city, loading the spot types first and the spots only after those arrive.
 * initView starts presenter.loadHotSpotTypes. setTypeList stores the types, sets mTypesLoaded and
 * makes the first presenter.loadHotSpots call, whose answer reaches setSpotList or showError.
 * Until the types arrive, a pull to refresh or load more only stops its animation. mPage and mCity
 * are shared by those callbacks, the city picker result and the getters that expose page, page
 * size 20 and city.
 */
package com.jaltevex.mengyy.view.find;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.orhanobut.hawk.Hawk;
import com.baidu.location.BDLocation;
import com.jaltevex.mengyy.R;
import com.jaltevex.mengyy.base.BaseActivity;
import com.jaltevex.mengyy.base.ResultCallback;
import com.jaltevex.mengyy.di.DaggerHotSpotComponent;
import com.jaltevex.mengyy.di.HotSpotModule;
import com.jaltevex.mengyy.presenter.FindPresenter;
import com.jaltevex.mengyy.util.ToastUtil;
import com.jaltevex.mengyy.module.bean.CityAreaEntity;
import com.jaltevex.mengyy.module.bean.HotSpotEntity;
import com.jaltevex.mengyy.module.bean.HotSpotTypeEntity;
import com.jaltevex.mengyy.module.bean.OpenCityEntity;
import com.jaltevex.mengyy.view.act_publish.SearchSpotActivity;
import com.jaltevex.mengyy.view.find.adapter.HotSpotItemAdapter;
import com.jaltevex.mengyy.view.find.adapter.HotSpotTypeAdapter;
import com.jaltevex.mengyy.view.home.SelectOpenCityActivity;
import com.jaltevex.mengyy.widget.RefreshListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.ArrayList;
import java.util.List;

public class HotSpotActivity extends BaseActivity<FindPresenter> implements SpotFilterContract.SpotFilterView{

    @BindView(R.id.myy_hot_spot_content_list)
    RecyclerView mContentList;
    @BindView(R.id.myy_hot_spot_xRefreshView)
    SmartRefreshLayout mXRefreshView;
    @BindView(R.id.myy_header_right_tv)
    TextView mLocationTv;

    private HotSpotItemAdapter mItemAdapter;
    private HotSpotTypeAdapter mTypeAdapter;

    private String mCity;
    /**
     * False until setTypeList runs; gates every spot load started from the refresh layout.
     */
    private boolean mTypesLoaded;
    /**
     * Passed on to the detail and filter screens; set from the "type" argument, which defaults to
     * 1.
     */
    private int mSpotType;
    private int mPage = 1;

    @Override
    public int getLayoutId() {
        return R.layout.myy_activity_hot_spot;
    }

    @Override
    public void initPresenter() {
        // Dagger injects BaseActivity's presenter field here, with HotSpotModule given this
        // activity as the view.
        DaggerHotSpotComponent
                .builder()
                .hotSpotModule(new HotSpotModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void readArguments(@Nullable Bundle savedInstanceState) {
        // Reads from the bundle passed in; a missing "type" key gives 1.
        mSpotType = savedInstanceState.getInt("type", 1);
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        BDLocation location = Hawk.get("hawk_location_info", new BDLocation());
        mCity = location.getCity();
        // Unlike the fragment, an empty city is kept as it is, so requests carry that value until
        // a city is picked.
        if (TextUtils.isEmpty(mCity)) {
            mLocationTv.setText("未知");
        } else {
            mLocationTv.setText(mCity.replace("市", ""));
        }

        mTypeAdapter = new HotSpotTypeAdapter(this);
        // The item adapter is given the type adapter, so mTypeAdapter must be created first.
        mItemAdapter = new HotSpotItemAdapter(this, mTypeAdapter, true);
        mContentList.setLayoutManager(new LinearLayoutManager(this));
        mContentList.setAdapter(mItemAdapter);

        mItemAdapter.setOnItemClickListener(new ResultCallback<HotSpotEntity>() {
            @Override
            public void onResult(HotSpotEntity entity) {
                Bundle bundle = new Bundle();
                bundle.putInt("type", mSpotType);
                bundle.putLong("id", entity.getId());
                startActivityWithAnim(bundle, SpotDetailActivity.class);
            }
        });
        mTypeAdapter.setOnItemClickListener(new ResultCallback<HotSpotTypeEntity>() {
            @Override
            public void onResult(HotSpotTypeEntity entity) {
                Bundle bundle = new Bundle();
                bundle.putInt("type", mSpotType);
                // The filter screen gets the current city and the tapped type for its own query.
                bundle.putString("city", mCity);
                bundle.putSerializable("data", entity);
                startActivityWithAnim(bundle, SpotFilterActivity.class);
            }
        });

        mXRefreshView.setEnableRefresh(true);
        mXRefreshView.setEnableLoadMore(true);
        mXRefreshView.setEnableAutoLoadMore(false);
        mXRefreshView.setEnableScrollContentWhenLoaded(true);
        mXRefreshView.setEnableLoadMoreWhenContentNotFull(true);
        mXRefreshView.setEnableOverScrollDrag(true);
        mXRefreshView.setRefreshHeader(new ClassicsHeader(this));
        mXRefreshView.setRefreshFooter(new ClassicsFooter(this));
        mXRefreshView.setOnMultiPurposeListener(new RefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mPage = 1;
                if (mTypesLoaded) {
                    presenter.loadHotSpots();
                } else {
                    // Nothing can load yet, so the pull indicator is just closed; setTypeList
                    // starts the load.
                    mXRefreshView.finishRefresh();
                }
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                mXRefreshView.setEnableLoadMore(true);
                mPage++;
                if (mTypesLoaded) {
                    presenter.loadHotSpots();
                } else {
                    mXRefreshView.finishLoadMore();
                }
            }
        });

        presenter.loadHotSpotTypes();
    }

    @OnClick({R.id.myy_header_back, R.id.myy_header_right_tv, R.id.myy_header_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.myy_header_back:
                finish();
                break;
            case R.id.myy_header_right_tv:
                startActivityForResultWithAnim(null, SelectOpenCityActivity.class, 100);
                break;
            case R.id.myy_header_search:
                Bundle bundle = new Bundle();
                // The search screen always gets type 1, whatever mSpotType holds.
                bundle.putInt("type", 1);
                startActivityWithAnim(bundle, SearchSpotActivity.class);
                break;
        }
    }

    @Override
    public void setTypeList(List<HotSpotTypeEntity> list) {
        mTypeAdapter.setItems((ArrayList<HotSpotTypeEntity>) list, true);
        // Set before loading so later refresh and load-more pulls reach the presenter.
        mTypesLoaded = true;
        // mPage is still 1 here, so this first answer replaces the list.
        presenter.loadHotSpots();
    }

    @Override
    public void setAreaList(List<CityAreaEntity> list) {

    }

    @Override
    public void setSpotList(List<HotSpotEntity> list) {
        if (mPage == 1) {
            mXRefreshView.finishRefresh();
            mItemAdapter.setItems((ArrayList<HotSpotEntity>) list, true);
        } else {
            mXRefreshView.finishLoadMore();
            mItemAdapter.setItems((ArrayList<HotSpotEntity>) list, false);
        }
        // Fewer than 20 items, for example 7, counts as the last page and disables load-more.
        if (list.size() < 20) {
            mXRefreshView.setEnableLoadMore(false);
        }
    }

    @Override
    public void showError(String msg) {
        // A failed later page steps mPage back so the next pull retries it; a failed page 2
        // returns mPage to 1.
        if (mPage > 1) {
            mPage--;
        }
        // Always toasted here, with or without a network; both finishes run because either kind of
        // load may have failed.
        ToastUtil.showShortToast(msg);
        mXRefreshView.finishRefresh();
        mXRefreshView.finishLoadMore();
    }

    @Override
    public String getCity2() {
        return mCity;
    }

    /**
     * Area, keyword and type id are all null, so the only filter sent is the city.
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
        return 20;
    }

    @Override
    public String getOrderType() {
        // Unlike the fragment, which sends "1", this screen gives no order type.
        return null;
    }

    @Override
    public Long getTypeId() {
        return null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 100:
                    OpenCityEntity openCityEntity = (OpenCityEntity) data.getSerializableExtra("data");
                    mCity = openCityEntity.getCity();
                    if (TextUtils.isEmpty(mCity)) {
                        // An empty pick becomes a placeholder that is both shown and sent as the
                        // city.
                        mCity = "暂无定位";
                    }
                    mLocationTv.setText(mCity.replace("市", ""));
                    // mPage is reset to the first page before this reload.
                    mPage = 1;
                    // Loads directly rather than through the refresh layout, so no pull animation
                    // is shown.
                    presenter.loadHotSpots();
                    break;
            }
        }
    }
}
