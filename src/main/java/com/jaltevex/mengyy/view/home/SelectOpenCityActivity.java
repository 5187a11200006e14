/*
 * Lets the user pick a city and returns it to the caller as an OpenCityEntity under the extra
 * "data". initData loads the open-city list through the presenter and shows the stored location's
 * city; when no city is stored, it requests location permission and locates. The list arrives in
 * onSuccess, which rebuilds one clickable chip per city plus an id-to-entity map. A shared
 * CityClickListener turns a click on a chip or on the located-city label into the result. Leaving
 * through back returns result code 0 with no data.
 */
package com.jaltevex.mengyy.view.home;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.orhanobut.hawk.Hawk;
import com.baidu.location.BDLocation;
import com.google.android.flexbox.FlexboxLayout;
import com.jaltevex.mengyy.R;
import com.jaltevex.mengyy.base.BaseActivity;
import com.jaltevex.mengyy.module.bean.OpenCityEntity;
import com.jaltevex.mengyy.presenter.DynamicPresenter;
import com.jaltevex.mengyy.util.LocationHelper;
import com.jaltevex.mengyy.util.ToastUtil;
import com.jaltevex.mengyy.view.pay.PayApi;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 开通城市选择
 */
public class SelectOpenCityActivity extends BaseActivity<DynamicPresenter> implements PayApi.PayListener {

    @BindView(R.id.myy_school_search_city)
    TextView mCityNameTv;
    @BindView(R.id.myy_school_search_hot_city)
    FlexboxLayout mHotCityContainer;

    /**
     * One instance serves both the located-city label and every chip, and tells them apart by tag.
     */
    private CityClickListener cityClickListener;
    private ArrayList<OpenCityEntity> cityList;
    /**
     * Maps a city id to its entity so a chip's tag can be resolved on click; rebuilt together with
     * cityList.
     */
    private HashMap<Long, OpenCityEntity> cityMap;

    @Override
    public int getLayoutId() {
        return R.layout.myy_activity_select_open_city;
    }

    @Override
    public void initPresenter() {
        presenter = new DynamicPresenter(this);
    }

    @Override
    public void readArguments(Bundle args) {
    }

    @Override
    public void initData(Bundle args) {
        initHeader("选择城市", true, false, false, "", 0);

        presenter.loadOpenCities();

        cityClickListener = new CityClickListener();
        mCityNameTv.setOnClickListener(cityClickListener);

        // A stored location with an empty city counts as no location: the label shows a locating
        // message until a fresh fix arrives.
        BDLocation location = Hawk.get("hawk_location_info");
        if (location == null) {
            mCityNameTv.setText("正在定位");
            requestLocation();
        } else {
            if (!TextUtils.isEmpty(location.getCity())) {
                mCityNameTv.setText("" + location.getCity());
            } else {
                mCityNameTv.setText("正在定位");
                requestLocation();
            }
        }
    }

    private void requestLocation() {

        // requestEach emits one Permission per requested permission, so the checks below test the
        // name in order to act once. Location starts only for fine location, and the denial toast
        // shows once whether or not a rationale would be shown.
        new RxPermissions(this)
                .requestEach(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        handlePermission(permission);
                    }

                    public void handlePermission(Permission permission) throws Exception {
                        if (permission.granted) {
                            if (permission.name.equals(Manifest.permission.ACCESS_FINE_LOCATION)) {
                                LocationHelper.startLocation(new LocationHelper.LocationCallback() {
                                    @Override
                                    public void onLocation(BDLocation location) {
                                        // A fix without a city name leaves a failure message on
                                        // the label instead of a city.
                                        if (!TextUtils.isEmpty(location.getCity())) {
                                            mCityNameTv.setText("" + location.getCity());
                                        } else {
                                            mCityNameTv.setText("定位失败");
                                        }
                                    }
                                });
                            }
                        } else if (permission.shouldShowRequestPermissionRationale) {
                            if (permission.name.equals(Manifest.permission.ACCESS_FINE_LOCATION)) {
                                ToastUtil.showShortToast("您拒绝了定位权限，请到系统设置选择允许后再试");
                            }
                        } else {
                            if (permission.name.equals(Manifest.permission.ACCESS_FINE_LOCATION)) {
                                ToastUtil.showShortToast("您拒绝了定位权限，请到系统设置选择允许后再试");
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        handleError(throwable);
                    }

                    public void handleError(Throwable throwable) throws Exception {

                    }
                }).isDisposed();
    }

    @OnClick(R.id.myy_header_back)
    public void onClick(View v) {
        setResult(0);
        finish();
    }

    @Override
    public void onBackPressed() {
        setResult(0);
        super.onBackPressed();
    }

    @Override
    public void onSuccess(Object data) {
        // The list and map are created on the first load and cleared on later ones, and
        // removeAllViews does the same for the chips. A repeated load therefore replaces chips
        // instead of duplicating them.
        if (cityList == null) {
            cityList = new ArrayList();
            cityMap = new HashMap<>();
        } else {
            cityList.clear();
            cityMap.clear();
        }
        cityList.addAll((ArrayList<OpenCityEntity>) data);

        mHotCityContainer.removeAllViews();
        for (int i = 0; i < cityList.size(); i++) {
            cityMap.put(cityList.get(i).getId(), cityList.get(i));

            // Each chip copies padding, text size and background from the located-city label so
            // the two look alike. Text size is passed in pixels because getTextSize returns
            // pixels.
            TextView tv = new TextView(this);
            tv.setPadding(mCityNameTv.getPaddingLeft(), mCityNameTv.getPaddingTop(), mCityNameTv.getPaddingRight(), mCityNameTv.getPaddingBottom());
            tv.setGravity(Gravity.CENTER);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, mCityNameTv.getTextSize());
            tv.setTextColor(getResources().getColor(R.color.text_level_1));
            tv.setBackground(mCityNameTv.getBackground());
            FlexboxLayout.LayoutParams lp = new FlexboxLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            lp.rightMargin = 30;
            tv.setLayoutParams(lp);
            tv.setText(cityList.get(i).getCity());
            // The tag holds the city id, which is the key later used to find the entity in
            // cityMap.
            tv.setTag(cityList.get(i).getId());
            tv.setOnClickListener(cityClickListener);

            mHotCityContainer.addView(tv);
        }
    }

    @Override
    public void onFailure(String error) {

    }

    private class CityClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            Intent intent = new Intent();
            OpenCityEntity city;
            // A tagged view is a chip and is resolved through cityMap; if the id is no longer
            // there, it returns with no result. The untagged label yields a new entity with id 0
            // and whatever text the label currently shows.
            if (v.getTag() != null) {
                city = cityMap.get(v.getTag());
                if (city == null) {
                    return;
                }
            } else {
                city = new OpenCityEntity();
                city.setId(0l);
                city.setCity(((TextView) v).getText().toString());
            }
            intent.putExtra("data", city);
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    }
}
