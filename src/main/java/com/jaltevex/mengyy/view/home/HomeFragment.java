/*
 * Drives the home screen: a paged list of activities followed by spots, a banner row, the current
 * city, and a header bar whose colors follow the scroll position. Presenter results come back
 * through the HomeView methods. Activities are paged by page until a page returns fewer than 20
 * items; after that, noMoreData switches load-more to spots, paged by refreshPage. onRefresh
 * resets both counters and the flag and starts again from activities. City selection and location
 * results write ApiConfig.defaultCityName, and a RefrshHomeData event triggers the same refresh
 * through autoRefresh.
 */
package com.jaltevex.mengyy.view.home;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.orhanobut.hawk.Hawk;
import com.baidu.location.BDLocation;
import com.jaltevex.mengyy.ApiConfig;
import com.jaltevex.mengyy.MainActivity;
import com.jaltevex.mengyy.R;
import com.jaltevex.mengyy.di.DaggerHomeComponentImpl;
import com.jaltevex.mengyy.di.HomeModule;
import com.jaltevex.mengyy.base.BaseFragment;
import com.jaltevex.mengyy.presenter.HomePresenter;
import com.jaltevex.mengyy.util.ColorUtil;
import com.jaltevex.mengyy.util.NetworkUtil;
import com.jaltevex.mengyy.util.ScanResultHandler;
import com.jaltevex.mengyy.util.ToastUtil;
import com.jaltevex.mengyy.module.bean.BannerEntity;
import com.jaltevex.mengyy.module.bean.HomeActivityEntity;
import com.jaltevex.mengyy.module.bean.OpenCityEntity;
import com.jaltevex.mengyy.module.bean.RefrshHomeData;
import com.jaltevex.mengyy.view.home.adapter.HomeItemAdapter;
import com.jaltevex.mengyy.view.playway.CityActActivity;
import com.jaltevex.mengyy.view.search.HomeSearchIndexActivity;
import com.jaltevex.mengyy.widget.EmptyView;
import com.jaltevex.mengyy.widget.MenuDialog;
import com.jaltevex.mengyy.widget.MenuDialog2;
import com.jaltevex.mengyy.widget.RecycleViewLineDivider;
import com.jaltevex.mengyy.widget.RefreshListener;
import com.jaltevex.mengyy.widget.TipDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeFragment extends BaseFragment<HomePresenter> implements HomeContract.HomeView {

    @BindView(R.id.myy_home_recyclerview)
    RecyclerView mRecycleView;
    @BindView(R.id.myy_home_xRefreshView)
    SmartRefreshLayout mRefreshView;
    @BindView(R.id.myy_home_location)
    TextView mLocationTv;
    @BindView(R.id.myy_home_search_bg2)
    View mSearchBg2;
    @BindView(R.id.myy_home_search_bg1)
    View mSearchBg1;
    @BindView(R.id.myy_home_search_text)
    TextView mSearchTv;
    @BindView(R.id.myy_home_add)
    ImageView mAddIv;
    @BindView(R.id.myy_home_header_layout)
    LinearLayout mHeaderLayout;
    private EmptyView emptyView;
    private HomeItemAdapter itemAdapter;

    /**
     * Activity page counter, advanced by onLoadMore while activities remain and reset to 1 by
     * onRefresh; getCityId reports it.
     */
    private int page = 1;
    /**
     * Page counter for spots, used once activities have run out.
     */
    private int refreshPage = 1;
    private RxPermissions permissions;

    /**
     * Set when an activity page holds fewer than 20 items; from then on load-more asks for spots
     * instead of activities.
     */
    private boolean noMoreData;

    @Override
    protected int getLayoutId() {
        return R.layout.myy_fragment_home;
    }

    @Override
    public void initViews() {
        // Builds the Dagger component with a HomeModule wrapped around this fragment, then injects
        // the fragment.
        DaggerHomeComponentImpl.builder()
                .homeModule(new HomeModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Read again on every resume so the search hint follows the current value of
        // ApiConfig.defaultVenueName.
        mSearchTv.setText("猜你喜欢" + ApiConfig.defaultVenueName);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Created here so that the scan entry in showAddMenu has a permission requester.
        permissions = new RxPermissions(this);
        initViews2();
        locate();
        presenter.loadHomeActivities();
        presenter.loadBanner();
        // Pairs with the unregister in onDestroy; without it, onDataRefrshEvent receives no
        // RefrshHomeData events.
        EventBus.getDefault().register(this);
    }

    public void locate() {
        // Placeholder label until showLocation replaces it with the city name or a failure text.
        mLocationTv.setText("正在定位");
        presenter.locate();
    }

    @OnClick({R.id.myy_home_location, R.id.myy_home_add,R.id.myy_home_search_layout})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.myy_home_location:
                // Request code 101 is matched in onActivityResult, which reads the chosen
                // OpenCityEntity.
                startActivityForResultWithAnim(null, SelectOpenCityActivity.class, 101);
                break;
            case R.id.myy_home_add:
                showAddMenu();
                break;
            case R.id.myy_home_search_layout:
                startActivityWithAnim(null, HomeSearchIndexActivity.class);
                break;
        }
    }

    private void showAddMenu() {
        new MenuDialog2(getActivity(),
                new String[]{getString(R.string.myy_string_pub_activity),
                        "扫一扫\u3000"},
                new int[]{R.mipmap.myy_fbhd_s,
                        R.mipmap.myy_sys,
                        R.mipmap.myy_sys,
                },
                new MenuDialog.OnMenuClickListener() {
                    @Override
                    public void onItemSelected(int position) {
                        switch (position) {
                            case 0:
                                Bundle bundle=new Bundle();
                                // The publish screen receives the current city under the key
                                // "city".
                                bundle.putString("city",ApiConfig.defaultCityName);
                                startActivityWithAnim(bundle, CityActActivity.class);
                                break;
                            case 1://扫一扫
                                // requestEach emits one Permission per requested name, so this
                                // callback runs once for CAMERA and once for VIBRATE. Only a
                                // granted CAMERA opens the scanner, with request code 100; a
                                // denial of either permission shows a toast.
                                permissions.requestEach(Manifest.permission.CAMERA, Manifest.permission.VIBRATE)
                                        .subscribe(new Consumer<Permission>() {
                                            @Override
                                            public void accept(@NonNull Permission permission) throws Exception {
                                                if (permission.granted) {
                                                    // 用户已经同意该权限
                                                    if (permission.name.equals(Manifest.permission.CAMERA)) {
                                                        startActivityForResultWithAnim(null,QrCodeScannerActivity.class,100);
                                                    }
                                                } else if (permission.shouldShowRequestPermissionRationale) {
                                                    // 用户拒绝了该权限，没有选中『不再询问』（Never ask again）,那么下次再次启动时，还会提示请求权限的对话框
                                                    ToastUtil.showLongToast("需要摄像头权限");
                                                } else {
                                                    // 用户拒绝了该权限，并且选中『不再询问』
                                                    ToastUtil.showLongToast("您已拒绝打开摄像头，请在应用管理中打开权限");
                                                }
                                            }
                                        }, new Consumer<Throwable>() {
                                            @Override
                                            public void accept(@NonNull Throwable throwable) throws Exception {

                                            }
                                        }).isDisposed();
                                break;
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                }).show(mAddIv);
    }

    private void initViews2() {
        mRecycleView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecycleView.addItemDecoration(new RecycleViewLineDivider(getActivity(),
                LinearLayoutManager.VERTICAL, 20,
                getResources().getColor(R.color.background_color), 0));
        itemAdapter = new HomeItemAdapter(getActivity());
        mRecycleView.setAdapter(itemAdapter);
        mRefreshView.setEnableRefresh(true);
        mRefreshView.setEnableLoadMore(true);
        // Load-more runs only when the user pulls the footer, not automatically at the end of the
        // list.
        mRefreshView.setEnableAutoLoadMore(false);
        mRefreshView.setEnableScrollContentWhenLoaded(true);
        mRefreshView.setEnableLoadMoreWhenContentNotFull(true);
        mRefreshView.setEnableOverScrollDrag(true);
        mRefreshView.setRefreshHeader(new ClassicsHeader(getActivity()));
        mRefreshView.setRefreshFooter(new ClassicsFooter(getActivity()));
        mRefreshView.setOnMultiPurposeListener(new RefreshListener() {
            @Override
            public void onLoadMore(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                // Once activities are exhausted, each pull fetches the next spot page; otherwise
                // page is advanced before more activities are requested.
                if (noMoreData) {
                    refreshPage=refreshPage+1;
                    presenter.loadHomeSpots(refreshPage);
                } else {
                    page++;
                    presenter.loadHomeActivities();
                }
            }

            @Override
            public void onRefresh(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                // Turns load-more back on, since showPopups turns it off after a short spot page,
                // and resets both counters and the flag so loading restarts from activity page 1.
                mRefreshView.setEnableLoadMore(true);
                refreshPage = 1;
                page=1;
                noMoreData=false;
                presenter.loadHomeActivities();
            }

            @Override
            public void onHeaderMoving(com.scwang.smartrefresh.layout.api.RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int extendHeight) {
                super.onHeaderMoving(header, isDragging, percent, offset, headerHeight, extendHeight);
                // The top bar is hidden while the refresh header is pulled more than 40 pixels,
                // and shown again at 40 or less.
                if (offset > 40) {
                    mHeaderLayout.setVisibility(View.GONE);
                } else {
                    mHeaderLayout.setVisibility(View.VISIBLE);
                }
            }
        });

        emptyView = new EmptyView(getActivity());
        emptyView.showEmpty("暂时没有活动信息哦~",
                R.mipmap.myy_kby_myhd);
        mRefreshView.setEmptyView(emptyView);
        mRecycleView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                LinearLayoutManager layoutManager = (LinearLayoutManager) mRecycleView.getLayoutManager();
                int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                // Any scroll position past the first row gives a factor of 0.
                if (firstVisibleItemPosition != 0) {
                    updateHeaderAlpha(0);
                } else {
                    // Fraction of the first row still on screen: with a row 400 high and its
                    // bottom at 200, percent is 0.5. Values below 0.10 snap to 0 and values above
                    // 0.9 snap to 1.
                    float percent = (float) recyclerView.getChildAt(0).getBottom() / recyclerView.getChildAt(0).getHeight();
                    if (percent < 0.10) {
                        updateHeaderAlpha(0);
                    } else {
                        if (percent > 0.9f) {
                            updateHeaderAlpha(1);
                        } else {
                            updateHeaderAlpha(percent);
                        }
                    }
                }
            }
        });
    }

    private void updateHeaderAlpha(float percent) {
        // One blend factor drives the bar background, the location text with its triangle icon,
        // and the add icon tint, while the two search backgrounds cross-fade: at 1, mSearchBg2 is
        // opaque and mSearchBg1 is transparent.
        mHeaderLayout.setBackgroundColor(ColorUtil.blendColors(getResources().getColor(android.R.color.transparent), getResources().getColor(R.color.color_white_FFFFFF), percent));
        int textColor = ColorUtil.blendColors(getResources().getColor(R.color.color_white_FFFFFF), getResources().getColor(R.color.text_level_1), percent);
        mLocationTv.setTextColor(textColor);
        Drawable drawable = getResources().getDrawable(R.mipmap.myy_icon_position_triangle);
        // setCompoundDrawables draws using the drawable's own bounds, so the bounds must be set
        // first or the icon has no size.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        drawable.setColorFilter(textColor, PorterDuff.Mode.SRC_IN);
        mLocationTv.setCompoundDrawables(null, null, drawable, null);

        mAddIv.setColorFilter(textColor, PorterDuff.Mode.SRC_IN);

        mSearchBg2.setAlpha(percent);
        mSearchBg1.setAlpha(1-percent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and results without an Intent are ignored.
        if (resultCode == Activity.RESULT_OK && data != null) {
            switch (requestCode) {
                case 101:
                    OpenCityEntity cityEntity = (OpenCityEntity) data.getSerializableExtra("data");
                    // The label drops "市" from the city name while the full name is stored
                    // globally, so "广州市" is shown as "广州".
                    mLocationTv.setText(cityEntity.getCity().replace("市", ""));
                    ApiConfig.defaultCityName = cityEntity.getCity();
                    break;
                case 100://扫一扫
                    // The scanned text arrives under "SCAN_RESULT" and is handed on to
                    // ScanResultHandler.
                    String result = data.getStringExtra("SCAN_RESULT");
                    ScanResultHandler.handleScanResult(getActivity(), result);
                    break;
            }
        }
    }

    @Override
    public String getCityName() {
        return "";
    }

    /**
     * Returns the activity page counter rather than any city value.
     */
    @Override
    public int getCityId() {
        return page;
    }

    @Override
    public void showActivities(List<HomeActivityEntity> data) {
        // A short page means activities have run out: the items are shown, replacing the list only
        // on page 1, and spots are requested starting from refreshPage. This branch does not
        // finish the refresh or load-more animation itself.
        if(data.size()<20){
            noMoreData=true;
            if(page==1){
                itemAdapter.setItems((ArrayList<HomeActivityEntity>) data, true);
            }else{
                itemAdapter.setItems((ArrayList<HomeActivityEntity>) data, false);
            }
            presenter.loadHomeSpots(refreshPage);
        }else{
            // A full page of 20 means more activities may follow, so only the animation that
            // matches the current page is finished.
            if (page == 1) {
                mRefreshView.finishRefresh();
                itemAdapter.setItems((ArrayList<HomeActivityEntity>) data, true);
            } else {
                mRefreshView.finishLoadMore();
                itemAdapter.setItems((ArrayList<HomeActivityEntity>) data, false);
            }
        }
    }

    @Override
    public int getSource() {
        // The same count of 20 that showActivities and showPopups compare page sizes against.
        return 20;
    }

    @Override
    public void showTip(String msg) {
        // Resets the flag so that the next load-more asks for activities again, and stops both
        // animations.
        noMoreData=false;
        mRefreshView.finishRefresh();
        mRefreshView.finishLoadMore();
        // The empty-view text depends on connectivity; when offline, the view gets a reload button
        // that calls autoRefresh, which runs onRefresh.
        if (NetworkUtil.isNetworkAvailable()) {
            emptyView.showEmpty("暂时没有活动信息哦~", R.mipmap.myy_kby_myhd);
        } else {
            emptyView.showEmptyWithButton("网络开小差去了，重新加载试试吧~", R.mipmap.myy_blankpages_nonet, "重新加载",
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mRefreshView.autoRefresh();
                        }
                    });
        }
        mRefreshView.a(true);
    }

    @Override
    public void showLocation(BDLocation bdLocation) {
        // A location without a city falls back to the one stored under "hawk_location_info", or to
        // an empty BDLocation when nothing is stored.
        if (bdLocation.getCity() == null) {
            bdLocation = Hawk.get("hawk_location_info", new BDLocation());
        }
        if (TextUtils.isEmpty(bdLocation.getCity())) {
            // When there is still no city, the dialog offers either a new locate() or accepting
            // Guangzhou as the default, which sets both the label and ApiConfig.defaultCityName.
            TipDialog dialog = new TipDialog(getActivity(), "定位失败，默认使用广州市，请检查是否允许定位权限", "重新定位", "知道了").setListener(new TipDialog.TipDialogListener() {
                @Override
                public void onRelocate() {
                    locate();
                }

                @Override
                public void onKnown() {
                    mLocationTv.setText("广州");
                    ApiConfig.defaultCityName = "广州市";
                }
            });
            dialog.show();
            mLocationTv.setText("定位失败");
        } else {
            // The host activity is cast to MainActivity to pass the location on; the null check
            // skips this step when the fragment is detached.
            if(getActivity()!=null){
                ((MainActivity) getActivity()).dispatchLocation(bdLocation);
            }
            ApiConfig.defaultCityName = bdLocation.getCity();
            mLocationTv.setText(bdLocation.getCity().replace("市", ""));
        }
    }

    @Override
    public void showPopups(List<HomeActivityEntity> data) {
        // The argument passed to a is true only when both the list and this batch are empty; the
        // batch is appended in every case.
        if (itemAdapter.getItemCount() == 0 && data.size() == 0) {
            mRefreshView.a(true);
        } else {
            mRefreshView.a(false);
        }
        itemAdapter.setItems((ArrayList<HomeActivityEntity>) data, false);
        // A batch of fewer than 20 marks the end: the adapter adds its footer and load-more is
        // turned off until onRefresh turns it back on.
        if (data.size() < 20) {
            itemAdapter.addFooter();
        }
        mRefreshView.finishRefresh();
        mRefreshView.finishLoadMore();

        if (data.size() < 20) {
            mRefreshView.setEnableLoadMore(false);
        } else {
            mRefreshView.setEnableLoadMore(true);
        }
    }

    @Override
    public void showCityName(String data) {
        // Acts only while nothing is shown yet: it resets the paging flag, stops both animations
        // and shows the same empty view as showTip.
        if (itemAdapter.getItemCount() == 0) {
            noMoreData=false;
            mRefreshView.finishRefresh();
            mRefreshView.finishLoadMore();
            if (NetworkUtil.isNetworkAvailable()) {
                emptyView.showEmpty("暂时没有活动信息哦~", R.mipmap.myy_kby_myhd);
            } else {
                emptyView.showEmptyWithButton("网络开小差去了，重新加载试试吧~", R.mipmap.myy_blankpages_nonet, "重新加载",
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mRefreshView.autoRefresh();
                            }
                        });
            }
            mRefreshView.a(true);
        }
    }

    @Override
    public void showCityError(String msg) {

    }

    //显示轮播图
    @Override
    public void showBanners(List<BannerEntity> banners) {
        // An empty banner list is skipped, and the adapter keeps its current banners.
        if(banners.size()>0){
            if (itemAdapter != null) {
                itemAdapter.setBanners(banners);
            }
        }
    }

    /**
     * Delivered on the main thread; the null check covers events that arrive after unbind has
     * cleared the view fields.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataRefrshEvent(RefrshHomeData event) {
        if (mRefreshView != null) {
            mRefreshView.autoRefresh();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
