/*
 * Shows one spot's details. The spot id comes from the launch arguments and is passed to the
 * presenter; the loaded data comes back through onSuccess, which fills in the title, prices,
 * distance, image banner and HTML description. Until that data arrives spotDetail is null, and
 * every click except back is ignored. After that, the user can share the spot, open navigation,
 * buy a ticket, or publish an activity based on the spot, and a paid spot first asks through a
 * menu whether to buy or publish. The description WebView is created at runtime and is released in
 * onDestroy.
 */
package com.jaltevex.mengyy.view.find;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.orhanobut.hawk.Hawk;
import com.baidu.location.BDLocation;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.jaltevex.mengyy.ApiConfig;
import com.jaltevex.mengyy.PreviewImageActivity;
import com.jaltevex.mengyy.R;
import com.jaltevex.mengyy.base.BaseActivity;
import com.jaltevex.mengyy.presenter.DynamicPresenter;
import com.jaltevex.mengyy.util.LogUtils;
import com.jaltevex.mengyy.util.NumberFormatUtil;
import com.jaltevex.mengyy.util.ShareUtil;
import com.jaltevex.mengyy.util.ToastUtil;
import com.jaltevex.mengyy.util.WebViewUtil;
import com.jaltevex.mengyy.module.bean.ShareInfoEntity;
import com.jaltevex.mengyy.module.bean.SpotDetailEntity;
import com.jaltevex.mengyy.view.act_detail.NavigationActivity;
import com.jaltevex.mengyy.view.act_publish.PublishActActivity;
import com.jaltevex.mengyy.view.pay.ActTempletContract;
import com.jaltevex.mengyy.view.pay.PayApi;
import com.jaltevex.mengyy.view.ticket.CreateOrderActivity;
import com.jaltevex.mengyy.widget.BuyMenuDialog;
import com.jaltevex.mengyy.widget.MenuDialog;
import com.jaltevex.mengyy.widget.ShareDialog;
import com.tencent.smtt.sdk.WebView;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.youth.banner.DetailBanner;
import com.youth.banner.b.c;
import com.youth.banner.view.RoundedImageView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 景点详情
 */
public class SpotDetailActivity extends BaseActivity<DynamicPresenter> implements PayApi.PayListener {
    /**
     * The generated binding fills these fields by direct assignment, so they must not be private,
     * and each id must exist in the layout.
     */
    @BindView(R.id.myy_header_title)
    TextView mHeaderTv;
    @BindView(R.id.myy_header_line)
    View mHeaderLine;
    @BindView(R.id.myy_act_detail_banner)
    DetailBanner mBanner;
    @BindView(R.id.myy_act_detail_title)
    TextView mTitleTv;
    @BindView(R.id.myy_act_detail_money_tag)
    View mMoneyTag;
    @BindView(R.id.myy_act_detail_money)
    TextView mMoneyTv;
    @BindView(R.id.myy_item_ticket_show_money)
    TextView mShowMoneyTv;
    @BindView(R.id.myy_act_detail_location)
    TextView mLocationTv;
    @BindView(R.id.myy_act_detail_distance)
    TextView mDistanceTv;
    @BindView(R.id.myy_act_detail_goumai)
    View mBuyTv;
    @BindView(R.id.myy_act_detail_introduce_layout)
    LinearLayout mContentLayout;
    @BindView(R.id.myy_act_detail_read_num)
    TextView mReadNumTv;
    @BindView(R.id.myy_act_detail_nestedScrollView)
    NestedScrollView mScrollView;
    /**
     * Created only when the spot has a description, so it stays null otherwise.
     */
    WebView webView;

    private int type;
    /**
     * Zero means no spot was passed. initView then closes the screen.
     */
    private long spotId;
    /**
     * Null until the presenter delivers a SpotDetailEntity. onClick, chooseAction, publishActivity
     * and shareSpot all rely on it being set.
     */
    private SpotDetailEntity spotDetail;

    @Override
    public void initPresenter() {
        this.presenter = new DynamicPresenter(this);
    }

    @Override
    public void readArguments(Bundle args) {
        // Missing keys fall back to type 1 and id 0, and an id of 0 is rejected in initView.
        this.type = args.getInt("type", 1);
        this.spotId = args.getLong("id", 0);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The header title starts invisible and fades in only as the content scrolls.
        mHeaderTv.setAlpha(0);
        if (spotId != 0) {
            presenter.loadSpotDetail(spotId);
        } else {
            ToastUtil.showShortToast("地点不存在");
            finish();
            // Returning here skips registering the scroll listener on a screen that is already
            // finishing.
            return;
        }

        mScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Below 20 px the header is hidden. From there, alpha is scrollY / 300, so 20 px
                // gives about 0.07, 150 px gives 0.5, and 300 px reaches full opacity.
                if (scrollY < 20) {
                    mHeaderTv.setAlpha((float) 0);
                    mHeaderLine.setAlpha((float) 0);
                } else {
                    mHeaderTv.setAlpha((float) scrollY / 300);
                    mHeaderLine.setAlpha((float) scrollY / 300);
                }
            }
        });
    }

    /**
     * Expects spotDetail to be set. It is called from onSuccess right after the field is assigned,
     * and it reads the cached location for the distance.
     */
    private void populateViews() {
        mReadNumTv.setText(spotDetail.getViewNum() + "人次浏览");
        mTitleTv.setText(spotDetail.getName());
        // The struck-through original price appears only when a market price exists and differs
        // from the selling cost. For example, market 120 and cost 98 shows ¥120 crossed out.
        if (spotDetail.getMarketPrice() > 0 && spotDetail.getMarketPrice() != spotDetail.getCost()) {
            mShowMoneyTv.setVisibility(View.VISIBLE);
            // setFlags replaces the paint's existing flags, so anti-aliasing is added back
            // together with strike-through.
            mShowMoneyTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            mShowMoneyTv.setText("¥" + spotDetail.getMarketPrice());
        } else {
            mShowMoneyTv.setVisibility(View.GONE);
        }

        // A cost of zero or less counts as free: the currency tag and buy button are hidden and
        // the free label is shown.
        if (spotDetail.getCost() <= 0) {
            mMoneyTag.setVisibility(View.GONE);
            mMoneyTv.setText(getString(R.string.free));
            mBuyTv.setVisibility(View.GONE);
        } else {
            mMoneyTag.setVisibility(View.VISIBLE);
            mMoneyTv.setText(NumberFormatUtil.formatDecimal(spotDetail.getCost()));
            mBuyTv.setVisibility(View.VISIBLE);
        }

        mLocationTv.setText(spotDetail.getSpot());
        // The last stored location is read from Hawk. The default, an empty BDLocation, has no
        // city, and an empty city is treated as having no location at all.
        BDLocation location = Hawk.get("hawk_location_info", new BDLocation());
        if (TextUtils.isEmpty(location.getCity())) {
            mDistanceTv.setText("未知距离");
        } else {
            LatLng currentLatlng = new LatLng(location.getLatitude(), location.getLongitude());
            LatLng targetLatlng = new LatLng(spotDetail.getLatitude(), spotDetail.getLongitude());
            int distance = (int) DistanceUtil.getDistance(currentLatlng, targetLatlng);
            // The distance is truncated to one decimal kilometre using integer division. For
            // example, 2345 m / 100 = 23, then 23 / 10.0 = 2.3 km. Distances under 1000 m are
            // shown in whole metres.
            if (distance >= 1000) {
                float distfloat = (float) (distance / 100 / 10.0);
                mDistanceTv.setText(distfloat + "km");
            } else {
                mDistanceTv.setText(distance + "m");
            }
        }

        // Two parallel lists are built in the same order: full URLs for the banner, and the raw
        // pic values for the preview screen. A banner position therefore indexes both lists.
        final List<String> imgArrStr = new ArrayList<>();
        final ArrayList<String> picUrls = new ArrayList<>();
        for (int i = 0; i < spotDetail.getItems().size(); i++) {
            imgArrStr.add(ApiConfig.getImageUrl(spotDetail.getItems().get(i).getPic()));
            picUrls.add(spotDetail.getItems().get(i).getPic());
        }
        mBanner.setOnBannerListener(new com.youth.banner.listener.OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                Bundle bundle = new Bundle();
                bundle.putInt("index", position);
                bundle.putStringArrayList("image", picUrls);
                bundle.putInt("type", 0);
                // The preview opens at the tapped position with the whole raw picture list.
                openActivity(bundle, PreviewImageActivity.class);
            }
        });
        mBanner.setImages(imgArrStr)
                .isAutoPlay(false)
                .a(new c() {
                    @Override
                    public void displayImage(Context context, Object o, RoundedImageView roundedImageView) {
                        // Each banner image is loaded by Glide with the shared image options,
                        // centre-cropped into the banner's rounded image view.
                        Glide.with(context).load(o).apply(ApiConfig.applyImageOptions(null).centerCrop()).into(roundedImageView);
                    }
                })
                .setOffscreenPageLimit(3)
                .setBannerStyle(2)
                .start();

        //加载详情图文
        if (spotDetail.getDesc() != null) {
            // The description is HTML, so it goes into a WebView appended to the content layout. A
            // null base URL means relative links have no base to resolve against.
            webView = WebViewUtil.createWebView(this);
            mContentLayout.addView(webView);
            webView.loadDataWithBaseURL(null, spotDetail.getDesc(), "text/html", "UTF-8", null);
        }
    }

    @OnClick({R.id.myy_header_back, R.id.myy_header_right, R.id.myy_act_detail_yueban, R.id.myy_act_detail_location_layout, R.id.myy_act_detail_goumai})
    public void onClick(View view) {
        // Until the detail has loaded, only back responds, because every other branch reads
        // spotDetail.
        if (spotDetail == null && view.getId() != R.id.myy_header_back) {
            return;
        }
        switch (view.getId()) {
            case R.id.myy_header_back:
                finish();
                break;
            case R.id.myy_header_right:
                // The progress message stays up while the share info is requested, and both
                // shareSpot callbacks hide it.
                showMessage("请稍后...");
                shareSpot();
                break;
            case R.id.myy_act_detail_yueban:
                chooseAction();
                break;
            case R.id.myy_act_detail_location_layout:
                Bundle bundle1 = new Bundle();
                bundle1.putString("sopt_addr", spotDetail.getSpot());
                // Navigation receives the coordinates as one comma-joined "latitude,longitude"
                // string, along with the address and name.
                bundle1.putString("sopt_latlng", spotDetail.getLatitude() + "," + spotDetail.getLongitude());
                bundle1.putString("sopt_name", spotDetail.getName());
                openActivity(bundle1, NavigationActivity.class);
                break;
            case R.id.myy_act_detail_goumai:
                Bundle bundle2 = new Bundle();
                bundle2.putLong("id", spotDetail.getId());
                // The buy button sends state "2", while buying from the menu in chooseAction sends
                // "1", so the order screen can tell the two entry points apart.
                bundle2.putString("state", "2");
                openActivity(bundle2, CreateOrderActivity.class);
                break;
        }
    }

    private void chooseAction() {
        // A free spot goes straight to publishing. A paid spot shows a menu where position 0
        // creates an order and position 1 publishes, and cancelling does nothing.
        if (spotDetail.getCost() <= 0) {
            publishActivity();
        } else { //付费
            new BuyMenuDialog(this, new MenuDialog.OnMenuClickListener() {
                @Override
                public void onItemSelected(int position) {
                    if (position == 0) {
                        Bundle bundle = new Bundle();
                        bundle.putLong("id", spotDetail.getId());
                        bundle.putString("state", "1");
                        openActivity(bundle, CreateOrderActivity.class);
                    } else if (position == 1) {
                        publishActivity();
                    }
                }

                @Override
                public void onCancel() {
                }
            }).show();
        }
    }

    /**
     * Opens the publish screen with the spot entity. If the entity has a head picture, the picture
     * is first downloaded and saved as a local JPEG, and the entity then carries that file path
     * instead of the remote one.
     */
    private void publishActivity() {
        if (TextUtils.isEmpty(spotDetail.getHeadPic())) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("data", spotDetail);
            bundle.putInt("push_type", 1);
            openActivity(bundle, PublishActActivity.class);
        } else {
            showMessage("请稍后...");
            // submit() downloads without a view target, so the result arrives only through the
            // listener below.
            Glide.with(this).load(ApiConfig.getImageUrl(spotDetail.getHeadPic())).apply(ApiConfig.applyImageOptions(null)).addListener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    // If the download fails, the publish screen still opens, with the head picture
                    // left unchanged.
                    hideProgress();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("data", spotDetail);
                    bundle.putInt("push_type", 1);
                    openActivity(bundle, PublishActActivity.class);
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    // The cast assumes Glide decoded a plain bitmap. The bitmap is then written at
                    // full JPEG quality.
                    Bitmap bitmap = ((BitmapDrawable) resource).getBitmap();
                    // The timestamp gives each saved copy a distinct name inside the cache's
                    // imagecache folder.
                    File tempFile = new File(getCacheDir() + "/imagecache", System.currentTimeMillis() + "_myypic.jpg");
                    try {
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, new FileOutputStream(tempFile));
                        // This changes the held spotDetail itself, so it keeps the local path for
                        // the rest of this screen's life.
                        spotDetail.setHeadPic(tempFile.getAbsolutePath());
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("data", spotDetail);
                        bundle.putInt("push_type", 1);
                        openActivity(bundle, PublishActActivity.class);
                    } catch (FileNotFoundException e) {
                        ToastUtil.showShortToast("加载活动信息失败:" + e.getMessage());
                        e.printStackTrace();
                    }
                    hideProgress();
                    // Returning false lets Glide carry on with its normal handling after this
                    // listener.
                    return false;
                }
            }).submit();
        }
    }

    @Override
    public void onSuccess(Object data) {
        // The presenter's callback is untyped. Only a SpotDetailEntity is used, and anything else
        // is ignored.
        if (data instanceof SpotDetailEntity) {
            spotDetail = (SpotDetailEntity) data;
            populateViews();
        }
    }

    @Override
    public void onFailure(String msg) {
        // After a failure the views stay empty and spotDetail stays null, so only back keeps
        // working.
        ToastUtil.showShortToast("详情获取失败:" + msg);
    }

    private void shareSpot() {
        // Share info for this spot's id is fetched first, and the share dialog opens only once it
        // arrives.
        ShareUtil.submit("5", spotDetail.getId(), new ActTempletContract.DataCallback() {
            @Override
            public void onSuccess(Object data) {
                final ShareInfoEntity shareInfo = (ShareInfoEntity) data;
                hideProgress();
                ShareDialog shareDialog = new ShareDialog(SpotDetailActivity.this, new MenuDialog.OnMenuClickListener() {
                    @Override
                    public void onItemSelected(int position) {
                        switch (position) {
                            case 0:
                                // WeChat shares a mini program when the share info includes a mini
                                // program URL, and otherwise a web page. Positions 1 and 2 share a
                                // web page to WeChat Moments and QQ, and any other position falls
                                // back to a WeChat web page.
                                if (TextUtils.isEmpty(shareInfo.getMiniprogramUrl())) {
                                    ShareUtil.shareWebPageEntity(SpotDetailActivity.this, SHARE_MEDIA.WEIXIN, shareInfo);
                                } else {
                                    ShareUtil.shareMiniProgramEntity(SpotDetailActivity.this, shareInfo);
                                }
                                break;
                            case 1:
                                ShareUtil.shareWebPageEntity(SpotDetailActivity.this, SHARE_MEDIA.WEIXIN_CIRCLE, shareInfo);
                                break;
                            case 2:
                                ShareUtil.shareWebPageEntity(SpotDetailActivity.this, SHARE_MEDIA.QQ, shareInfo);
                                break;
                            default:
                                ShareUtil.shareWebPageEntity(SpotDetailActivity.this, SHARE_MEDIA.WEIXIN, shareInfo);
                                break;
                        }
                    }

                    @Override
                    public void onCancel() {
                    }
                });
                shareDialog.show();
            }

            @Override
            public void onFailure(String msg) {
                ToastUtil.showShortToast("调起分享失败");
                LogUtils.log("myy", msg);
                hideProgress();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // The WebView is released before super.onDestroy, while the activity is still intact.
        WebViewUtil.destroyWebView(webView);
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        // This layout must contain every id bound in the generated binding, or binding throws.
        return R.layout.myy_activity_spot_detail;
    }
}
