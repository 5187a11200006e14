/*
 * Shows the detail of a platform spot. It reads the spot id from the arguments, asks the presenter
 * for the detail, and on success stores it in `spot` and fills the page: title, price, distance
 * from the cached location, an image banner and an HTML description. Click handlers open
 * navigation, order creation, sharing, or activity publishing; for publishing, a head picture is
 * first downloaded to a local file. `spot` stays null until onSuccess runs, and only share checks
 * for that. The header title fades in as the page scrolls.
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
import com.jaltevex.mengyy.PreviewImageActivity;
import com.jaltevex.mengyy.R;
import com.jaltevex.mengyy.base.BaseActivity;
import com.jaltevex.mengyy.presenter.DynamicPresenter;
import com.jaltevex.mengyy.util.LogUtils;
import com.jaltevex.mengyy.util.NumberFormatUtil;
import com.jaltevex.mengyy.util.ShareUtil;
import com.jaltevex.mengyy.util.ToastUtil;
import com.jaltevex.mengyy.util.WebViewUtil;
import com.jaltevex.mengyy.ApiConfig;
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
 * 地点详情（平台）
 */
public class PlatformSpotDetailActivity extends BaseActivity<DynamicPresenter> implements PayApi.PayListener {
    @BindView(R.id.myy_act_detail_banner)
    DetailBanner mBanner;
    @BindView(R.id.myy_header_line)
    View mHeaderLine;
    @BindView(R.id.myy_header_title)
    TextView mHeaderTv;
    @BindView(R.id.myy_act_detail_title)
    TextView mTitleTv;
    @BindView(R.id.myy_act_detail_read_num)
    TextView mReadNumTv;
    @BindView(R.id.myy_act_detail_money)
    TextView mMoneyTv;
    @BindView(R.id.myy_act_detail_money_tag)
    View mMoneyTag;
    @BindView(R.id.myy_act_detail_location)
    TextView mLocationTv;
    @BindView(R.id.myy_act_detail_distance)
    TextView mDistanceTv;
    @BindView(R.id.myy_act_detail_nestedScrollView)
    NestedScrollView mScrollView;
    @BindView(R.id.myy_act_detail_introduce_layout)
    LinearLayout mContentLayout;
    @BindView(R.id.myy_act_detail_goumai)
    View mBuyTv;
    @BindView(R.id.myy_item_ticket_show_money)
    TextView mShowMoneyTv;
    /**
     * Read from the "id" argument; 0 means the argument was missing, and initView then closes the
     * screen.
     */
    private long spotId;
    private int type;
    /**
     * Set only by onSuccess; the click handlers other than share use it without a null check.
     */
    private SpotDetailEntity spot;
    /**
     * Created only when the spot has a description, and released in onDestroy.
     */
    WebView webView;

    @Override
    public void initPresenter() {
        presenter = new DynamicPresenter(this);
    }

    @Override
    public void readArguments(Bundle bundle) {
        type = bundle.getInt("type", 1);
        spotId = bundle.getLong("id", 0);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The header title starts invisible and is faded in by the scroll listener below.
        mHeaderTv.setAlpha(0);
        // A missing id shows a toast and closes the activity before any request is made or any
        // listener is set.
        if (spotId == 0) {
            ToastUtil.showShortToast("地点不存在");
            finish();
            return;
        }
        presenter.loadPlatformSpotDetail(spotId);
        mScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Within the first 20 px the header is fully hidden. Below that point opacity
                // grows linearly with scrollY / 300: 150 px gives 0.5, and 300 px gives 1.0.
                if (scrollY < 20) {
                    mHeaderTv.setAlpha(0);
                    mHeaderLine.setAlpha(0);
                } else {
                    float alpha = scrollY / 300.0f;
                    mHeaderTv.setAlpha(alpha);
                    mHeaderLine.setAlpha(alpha);
                }
            }
        });
    }

    private void fillViews() {
        mReadNumTv.setText(spot.getViewNum() + "人次浏览");
        mTitleTv.setText(spot.getName());
        // A cost of zero or less is shown as free: the money tag and the buy button are hidden,
        // and the free string is shown.
        if (spot.getCost() <= 0) {
            mMoneyTag.setVisibility(View.GONE);
            mMoneyTv.setText(getString(R.string.free));
            mBuyTv.setVisibility(View.GONE);
        } else {
            mMoneyTag.setVisibility(View.VISIBLE);
            mMoneyTv.setText(NumberFormatUtil.formatDecimal(spot.getCost()));
            mBuyTv.setVisibility(View.VISIBLE);
        }
        // The struck-through market price appears only when it is positive and differs from the
        // selling cost.
        if (spot.getMarketPrice() > 0 && spot.getMarketPrice() != spot.getCost()) {
            mShowMoneyTv.setVisibility(View.VISIBLE);
            mShowMoneyTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            mShowMoneyTv.setText("¥" + spot.getMarketPrice());
        } else {
            mShowMoneyTv.setVisibility(View.GONE);
        }
        mLocationTv.setText(spot.getSpot());
        // Uses the last location stored in Hawk under this key. When none is stored, or it has no
        // city, the distance shows as unknown.
        BDLocation bdLocation = Hawk.get("hawk_location_info", new BDLocation());
        if (TextUtils.isEmpty(bdLocation.getCity())) {
            mDistanceTv.setText("未知距离");
        } else {
            // Straight-line distance between user and spot in metres, truncated to an int.
            int distance = (int) DistanceUtil.getDistance(new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude())
                    , new LatLng(spot.getLatitude(), spot.getLongitude()));
            if (distance >= 1000) {
                // Truncates to one decimal place rather than rounding: 2345 m becomes 23 / 10 =
                // 2.3 km, while 999 m stays as "999m".
                float dis = (int) (distance / 100) / 10.0f;
                mDistanceTv.setText(dis + "km");
            } else {
                mDistanceTv.setText(distance + "m");
            }
        }
        // `images` holds full URLs for display, while `rawImages` keeps the stored picture values
        // that are passed to the preview screen.
        List<String> images = new ArrayList<>();
        final ArrayList<String> rawImages = new ArrayList<>();
        for (int i = 0; i < spot.getItems().size(); i++) {
            images.add(ApiConfig.getImageUrl(spot.getItems().get(i).getPic()));
            rawImages.add(spot.getItems().get(i).getPic());
        }
        // Tapping a banner page opens the preview at that index, with the whole raw image list.
        mBanner.setOnBannerListener(new com.youth.banner.listener.OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                Bundle b = new Bundle();
                b.putInt("index", position);
                b.putStringArrayList("image", rawImages);
                b.putInt("type", 0);
                openActivity(b, PreviewImageActivity.class);
            }
        });
        mBanner.setImages(images).isAutoPlay(false).a(new c() {
            @Override
            public void displayImage(Context context, Object path, RoundedImageView imageView) {
                // Each banner image is loaded with Glide using the app's image options plus a
                // center crop.
                Glide.with(context).load(path).apply(ApiConfig.applyImageOptions(null).centerCrop()).into(imageView);
            }
        }).setOffscreenPageLimit(3).setBannerStyle(2).start();
        // The description is HTML. A WebView is created and appended to the content layout only
        // when the description is non-null, and the HTML is loaded with no base URL.
        if (spot.getDesc() != null) {
            webView = WebViewUtil.createWebView(this);
            mContentLayout.addView(webView);
            webView.loadDataWithBaseURL(null, spot.getDesc(), "text/html", "UTF-8", null);
        }
    }

    @OnClick({R.id.myy_header_back, R.id.myy_act_detail_location_layout, R.id.myy_act_detail_goumai, R.id.myy_header_right, R.id.myy_act_detail_yueban})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.myy_act_detail_location_layout:
                Bundle bundle = new Bundle();
                // Navigation receives the address, a "lat,lng" string and the spot name.
                bundle.putString("sopt_addr", spot.getSpot());
                bundle.putString("sopt_latlng", spot.getLatitude() + "," + spot.getLongitude());
                bundle.putString("sopt_name", spot.getName());
                openActivity(bundle, NavigationActivity.class);
                break;
            case R.id.myy_act_detail_goumai:
                Bundle bundle2 = new Bundle();
                bundle2.putLong("id", spot.getSpotId());
                // A direct purchase sends state "2"; the buy option in showBuyDialog sends state
                // "1" for the same spot id.
                bundle2.putString("state", "2");
                openActivity(bundle2, CreateOrderActivity.class);
                break;
            case R.id.myy_header_back:
                finish();
                break;
            case R.id.myy_header_right:
                // Shows the progress message first; share() hides it on each of its paths,
                // including when the detail is not loaded yet.
                showMessage("请稍后...");
                share();

                break;
            case R.id.myy_act_detail_yueban:
                showBuyDialog();
                break;
        }
    }

    private void showBuyDialog() {
        // A free spot goes straight to publishing. For a paid spot, a dialog offers position 0 to
        // create an order and position 1 to publish without buying.
        if (spot.getCost() <= 0) {
            openPublish();
        } else {
            BuyMenuDialog dialog = new BuyMenuDialog(this, new MenuDialog.OnMenuClickListener() {
                @Override
                public void onItemSelected(int position) {
                    if (position == 0) {
                        Bundle b = new Bundle();
                        b.putLong("id", spot.getSpotId());
                        b.putString("state", "1");
                        openActivity(b, CreateOrderActivity.class);
                    } else if (position == 1) {
                        openPublish();
                    }
                }

                @Override
                public void onCancel() {

                }
            });
            dialog.show();
        }
    }

    private void openPublish() {
        // 传地点头像过去
        if (TextUtils.isEmpty(spot.getHeadPic())) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("data", spot);
            bundle.putInt("push_type", 1);
            openActivity(bundle, PublishActActivity.class);
        } else {
            showMessage("请稍后...");
            Glide.with(this).load(ApiConfig.getImageUrl(spot.getHeadPic())).apply(ApiConfig.applyImageOptions(null)).addListener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, com.bumptech.glide.request.target.Target<Drawable> target, boolean isFirstResource) {
                    hideProgress();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("data", spot);
                    bundle.putInt("push_type", 1);
                    openActivity(bundle, PublishActActivity.class);
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, com.bumptech.glide.request.target.Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    Bitmap bitmap = ((BitmapDrawable) resource).getBitmap();
                    // A timestamped name in the imagecache subfolder of the cache directory gives
                    // each saved picture a new file.
                    File cachePath = new File(getCacheDir() + "/imagecache", System.currentTimeMillis() + "_myypic.jpg");
                    try {
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, new FileOutputStream(cachePath));
                        // Replaces the spot's head picture with the local file path before the
                        // spot is passed to the publish screen. The spot object is modified, not
                        // copied.
                        spot.setHeadPic(cachePath.getAbsolutePath());
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("data", spot);
                        bundle.putInt("push_type", 1);
                        openActivity(bundle, PublishActActivity.class);
                    } catch (FileNotFoundException e) {
                        // If the file cannot be opened, a toast is shown and the publish screen is
                        // not opened.
                        ToastUtil.showShortToast("加载活动信息失败:" + e.getMessage());
                        e.printStackTrace();
                    }
                    // Progress is hidden on both the success and the file-error paths.
                    hideProgress();
                    return false;
                }
            }).submit();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.myy_activity_platform_spot_detail;
    }

    @Override
    public void onSuccess(Object response) {
        // Responses of any other type are ignored, and `spot` keeps its previous value.
        if (response instanceof SpotDetailEntity) {
            spot = (SpotDetailEntity) response;
            fillViews();
        }
    }

    @Override
    public void onFailure(String msg) {
        // On failure only a toast is shown; `spot` stays null and the views stay empty.
        ToastUtil.showShortToast("详情获取失败:" + msg);
    }

    private void share() {
        // If sharing is requested before the detail arrives, the progress is cleared and nothing
        // else happens.
        if (spot == null) {
            hideProgress();
            return;
        }
        // Fetches the share info for this spot's getId(), not getSpotId(). The result is shown in
        // the share dialog, or reported as a toast and a log entry on failure.
        ShareUtil.submit("11", spot.getId(), new ActTempletContract.DataCallback() {
            @Override
            public void onSuccess(final Object data) {
                final ShareInfoEntity infoEntity = (ShareInfoEntity) data;
                hideProgress();
                ShareDialog dialog = new ShareDialog(PlatformSpotDetailActivity.this, new MenuDialog.OnMenuClickListener() {
                    @Override
                    public void onItemSelected(int position) {
                        // Position 0 shares to WeChat as a mini program when a mini-program URL
                        // exists, or as a web page otherwise. Position 1 shares to WeChat Moments,
                        // 2 shares to QQ, and any other position falls back to a WeChat web page.
                        switch (position) {
                            case 0:
                                if (TextUtils.isEmpty(infoEntity.getMiniprogramUrl())) {
                                    ShareUtil.shareWebPageEntity(PlatformSpotDetailActivity.this, SHARE_MEDIA.WEIXIN, infoEntity);
                                } else {
                                    ShareUtil.shareMiniProgramEntity(PlatformSpotDetailActivity.this, infoEntity);
                                }
                                break;
                            case 1://分享到朋友圈
                                ShareUtil.shareWebPageEntity(PlatformSpotDetailActivity.this, SHARE_MEDIA.WEIXIN_CIRCLE, infoEntity);
                                break;
                            case 2://QQ
                                ShareUtil.shareWebPageEntity(PlatformSpotDetailActivity.this, SHARE_MEDIA.QQ, infoEntity);
                                break;
                            default:
                                ShareUtil.shareWebPageEntity(PlatformSpotDetailActivity.this, SHARE_MEDIA.WEIXIN, infoEntity);
                                break;
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                dialog.show();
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
        // Releases the description WebView before the activity itself is torn down.
        WebViewUtil.destroyWebView(webView);
        super.onDestroy();
    }
}
