/*
 * Runs a paged list of local activities with three drop-down filters (type, area and order) that
 * share one option panel and one option adapter. The presenter pulls its request parameters back
 * through the view getters and hands results to the show methods. Picking an option stores the
 * filter, closes the panel and triggers a refresh. The refresh resets the page to 1 and reloads
 * the list. Load-more raises the page, while a short page or an error ends or undoes the paging.
 */
package com.jaltevex.mengyy.view.playway;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaltevex.mengyy.R;
import com.jaltevex.mengyy.base.BaseActivity;
import com.jaltevex.mengyy.base.ResultCallback;
import com.jaltevex.mengyy.di.CityActComponentImpl;
import com.jaltevex.mengyy.di.CityActModule;
import com.jaltevex.mengyy.module.bean.CityActEntity;
import com.jaltevex.mengyy.module.bean.CityAreaEntity;
import com.jaltevex.mengyy.module.bean.HotSpotTypeEntity;
import com.jaltevex.mengyy.presenter.PlaywayPresenter;
import com.jaltevex.mengyy.util.ToastUtil;
import com.jaltevex.mengyy.view.find.adapter.TypeFilterAdapter;
import com.jaltevex.mengyy.view.playway.adapter.CityActItemAdapter;
import com.jaltevex.mengyy.widget.EmptyView;
import com.jaltevex.mengyy.widget.RefreshListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.ArrayList;
import java.util.List;

public class CityActActivity extends BaseActivity<PlaywayPresenter> implements PlayWayContract.PlayWayView {

    @BindView(R.id.myy_spot_filter_type)
    CheckBox mTypeCb;
    @BindView(R.id.myy_spot_filter_area)
    CheckBox mAreaCb;
    @BindView(R.id.myy_spot_filter_order)
    CheckBox mOrderCb;
    @BindView(R.id.myy_spot_filter_xRefreshView)
    SmartRefreshLayout mXRefreshView;
    @BindView(R.id.myy_spot_filter_recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.myy_spot_filter_root_layout)
    View mTypeRootLayout;
    @BindView(R.id.myy_spot_filter_main)
    RecyclerView mTypeMainRv;

    /**
     * Name of the first type option; choosing an option with this name clears typeId so no type id
     * is sent.
     */
    private String allLabel = "全部";

    private CityActItemAdapter cityActAdapter;
    /**
     * Starts at 1. Refresh resets it, load-more raises it and showError rolls it back.
     * showCityActs reads it to choose between replacing and appending.
     */
    private int pageIndex = 1;//页数
    /**
     * Server categories, null until showHotSpotTypes runs; the type checkbox refuses to open while
     * it is null or empty.
     */
    private List<HotSpotTypeEntity> typeList;
    private List<HotSpotTypeEntity> orderList;
    private List<HotSpotTypeEntity> areaList;
    private TypeFilterAdapter typeFilterAdapter;
    /**
     * Built only on the first type-panel opening, from whatever typeList held then, and reused
     * afterwards.
     */
    private List<HotSpotTypeEntity> typeFilterList;
    /**
     * Null means every type; it is set from the picked option's id.
     */
    private Long typeId;
    private String cityCode;
    /**
     * Null until an order option is picked, then "0", "1" or "2".
     */
    private String orderType;
    private String city;
    private String areaName;

    @Override
    public void initPresenter() {
        // Builds the injection component around a module holding this view and injects this
        // activity, so presenter is set before initView calls it.
        CityActComponentImpl.builder().setModule(new CityActModule(this)).build().inject(this);
    }

    @Override
    public void readArguments(Bundle arguments) {
        // Bundle.getString returns null when the "city" key is absent, so getCityName can return
        // null.
        city = arguments.getString("city");
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initHeader("同城活动", true, false, false, "", 0);
        // Adapters and listeners must exist before the three loads below deliver results into
        // them.
        setupListeners();

        // The three requests are independent; type and area filters stay locked until their lists
        // arrive, while the order filter needs no server data.
        presenter.loadCityActivities();
        presenter.loadHotSpotTypes();
        presenter.loadCityAreas();

    }

    private void setupListeners() {
        EmptyView emptyView = new EmptyView(this);
        emptyView.showEmpty("暂时没有相关的同城活动哦~", R.mipmap.myy_kby_myjq);
        mXRefreshView.setEmptyView(emptyView);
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
            public void onRefresh(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                // A refresh always restarts at page 1 and re-enables load-more, which a previous
                // short page may have turned off.
                pageIndex = 1;
                mXRefreshView.setEnableLoadMore(true);
                presenter.loadCityActivities();
            }

            @Override
            public void onLoadMore(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                mXRefreshView.setEnableLoadMore(true);
                // Raised before the request so getPage reports the next page; showError lowers it
                // again if that request fails.
                pageIndex++;
                presenter.loadCityActivities();
            }
        });
        cityActAdapter = new CityActItemAdapter(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(cityActAdapter);
        cityActAdapter.setOnItemClickListener(new ResultCallback<CityActEntity>() {
            @Override
            public void onResult(CityActEntity entity) {
                Bundle bundle = new Bundle();
                // The detail screen receives only the activity id under the key "id".
                bundle.putLong("id", entity.getId());
                openActivity(bundle, CityActDetailActivity.class);
            }
        });

        typeFilterAdapter = new TypeFilterAdapter(this);
        mTypeMainRv.setLayoutManager(new LinearLayoutManager(this));
        mTypeMainRv.setAdapter(typeFilterAdapter);
        typeFilterAdapter.setOnItemClickListener(new ResultCallback<HotSpotTypeEntity>() {
            @Override
            public void onResult(HotSpotTypeEntity entity) {
                // the timestamp marks the filter group: 1 type, 2 area, 3 order
                if (entity.getTimestamp() == 1L) {
                    // Compared by name rather than id, because the "all" option is built locally
                    // and carries no id.
                    if (entity.getName().equals(allLabel)) {
                        typeId = null;
                    } else {
                        typeId = entity.getId();
                    }
                    mTypeCb.setText(entity.getName());
                    mTypeCb.setChecked(false);
                    mTypeRootLayout.setVisibility(View.GONE);
                    mXRefreshView.autoRefresh();
                } else if (entity.getTimestamp() == 2L) {
                    // The checkbox keeps showing "全城" while the filter itself becomes null,
                    // meaning no area restriction.
                    areaName = entity.getName();
                    mAreaCb.setText(areaName);
                    if (areaName.equals("全城")) {
                        areaName = null;
                    }
                    mTypeRootLayout.setVisibility(View.GONE);
                    mXRefreshView.autoRefresh();
                    mAreaCb.setChecked(false);
                } else if (entity.getTimestamp() == 3L) {
                    // Matched by display name: "最近一周" gives "1", "最近一月" gives "2", and any other
                    // name, including "智能排序", gives "0".
                    if (entity.getName().equals("最近一周")) {
                        orderType = "1";
                    } else if (entity.getName().equals("最近一月")) {
                        orderType = "2";
                    } else {
                        orderType = "0";
                    }
                    mOrderCb.setText(entity.getName());
                    mOrderCb.setChecked(false);
                    mTypeRootLayout.setVisibility(View.GONE);
                    mXRefreshView.autoRefresh();
                }
            }
        });

        mTypeCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    // Unchecking all three here re-enters this listener with false, and since no
                    // other box is checked, the panel stays hidden.
                    if (typeList == null || typeList.size() == 0) {
                        ToastUtil.showShortToast("正在获取分类信息,请稍后再试");
                        mOrderCb.setChecked(false);
                        mTypeCb.setChecked(false);
                        mAreaCb.setChecked(false);
                        return;
                    }
                    showTypeOptions();
                    // The panel is shown before the other boxes are unchecked, so their uncheck
                    // callbacks see this box checked and leave the panel visible.
                    mTypeRootLayout.setVisibility(View.VISIBLE);
                    mAreaCb.setChecked(false);
                    mOrderCb.setChecked(false);
                } else {
                    // The panel is hidden only when no filter box is checked. Switching straight
                    // from one filter to another therefore leaves it open.
                    if (!mAreaCb.isChecked() && !mOrderCb.isChecked()) {
                        mTypeRootLayout.setVisibility(View.GONE);
                    }
                }
            }
        });

        mOrderCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    showOrderOptions();
                    mTypeRootLayout.setVisibility(View.VISIBLE);
                    mAreaCb.setChecked(false);
                    mTypeCb.setChecked(false);
                } else {

                    if (!mAreaCb.isChecked() && !mTypeCb.isChecked()) {
                        mTypeRootLayout.setVisibility(View.GONE);
                    }
                }
            }
        });

        mAreaCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    if (areaList == null || areaList.size() == 0) {
                        ToastUtil.showShortToast("正在获取区域信息,请稍后再试");
                        mOrderCb.setChecked(false);
                        mTypeCb.setChecked(false);
                        mAreaCb.setChecked(false);
                        return;
                    }
                    // Area options are rebuilt on every showCityAreas call, so this shows the
                    // latest list rather than a cached copy.
                    typeFilterAdapter.setItems((ArrayList) areaList, true);
                    mTypeRootLayout.setVisibility(View.VISIBLE);
                    mOrderCb.setChecked(false);
                    mTypeCb.setChecked(false);
                } else {

                    if (!mOrderCb.isChecked() && !mTypeCb.isChecked()) {
                        mTypeRootLayout.setVisibility(View.GONE);
                    }
                }
            }
        });

    }

    @OnClick({R.id.myy_spot_filter_layer, R.id.myy_header_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.myy_spot_filter_layer:
                // A tap on the layer behind the panel unchecks all three boxes, and the last
                // uncheck callback hides the panel.
                mOrderCb.setChecked(false);
                mTypeCb.setChecked(false);
                mAreaCb.setChecked(false);
                break;
            case R.id.myy_header_back:
                finish();
                break;
        }
    }

    private void showOrderOptions() {
        // The order options are fixed and local, so they are created once and tagged with group 3.
        if (orderList == null) {
            orderList = new ArrayList<>();
            HotSpotTypeEntity defaultOption = new HotSpotTypeEntity();
            defaultOption.setName("智能排序");
            defaultOption.setCode("check");
            defaultOption.setCode("check");
            defaultOption.setTimestamp(3L);
            HotSpotTypeEntity week = new HotSpotTypeEntity();
            week.setName("最近一周");
            week.setTimestamp(3L);
            HotSpotTypeEntity month = new HotSpotTypeEntity();
            month.setName("最近一月");
            month.setTimestamp(3L);
            orderList.add(defaultOption);
            orderList.add(week);
            orderList.add(month);
        }
        // The three panels share one adapter; each opening replaces its items with that group's
        // list.
        typeFilterAdapter.setItems((ArrayList) orderList, true);

    }


    private void showTypeOptions() {
        if (typeFilterList == null) {
            typeFilterList = new ArrayList<>();
            HotSpotTypeEntity other = new HotSpotTypeEntity();
            other.setName(allLabel);
            other.setTimestamp(1L);
            other.setCode("check");
            typeFilterList.add(other);
            for (int i = 0; i < typeList.size(); i++) {
                HotSpotTypeEntity typeFilterEntity = typeList.get(i);
                // This writes the group tag into the server entities themselves, so typeList and
                // typeFilterList hold the same objects.
                typeFilterEntity.setTimestamp(1L);
                typeFilterList.add(typeFilterEntity);
            }

        }
        typeFilterAdapter.setItems((ArrayList) typeFilterList, true);
    }


    @Override
    public void showHotSpotTypes(List<HotSpotTypeEntity> hotSpotTypes) {
        typeList = hotSpotTypes;
    }

    @Override
    public void showCityActs(List<CityActEntity> acts) {
        // True is passed to a only when page 1 comes back empty; an empty later page passes false.
        if (acts.size() == 0 && pageIndex == 1) {
            mXRefreshView.a(true);
        } else {
            mXRefreshView.a(false);
        }
        // Page 1 replaces the list and ends the refresh animation; later pages append and end the
        // load-more animation.
        if (pageIndex == 1) {
            mXRefreshView.finishRefresh();
            cityActAdapter.setItems((ArrayList) acts, true);
        } else {
            mXRefreshView.finishLoadMore();
            cityActAdapter.setItems((ArrayList) acts, false);
        }
        // Any page smaller than the page size of 20 ends paging; for example, a page of 12 items
        // disables load-more until the next refresh.
        if (acts.size() < 20) {
            mXRefreshView.setEnableLoadMore(false);
        }
    }

    @Override
    public void showCityAreas(List<CityAreaEntity> cityAreas) {
        // The same list object is kept and cleared, so repeated area results never duplicate
        // entries.
        if (areaList == null) {
            areaList = new ArrayList<>();
        } else {
            areaList.clear();
        }
        HotSpotTypeEntity all = new HotSpotTypeEntity();
        all.setTimestamp(2L);
        all.setCode("check");
        all.setName("全城");
        areaList.add(all);
        // Only the area name is copied; the options carry no id, and onResult matches areas by
        // name.
        for (int i = 0; i < cityAreas.size(); i++) {
            HotSpotTypeEntity areaEntity = new HotSpotTypeEntity();
            areaEntity.setTimestamp(2L);
            areaEntity.setName(cityAreas.get(i).getAreaName());
            areaList.add(areaEntity);
        }
    }

    @Override
    public void showError(String message) {
        // Undoes the load-more increment so the failed page is requested again; page 1 is never
        // lowered below 1.
        if (pageIndex > 1) {
            pageIndex--;
        }
        ToastUtil.showShortToast(message);
    }

    @Override
    public String getCityName() {
        return city;
    }

    @Override
    public String getKeyword() {
        // Returns cityCode, which nothing in this class assigns, so the value stays null.
        return cityCode;
    }

    @Override
    public String getCityCode() {
        // Returns the picked area name, or null before any pick or after "全城".
        return areaName;
    }

    @Override
    public int getPage() {
        return pageIndex;
    }

    @Override
    public int getPageSize() {
        // Must match the 20 that showCityActs compares against to decide when paging ends.
        return 20;
    }

    @Override
    public Long getTypeId() {
        return typeId;
    }

    @Override
    public String getToken() {
        // Returns the order choice, null until the order filter is first used.
        return orderType;
    }

    @Override
    public int getLayoutId() {
        return R.layout.myy_activity_city_act;
    }

}
