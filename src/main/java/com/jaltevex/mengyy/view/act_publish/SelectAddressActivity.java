/*
 * Lets the user pick an activity location on a map and returns it to the caller. While the view is
 * built, it shows the last location stored in Hawk under hawk_location_info and seeds selectedSpot
 * from it. Tapping an item in the recommended-spots list recenters the map and replaces
 * selectedSpot. The header's right button hands selectedSpot back in the "data" extra with
 * RESULT_OK, the back button cancels, and the search button opens SearchSpotActivity. The
 * activity's onResume, onPause and onDestroy are forwarded to the map view.
 */
package com.jaltevex.mengyy.view.act_publish;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.orhanobut.hawk.Hawk;
import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.jaltevex.mengyy.R;
import com.jaltevex.mengyy.base.BaseActivity;
import com.jaltevex.mengyy.base.ResultCallback;
import com.jaltevex.mengyy.di.SelectAddressComponentImpl;
import com.jaltevex.mengyy.di.SelectAddressModule;
import com.jaltevex.mengyy.module.bean.RecommendSpotEntity;
import com.jaltevex.mengyy.presenter.RecommendSpotPresenter;
import com.jaltevex.mengyy.view.act_publish.adapter.SelectAddressAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择活动地址
 */
public class SelectAddressActivity extends BaseActivity<RecommendSpotPresenter> implements SelectAddressContract.View2 {

    @BindView(R.id.myy_act_select_address_recycle)
    RecyclerView mRecyclerView;
    @BindView(R.id.myy_act_select_address_map)
    MapView mMapView;
    @BindView(R.id.myy_act_select_address_title)
    TextView mTitleTv;
    @BindView(R.id.myy_act_select_address_location)
    TextView mLocationTv;
    private SelectAddressAdapter adapter;
    /**
     * Makes the map resize in onStart happen only on the first start, not again when the activity
     * comes back from the background.
     */
    private boolean locationLaidOut;
    /**
     * The spot returned on save. It stays null if no stored location existed and no list item was
     * tapped; in that case the "data" extra is null.
     */
    private RecommendSpotEntity selectedSpot;

    @Override
    public void readArguments(Bundle data) {

    }

    @Override
    public void initPresenter() {
        SelectAddressComponentImpl.builder()
                .setModule(new SelectAddressModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (!locationLaidOut) {
            locationLaidOut = true;
            // Posted with a short delay so the map has been measured. Before layout, getWidth
            // returns 0, and the height would then become 0.
            mMapView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    ViewGroup.LayoutParams param = mMapView.getLayoutParams();
                    // Height is width divided by 2.5 and truncated, so a 1080 px wide map becomes
                    // 432 px tall.
                    param.height = (int) ((float) mMapView.getWidth() / 2.5f);
                    mMapView.setLayoutParams(param);
                }
            }, 10);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        // The map is paused before the activity's own pause and destroyed before super.onDestroy,
        // while onResume resumes it after super.
        mMapView.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        mMapView.onDestroy();
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.myy_activity_select_address;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initHeader(getString(R.string.myy_string_act_select_address), true, true, true,
                getString(R.string.save), getResources().getColor(R.color.main_color));
        adapter = new SelectAddressAdapter(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);
        // Each tap moves the map and marker to the tapped spot and makes that spot the one
        // returned on save.
        adapter.setOnItemClickListener(new ResultCallback<RecommendSpotEntity>() {
            @Override
            public void onResult(RecommendSpotEntity result) {
                showLocation(result.getLatitude(),
                        result.getLongitude(),
                        result.getName(), result.getSpot());
                selectedSpot = result;
            }
        });
        presenter.loadData();
        // The stored location is optional. With none, the map keeps its default position and
        // selectedSpot stays null until a list item is tapped.
        BDLocation location = Hawk.get("hawk_location_info");
        if (location != null) {
            mMapView.onCreate(this, savedInstanceState);
            showLocation(location.getLatitude(), location.getLongitude(),
                    location.getLocationDescribe(), location.getAddrStr());

            // Copies the stored location's fields into a RecommendSpotEntity, so saving returns it
            // the same way as a tapped list item. The location description becomes the name and
            // the address becomes the spot.
            RecommendSpotEntity entity = new RecommendSpotEntity();
            entity.setProvince(location.getProvince());
            entity.setCity(location.getCity());
            entity.setSpot(location.getAddrStr());
            entity.setArea(location.getDistrict());
            entity.setLatitude(location.getLatitude());
            entity.setLongitude(location.getLongitude());
            entity.setName(location.getLocationDescribe());


            selectedSpot = entity;

        }
    }

    /**
     * Centers the map on the point with an animation, draws a marker built from an inflated
     * overlay layout labelled with name, and writes name and spot into the two text views.
     */
    private void showLocation(double latitude, double longitude, String name, String spot) {
        LatLng target = new LatLng(latitude, longitude);
        MapStatusUpdate update = MapStatusUpdateFactory.newLatLng(target);
        mMapView.getMap().animateMapStatus(update);
        View markview = View.inflate(this, R.layout.myy_item_map_overlay, null);
        TextView markerTv = markview.findViewById(R.id.myy_mark_title);
        // Concatenating with an empty string turns a null name into the text "null" instead of
        // throwing, here and in the marker title and text views below.
        markerTv.setText(name + "");
        BitmapDescriptor bitmap = BitmapDescriptorFactory.fromView(markview);
        MarkerOptions mark = new MarkerOptions()
                .position(target)
                .animateType(MarkerOptions.MarkerAnimateType.grow)
                .title(name + "")
                .icon(bitmap);
        // Clearing first removes the previous marker, so only the latest one stays on the map.
        mMapView.getMap().clear();
        mMapView.getMap().addOverlay(mark);
        mTitleTv.setText(name + "");
        mLocationTv.setText(spot + "");
    }

    @Override
    public void showError(String e) {

    }

    @Override
    public String getCityName() {
        return "";
    }

    /**
     * One handler serves three buttons and dispatches by view id.
     */
    @OnClick({R.id.myy_act_select_address_search, R.id.myy_header_back, R.id.myy_header_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.myy_header_back:
                setResult(RESULT_CANCELED);
                finish();
                break;
            case R.id.myy_header_right:
                Intent intent = new Intent();
                intent.putExtra("data", selectedSpot);
                setResult(RESULT_OK, intent);
                finish();
                break;
            case R.id.myy_act_select_address_search:

                Bundle bundle = new Bundle();
                bundle.putInt("type", 0);
                openActivity(bundle, SearchSpotActivity.class);
                break;
        }
    }

    @Override
    public void showRecommendSpots(List<RecommendSpotEntity> spots) {
        // Inserts an extra entry with code "header" at position 0 before handing the list to the
        // adapter. This changes the caller's list, and the cast requires the list to be an
        // ArrayList, or it throws ClassCastException.
        RecommendSpotEntity entity = new RecommendSpotEntity();
        entity.setCode("header");
        entity.setName("热门推荐");
        entity.setSpot(getString(R.string.more));
        spots.add(0, entity);
        adapter.updateItems((ArrayList<RecommendSpotEntity>) spots, false);
    }
}
