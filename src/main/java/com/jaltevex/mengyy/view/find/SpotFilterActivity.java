/*
 * Shows a paged list of hot spots filtered by category, city area and sort order, with three
 * checkboxes that each open one shared dropdown. The SpotFilterView getters expose the current
 * filters and page, and the setters take in categories, areas and spots. A single adapter,
 * typeAdapter, serves main categories, areas and sort options. Each entry's timestamp field (1, 2
 * or 3) tells its click handler which filter the entry changes. A second list shows the
 * sub-categories of an opened main category. Picking an option stores the filter in a field,
 * closes the dropdown and refreshes from page 1.
 */
package com.jaltevex.mengyy.view.find;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaltevex.mengyy.R;
import com.jaltevex.mengyy.base.BaseActivity;
import com.jaltevex.mengyy.base.ResultCallback;
import com.jaltevex.mengyy.presenter.FindPresenter;
import com.jaltevex.mengyy.util.ToastUtil;
import com.jaltevex.mengyy.module.bean.CityAreaEntity;
import com.jaltevex.mengyy.module.bean.HotSpotEntity;
import com.jaltevex.mengyy.module.bean.HotSpotTypeEntity;
import com.jaltevex.mengyy.view.find.adapter.HotSpotItemAdapter;
import com.jaltevex.mengyy.view.find.adapter.SubTypeFilterAdapter;
import com.jaltevex.mengyy.view.find.adapter.TypeFilterAdapter;
import com.jaltevex.mengyy.widget.EmptyView;
import com.jaltevex.mengyy.widget.RefreshListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.ArrayList;
import java.util.List;

/**
 * 地点筛选
 */
public class SpotFilterActivity extends BaseActivity<FindPresenter> implements SpotFilterContract.SpotFilterView {
    /**
     * Name of the added "all" entry at the head of the main and sub category lists; click handlers
     * find it by comparing names, not ids.
     */
    private String allLabel = "全部";
    private String city;
    /**
     * Null means the whole city; it is set when "全城" is picked.
     */
    private String area;
    private String orderType = "2";  //排序 1距离 2智能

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
    @BindView(R.id.myy_spot_filter_layout)
    View mTypeLayout;
    @BindView(R.id.myy_spot_filter_layer)
    View mTypeLayer;
    @BindView(R.id.myy_spot_filter_main)
    RecyclerView mTypeMainRv;
    @BindView(R.id.myy_spot_filter_sub)
    RecyclerView mTypeSubRv;

    private HotSpotItemAdapter spotAdapter;
    private TypeFilterAdapter typeAdapter;
    private SubTypeFilterAdapter subTypeAdapter;

    /**
     * Flat list of every category from setTypeList: main categories have pid 0, and sub-categories
     * carry their main category's id as pid. It is null until loaded, and the category dropdown
     * refuses to open until then.
     */
    private List<HotSpotTypeEntity> typeList;
    //主分类列表，第一项为“全部”
    private List<HotSpotTypeEntity> typeListWithAll;
    private List<HotSpotTypeEntity> orderList;
    private List<HotSpotTypeEntity> areaList;

    /**
     * Null means no category filter. It is set to a main category when "全部" is picked inside
     * that category's sub list.
     */
    private Long typeId;     //当前选中的分类ID
    private Long mainTypeId;     //当前展开的主分类ID
    /**
     * Null or 0 means the selection is a main category or none; otherwise it is the main category
     * row to reselect when the dropdown reopens.
     */
    private Long parentTypeId;     //父分类ID
    private Long subTypeId;     //子分类ID
    private String typeName;   //分类名字
    /**
     * Starts at 1; load-more increments it, refresh resets it, and showError rolls a failed later
     * page back.
     */
    private int page = 1;
    /**
     * Read from "type" (default 1) and only forwarded to the detail screen.
     */
    private int spotType;
    private TextView titleView;

    @Override
    public int getLayoutId() {
        return R.layout.myy_activity_spot_filter;
    }

    @Override
    public void initPresenter() {
        presenter = new FindPresenter(this);
    }

    @Override
    public void readArguments(Bundle bundle) {
        // The bundle must carry a HotSpotTypeEntity under "data". Example: an entity with id 12
        // and pid 3 gives typeId 12, subTypeId 12 and parentTypeId 3, so the dropdown reopens on
        // main 3 with sub 12 checked.
        spotType = bundle.getInt("type", 1);
        city = bundle.getString("city");
        HotSpotTypeEntity spotTypeEntity = (HotSpotTypeEntity) bundle.getSerializable("data");
        // Appending "" keeps typeName non-null for the equals calls made on it later.
        typeName = spotTypeEntity.getName() + "";
        typeId = spotTypeEntity.getId();
        subTypeId = typeId;
        parentTypeId = (long) spotTypeEntity.getPid();
    }

    @Override
    public void initHeader(String title, boolean isShowBack, boolean isShowRightImage, boolean isShowRightTv, String rightTv, int resId) {
        titleView = findViewById(R.id.myy_header_title);
        titleView.setText(title);
        View back = findViewById(R.id.myy_header_back);
        if (isShowBack) {
            back.setVisibility(View.VISIBLE);
        } else {
            back.setVisibility(View.GONE);
        }
        TextView tv = findViewById(R.id.myy_header_right_tv);
        ImageView imageView = findViewById(R.id.myy_header_right_iv);
        View right = findViewById(R.id.myy_header_right);
        if (isShowRightImage) {
            right.setVisibility(View.VISIBLE);
            // resId is used as a text color when the right text is shown, and as an image resource
            // otherwise.
            if (isShowRightTv) {
                tv.setVisibility(View.VISIBLE);
                tv.setText(rightTv);
                tv.setTextColor(resId);
                imageView.setVisibility(View.GONE);
            } else {
                imageView.setVisibility(View.VISIBLE);
                imageView.setImageResource(resId);
                tv.setVisibility(View.GONE);
            }
        } else {
            right.setVisibility(View.GONE);
        }
    }

    @Override
    public void initView(Bundle bundle) {
        // initHeader must run before the local initView, because it assigns titleView, which the
        // filter click handlers update.
        initHeader(typeName, true, false, false, "", 0);
        mTypeCb.setText(typeName);
        initView();
        // The three loads are independent; the spot list, categories and areas arrive through
        // their own setters.
        presenter.loadHotSpots();
        presenter.loadSpotCategories();
        presenter.loadCityAreas();
    }

    private void initView() {
        EmptyView emptyView = new EmptyView(this);
        emptyView.showEmpty("暂时没有相关的地点哦~", R.mipmap.myy_kby_myjq);
        mXRefreshView.setEmptyView(emptyView);
        mXRefreshView.setEnableRefresh(true);
        mXRefreshView.setEnableLoadMore(true);
        // With auto load-more off, further pages load only when the user pulls up.
        mXRefreshView.setEnableAutoLoadMore(false);
        mXRefreshView.setEnableScrollContentWhenLoaded(true);
        mXRefreshView.setEnableLoadMoreWhenContentNotFull(true);
        mXRefreshView.setEnableOverScrollDrag(true);
        mXRefreshView.setRefreshHeader(new ClassicsHeader(this));
        mXRefreshView.setRefreshFooter(new ClassicsFooter(this));
        mXRefreshView.setOnMultiPurposeListener(new RefreshListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                mXRefreshView.setEnableLoadMore(true);
                // loadHotSpots takes no arguments, so the page must be raised before the call for
                // getPage to report it.
                page++;
                presenter.loadHotSpots();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                presenter.loadHotSpots();
            }
        });
        spotAdapter = new HotSpotItemAdapter(this, null, false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(spotAdapter);
        spotAdapter.setOnItemClickListener(new ResultCallback<HotSpotEntity>() {
            @Override
            public void onResult(HotSpotEntity result) {
                Bundle bundle = new Bundle();
                bundle.putInt("type", spotType);
                bundle.putLong("id", result.getId());
                openActivity(bundle, SpotDetailActivity.class);
            }
        });
        //一级列表
        typeAdapter = new TypeFilterAdapter(this);
        mTypeMainRv.setLayoutManager(new LinearLayoutManager(this));
        mTypeMainRv.setAdapter(typeAdapter);
        typeAdapter.setOnItemClickListener(new ResultCallback<HotSpotTypeEntity>() {
            @Override
            public void onResult(HotSpotTypeEntity result) {
                // The timestamp tag picks the filter: 1 is a main category, 2 an area, 3 a sort
                // order.
                if (result.getTimestamp() == 1) {
                    typeName = result.getName();
                    if (typeName.equals(allLabel)) {
                        // Clearing both ids removes the category filter; the sub list is emptied
                        // since no main category is open.
                        parentTypeId = typeId = null;
                        mTypeCb.setText(typeName);
                        titleView.setText(typeName);
                        subTypeAdapter.clearItems();
                        mTypeRootLayout.setVisibility(View.GONE);
                        // autoRefresh runs the onRefresh listener above, which resets page to 1
                        // and reloads with the new filters.
                        mXRefreshView.autoRefresh();
                        mTypeCb.setChecked(false);
                    } else {
                        //点击一级分类显示二级分类
                        mainTypeId = result.getId();
                        showSubTypes(result.getId());
                        // Opening a main category changes no filter until a sub entry is picked.
                        // Example: with sub 12 under main 3 selected, opening main 3 checks 12
                        // again, and opening main 5 clears the checks. parentTypeId may be null,
                        // which makes equals false.
                        if (mainTypeId.equals(parentTypeId)) {
                            //设置之前选中的
                            subTypeAdapter.checkItemById(subTypeId);
                        } else {
                            subTypeAdapter.clearChecked();
                        }
                    }
                } else if (result.getTimestamp() == 2) {
                    mAreaCb.setText(result.getName());
                    if (result.getName().equals("全城")) {
                        area = null;
                    } else {
                        area = result.getName();
                    }
                    mAreaCb.setChecked(false);
                    mTypeRootLayout.setVisibility(View.GONE);
                    mXRefreshView.autoRefresh();
                } else if (result.getTimestamp() == 3) {
                    mOrderCb.setText(result.getName());
                    // Only "智能排序" maps to "2"; the other fixed entry, "距离最近", maps to "1".
                    if (result.getName().equals("智能排序")) {
                        orderType = "2";
                    } else {
                        orderType = "1";
                    }
                    mOrderCb.setChecked(false);
                    mTypeRootLayout.setVisibility(View.GONE);
                    mXRefreshView.autoRefresh();
                }
            }
        });

        //二级列表
        subTypeAdapter = new SubTypeFilterAdapter(this);
        mTypeSubRv.setLayoutManager(new LinearLayoutManager(this));
        mTypeSubRv.setAdapter(subTypeAdapter);
        subTypeAdapter.setOnItemClickListener(new ResultCallback<HotSpotTypeEntity>() {
            @Override
            public void onResult(HotSpotTypeEntity result) {
                // "全部" in a sub list sets typeId to the main category and points parentTypeId at
                // it, so reopening selects that main category. The title falls back to allLabel if
                // the id is not found.
                if (result.getName().equals(allLabel)) {
                    subTypeId = null;
                    parentTypeId = typeId = mainTypeId;
                    typeName = getTypeName(typeId);
                    mTypeCb.setText(typeName);
                    titleView.setText(typeName);
                    mTypeCb.setChecked(false);
                } else {
                    // A picked sub entry becomes both the filter and the remembered sub selection,
                    // and its pid records which main row to reselect.
                    parentTypeId = (long) result.getPid();
                    subTypeId = typeId = result.getId();
                    typeName = result.getName();
                    mTypeCb.setText(typeName);
                    titleView.setText(typeName);
                    mTypeCb.setChecked(false);
                }
                // Both branches close the dropdown and reload from page 1.
                mTypeRootLayout.setVisibility(View.GONE);
                mXRefreshView.autoRefresh();
            }
        });

        mTypeCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // Unchecking all three, this box included, re-enters this listener in its
                    // unchecked branch so the dropdown stays hidden.
                    if (typeList == null || typeList.size() == 0) {
                        ToastUtil.showShortToast("正在获取分类信息,请稍后再试");
                        mOrderCb.setChecked(false);
                        mTypeCb.setChecked(false);
                        mAreaCb.setChecked(false);
                    } else {
                        showTypeList();
                        mTypeRootLayout.setVisibility(View.VISIBLE);
                        // The null check must come first because comparing the Long with 0 unboxes
                        // it.
                        if (parentTypeId == null || parentTypeId == 0) {
                            // A main-level selection is matched by name, and "全部" is skipped so no
                            // row is highlighted for it.
                            if (!typeName.equals(allLabel)) {
                                typeAdapter.selectByName(typeName);
                                subTypeAdapter.checkItemById(null);
                            }
                        } else {
                            typeAdapter.selectById(parentTypeId);
                        }
                        // The other boxes' listeners see this box checked, so they do not hide the
                        // dropdown this box just showed.
                        mAreaCb.setChecked(false);
                        mOrderCb.setChecked(false);
                    }
                } else {
                    // Switching between boxes also unchecks this one, so the dropdown hides only
                    // when no box is checked.
                    if (!mAreaCb.isChecked() && !mOrderCb.isChecked()) {
                        mTypeRootLayout.setVisibility(View.GONE);
                    }
                }
            }
        });

        mOrderCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // The sort list is fixed and needs no loaded data, so this box has no loading
                    // guard.
                    showOrderList();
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
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // Same guard as the category box, but for the area list filled by setAreaList.
                    if (areaList == null || areaList.size() == 0) {
                        ToastUtil.showShortToast("正在获取区域信息,请稍后再试");
                        mOrderCb.setChecked(false);
                        mTypeCb.setChecked(false);
                        mAreaCb.setChecked(false);
                    } else {
                        showAreaList();
                        mTypeRootLayout.setVisibility(View.VISIBLE);
                        mOrderCb.setChecked(false);
                        mTypeCb.setChecked(false);
                    }
                } else {
                    if (!mOrderCb.isChecked() && !mTypeCb.isChecked()) {
                        mTypeRootLayout.setVisibility(View.GONE);
                    }
                }
            }
        });
    }


    @OnClick({R.id.myy_header_back, R.id.myy_spot_filter_layer})
    public void onClick(View view) {
        switch (view.getId()) {
            //返回
            case R.id.myy_header_back:
                finish();
                break;
            case R.id.myy_spot_filter_layer:
                // Unchecking all three closes the dropdown, since the last listener to run finds
                // no box checked.
                mOrderCb.setChecked(false);
                mTypeCb.setChecked(false);
                mAreaCb.setChecked(false);
                break;
            default:
                break;
        }
    }

    /**
     * 展示分类列表（主分类）用于筛选
     */
    private void showTypeList() {
        // Built once, on the first open. It tags each main category in typeList with timestamp 1
        // in place, and later setTypeList calls do not rebuild it.
        if (typeListWithAll == null) {
            typeListWithAll = new ArrayList<>();
            HotSpotTypeEntity entity = new HotSpotTypeEntity();
            entity.setName(allLabel);
            entity.setTimestamp(1L);
            typeListWithAll.add(entity);
            for (int i = 0; i < typeList.size(); i++) {
                HotSpotTypeEntity spotEntity = typeList.get(i);
                if (spotEntity.getPid() == 0) {
                    spotEntity.setTimestamp(1L);
                    typeListWithAll.add(spotEntity);
                }
            }
        }
        // The sub list is shown only for categories; the order and area lists hide it.
        mTypeSubRv.setVisibility(View.VISIBLE);
        typeAdapter.setItems((ArrayList<HotSpotTypeEntity>) typeListWithAll, true);
    }

    /**
     * 展示某个主分类下的二级分类列表
     */
    private void showSubTypes(long id) {
        // This local list is rebuilt on every call. Its "全部" head gets no timestamp because the
        // sub list handler checks only names.
        ArrayList<HotSpotTypeEntity> typeListWithAll;
        typeListWithAll = new ArrayList<>();
        HotSpotTypeEntity entity = new HotSpotTypeEntity();
        entity.setName(allLabel);
        typeListWithAll.add(entity);
        for (int i = 0; i < typeList.size(); i++) {
            // Example: id 3 collects every category whose pid is 3.
            if (typeList.get(i).getPid() == id) {
                typeListWithAll.add(typeList.get(i));
            }
        }
        mTypeSubRv.setVisibility(View.VISIBLE);
        subTypeAdapter.setItems(typeListWithAll, true);
    }

    /**
     * 展示排序列表
     */
    private void showOrderList() {
        // Built lazily once from two fixed entries, both tagged 3.
        if (orderList == null) {
            orderList = new ArrayList<>();
            HotSpotTypeEntity entity = new HotSpotTypeEntity();
            entity.setName("智能排序");
            entity.setCode("check");
            entity.setTimestamp(3L);
            HotSpotTypeEntity entity2 = new HotSpotTypeEntity();
            entity2.setName("距离最近");
            entity2.setTimestamp(3L);
            orderList.add(entity);
            orderList.add(entity2);
        }
        mTypeSubRv.setVisibility(View.GONE);
        typeAdapter.setItems((ArrayList<HotSpotTypeEntity>) orderList, true);
    }

    /**
     * 展示城市区域列表
     */
    private void showAreaList() {
        // areaList is non-null here because the area box opens only after setAreaList has filled
        // it.
        typeAdapter.setItems((ArrayList<HotSpotTypeEntity>) areaList, true);
        mTypeSubRv.setVisibility(View.GONE);
    }


    /**
     * 获取分类名
     */
    private String getTypeName(long typeId) {
        // Linear search over the flat category list; it returns the first id match.
        for (int i = 0; i < typeList.size(); i++) {
            if (typeList.get(i).getId() == typeId) {
                return typeList.get(i).getName();
            }
        }
        return allLabel;
    }

    @Override
    public String getKeyword() {
        return null;
    }


    @Override
    public int getPageSize() {
        // Matches the threshold in setSpotList that turns load-more off.
        return 20;
    }



    @Override
    public void setTypeList(List<HotSpotTypeEntity> result) {
        // Only stored; the dropdown is built from it when the category box is first checked.
        this.typeList = result;
    }

    @Override
    public void setSpotList(List<HotSpotEntity> result) {
        if (result.size() == 0 && page == 1) {
            mXRefreshView.a(true);
        } else {
            mXRefreshView.a(false);
        }
        // Page 1 ends the refresh and passes true to setItems; later pages end load-more and pass
        // false.
        if (page == 1) {
            mXRefreshView.finishRefresh();
            spotAdapter.setItems((ArrayList<HotSpotEntity>) result, true);
        } else {
            mXRefreshView.finishLoadMore();
            spotAdapter.setItems((ArrayList<HotSpotEntity>) result, false);
        }
        // A short page means no more data. Example: 7 results turn load-more off, while 20 keep it
        // on.
        if (result.size() < 20) {
            mXRefreshView.setEnableLoadMore(false);
        } else {
            mXRefreshView.setEnableLoadMore(true);
        }
    }

    @Override
    public void setAreaList(List<CityAreaEntity> result) {
        // The list object is kept and refilled on every call, so the adapter set in showAreaList
        // sees new data on its next open.
        if (areaList == null) {
            areaList = new ArrayList<>();
        } else {
            areaList.clear();
        }
        // "全城" heads the list, tagged 2 like every area; picking it clears the area filter.
        HotSpotTypeEntity areaEntity = new HotSpotTypeEntity();
        areaEntity.setTimestamp(2L);
        areaEntity.setCode("check");
        areaEntity.setName("全城");
        areaList.add(areaEntity);
        for (int i = 0; i < result.size(); i++) {
            HotSpotTypeEntity region = new HotSpotTypeEntity();
            region.setTimestamp(2L);
            region.setName(result.get(i).getAreaName());
            areaList.add(region);
        }
    }

    @Override
    public void showError(String message) {
        if (spotAdapter.getItemCount() == 0) {
            mXRefreshView.a(true);
        }
        // Example: a failed load of page 3 sets page back to 2, so the next load-more asks for 3
        // again.
        if (page > 1) {
            page--;
        }
        // Both are finished because the code does not track whether a refresh or a load-more was
        // running.
        mXRefreshView.finishRefresh();
        mXRefreshView.finishLoadMore();
    }

    @Override
    public String getCity2() {
        return city;
    }

    @Override
    public String getArea() {
        return area;
    }

    @Override
    public int getPage() {
        return page;
    }

    @Override
    public Long getTypeId() {
        return typeId;
    }

    @Override
    public String getOrderType() {
        return orderType;
    }
}
