/*
 * Runs the merchant's own management screen: OrderPresenter2 loads the merchant's profile with
 * ticket counts and a paged list of the merchant's listed activities, both reported through
 * onSuccess and told apart by type. Paging is manual through a load-more footer: page is advanced
 * before each request, stepped back on failure, and load-more is switched off once a page comes
 * back short. Tapping an activity opens its ticket list, and the scan button asks for camera
 * permission before opening the QR check screen.
 */
package com.jaltevex.mengyy.view.busniess;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.jaltevex.mengyy.ApiConfig;
import com.jaltevex.mengyy.R;
import com.jaltevex.mengyy.base.BaseActivity;
import com.jaltevex.mengyy.base.ResultCallback;
import com.jaltevex.mengyy.presenter.OrderPresenter2;
import com.jaltevex.mengyy.util.ToastUtil;
import com.jaltevex.mengyy.module.bean.BusinessMyActEntity;
import com.jaltevex.mengyy.module.bean.BusinessMyInfoEntity;
import com.jaltevex.mengyy.view.pay.BusinessContract;
import com.jaltevex.mengyy.view.busniess.adapter.BusinessSaleActAdapter;
import com.jaltevex.mengyy.widget.EmptyView;
import com.jaltevex.mengyy.widget.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class BusinessManagerActivity extends BaseActivity<OrderPresenter2> implements BusinessContract.BaseDetailView {
    @BindView(R.id.myy_business_manager_avatar)
    RoundedImageView myyBusinessManagerAvatar;
    @BindView(R.id.myy_business_manager_name)
    TextView myyBusinessManagerName;
    @BindView(R.id.myy_business_manager_info_layout)
    FrameLayout myyBusinessManagerInfoLayout;
    @BindView(R.id.myy_business_manager_act_list)
    RecyclerView myyBusinessManagerActList;
    @BindView(R.id.myy_business_manager_total)
    TextView myyBusinessManagerTotal;
    @BindView(R.id.myy_business_manager_today)
    TextView myyBusinessManagerToday;
    @BindView(R.id.myy_business_manager_acts)
    TextView myyBusinessManagerActs;
    @BindView(R.id.myy_business_manager_refresh)
    SmartRefreshLayout myyBusinessManagerRefresh;

    private BusinessSaleActAdapter saleActAdapter;
    /**
     * Pages are 1-based. Page 1 is the only one whose results go through the first-page branch in
     * onSuccess.
     */
    private int page = 1;
    /**
     * Also the last-page test: a page returning fewer than 20 items ends further loading.
     */
    private int pageSize = 20;

    @Override
    public void initPresenter() {
        this.presenter = new OrderPresenter2(this);
    }

    @Override
    public void readArguments(Bundle args) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.myy_activity_business_manerger;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Both the header info and the first page of the list are requested here. Their results
        // are told apart by type in onSuccess.
        initHeader("商家管理", true, true, false, null, 0);
        presenter.loadBusinessMyInfo();
        saleActAdapter = new BusinessSaleActAdapter(this);
        myyBusinessManagerActList.setLayoutManager(new LinearLayoutManager(this));
        myyBusinessManagerActList.setAdapter(saleActAdapter);
        // A tapped activity opens its ticket list, passing the activity id under "id" and its
        // title under "title".
        saleActAdapter.setOnItemClickListener(new ResultCallback<BusinessMyActEntity>() {
            @Override
            public void onResult(BusinessMyActEntity result) {
                Bundle args = new Bundle();
                args.putLong("id", result.getId());
                args.putString("title", result.getTitle());
                openActivity(args, BusinessUserTicketActivity.class);
            }
        });
        // Pull-to-refresh is off and onRefresh is empty, so only the footer drives paging; auto
        // load-more is off, so each further page needs a pull from the user, even when the list
        // does not fill the screen.
        myyBusinessManagerRefresh.setEnableRefresh(false);
        myyBusinessManagerRefresh.setEnableLoadMore(true);
        myyBusinessManagerRefresh.setEnableAutoLoadMore(false);
        myyBusinessManagerRefresh.setEnableScrollContentWhenLoaded(true);
        myyBusinessManagerRefresh.setEnableLoadMoreWhenContentNotFull(true);
        myyBusinessManagerRefresh.setEnableOverScrollDrag(true);
        myyBusinessManagerRefresh.setRefreshHeader(new ClassicsHeader(this));
        myyBusinessManagerRefresh.setRefreshFooter(new ClassicsFooter(this));
        EmptyView emptyView = new EmptyView(this);
        emptyView.showEmpty("暂时没有已上架的活动", R.mipmap.myy_kby_myhd);
        myyBusinessManagerRefresh.setEmptyView(emptyView);
        myyBusinessManagerRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Advanced before the request so onSuccess sees the page it asked for; onFailure
                // steps it back, e.g. a failed page 3 returns page to 2, so the next pull asks for
                // page 3 again.
                page += 1;
                presenter.loadMyBusinessActs(page, pageSize);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {

            }
        });
        // First page request, sent once the listener and empty view are in place.
        presenter.loadMyBusinessActs(page, pageSize);
    }

    private void showBusinessMyInfo(BusinessMyInfoEntity myInfo) {
        myyBusinessManagerName.setText(myInfo.getName());
        Glide.with(this).load(ApiConfig.getImageUrl(myInfo.getLogo()))
                .apply(ApiConfig.applyImageOptions(null))
                .into(myyBusinessManagerAvatar);
        // The drawable becomes the FrameLayout's background rather than filling an ImageView, so
        // there is no view target: submit runs the request and onResourceReady applies the result.
        // Returning false in both callbacks lets Glide continue as usual, and on failure the
        // layout keeps its current background.
        Glide.with(this)
                .load(ApiConfig.getImageUrl(myInfo.getBackground()))
                .apply(ApiConfig.applyImageOptions(null))
                .addListener(new RequestListener<Drawable>() {

                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        myyBusinessManagerInfoLayout.setBackground(resource);
                        return false;
                    }
                }).submit();
        // String.valueOf keeps the counts as text; an int passed straight to setText would instead
        // be looked up as a string resource id.
        myyBusinessManagerTotal.setText(String.valueOf(myInfo.getSumTicketNum()));
        myyBusinessManagerToday.setText(String.valueOf(myInfo.getTodayTicketNum()));
        myyBusinessManagerActs.setText(String.valueOf(myInfo.getActivityNum()));
    }

    @Override
    public void onSuccess(Object data) {
        if (data instanceof BusinessMyInfoEntity) {
            showBusinessMyInfo((BusinessMyInfoEntity) data);
        } else {
            // Any result that is not the profile is taken as the list for the current value of
            // page.
            List<BusinessMyActEntity> orders = (List<BusinessMyActEntity>) data;
            // On page 1 the layout's a receives whether the list is empty and the adapter gets
            // true; on later pages the adapter gets false.
            if (page == 1) {
                if (orders.size() == 0) {
                    myyBusinessManagerRefresh.a(true);
                } else {
                    myyBusinessManagerRefresh.a(false);
                }
                saleActAdapter.appendData((ArrayList<BusinessMyActEntity>) orders, true);
            } else {
                saleActAdapter.appendData((ArrayList<BusinessMyActEntity>) orders, false);
            }
            // A short page marks the end: 20 items keep load-more on, 7 turn it off. When the
            // total is an exact multiple of 20, one extra request returns 0 items, and that is
            // what turns it off.
            if (orders.size() < pageSize) {
                myyBusinessManagerRefresh.setEnableLoadMore(false);//最后一页
            } else {
                myyBusinessManagerRefresh.setEnableLoadMore(true);
            }
            // Ends the footer's loading state for every list result, including an empty one.
            myyBusinessManagerRefresh.finishLoadMore();
        }
    }

    @Override
    public void onFailure(String errorMessage) {
        ToastUtil.showShortToast(errorMessage);
        // page never goes below 1. The error does not say which request failed, so this rollback
        // runs for any failure while page is above 1.
        if (page > 1) {
            page -= 1;
        }
        myyBusinessManagerRefresh.finishLoadMore();
    }

    @OnClick({R.id.myy_header_back, R.id.myy_business_manager_scan_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.myy_header_back:
                finish();
                break;
            case R.id.myy_business_manager_scan_code:
                // requestEach emits one Permission per requested name, so this consumer runs
                // twice; only a granted camera permission opens the QR screen with request code
                // 100, a granted vibrate permission does nothing, and each denial shows its own
                // toast.
                new RxPermissions(this).requestEach("android.permission.CAMERA", "android.permission.VIBRATE")
                        .subscribe(new Consumer<Permission>() {
                            @Override
                            public void accept(Permission permission) throws Exception {
                                if (permission.granted) {
                                    if (permission.name.equals("android.permission.CAMERA")) {
                                        openActivityForResult(null, BusinessCheckQRCodeActivity.class, 100);
                                    }
                                } else {
                                    // A false rationale flag after a denial means the system will
                                    // not show the request again, so this toast points the user to
                                    // the app's permission settings instead.
                                    if (permission.shouldShowRequestPermissionRationale) {
                                        ToastUtil.showLongToast("需要摄像头权限");
                                    } else {
                                        ToastUtil.showLongToast("您已拒绝打开摄像头，请在应用管理中打开权限");
                                    }
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {

                            }
                        }).isDisposed();
                break;
        }
    }
}
