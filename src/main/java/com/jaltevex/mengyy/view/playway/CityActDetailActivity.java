/*
 * Shows one local activity's details: the id and page type come from the launch extras, the
 * presenter fetches the entity, and onSuccess stores it in actDetail and fills the banner, price,
 * dates, distance and HTML description. Click handling, the join flow and sharing all read
 * actDetail, so only back works until that load has succeeded. Joining either opens
 * PublishActActivity directly or first downloads the head picture with Glide and saves it to the
 * cache directory, so the publish screen receives a local file path. Sharing fetches share data
 * through ShareUtil, then shows a ShareDialog whose choice picks the target platform.
 */
package com.jaltevex.mengyy.view.playway;

import android.content.Context;
import android.graphics.Bitmap;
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
import com.jaltevex.mengyy.PreviewImageActivity;
import com.jaltevex.mengyy.R;
import com.jaltevex.mengyy.base.BaseActivity;
import com.jaltevex.mengyy.presenter.DynamicPresenter;
import com.jaltevex.mengyy.util.DateUtil;
import com.jaltevex.mengyy.util.ToastUtil;
import com.jaltevex.mengyy.util.WebViewUtil;
import com.jaltevex.mengyy.util.NumberFormatUtil;
import com.jaltevex.mengyy.util.ShareUtil;
import com.jaltevex.mengyy.util.LogUtils;
import com.jaltevex.mengyy.ApiConfig;
import com.jaltevex.mengyy.module.bean.CityActDetailEntity;
import com.jaltevex.mengyy.module.bean.ShareInfoEntity;
import com.jaltevex.mengyy.view.act_detail.NavigationActivity;
import com.jaltevex.mengyy.view.act_publish.PublishActActivity;
import com.jaltevex.mengyy.view.pay.ActTempletContract.DataCallback;
import com.jaltevex.mengyy.view.pay.PayApi.PayListener;
import com.jaltevex.mengyy.widget.TipDialog;
import com.jaltevex.mengyy.widget.ShareDialog;
import com.jaltevex.mengyy.widget.MenuDialog.OnMenuClickListener;
import com.tencent.smtt.sdk.WebView;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.youth.banner.DetailBanner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.b.c;
import com.youth.banner.view.RoundedImageView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Description: 同城详情
 */
public class CityActDetailActivity extends BaseActivity<DynamicPresenter> implements PayListener {

    @BindView(R.id.myy_act_detail_banner)
    DetailBanner mBanner;
    @BindView(R.id.myy_header_title)
    TextView mHeaderTv;
    @BindView(R.id.myy_act_detail_title)
    TextView mTitleTv;
    @BindView(R.id.myy_act_detail_money_tag)
    View mMoneyTag;
    @BindView(R.id.myy_act_detail_money)
    TextView mMoneyTv;
    @BindView(R.id.myy_act_detail_location)
    TextView mLocationTv;
    @BindView(R.id.myy_act_detail_distance)
    TextView mDistanceTv;
    @BindView(R.id.myy_act_detail_time)
    TextView mTimeTv;
    @BindView(R.id.myy_act_detail_time_limit)
    TextView mTimeLimitTv;
    @BindView(R.id.myy_act_detail_introduce_layout)
    LinearLayout mContentLayout;
    @BindView(R.id.myy_act_detail_nestedScrollView)
    NestedScrollView mScrollView;
    @BindView(R.id.myy_act_detail_join)
    TextView mCommitBtn;


    /**
     * Created only when the loaded detail has a non-null description; stays null otherwise.
     */
    WebView descWebView;

    /**
     * Id from the "id" extra; 0 means it is missing and makes initView close the page.
     */
    private long actId;
    /**
     * From the "type" extra, default 1; here it only changes the join button label.
     */
    private int pageType;

    @Override
    public void initPresenter() {
        presenter = new DynamicPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.myy_activity_city_act_detail;
    }

    @Override
    public void readArguments(Bundle extras) {
        pageType = extras.getInt("type",1);
        actId = extras.getLong("id", 0L);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The header title starts fully transparent and fades in through the scroll listener
        // below.
        mHeaderTv.setAlpha(0);

        if (pageType == 1) {
            mCommitBtn.setText(getString(R.string. myy_string_pub_activity));
        } else {
            mCommitBtn.setText("选择该同城活动");
        }

        // The button label is already set, but on a zero id the page finishes before loading or
        // attaching the scroll listener.
        if(actId == 0){
            ToastUtil.showShortToast("同城活动不存在");
            finish();
            return;
        }
        presenter.loadCityActDetail(actId);
        mScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Alpha grows linearly with the scroll offset: below 20 it stays 0, at 150 it is
                // 0.5 and at 300 it reaches 1.
                if (scrollY < 20)
                    mHeaderTv.setAlpha(0);
                else //越大越不透明
                    mHeaderTv.setAlpha((scrollY / 300f));
            }
        });
    }

    /**
     * Runs only after onSuccess has stored actDetail.
     */
    private void bindDetail(){
        mTitleTv.setText(actDetail.getTitle());
        // A zero or negative cost is treated as free and hides the money tag.
        if (actDetail.getTicketCost() <= 0) {
            mMoneyTag.setVisibility(View.GONE);
            mMoneyTv.setText(getString(R.string.free));
        } else {
            mMoneyTag.setVisibility(View.VISIBLE);
            mMoneyTv.setText(NumberFormatUtil.formatDecimal((double) actDetail.getTicketCost()));
        }
        String startStr = DateUtil.formatChineseMonthDay(actDetail.getBeginTime());
        String endStr = DateUtil.formatChineseMonthDay(actDetail.getEndTime());
        mTimeTv.setText(startStr +"-"+endStr);
        // A past end time shows the ended label; otherwise the first element of the countdown
        // array is used as the number of days left.
        if(actDetail.getEndTime() < System.currentTimeMillis()){
            mTimeLimitTv.setText("活动已结束");
        }else {
            mTimeLimitTv.setText(DateUtil.getCountdownDaysAndHours(actDetail.getEndTime())[0]+"天后结束");
        }
        mLocationTv.setText(actDetail.getSpot());
        // Reads the last saved location from Hawk; the default empty BDLocation has no city, so
        // without a stored location the unknown-distance text is shown.
        BDLocation lastLocation = Hawk.get("hawk_location_info",new BDLocation());
        if(TextUtils.isEmpty(lastLocation.getCity())){
            mDistanceTv.setText("未知距离");
        }else {
            LatLng latLng1 = new LatLng(lastLocation.getLatitude(), lastLocation.getLongitude());

            LatLng latLng = new LatLng(actDetail.getLatitude(), actDetail.getLongitude());
            int dis = (int)DistanceUtil.getDistance(latLng1, latLng);
            if(dis >= 1000){
                // Integer division truncates to one decimal: 1234 m becomes 12, then 1.2, shown as
                // "1.2km"; anything under 1000 m is shown in metres.
                float km = dis / 100 / 10f;
                mDistanceTv.setText(km+"km");
            }else {
                mDistanceTv.setText(dis+"m");
            }

        }
        // Two lists built from the same items: container holds full URLs for the banner, imageList
        // keeps the raw pic values that go to the preview screen with the clicked index.
        List<String> container = new ArrayList<>();
        ArrayList<String> imageList = new ArrayList<>();
        for(int i=0;i<actDetail.getItems().size();i++){
            container.add(ApiConfig.getImageUrl(actDetail.getItems().get(i).getPic()));
            imageList.add(actDetail.getItems().get(i).getPic());
        }

        mBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                Bundle bundle = new Bundle();
                bundle.putInt("index", position);
                bundle.putStringArrayList("image", imageList);
                bundle.putInt("type",0);
                openActivity(bundle, PreviewImageActivity.class);
            }
        });
        mBanner.setImages(container)
                .isAutoPlay(false)
                .a(new c() {
                    @Override
                    public void displayImage(Context context, Object path, RoundedImageView imageView) {
                        // Each banner image is loaded with Glide using the shared image options
                        // plus center crop.
                        Glide.with(context).load(path).apply(ApiConfig.applyImageOptions(null).centerCrop()).into(imageView);
                    }
                })
                .setOffscreenPageLimit(3)
                .setBannerStyle(2)
                .start();

        // The HTML description is rendered in a WebView created at runtime and appended to the
        // introduce layout, loaded with no base URL.
        if(actDetail.getDesc() != null){
            descWebView = WebViewUtil.createWebView(this);
            mContentLayout.addView(descWebView);
            descWebView.loadDataWithBaseURL(null, actDetail.getDesc(), "text/html", "UTF-8", null);
        }
    }

    /**
     * The join, location and share branches read actDetail, which is assigned only in
     * onSuccess.
     */
    @OnClick({R.id.myy_header_back,
            R.id.myy_act_detail_join,
            R.id.myy_act_detail_location_layout,
            R.id.myy_header_right})
    public void onClick(View v) {
        // Guards clicks that arrive before onSuccess: while actDetail is null only back is
        // handled.
        if (actDetail == null && v.getId() != R.id.myy_header_back) return;
        switch (v.getId()) {
            case R.id.myy_header_back:
                finish();
                break;
            case R.id.myy_act_detail_join:
                onJoinClick();
                break;
            case R.id.myy_act_detail_location_layout:
                // Passes the address, a "lat,lng" string such as "30.5,114.3" and the title to the
                // navigation screen.
                Bundle bundle = new Bundle();
                bundle.putString("sopt_addr", actDetail.getSpot());
                bundle.putString("sopt_latlng", actDetail.getLatitude()+","+actDetail.getLongitude());
                bundle.putString("sopt_name", actDetail.getTitle());
                openActivity(bundle, NavigationActivity.class);
                break;
            case R.id.myy_header_right:
                // The waiting message is hidden by share()'s callbacks, on success and on failure.
                showMessage("请稍后...");
                share();
                break;
            default:
                break;
        }
    }

    private void onJoinClick(){
        // An ended activity only shows a tip dialog and cannot be used.
        if(actDetail.getEndTime() < System.currentTimeMillis()){
            TipDialog dialog = new TipDialog(this, "该同城活动已经结束，请关注下次开放时间哦~", "知道了");
            dialog.show();
            return;
        }
        // Without a head picture, an empty value is turned into null, the entity goes straight to
        // the publish screen with push_type 2, and this page finishes.
        if (TextUtils.isEmpty(actDetail.getHeadPic())) {
            actDetail.setHeadPic(null);
            Bundle bundle = new Bundle();
            bundle.putSerializable("data", actDetail);
            bundle.putInt("push_type", 2);
            openActivity(bundle, PublishActActivity.class);
            finish();
        } else {
            showMessage("请稍后...");
            // Otherwise the picture is downloaded first; both listener callbacks end the flow, and
            // submit() starts the load without a view target.
            Glide.with(this).load(ApiConfig.getImageUrl(actDetail.getHeadPic()))
                    .apply(ApiConfig.applyImageOptions(null))
                    .addListener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            // A failed download takes the same path as having no head picture.
                            hideProgress();
                            actDetail.setHeadPic(null);
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("data", actDetail);
                            bundle.putInt("push_type", 2);
                            openActivity(bundle, PublishActActivity.class);
                            finish();
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            // The cast requires Glide to deliver a BitmapDrawable. The bitmap is
                            // written as a JPEG at quality 100 into the imagecache folder under
                            // the cache dir, named with the current millis, and its absolute path
                            // replaces the head picture before the publish screen opens.
                            Bitmap bitmap = ((BitmapDrawable) resource).getBitmap();
                            File file = new File(CityActDetailActivity.this.getCacheDir() + "/imagecache", System.currentTimeMillis() + "_myypic.jpg");
                            try {
                                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, new FileOutputStream(file));
                                actDetail.setHeadPic(file.getAbsolutePath());
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("data", actDetail);
                                bundle.putInt("push_type", 2);
                                openActivity(bundle, PublishActActivity.class);
                                finish();
                            } catch (FileNotFoundException e) {
                                ToastUtil.showShortToast("模板使用失败:" + e.getMessage());
                                e.printStackTrace();
                            }
                            hideProgress();
                            return false;
                        }
                    }).submit();
        }
    }

    /**
     * Null until onSuccess receives a CityActDetailEntity; onClick, onJoinClick and share depend
     * on it being set.
     */
    private CityActDetailEntity actDetail;

    @Override
    public void onSuccess(Object object) {
        // Results of any other type are ignored.
        if (object instanceof CityActDetailEntity) {
            actDetail = (CityActDetailEntity) object;
            bindDetail();
        }
    }

    @Override
    public void onFailure(String msg) {
        // Only a toast is shown; actDetail stays null, so every button except back does nothing.
        ToastUtil.showShortToast("详情获取失败:" + msg);
    }

    private void share() {
        // Requests share info for this activity's id; both callbacks hide the progress shown in
        // onClick.
        ShareUtil.submit("1",actDetail.getId(), new DataCallback() {
            @Override
            public void onSuccess(Object o) {
                ShareInfoEntity shareInfoEntity = (ShareInfoEntity) o;
                hideProgress();
                ShareDialog shareDialog = new ShareDialog(CityActDetailActivity.this, new OnMenuClickListener() {
                    @Override
                    public void onItemSelected(int which) {
                        // Item 0 prefers a mini program share when the share info has a mini
                        // program URL, else a WEIXIN web page; 1 is WEIXIN_CIRCLE, 2 is QQ, and
                        // any other index falls back to a WEIXIN web page.
                        switch (which) {
                            case 0:
                                if(TextUtils.isEmpty(shareInfoEntity.getMiniprogramUrl())){
                                    ShareUtil.shareWebPageEntity(CityActDetailActivity.this, SHARE_MEDIA.WEIXIN, shareInfoEntity);
                                }else {
                                    ShareUtil.shareMiniProgramEntity(CityActDetailActivity.this, shareInfoEntity);
                                }
                                break;
                            case 1:
                                ShareUtil.shareWebPageEntity(CityActDetailActivity.this, SHARE_MEDIA.WEIXIN_CIRCLE, shareInfoEntity);
                                break;
                            case 2:
                                ShareUtil.shareWebPageEntity(CityActDetailActivity.this, SHARE_MEDIA.QQ, shareInfoEntity);
                                break;
                            default:
                                ShareUtil.shareWebPageEntity(CityActDetailActivity.this, SHARE_MEDIA.WEIXIN, shareInfoEntity);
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
            public void onFailure(String s) {
                ToastUtil.showShortToast("调起分享失败");
                LogUtils.log("myy", s);
                hideProgress();
            }
        });
    }

}
