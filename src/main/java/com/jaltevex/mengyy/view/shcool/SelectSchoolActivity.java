/*
 * Shows a paged list of schools for one city and one school stage, and hands the school the user
 * taps back to the calling screen. The presenter reads page, city and stage through getPage,
 * getCity3 and getType, then answers with showSchools or showError. Those two callbacks close
 * whichever refresh or load-more gesture is running and keep page consistent. The city starts from
 * a cached location and can be changed with a city picker. The stage starts from the launch
 * arguments and can be changed with a stage dialog. Every such change, like every refresh gesture,
 * calls presenter.loadData again.
 */
package com.jaltevex.mengyy.view.shcool;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.orhanobut.hawk.Hawk;
import com.baidu.location.BDLocation;
import com.jaltevex.mengyy.R;
import com.jaltevex.mengyy.base.BaseActivity;
import com.jaltevex.mengyy.base.ResultCallback;
import com.jaltevex.mengyy.di.SelectSchoolComponentImpl;
import com.jaltevex.mengyy.di.SelectSchoolModule;
import com.jaltevex.mengyy.presenter.SelectSchoolPresenter;
import com.jaltevex.mengyy.util.ToastUtil;
import com.jaltevex.mengyy.module.bean.OpenCityEntity;
import com.jaltevex.mengyy.module.bean.SchoolInfoEntity;
import com.jaltevex.mengyy.view.home.SelectOpenCityActivity;
import com.jaltevex.mengyy.view.shcool.adapter.SchoolItemAdapter;
import com.jaltevex.mengyy.widget.EmptyView;
import com.jaltevex.mengyy.widget.RecycleViewLineDivider;
import com.jaltevex.mengyy.widget.RefreshListener;
import com.jaltevex.mengyy.widget.SchoolStageDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择学校
 */
public class SelectSchoolActivity extends BaseActivity<SelectSchoolPresenter> implements SchoolContract.SchoolView{
    @BindView(R.id.myy_school_search_city)
    TextView mCityNameTv;
    @BindView(R.id.myy_school_search_again)
    TextView mAgainTv;
    @BindView(R.id.myy_school_search_recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.myy_school_search_xRefreshView)
    SmartRefreshLayout mXRefreshView;
    @BindView(R.id.myy_header_right_tv)
    TextView mRightTv;
    /**
     * 1-based page number read by the presenter: refresh and stage changes set it to 1, load-more
     * adds one, and a failed load-more takes it back.
     */
    private int page = 1;
    private SchoolItemAdapter adapter;
    /**
     * City name as stored, for example "广州市"; the header text shows it with "市" removed, so "广州市"
     * appears as "广州".
     */
    private String city;
    private int type = 1;   //1：幼儿园 2：小学 3：初中
    /**
     * Comes from the launch arguments and is handed back unchanged in the result when the user
     * picks the fourth stage option or a request-101 result arrives.
     */
    private int index;


    @Override
    public void initPresenter() {
        // Injects presenter; every presenter.loadData call below needs this to have run first.
        SelectSchoolComponentImpl.builder().setModule(new SelectSchoolModule(this)).build().inject(this);
    }

    @Override
    public void readArguments(Bundle arguments) {
        // Bundle.getInt gives 0 for a missing "index" key, and type falls back to 1 (kindergarten)
        // when "type" is absent.
        index = arguments.getInt("index");
        type = arguments.getInt("type", 1);
    }

    @Override
    public void initHeader(String headerTitle, boolean showBack, boolean showTitle, boolean showRight, String rightTitle, int color) {
        TextView titleTV = (TextView) findViewById(R.id.myy_header_title);
        titleTV.setText(headerTitle);

        ImageView rightIv = (ImageView)findViewById(R.id.myy_header_right_iv);
        mRightTv.setTextColor(color);
        rightIv.setVisibility(View.GONE);
        Drawable drawable = getResources().getDrawable(R.mipmap.myy_wodeqianbao_xvanzeshijian);
        // setCompoundDrawables draws nothing unless bounds are set, so the icon is given its
        // minimum width and height.
        drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());//适当伸缩大小
        mRightTv.setCompoundDrawables(null,null,drawable,null);
        mRightTv.setCompoundDrawablePadding(12);
        switch (type){
            case 1:
                mCityNameTv.setText("幼儿园");
                break;
            case 2:
                mCityNameTv.setText("小学");
                break;
            case 3:
                mCityNameTv.setText("初中");
                break;
            // An unknown type shows the kindergarten label, but type itself keeps its value for
            // the next load.
            default:
                mCityNameTv.setText("幼儿园");
                break;
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initHeader("选择学校", true, false, true, "", getResources().getColor(R.color.text_level_2));
        adapter = new SchoolItemAdapter(this);
        mRecyclerView.addItemDecoration(new RecycleViewLineDivider(this, LinearLayoutManager.VERTICAL, 1, getResources().getColor(R.color.background_color)));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);
        // Tapping a school ends the screen with RESULT_OK and the entity under the "data" extra.
        adapter.setOnItemClickListener(new ResultCallback<SchoolInfoEntity>() {
            @Override
            public void onResult(SchoolInfoEntity result) {
                Intent intent = new Intent();
                intent.putExtra("data",result);
                setResult(RESULT_OK,intent);
                finish();
            }
        });

        EmptyView emptyView = new EmptyView(this);
        emptyView.showEmpty("暂时没有相关的学校哦~", R.mipmap.myy_kby_myxuex);
        mXRefreshView.setEmptyView(emptyView);
        mXRefreshView.setEnableRefresh(true);
        mXRefreshView.setEnableLoadMore(true);
        // Pages load only when the user pulls up at the bottom, not automatically while scrolling.
        mXRefreshView.setEnableAutoLoadMore(false);
        mXRefreshView.setEnableScrollContentWhenLoaded(true);
        mXRefreshView.setEnableLoadMoreWhenContentNotFull(true);
        mXRefreshView.setEnableOverScrollDrag(true);
        mXRefreshView.setRefreshHeader(new ClassicsHeader(this));
        mXRefreshView.setRefreshFooter(new ClassicsFooter(this));
        mXRefreshView.setOnMultiPurposeListener(new RefreshListener(){
            @Override
            public void onRefresh(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout refreshlayout) {
                // Re-enabled here because showSchools turns load-more off after a short page.
                mXRefreshView.setEnableLoadMore(true);
                page=1;
                presenter.loadData();
            }

            @Override
            public void onLoadMore(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout refreshlayout) {
                // Advanced before the request; showError steps it back if the request fails.
                page++;
                presenter.loadData();
            }
        });

        // Falls back to 广州市 when no location is cached; concatenating "" always yields a String,
        // so the replace calls below never run on a null city.
        BDLocation bdLocation = Hawk.get("hawk_location_info");
        if(bdLocation == null){
            city = "广州市";
        }else{
            city = bdLocation.getCity()+"";
        }
        mRightTv.setText(city.replace("市",""));
        presenter.loadData();
    }

    @OnClick({R.id.myy_header_back, R.id.myy_school_search, R.id.myy_school_search_city,R.id.myy_school_search_again,R.id.myy_header_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.myy_header_back:
                // 0 equals RESULT_CANCELED, so the caller receives no school.
                setResult(0);
                finish();
                break;
            case R.id.myy_header_right:
                // Request 100 comes back as an OpenCityEntity, handled in onActivityResult.
                openActivityForResult(null, SelectOpenCityActivity.class, 100);
                break;
            case R.id.myy_school_search:
                Bundle bundle = new Bundle();
                bundle.putString("city",city);
                // The stage is sent as text, e.g. "2" for primary school.
                bundle.putString("type",""+type);
                // Request 102: a school picked on the search screen is passed straight back to
                // this screen's caller.
                openActivityForResult(bundle, SearchSchoolActivity.class,102);
                break;
            case R.id.myy_school_search_city:
                // Reloads page 1 for the current city and stage.
                page = 1;
                mRightTv.setText(city.replace("市",""));
                presenter.loadData();
                break;
            case R.id.myy_school_search_again:
                SchoolStageDialog dialog = new SchoolStageDialog(this, new SchoolStageDialog.OnStageSelectedListener() {
                    @Override
                    public void onStageSelected(int position) {
                        // Reset for every option, including the one that leaves the screen.
                        page = 1;
                        // Dialog positions 0, 1 and 2 map to type 1, 2 and 3; position 3 instead
                        // returns index to the caller without a school.
                        switch (position){
                            case 0:
                                type = 1;
                                mCityNameTv.setText("幼儿园");
                                presenter.loadData();
                                break;
                            case 1:
                                type = 2;
                                mCityNameTv.setText("小学");
                                presenter.loadData();
                                break;
                            case 2:
                                type = 3;
                                mCityNameTv.setText("初中");
                                presenter.loadData();
                                break;
                            case 3:
                                Intent intent = new Intent();
                                intent.putExtra("index", index);
                                setResult(RESULT_OK, intent);
                                finish();
                                break;
                        }
                    }

                    @Override
                    public void onCancel() {
                    }
                });
                dialog.show();
                break;
        }
    }

    @Override
    public int getPage() {
        return page;
    }

    @Override
    public String getCity3() {
        return city;
    }

    @Override
    public String getType() {
        // Returns the stage as text, e.g. type 3 gives "3".
        return type+"";
    }

    @Override
    public void showSchools(List<SchoolInfoEntity> data) {
        // a(true) is called only for an empty first page; every other result calls a(false).
        if(data.size() == 0&&page==1){
            mXRefreshView.a(true);
        }else{
            mXRefreshView.a(false);
        }
        if(page == 1){
            mXRefreshView.finishRefresh();
            // The cast requires the presenter to deliver an ArrayList, otherwise a
            // ClassCastException is thrown; the flag is true for the first page and false for
            // later pages.
            adapter.updateItems((ArrayList<SchoolInfoEntity>) data,true);
        }else{
            mXRefreshView.finishLoadMore();
            adapter.updateItems((ArrayList<SchoolInfoEntity>) data,false);
        }
        // A page of fewer than 20 items is taken as the last one: 20 items keep load-more on,
        // while 13 or 0 turn it off until the next pull-to-refresh.
        if(data.size() < 20){
            mXRefreshView.setEnableLoadMore(false);
        }
    }

    @Override
    public void showError(String errorMsg) {
        // Undoes the load-more increment so the same page is requested again: a failed page 3
        // leaves page at 2, and the next load-more asks for 3 again. Page 1 stays at 1.
        if(page > 1){
            page--;
        }
        // Both are finished because the failed request may have come from either gesture.
        mXRefreshView.finishRefresh();
        mXRefreshView.finishLoadMore();
        mXRefreshView.a(true);
        ToastUtil.showShortToast(errorMsg);
    }

    @Override
    public void onBackPressed() {
        // The cancel result is set before super.onBackPressed finishes the activity.
        this.setResult(0);
        super.onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored, so data is read only when the child screen
        // reported success.
        if(resultCode == RESULT_OK) {
            switch (requestCode) {
                case 100:
                    // Switches to the picked city, updates the header text and reloads.
                    OpenCityEntity cityEntity = (OpenCityEntity) data.getSerializableExtra("data");
                    city = cityEntity.getCity();
                    mRightTv.setText(city.replace("市",""));
                    presenter.loadData();
                    break;
                case 101:
                    // Adds index to the child screen's result and forwards it as this screen's
                    // result.
                    data.putExtra("index", index);
                    setResult(RESULT_OK, data);
                    finish();
                    break;
                case 102:
                    // Forwards the search screen's school unchanged.
                    setResult(RESULT_OK,data);
                    finish();
                    break;
            }
        }
    }

    @Override
    public String getHeaderTitle() {
        // The title is not taken from here; initView sets it directly.
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.myy_activity_select_school;
    }
}
