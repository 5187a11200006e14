/*
 * Shows one destination on a Baidu map and hands routing to an external map app. readArguments
 * reads the name, address and "lat,lng" text from the launch bundle. initView fills the header and
 * labels, then calls showDestinationOnMap, which centres and marks the destination and starts a
 * location request. That request's callback marks the user and stores myLatLng, and openMapApp
 * will not route until it is set. The MapView lifecycle follows the activity callbacks.
 */
package com.jaltevex.mengyy.view.act_detail;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.navi.BaiduMapAppNotSupportNaviException;
import com.baidu.mapapi.utils.route.BaiduMapRoutePlan;
import com.baidu.mapapi.utils.route.RouteParaOption;
import com.jaltevex.mengyy.R;
import com.jaltevex.mengyy.base.BaseActivity;
import com.jaltevex.mengyy.util.LocationHelper;
import com.jaltevex.mengyy.util.MapUtil;
import com.jaltevex.mengyy.util.ToastUtil;
import com.jaltevex.mengyy.widget.MenuDialog;

public class NavigationActivity extends BaseActivity {
    /**
     * Bundle keys a caller must use when launching this screen; EXTRA_LATLNG holds latitude and
     * longitude as one comma-separated string.
     */
    public static final String EXTRA_NAME = "sopt_name";
    public static final String EXTRA_ADDR = "sopt_addr";
    public static final String EXTRA_LATLNG = "sopt_latlng";
    @BindView(R.id.myy_navi_addr)
    TextView mAddr;
    @BindView(R.id.myy_navi_title)
    TextView mTitle;
    @BindView(R.id.myy_navi_map)
    MapView mMap;
    /**
     * Null until the first location callback; openMapApp checks it to decide whether routing can
     * start.
     */
    private LatLng myLatLng;
    private LatLng destLatLng;
    private String name;
    private String addr;
    private String latLngText;

    @Override
    protected void onResume() {
        super.onResume();
        // The MapView is resumed after the activity, and paused and destroyed before it, so the
        // map stays in step with the activity lifecycle.
        mMap.onResume();
    }

    @Override
    protected void onPause() {
        mMap.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        mMap.onDestroy();
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.myy_activity_navgation;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void readArguments(Bundle bundle) {
        name = bundle.getString(EXTRA_NAME, "");
        addr = bundle.getString(EXTRA_ADDR, "");
        // Missing coordinates default to "0,0", which parses to latitude 0 and longitude 0 rather
        // than failing.
        latLngText = bundle.getString(EXTRA_LATLNG, "0,0");
    }

    @Override
    public void initView(Bundle data) {
        initHeader(getString(R.string.myy_string_view_loaction), true, false, false, "", 0);
        mTitle.setText(name);
        mAddr.setText(addr);
        showDestinationOnMap();
    }

    private void showDestinationOnMap() {
        // The first part is latitude and the second longitude, e.g. "31.2,121.5" gives
        // LatLng(31.2, 121.5); the text must contain a comma and two parseable numbers.
        String[] split = latLngText.split(",");
        destLatLng = new LatLng(Double.valueOf(split[0]), Double.valueOf(split[1]));
        MapStatusUpdate update = MapStatusUpdateFactory.newLatLng(destLatLng);
        mMap.getMap().animateMapStatus(update);
        // The marker icon is a rendered view: the overlay layout with its title set to the
        // destination name, turned into a bitmap.
        View view = View.inflate(this, R.layout.myy_item_map_overlay, null);
        TextView title = (TextView) view.findViewById(R.id.myy_mark_title);
        title.setText(name);
        BitmapDescriptor descriptor = BitmapDescriptorFactory.fromView(view);
        MarkerOptions options = new MarkerOptions().position(destLatLng).animateType(MarkerOptions.MarkerAnimateType.grow).title(name).icon(descriptor);
        mMap.getMap().addOverlay(options);
        // The location arrives asynchronously, so the destination marker is already on the map
        // before the user marker is added.
        LocationHelper.startLocation(new LocationHelper.LocationCallback() {
            @Override
            public void onLocation(BDLocation location) {
                View view = View.inflate(NavigationActivity.this, R.layout.myy_item_map_overlay, null);
                TextView title = (TextView) view.findViewById(R.id.myy_mark_title);
                title.setText("我的位置");
                // Setting myLatLng here is what later lets openMapApp go past its waiting toast.
                myLatLng = new LatLng(location.getLatitude(), location.getLongitude());
                BitmapDescriptor descriptor = BitmapDescriptorFactory.fromView(view);
                MarkerOptions options = new MarkerOptions().position(myLatLng).animateType(MarkerOptions.MarkerAnimateType.grow).title("我的位置").icon(descriptor);
                mMap.getMap().addOverlay(options);
            }
        });
    }

    @OnClick({R.id.myy_header_back, R.id.myy_navi_open_map})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.myy_header_back:
                finish();
                break;
            case R.id.myy_navi_open_map:
                openMapApp();
                break;

        }
    }

    private void openMapApp() {
        if (myLatLng == null) {
            ToastUtil.showShortToast("正在获取您的当前位置，请稍后再试...");
        } else {
            String[] titles;
            // The second app is offered only when it is installed, so with a single title the
            // dialog can only report position 0.
            if (MapUtil.isGaodeMapInstalled()) {
                titles = new String[]{"百度地图", "高德地图"};
            } else {
                titles = new String[]{"百度地图"};
            }
            new MenuDialog(this, titles, new MenuDialog.OnMenuClickListener() {
                @Override
                public void onItemSelected(int position) {
                    // 0 is Baidu Map, any other entry is Gaode Map
                    if (position == 0) {
                        RouteParaOption option = new RouteParaOption().startPoint(myLatLng).endPoint(destLatLng);
                        // Enables the SDK's web route option before opening a driving route from
                        // the user's position to the destination.
                        BaiduMapRoutePlan.setSupportWebRoute(true);
                        try {
                            BaiduMapRoutePlan.openBaiduMapDrivingRoute(option, NavigationActivity.this);
                        } catch (BaiduMapAppNotSupportNaviException e) {
                            e.printStackTrace();
                        }
                    } else {
                        // The second app receives only the destination name and coordinates, not
                        // the start point.
                        MapUtil.openGaodeMap(NavigationActivity.this, name, destLatLng.latitude, destLatLng.longitude);
                    }
                }

                @Override
                public void onCancel() {
                }
            }).show();
        }
    }
}
