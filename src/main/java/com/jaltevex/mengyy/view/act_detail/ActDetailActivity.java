/*
 * Shows one activity's detail page: it reads the activity id from the launch arguments, asks the
 * injected presenter to load data on every resume, and fills the header, price, distance, time,
 * quota, shop card, member ticker, image banner and HTML description through bindDetail when
 * showDetail is called back. bindDetail also stores the ids, plan type and flags that the click
 * handlers read later, so those handlers only behave correctly after a detail has been bound.
 * Joining goes through the presenter's same-time check first, and showSameTimeActivities then
 * picks a conflict dialog, a direct sign-up screen or a purchase menu. A looping runnable scrolls
 * the member list and is stopped in onPause.
 */
package com.jaltevex.mengyy.view.act_detail;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.orhanobut.hawk.Hawk;
import com.baidu.location.BDLocation;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.bumptech.glide.Glide;
import com.jaltevex.mengyy.ApiConfig;
import com.jaltevex.mengyy.PreviewImageActivity;
import com.jaltevex.mengyy.R;
import com.jaltevex.mengyy.base.BaseActivity;
import com.jaltevex.mengyy.di.ActDetailComponentImpl;
import com.jaltevex.mengyy.di.ActDetailModule;
import com.jaltevex.mengyy.module.bean.ActDetailEntity;
import com.jaltevex.mengyy.module.bean.ActSameTimeEntity;
import com.jaltevex.mengyy.module.bean.ShareInfoEntity;
import com.jaltevex.mengyy.presenter.ActDetailPresenter;
import com.jaltevex.mengyy.util.DateUtil;
import com.jaltevex.mengyy.util.LogUtils;
import com.jaltevex.mengyy.util.NetworkUtil;
import com.jaltevex.mengyy.util.NumberFormatUtil;
import com.jaltevex.mengyy.util.ShareUtil;
import com.jaltevex.mengyy.util.ToastUtil;
import com.jaltevex.mengyy.util.WebViewUtil;
import com.jaltevex.mengyy.view.act_detail.adapter.JoinMembersScrollAdapter;
import com.jaltevex.mengyy.view.busniess.BusinessInfoActivity;
import com.jaltevex.mengyy.view.pay.ActTempletContract;
import com.jaltevex.mengyy.view.ticket.CreateBusinessOrderActivity;
import com.jaltevex.mengyy.view.ticket.CreateOrderActivity;
import com.jaltevex.mengyy.widget.BuyMenuDialog;
import com.jaltevex.mengyy.widget.MenuDialog;
import com.jaltevex.mengyy.widget.NetErrorView;
import com.jaltevex.mengyy.widget.ShareDialog;
import com.jaltevex.mengyy.widget.TipDialog;
import com.jaltevex.mengyy.widget.chatui.ui.activity.ChatActivity;
import com.jaltevex.mengyy.widget.roundedimageview.RoundedImageView;
import com.tencent.smtt.sdk.WebView;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.youth.banner.DetailBanner;

import java.util.ArrayList;
import java.util.List;

/**
 * 活动详情页
 */
public class ActDetailActivity extends BaseActivity<ActDetailPresenter> implements ActDetailContract.ActDetailView {
    /**
     * Created on the first bindDetail that has a description and reused on every later reload, so
     * the introduction layout holds one web view at most; it is released in onDestroy.
     */
    WebView webView;
    @BindView(R.id.myy_header_line)
    View mHeaderLine;
    @BindView(R.id.myy_header_title)
    TextView mHeaderTv;
    @BindView(R.id.myy_act_detail_title)
    TextView mTitleTv;
    @BindView(R.id.myy_act_detail_read_num)
    TextView mReadNum;
    @BindView(R.id.myy_act_detail_location)
    TextView mLocationTv;
    @BindView(R.id.myy_act_detail_distance)
    TextView mDistanceTv;
    @BindView(R.id.myy_act_detail_time)
    TextView mTimeTv;
    @BindView(R.id.myy_act_detail_overtime)
    TextView mOverTimeTv;
    @BindView(R.id.myy_act_detail_family_limit)
    TextView mFamilyLimitTv;
    @BindView(R.id.myy_act_detail_family)
    TextView mFamilyJoinTv;
    @BindView(R.id.myy_act_detail_introduce_layout)
    LinearLayout mLinearLayout;
    @BindView(R.id.myy_act_detail_join_num)
    TextView mJoinNum;
    @BindView(R.id.myy_act_detail_join)
    TextView mJoinBtn;
    @BindView(R.id.myy_act_detail_push)
    TextView mPushBtn;
    @BindView(R.id.myy_act_detail_money_tag)
    View mMoneyTag;
    @BindView(R.id.myy_act_detail_money)
    TextView mMoneyTv;
    @BindView(R.id.myy_item_ticket_show_money)
    TextView mShowMoneyTv;
    @BindView(R.id.myy_act_detail_join_layout)
    View mJoinLayout;
    @BindView(R.id.myy_act_detail_more_join)
    TextView mMoreJoin;
    @BindView(R.id.myy_act_detail_nestedScrollView)
    NestedScrollView mScrollView;
    @BindView(R.id.myy_act_detail_shop_info_line)
    View mShopLine;
    @BindView(R.id.myy_act_detail_shop_info_layout)
    View mShopLayout;
    @BindView(R.id.myy_act_detail_shop_info_avatar)
    RoundedImageView mShopAvatar;
    @BindView(R.id.myy_act_detail_shop_info_name)
    TextView mShopName;
    @BindView(R.id.myy_act_detail_shop_info_num)
    TextView mShopNum;

    @BindView(R.id.myy_act_detail_vs_join)
    RecyclerView mViewSwt;

    @BindView(R.id.myy_act_detail_banner)
    DetailBanner mBanner;
    /**
     * Start and end of the activity as delivered by the detail; both are sent to the same-time
     * check, and the start is passed on to order screens.
     */
    private long beginTime;
    private long endTime;

    /**
     * Index of the member row the ticker last scrolled to; it is kept between ticks and across
     * rebinds and wraps modulo the adapter's item count.
     */
    private int scrollPosition = 0;
    /**
     * True when the detail's signup flag is "1"; it switches the push button into a group chat
     * entry and changes which join labels are shown.
     */
    private boolean signupEnabled;//群聊
    /**
     * Set when the plan type is "2"; with free it lets a join skip the purchase menu and open the
     * sign-up screen directly.
     */
    private boolean planTwo;
    private boolean free;//是否免费活动
    private long activityId;
    private String spotName;
    private String actSpot;
    private String latLng;
    private String planType;
    private long entityId;
    private long spotId;
    /**
     * Chat group id, or -1 when the detail has none, which makes the chat button show a "being
     * created" toast instead of opening the chat.
     */
    private long groupId;
    private NetErrorView errorView;
    /**
     * Only bindDetail's non-signup branch sets this true, and it clears it again for states "2"
     * and "3"; the join button asks for the same-time check only while it is true.
     */
    private boolean canJoin;
    private int state;

    private JoinMembersScrollAdapter joinAdapter;
    private Runnable scrollRunnable;

    @Override
    public void initPresenter() {
        // Builds the dependency component with a module that wraps this view and injects the
        // presenter field, so this has to run before any presenter call.
        ActDetailComponentImpl.builder()
                .setModule(new ActDetailModule(this))
                .build().inject(this);
    }

    @Override
    public void readArguments(Bundle args) {
        // Falls back to -1 when the launch bundle carries no activity id.
        activityId = args.getLong("activity_id", -1);
    }

    @Override
    public int getLayoutId() {
        return R.layout.myy_activity_act_detail;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, including the return from order, sign-up or chat screens, so
        // bindDetail runs again each time with fresh data.
        presenter.loadData();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mHeaderTv.setText("活动详情");

        initScrollListener();
        // The error view is only created here; it is attached by setTime and detached by
        // showDetail.
        errorView = new NetErrorView(this);
    }

    /**
     * 初始化滑动
     */
    private void initScrollListener() {
        mScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

                // Below 20 px of scroll the header title and divider stay invisible; beyond that
                // their alpha grows linearly, e.g. scrollY 150 gives 150 / 300 = 0.5, and scrollY
                // 300 reaches 1.
                if (scrollY < 20) {
                    mHeaderTv.setAlpha(0);
                    mHeaderLine.setAlpha(0);
                } else {
                    float alpha = ((float) scrollY) / 300;
                    mHeaderTv.setAlpha(alpha);
                    mHeaderLine.setAlpha(alpha);
                }
            }
        });
    }

    @SuppressLint("SetTextI18n")
    private void bindDetail(final ActDetailEntity detail) {
        // The description is HTML text, loaded with no base URL; when the description is null the
        // web view is neither created nor changed.
        if (detail.getDesc() != null) {
            if (webView == null) {
                webView = WebViewUtil.createWebView(this);
                mLinearLayout.addView(webView);
            }
            webView.loadDataWithBaseURL(null, detail.getDesc(), "text/html", "UTF-8", null);

        }

        // The group id is a boxed value and may be missing, so it is mapped to the -1 sentinel
        // before being unboxed.
        if (detail.getGroupId() == null) {
            groupId = -1L;
        } else {
            groupId = detail.getGroupId();
        }
        entityId = detail.getId();

        spotId = detail.getSpotId();

        signupEnabled = "1".equals(detail.getSignupFlag());
        planType = detail.getPlanType();
        // Plan type "2" only sets a flag for the join flow, while "3" shows the shop card here and
        // later sends joins to the business order screen.
        if ("2".equals(planType)) {
            planTwo = true;
        } else if ("3".equals(planType)) {
            bindShop(detail.getShopInfo());
        }
        // In signup mode the push button becomes a group chat button, and the join button is
        // always given the pale background, getting a label only for states "1" to "3".
        if (signupEnabled) {
            final Drawable qlDrawable = getResources().getDrawable(R.mipmap.myy_ql);
            qlDrawable.setBounds(0, 0, qlDrawable.getMinimumWidth(), qlDrawable.getMinimumHeight());
            mPushBtn.setVisibility(View.VISIBLE);
            mPushBtn.setCompoundDrawables(null, qlDrawable, null, null);
            mPushBtn.setText("群聊");
            mJoinBtn.setBackgroundColor(Color.parseColor("#fee0a4"));
            switch (detail.getState()) {
                case "1":
                    mJoinBtn.setText("活动已参与");
                    break;
                case "2":
                    mJoinBtn.setText("报名已截止");
                    break;
                case "3":
                    mJoinBtn.setText("活动已结束");
                    break;
            }

        } else {
            // Without signup the join button starts as an enabled "sign up" button and is disabled
            // only for states "2" (sign-up closed) and "3" (ended); state "1" leaves it enabled.
            mJoinBtn.setText("报名参与");
            canJoin = true;
            final Drawable pubDrawable = getResources().getDrawable(R.mipmap.myy_fbhd);
            pubDrawable.setBounds(0, 0, pubDrawable.getMinimumWidth(), pubDrawable.getMinimumHeight());
            mPushBtn.setVisibility(View.GONE);
            mPushBtn.setCompoundDrawables(null, pubDrawable, null, null);
            mPushBtn.setText(getString(R.string.myy_string_pub_activity));

            switch (detail.getState()) {
                case "1":
                    break;
                case "2":
                    mJoinBtn.setBackgroundColor(Color.parseColor("#fee0a4"));
                    mJoinBtn.setText("报名已截止");
                    canJoin = false;
                    break;
                case "3":
                    mJoinBtn.setBackgroundColor(Color.parseColor("#fee0a4"));
                    mJoinBtn.setText("活动已结束");
                    canJoin = false;
                    break;
            }
        }
        mReadNum.setText(detail.getViewNum() + "人次浏览");
        mTitleTv.setText(detail.getSpotName() + "  |  " + detail.getTitle());
        // A ticket cost of zero or less counts as free: the price tag is hidden, "free" is shown,
        // and the free flag later skips the purchase menu.
        if (detail.getTicketCost() <= 0) {
            mMoneyTag.setVisibility(View.GONE);
            mMoneyTv.setText("免费");
            free = true;
        } else {
            mMoneyTag.setVisibility(View.VISIBLE);
            mMoneyTv.setText(NumberFormatUtil.formatDecimal(detail.getTicketCost()));
        }

        // The struck-through market price appears only when it is positive and differs from the
        // ticket cost; the flags set here replace the paint's existing ones with strike-through
        // plus anti-aliasing.
        if (detail.getMarketPrice() <= 0 || detail.getMarketPrice() == detail.getTicketCost()) {
            mShowMoneyTv.setVisibility(View.GONE);
        } else {
            mShowMoneyTv.setVisibility(View.VISIBLE);
            mShowMoneyTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            mShowMoneyTv.setText("¥" + detail.getMarketPrice());
        }

        beginTime = detail.getBeginTime();
        endTime = detail.getEndTime();

        mLocationTv.setText(detail.getActSpot());

        // Reads the last stored location and falls back to an empty location object; an empty city
        // is treated as having no location fix at all.
        BDLocation bdLocation = Hawk.get("hawk_location_info", new BDLocation());
        String city = bdLocation.getCity();
        if (TextUtils.isEmpty(city)) {
            mDistanceTv.setText("未知距离");
        } else {
            // Straight-line distance between the stored location and the activity's coordinates,
            // truncated to whole meters.
            final int distance = (int) DistanceUtil.getDistance(new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude()),
                    new LatLng(detail.getLatitude(), detail.getLongitude()));
            if (distance >= 1000) {
                // Integer division keeps one decimal by truncation rather than rounding, e.g. 2345
                // m gives 2345 / 100 = 23, then 23 / 10f = 2.3 km; below 1000 m the meters are
                // shown as they are.
                float i = distance / 100 / 10f;
                mDistanceTv.setText("距离" + i + "km");
            } else {
                mDistanceTv.setText("距离" + distance + "m");
            }
        }

        mTimeTv.setText(DateUtil.formatDateRange(detail.getBeginTime(), detail.getEndTime()));

        // Only a first element of zero shows a deadline note: a second element of zero says
        // sign-up is closed, otherwise the second element is shown as a number of hours left; any
        // non-zero first element clears the text.
        final int[] countdownDaysAndHours = DateUtil.getCountdownDaysAndHours(detail.getBeginTime());

        if (countdownDaysAndHours[0] == 0) {
            if (countdownDaysAndHours[1] == 0) {
                mOverTimeTv.setText("已截止报名");
            } else {
                mOverTimeTv.setText(countdownDaysAndHours[1] + "小时后截止报名");
            }
        } else {
            mOverTimeTv.setText("");
        }

        // Limits style "1" counts families, "2" counts people, and any other value shows no limit
        // together with both the family and the person count.
        if ("1".equals(detail.getLimitsStyle())) {
            mFamilyLimitTv.setText(detail.getLimits() + "组家庭");
            mFamilyJoinTv.setText("已参加" + detail.getSignGroupNum() + "组家庭");
        } else if ("2".equals(detail.getLimitsStyle())) {
            mFamilyLimitTv.setText(detail.getLimits() + "人");
            mFamilyJoinTv.setText("已参加" + detail.getSignNum() + "人");
        } else {
            mFamilyLimitTv.setText("不限人数");
            mFamilyJoinTv.setText("已参加" + detail.getSignGroupNum() + "组家庭" + detail.getSignNum() + "人");
        }

        spotName = detail.getSpotName();
        actSpot = detail.getActSpot();
        // Stored as a "lat,lng" string for the navigation screen opened from the location row.
        latLng = detail.getLatitude() + "," + detail.getLongitude();

        // Done before the banner so the member ticker is set up even though the banner setup
        // follows in the same call.
        bindJoinMembers(detail);

        final List<ActDetailEntity.ImageBeanEntity> items = detail.getItems();
        final ArrayList<String> allImage = new ArrayList<>();
        final ArrayList<String> entitys = new ArrayList<>();
        // Both lists begin with the head picture, followed by each item picture in order: entitys
        // holds the full image URLs for the banner, allImage holds the raw paths handed to the
        // preview screen.
        entitys.add(ApiConfig.getImageUrl(detail.getHeadPic()));
        allImage.add(detail.getHeadPic());
        for (int i = 0; i < items.size(); i++) {
            final ActDetailEntity.ImageBeanEntity imageBeanEntity = items.get(i);
            allImage.add(imageBeanEntity.getPic());
            entitys.add(ApiConfig.getImageUrl(imageBeanEntity.getPic()));
        }

        mBanner.setOnBannerListener(new com.youth.banner.listener.OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {

                // The preview opens at the clicked banner position with the complete raw path
                // list, and type 0 is passed along unchanged.
                final Bundle bundle = new Bundle();
                bundle.putInt("index", position);
                bundle.putStringArrayList("image", allImage);
                bundle.putInt("type", 0);
                openActivity(bundle, PreviewImageActivity.class);


            }
        });
        // Auto-plays every 5000 ms, keeps up to three pages off screen, and loads each image with
        // Glide using the shared options plus a center crop.
        mBanner.setImages(entitys).isAutoPlay(true).setDelayTime(5000).a(new com.youth.banner.b.c() {
            @Override
            public void displayImage(Context context, Object path, com.youth.banner.view.RoundedImageView imageView) {
                Glide.with(context)
                        .load(path)
                        .apply(ApiConfig.applyImageOptions(null).centerCrop())
                        .into(imageView);
            }
        }).setOffscreenPageLimit(3).setBannerStyle(2).start();

    }

    private void bindShop(final ActDetailEntity.ShopInfo shopInfo) {
        // With no shop info the shop card and its divider are left as they are, and nothing is
        // bound.
        if (shopInfo == null) return;
        mShopLayout.setVisibility(View.VISIBLE);
        mShopLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Bundle bundle = new Bundle();
                // The shop card opens the business info screen using the shop's id, not the spot
                // id.
                bundle.putLong("id", shopInfo.getId());
                openActivity(bundle, BusinessInfoActivity.class);
            }
        });
        mShopLine.setVisibility(View.VISIBLE);
        Glide.with(mShopAvatar)
                .load(ApiConfig.getImageUrl(shopInfo.getLogo()))
                .apply(ApiConfig.applyImageOptions(null))
                .into(mShopAvatar);
        mShopName.setText(shopInfo.getName());
        mShopNum.setText(String.valueOf(shopInfo.getActNum()));
    }

    @SuppressLint("SetTextI18n")
    private void bindJoinMembers(ActDetailEntity detail) {
        // A new adapter is made on every bind, so each reload replaces the ticker's data.
        joinAdapter = new JoinMembersScrollAdapter(this);

        final List items = detail.getSignList();
        // An empty sign-up list hides the whole member section and returns before any scrolling is
        // set up.
        if (items.size() == 0) {
            mJoinLayout.setVisibility(View.GONE);
            return;
        }
        mJoinLayout.setVisibility(View.VISIBLE);
        // The count is taken before the first two members are appended again below, so it shows
        // the real number of participants.
        mJoinNum.setText(items.size() + "人正在参与活动");
        mViewSwt.setAdapter(joinAdapter);
        mViewSwt.setNestedScrollingEnabled(false);
        // Appending copies of the first two members makes the end of the list repeat its start,
        // e.g. members A, B, C become A, B, C, A, B, so the ticker's jump back to index 0 lands on
        // the same names it was already showing.
        if (items.size() >= 2) {
            items.add(items.get(0));
            items.add(items.get(1));
        }
        joinAdapter.updateMembers((ArrayList) items, true);
        joinAdapter.setRecyclerView(mViewSwt);
        mViewSwt.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
                final LinearSmoothScroller linearSmoothScroller = new LinearSmoothScroller(recyclerView.getContext()) {
                    @Override
                    protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                        //每像素滑动耗时
                        return 500f / (float) displayMetrics.densityDpi;
                    }
                };
                linearSmoothScroller.setTargetPosition(position);
                startSmoothScroll(linearSmoothScroller);
            }
        });

        // A single member needs no ticker, so no runnable is posted.
        if (items.size() < 2) return;

        // The runnable is made once and reused; on a rebind any pending run is removed first so
        // that two loops never tick at the same time.
        if (scrollRunnable == null) {
            scrollRunnable = new Runnable() {
                @Override
                public void run() {
                    if (mViewSwt == null) return;
                    // Steps one row per tick; when the index wraps to 0 it jumps there at once
                    // without animation and then smooth scrolls to row 1, e.g. with 5 items the
                    // sequence is 1, 2, 3, 4, then a jump to 0 and a scroll to 1.
                    scrollPosition++;
                    scrollPosition = scrollPosition % joinAdapter.getItemCount();
                    if (scrollPosition == 0) {
                        mViewSwt.scrollToPosition(scrollPosition);
                        scrollPosition++;
                        mViewSwt.smoothScrollToPosition(scrollPosition);
                    } else {
                        mViewSwt.smoothScrollToPosition(scrollPosition);
                    }
                    // Removing any pending run before posting keeps only one tick queued, and the
                    // ticks repeat every 3000 ms after the first one, which waits 1000 ms.
                    mViewSwt.removeCallbacks(scrollRunnable);
                    mViewSwt.postDelayed(this, 3000);
                }
            };
        } else {
            if (mViewSwt != null) {
                mViewSwt.removeCallbacks(scrollRunnable);
            }
        }
        mViewSwt.postDelayed(scrollRunnable, 1000);
    }

    @OnClick({R.id.myy_header_back, R.id.myy_header_right, R.id.myy_act_detail_more_join, R.id.myy_act_detail_push, R.id.myy_act_detail_location_layout, R.id.myy_act_detail_join})
    public void onClick(final View v) {
        switch (v.getId()) {
            case R.id.myy_header_back:
                finish();
                break;
            case R.id.myy_header_right:
                // The progress dialog shown here is hidden by both share callbacks.
                showProgress("请稍后...");
                share();
                break;
            case R.id.myy_act_detail_more_join:
                Bundle bundle = new Bundle();
                bundle.putLong("activity_id", activityId);
                openActivity(bundle, JoinMembersActivity.class);
                break;
            case R.id.myy_act_detail_push:
                // The push button only acts in signup mode, where it opens the group chat with
                // type 2 and the group id as a string.
                if (signupEnabled) {
                    if (groupId == -1) {
                        ToastUtil.showShortToast("群聊创建中，请稍后再试");
                        return;
                    }
                    Bundle groupBundle = new Bundle();
                    groupBundle.putInt("type", 2);
                    groupBundle.putString("id", groupId + "");
                    openActivity(groupBundle, ChatActivity.class);
                }
                break;
            case R.id.myy_act_detail_location_layout:
                final Bundle locationBundle = new Bundle();
                // The keys are spelled "sopt" and must match the ones the navigation screen reads.
                locationBundle.putString("sopt_addr", actSpot);
                locationBundle.putString("sopt_latlng", latLng);
                locationBundle.putString("sopt_name", spotName);
                openActivity(locationBundle, NavigationActivity.class);
                break;
            case R.id.myy_act_detail_join:
                // The join goes through the presenter's same-time check, whose reply arrives in
                // showSameTimeActivities.
                if (canJoin) {
                    presenter.requestSameTime(beginTime, endTime);
                }
                break;
        }
    }

    private void share() {
        // Asks the share service for share info of type "1" for this activity, then offers a share
        // dialog once it succeeds.
        ShareUtil.submit("1", activityId, new ActTempletContract.DataCallback() {
            @Override
            public void onSuccess(final Object data) {
                final ShareInfoEntity info = (ShareInfoEntity) data;
                hideProgress();
                new ShareDialog(ActDetailActivity.this, new MenuDialog.OnMenuClickListener() {
                    @Override
                    public void onItemSelected(int position) {
                        switch (position) {
                            case 0:
                                // Option 0 shares as a mini program when the info carries a mini
                                // program URL and as a web page otherwise; options 1 and 2 share
                                // to WEIXIN_CIRCLE and QQ, and any other option falls back to a
                                // WEIXIN web page.
                                if (TextUtils.isEmpty(info.getMiniprogramUrl())) {
                                    ShareUtil.shareWebPageEntity(ActDetailActivity.this, SHARE_MEDIA.WEIXIN, info);
                                } else {
                                    ShareUtil.shareMiniProgramEntity(ActDetailActivity.this, info);
                                }
                                break;
                            case 1:
                                ShareUtil.shareWebPageEntity(ActDetailActivity.this, SHARE_MEDIA.WEIXIN_CIRCLE, info);
                                break;
                            case 2:
                                ShareUtil.shareWebPageEntity(ActDetailActivity.this, SHARE_MEDIA.QQ, info);
                                break;
                            default:
                                ShareUtil.shareWebPageEntity(ActDetailActivity.this, SHARE_MEDIA.WEIXIN, info);
                                break;
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                }).show();
            }

            @Override
            public void onFailure(String msg) {
                // On failure the user sees a toast, the message is logged, and the progress dialog
                // is closed.
                ToastUtil.showShortToast("调起分享失败");
                LogUtils.e("myy", msg);
                hideProgress();
            }
        });
    }

    @Override
    public long getActId() {
        return activityId;
    }

    @Override
    public void showDetail(ActDetailEntity entity) {
        // Binding before removing the error view means a successful reload after a network error
        // replaces the error overlay with real content.
        bindDetail(entity);
        ((ViewGroup) findViewById(android.R.id.content)).removeView(errorView);
    }

    @Override
    public void showSameTimeActivities(final ActSameTimeEntity entity) {
        // A true result means the new activity overlaps another one, so the user gets a conflict
        // dialog instead of continuing to sign up.
        if (entity.isResult()) {
            showConflictTip(entity);
        } else {
            // Plan-two and free activities go straight to sign-up with the time text shown on
            // screen and the entity id; paid ones go through showSignUpOptions.
            if (planTwo || free) {
                final Bundle bundle = new Bundle();
                bundle.putString("time", mTimeTv.getText().toString());
                bundle.putLong("activity_id", entityId);
                openActivity(bundle, SignUpActivity.class);
            } else {
                showSignUpOptions();
            }
        }
    }

    private void showSignUpOptions() {
        // Plan type "3" skips the menu and opens the business order screen, passing the activity
        // id from the launch arguments instead of the entity id.
        if ("3".equals(planType)) {
            Bundle args = new Bundle();
            args.putLong("id", spotId);
            args.putLong("act", activityId);
            args.putLong("time", beginTime);
            openActivity(args, CreateBusinessOrderActivity.class);
            return;
        }
        new BuyMenuDialog(this, new MenuDialog.OnMenuClickListener() {
            @Override
            public void onItemSelected(int position) {
                // Menu option 0 creates a ticket order with state "3" for this spot and entity,
                // and option 1 opens the sign-up screen; any other option does nothing.
                if (position == 0) {
                    Bundle bundle = new Bundle();
                    bundle.putLong("id", spotId);
                    bundle.putLong("act", entityId);
                    bundle.putString("state", "3");
                    bundle.putLong("time", beginTime);
                    openActivity(bundle, CreateOrderActivity.class);
                } else if (position == 1) {
                    Bundle bundle = new Bundle();
                    bundle.putString("time", mTimeTv.getText().toString());
                    bundle.putLong("activity_id", entityId);
                    openActivity(bundle, SignUpActivity.class);
                }
            }

            @Override
            public void onCancel() {
            }
        }).show();
    }

    private void showConflictTip(final ActSameTimeEntity entity) {
        new TipDialog(this, "您的活动时间" + mTimeTv.getText().toString() + "和您其他活动时间冲突了哦~", "查看活动", "知道了").setListener(new TipDialog.TipDialogListener() {
            @Override
            public void onConfirm() {
                // Takes the first id from the comma-separated conflict list and reopens this
                // screen for that activity, finishing the current one before opening the new one.
                final String[] split = entity.getIds().split(",");
                if (split.length != 0) {
                    final Bundle bundle = new Bundle();
                    bundle.putLong("activity_id", Long.valueOf(split[0]));
                    finish();
                    openActivity(bundle, ActDetailActivity.class);
                } else {
                    ToastUtil.showShortToast("查看活动异常，请稍后再试");
                }
            }

            @Override
            public void onCancel() {

            }
        }).show();
    }

    @Override
    public void showError(String error) {
        ToastUtil.showShortToast(error);
    }

    @Override
    public void setTime(String time) {
        // With no network the error view is removed and added again, so the content root holds it
        // only once however often this runs, and its retry button reloads through the presenter.
        if (!NetworkUtil.isNetworkAvailable()) {
            ((ViewGroup) findViewById(android.R.id.content)).removeView(errorView);
            ((ViewGroup) findViewById(android.R.id.content)).addView(errorView);
            findViewById(R.id.myy_widget_empty_btn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    presenter.loadData();
                }
            });
        } else {
            // When the network is available, the given text is shown in a failure toast instead of
            // the error view.
            ToastUtil.showShortToast("详情获取失败:" + time);
        }
    }

    @Override
    protected void onDestroy() {
        // The web view is released before the activity's own teardown runs.
        WebViewUtil.destroyWebView(webView);
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops the member ticker while the page is hidden; the reload in onResume rebinds the
        // list and posts the runnable again.
        if (mViewSwt != null && scrollRunnable != null) mViewSwt.removeCallbacks(scrollRunnable);
    }
}
