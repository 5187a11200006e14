/*
 * Shows the detail page of a business activity. onResume asks OrderPresenter2 for the detail by
 * activity id and ticket id, and onSuccess passes the entity to bindDetail, which fills the
 * banner, prices, distance, session list, comments, shop block and an HTML description in a
 * WebView. The header tab bar mirrors named anchors in that description: after the page loads,
 * repeated JavaScript queries store each anchor's relative position (0 to 1) in the shared
 * skipElements list. The scroll listener and tab clicks both turn those fractions into pixels
 * through scrollRange. Joining needs a session picked from the horizontal time list.
 */
package com.jaltevex.mengyy.view.act_detail;

import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.orhanobut.hawk.Hawk;
import com.baidu.location.BDLocation;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.bumptech.glide.Glide;
import com.flyco.tablayout.CommonTabLayout;
import com.jaltevex.mengyy.ApiConfig;
import com.jaltevex.mengyy.PreviewImageActivity;
import com.jaltevex.mengyy.R;
import com.jaltevex.mengyy.base.BaseActivity;
import com.jaltevex.mengyy.base.ResultCallback;
import com.jaltevex.mengyy.presenter.OrderPresenter2;
import com.jaltevex.mengyy.util.LogUtils;
import com.jaltevex.mengyy.util.NetworkUtil;
import com.jaltevex.mengyy.util.NumberFormatUtil;
import com.jaltevex.mengyy.util.ShareUtil;
import com.jaltevex.mengyy.util.ToastUtil;
import com.jaltevex.mengyy.util.WebViewUtil;
import com.jaltevex.mengyy.module.bean.ActCommentEntity;
import com.jaltevex.mengyy.module.bean.ActDetailEntity;
import com.jaltevex.mengyy.module.bean.BusinessActDetailEntity;
import com.jaltevex.mengyy.module.bean.ShareInfoEntity;
import com.jaltevex.mengyy.module.bean.UserInfoEntity;
import com.jaltevex.mengyy.view.act_detail.adapter.ActCommentAdapter;
import com.jaltevex.mengyy.view.act_detail.adapter.BusinessActTimeAdapter;
import com.jaltevex.mengyy.view.busniess.BusinessInfoActivity;
import com.jaltevex.mengyy.view.coupon.UseBusinessTicketActivity;
import com.jaltevex.mengyy.view.pay.ActTempletContract;
import com.jaltevex.mengyy.view.pay.BusinessContract;
import com.jaltevex.mengyy.view.ticket.CreateBusinessOrderActivity;
import com.jaltevex.mengyy.widget.MenuDialog;
import com.jaltevex.mengyy.widget.NetErrorView;
import com.jaltevex.mengyy.widget.ShareDialog;
import com.jaltevex.mengyy.widget.cameralibrary.util.DebugLogUtil;
import com.jaltevex.mengyy.widget.roundedimageview.RoundedImageView;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.youth.banner.DetailBanner;

import java.util.ArrayList;
import java.util.List;

public class BusinessActDetailActivity extends BaseActivity<OrderPresenter2> implements BusinessContract.BaseDetailView {
    @BindView(R.id.myy_header_tap)
    CommonTabLayout mTapView;
    @BindView(R.id.myy_header_title)
    View mHeaderTv;
    @BindView(R.id.myy_header_line)
    View mHeaderLine;
    @BindView(R.id.root_view)
    View mRootView;
    @BindView(R.id.myy_act_detail_banner)
    DetailBanner mBanner;
    @BindView(R.id.myy_act_detail_title)
    TextView mTitleTv;
    @BindView(R.id.myy_act_detail_nestedScrollView)
    NestedScrollView mScrollView;
    @BindView(R.id.myy_item_ticket_show_money)
    TextView mShowMoneyTv;
    @BindView(R.id.myy_act_detail_money_tag)
    View mMoneyTag;
    @BindView(R.id.myy_act_detail_money)
    TextView mMoneyTv;
    @BindView(R.id.myy_act_detail_location)
    TextView mLocationTv;
    @BindView(R.id.myy_act_detail_distance)
    TextView mDistanceTv;
    @BindView(R.id.myy_act_detail_read_num)
    TextView mBuyNumTv;
    @BindView(R.id.bottom_line)
    View mBottomLine;
    @BindView(R.id.myy_act_detail_join)
    TextView mJoinBtn;
    @BindView(R.id.myy_act_detail_webView)
    WebView mWebView;
    @BindView(R.id.myy_act_detail_e_all)
    TextView mEAll;
    @BindView(R.id.myy_act_detail_e_list)
    RecyclerView mEList;
    @BindView(R.id.myy_act_detail_e_num)
    TextView mENum;
    @BindView(R.id.myy_act_detail_e_empty)
    TextView mEEmpty;
    @BindView(R.id.myy_act_detail_shop_info_avatar)
    RoundedImageView mShopAvatar;
    @BindView(R.id.myy_act_detail_shop_info_name)
    TextView mShopName;
    @BindView(R.id.myy_act_detail_shop_info_num)
    TextView mShopNum;
    @BindView(R.id.myy_act_detail_introduce_layout)
    LinearLayout mLinearLayout;
    @BindView(R.id.myy_business_detail_time_list)
    RecyclerView mTimeRecyclerView;
    @BindView(R.id.myy_business_detail_time_empty)
    View mTimeEmptyView;
    /**
     * Set from the shop info in bindDetail and passed to BusinessInfoActivity; it stays 0 when the
     * detail has no shop info.
     */
    private long shopId;
    /**
     * Defaults to 0; sent with every detail request, and passed on to the ticket-use screen only
     * when type is 1.
     */
    private long ticketId;
    /**
     * Tab anchors in tab order, so a tab index is also a list index. Each position is a fraction
     * of scrollRange: the first is pinned to 0, the last to 1, and the middle ones are filled from
     * the page.
     */
    private List<BusinessActDetailEntity.SkipElementListBean> skipElements;
    /**
     * Turns true when the first anchor position arrives from the page; from then on a pending
     * measuring pass does nothing and stops rescheduling itself.
     */
    private boolean posittionOk;
    /**
     * Built as "latitude,longitude" for the navigation screen, e.g. 30.5 and 114.3 give
     * "30.5,114.3".
     */
    private String latLngText;
    private String sopt;
    private String title;
    /**
     * -1 when the launching bundle has no "activity_id".
     */
    private long activityId;
    /**
     * 1 selects the ticket flow (button label and UseBusinessTicketActivity); any other value
     * selects the order flow.
     */
    private int type;
    private BusinessActTimeAdapter mAdapter;
    /**
     * Session chosen in the time list; the join button refuses to proceed while it is null.
     */
    private BusinessActDetailEntity.TimesBean selectedBean;
    /**
     * A single instance that is added to and removed from the content root, so it is never shown
     * twice.
     */
    private NetErrorView netErrorView;
    /**
     * Largest scroll offset of mScrollView in pixels. It stays 0 until the first measuring pass,
     * and while it is 0 the scroll listener skips tab syncing.
     */
    private int scrollRange;
    /**
     * Counts measuring passes so that retries stop after the fourth pass.
     */
    private int num = 0;

    /**
     * Tab entry with a title only; both icon ids are 0, so the tab shows no icon.
     */
    public static class TabEntity implements com.flyco.tablayout.listener.CustomTabEntity {
        private String title;

        public TabEntity(String title) {
            this.title = title;
        }

        @Override
        public String getTabTitle() {
            return title;
        }

        @Override
        public int getTabSelectedIcon() {
            return 0;
        }

        @Override
        public int getTabUnselectedIcon() {
            return 0;
        }
    }

    @Override
    public void initPresenter() {
        presenter = new OrderPresenter2(this);
    }

    @Override
    public void readArguments(Bundle arguments) {
        // Missing extras fall back to -1, 0 and 0.
        activityId = arguments.getLong("activity_id", -1);
        ticketId = arguments.getLong("ticketId", 0);
        type = arguments.getInt("type", 0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Cleared before every reload because the time list is rebound with fresh data, so an
        // older pick would no longer match what is shown.
        selectedBean = null;
        presenter.loadBusinessActDetail(activityId, ticketId);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Attached before any data exists; the scrollRange > 0 guard keeps it away from
        // skipElements until the description has been measured.
        initScrollListener();
        netErrorView = new NetErrorView(this);
        mAdapter = new BusinessActTimeAdapter(this);
        mTimeRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mTimeRecyclerView.setAdapter(mAdapter);
        // The only place selectedBean becomes non-null.
        mAdapter.setOnItemClickListener(new ResultCallback<BusinessActDetailEntity.TimesBean>() {
            @Override
            public void onResult(BusinessActDetailEntity.TimesBean result) {
                BusinessActDetailActivity.this.selectedBean = result;
            }
        });
        // The join button text depends only on type, read once here.
        if (type == 1) {
            mJoinBtn.setText("去使用");
        } else {
            mJoinBtn.setText("参与活动");
        }
    }

    private void initScrollListener() {
        mScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The header fades in with scrolling. It is hidden below 20 px; above that, alpha
                // is scrollY / 300, so 150 px gives 0.5 and 300 px gives full opacity.
                if (scrollY < 20) {
                    mHeaderTv.setAlpha(0);
                    mHeaderLine.setAlpha(0);
                } else {
                    float alpha = (float) scrollY / 300;
                    mHeaderTv.setAlpha(alpha);
                    mHeaderLine.setAlpha(alpha);
                }
                // Within 100 px of the bottom the last tab is selected, and above the second
                // anchor the first tab. Otherwise the loop keeps the highest middle index already
                // passed, because later matches overwrite earlier ones. Example: range 2000,
                // positions 0, 0.25, 0.6, 1 and scrollY 1300 select index 1, then index 2.
                if (scrollRange > 0) {
                    if (scrollY + 100 > scrollRange) {
                        mTapView.setCurrentTab(skipElements.size() - 1);
                    } else if (scrollY < skipElements.get(1).getPosition() * scrollRange) {
                        mTapView.setCurrentTab(0);
                    } else {
                        for (int i = 1; i < skipElements.size() - 1; i++) {
                            if (scrollY > skipElements.get(i).getPosition() * scrollRange) {
                                mTapView.setCurrentTab(i);
                            }
                        }
                    }
                }
            }
        });
    }

    private void bindDetail(BusinessActDetailEntity data) {
        // Skip elements are bound first because loadDescription's measuring pass and the tab
        // listener read skipElements.
        bindSkipElements(data.getSkipElementList());
        bindComments(data.getCommentList(), data.getCommentNum());
        loadDescription(data.getDesc());
        ActDetailEntity.ShopInfo shopInfo = data.getShopInfo();
        if (shopInfo != null) {
            shopId = shopInfo.getId();
            Glide.with(mShopAvatar).load(ApiConfig.getImageUrl(shopInfo.getLogo())).apply(ApiConfig.applyImageOptions(null)).into(mShopAvatar);
            mShopName.setText(shopInfo.getName());
            mShopNum.setText(String.valueOf(shopInfo.getActNum()));
        }
        UserInfoEntity mInfoEntity = Hawk.get("hawk_user_info");
        // Hides the join button for the publisher: a cached user whose shop state is "1" and whose
        // token equals the activity's publisher token.
        if (mInfoEntity != null && "1".equals(mInfoEntity.getShopState()) && mInfoEntity.getUserToken().equals(data.getPubUserToken())) {
            mJoinBtn.setVisibility(View.GONE);
        }
        mTitleTv.setText(data.getTitle());
        // The struck-through market price shows only when it is positive and differs from the
        // price actually charged.
        if (data.getMarketPrice() > 0 && data.getMarketPrice() != data.getAmountPrice()) {
            mShowMoneyTv.setVisibility(View.VISIBLE);
            mShowMoneyTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            mShowMoneyTv.setText("¥" + data.getMarketPrice());
        } else {
            mShowMoneyTv.setVisibility(View.GONE);
        }
        // A zero or negative price shows the free text and hides the currency tag.
        if (data.getAmountPrice() <= 0) {
            mMoneyTag.setVisibility(View.GONE);
            mMoneyTv.setText("免费");
        } else {
            mMoneyTag.setVisibility(View.VISIBLE);
            mMoneyTv.setText(NumberFormatUtil.formatDecimal(data.getAmountPrice()));
        }
        mLocationTv.setText(data.getSpot());
        mBuyNumTv.setText("累计" + data.getSignupNum() + "人报名");
        // The cached location defaults to an empty BDLocation; an empty city means there is no
        // usable fix, so no distance is computed.
        BDLocation location = Hawk.get("hawk_location_info", new BDLocation());
        if (TextUtils.isEmpty(location.getCity())) {
            mDistanceTv.setText("未知距离");
        } else {
            LatLng local = new LatLng(location.getLatitude(), location.getLongitude());
            LatLng busyLocal = new LatLng(data.getLatitude(), data.getLongitude());
            // Meters are truncated to an int. At 1000 m or more, integer division keeps one
            // decimal without rounding: 2345 gives 23, then 2.3 km, and 2399 also gives 2.3.
            int distance = (int) DistanceUtil.getDistance(local, busyLocal);
            if (distance >= 1000) {
                float distanceKM = distance / 100 / 10.0F;  //转换成km并保留一位小数
                mDistanceTv.setText("距离" + distanceKM + "km");
            } else {
                mDistanceTv.setText("距离" + distance + "m");
            }
        }
        // Kept for the navigation click, which can happen after data is bound.
        title = data.getTitle();
        sopt = data.getSpot();
        latLngText = data.getLatitude() + "," + data.getLongitude();

        // A null session list leaves the adapter and the empty view as they were; an empty list
        // shows the empty view.
        if (data.getTimes() != null) {
            mAdapter.setData((ArrayList) data.getTimes(), true);
            if (data.getTimes().size() == 0) {
                mTimeEmptyView.setVisibility(View.VISIBLE);
            } else {
                mTimeEmptyView.setVisibility(View.GONE);
            }
        }


        // Two parallel lists with the head picture first: images holds full URLs from
        // ApiConfig.getImageUrl for the banner, and shareImages holds the raw values for the
        // preview screen, so banner index and preview index match. The items list must not be
        // null.
        List<ActDetailEntity.ImageBeanEntity> items = data.getItems();
        final ArrayList<String> images = new ArrayList<>();
        final ArrayList<String> shareImages = new ArrayList<>();
        images.add(ApiConfig.getImageUrl(data.getHeadPic()));
        shareImages.add(data.getHeadPic());
        for (int i = 0; i < items.size(); i++) {
            ActDetailEntity.ImageBeanEntity imageBeanEntity = items.get(i);
            shareImages.add(imageBeanEntity.getPic());
            images.add(ApiConfig.getImageUrl(imageBeanEntity.getPic()));
        }
        // Opens the preview at the clicked banner index, with the raw image list.
        mBanner.setOnBannerListener(new com.youth.banner.listener.OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                Bundle bundle = new Bundle();
                bundle.putInt("index", position);
                bundle.putStringArrayList("image", shareImages);
                bundle.putInt("type", 0);
                openActivity(bundle, PreviewImageActivity.class);
            }
        });
        // The banner auto-plays with a 5000 ms delay per page.
        mBanner.setImages(images)
                .isAutoPlay(true)
                .setDelayTime(5000)
                .a(new com.youth.banner.b.c() {
                    @Override
                    public void displayImage(Context context, Object path, com.youth.banner.view.RoundedImageView imageView) {
                        // Each path is loaded by Glide, center-cropped, with the shared image
                        // options.
                        Glide.with(context).load(path).apply(ApiConfig.applyImageOptions(null).centerCrop()).into(imageView);
                    }
                }).setOffscreenPageLimit(3).setBannerStyle(2).start();
    }

    /**
     * The reported count, not the list size, decides whether the list or the empty text shows. A
     * new adapter is created on each bind.
     */
    private void bindComments(List<ActCommentEntity> comments, long count) {
        if (count > 0) {
            mENum.setText("(" + count + ")");
            mEList.setVisibility(View.VISIBLE);
            mEEmpty.setVisibility(View.GONE);
            ActCommentAdapter adapter = new ActCommentAdapter(this);
            mEList.setLayoutManager(new LinearLayoutManager(this));
            mEList.setAdapter(adapter);
            adapter.setData((ArrayList) comments, true);
        } else {
            mEList.setVisibility(View.GONE);
            mEEmpty.setVisibility(View.VISIBLE);
        }
    }

    private void loadDescription(String desc) {
        // A null description leaves the WebView blank and schedules no measuring, so scrollRange
        // stays 0 and tab syncing stays off.
        if (desc != null) {
            // The page must define a getlocation function for the anchor queries below; JavaScript
            // is enabled right after the load call, before the page finishes.
            mWebView.loadDataWithBaseURL(null, desc, "text/html", "UTF-8", null);
            WebViewUtil.configureWebViewWithJs(mWebView, true);
            mWebView.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    if (mWebView != null)
                        mWebView.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // The null checks cover views that may no longer exist when the
                                // delayed pass runs.
                                if (!posittionOk && mWebView != null && mScrollView != null) {
                                    int childCount = mScrollView.getChildCount();
                                    if (childCount > 0) {
                                        View childAt = mScrollView.getChildAt(childCount - 1);
                                        // The cast requires the last child to carry FrameLayout
                                        // params. The range is its bottom plus margin and padding,
                                        // minus the viewport: bottom 3000, no margin or padding
                                        // and height 1200 give 1800.
                                        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) childAt.getLayoutParams();
                                        int bottom = childAt.getBottom() + lp.bottomMargin;
                                        scrollRange = bottom + mScrollView.getPaddingBottom() - mScrollView.getHeight();
                                        DebugLogUtil.d(scrollRange + "");
                                    }
                                    // ask the page for each anchor's relative position
                                    for (int i = 0; i < skipElements.size(); i++) {
                                        if (!TextUtils.isEmpty(skipElements.get(i).getElement())) {
                                            DebugLogUtil.d("getlocation(\"" + skipElements.get(i).getElement() + "\")");
                                            final int finalI = i;
                                            // The answers arrive asynchronously and come back as
                                            // JSON strings, so the quotes are stripped: "\"0.42\""
                                            // becomes 0.42. Empty or "null" answers are ignored,
                                            // and each is stored at the index captured in finalI.
                                            mWebView.evaluateJavascript("javascript:getlocation(\"" + skipElements.get(i).getElement() + "\")", new ValueCallback() {
                                                @Override
                                                public void onReceiveValue(Object o) {
                                                    handlePosition((String) o);
                                                }

                                                public void handlePosition(String o) {
                                                    DebugLogUtil.d(o);
                                                    if (!TextUtils.isEmpty(o) && !"null".equals(o)) {
                                                        skipElements.get(finalI).setPosition(Float.valueOf(o.replace("\"", "")));
                                                        posittionOk = true;
                                                    }
                                                }
                                            });
                                        }
                                    }
                                    // The retry decision is made before any answer can arrive. The
                                    // passes run at 500 ms, then 1 s, 2 s and 3 s apart; the
                                    // fourth increments num to 4 and stops, so at most four passes
                                    // run.
                                    num++;
                                    if (num <= 3) {
                                        mWebView.postDelayed(this, num * 1000);
                                    }
                                }
                            }
                        }, 500);
                }
            });
        }
    }

    private void bindSkipElements(List<BusinessActDetailEntity.SkipElementListBean> skipElementList) {
        // The list must hold at least one element; a single element is pinned first to 0 and then
        // to 1.
        skipElements = skipElementList;

        skipElements.get(0).setPosition(0);
        skipElements.get(skipElements.size() - 1).setPosition(1);
        ArrayList<com.flyco.tablayout.listener.CustomTabEntity> data = new ArrayList<>();
        for (int i = 0; i < skipElementList.size(); i++) {
            // Tabs are built in list order, so tab positions line up with skipElements indices.
            data.add(new TabEntity(skipElementList.get(i).getName()));
        }
        mTapView.setTabData(data);
        mTapView.setOnTabSelectListener(new com.flyco.tablayout.listener.OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Tab 0 scrolls to the top. Other tabs scroll to the anchor's pixel offset plus 20
                // px, so the listener's strict comparison selects that tab: range 1800 and
                // position 0.42 give 756 + 20 = 776.
                if (position == 0) {
                    mScrollView.smoothScrollTo(0, 0);
                } else {
                    mScrollView.smoothScrollTo(0, (int) (scrollRange * skipElements.get(position).getPosition()) + 20);
                }

            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    @OnClick({R.id.myy_act_detail_shop_info_layout, R.id.myy_act_detail_e_all, R.id.myy_act_detail_join, R.id.myy_header_back, R.id.myy_header_right, R.id.myy_act_detail_location_layout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.myy_act_detail_location_layout:
                Bundle bundle = new Bundle();
                bundle.putString("sopt_addr", sopt);
                bundle.putString("sopt_latlng", latLngText);
                bundle.putString("sopt_name", title);
                openActivity(bundle, NavigationActivity.class);
                break;
            case R.id.myy_act_detail_e_all:
                Bundle b = new Bundle();
                b.putLong("id", activityId);
                openActivity(b, ActCommentListActivity.class);
                break;
            case R.id.myy_act_detail_join:
                // A session must be picked before anything opens.
                if (selectedBean == null) {
                    ToastUtil.showShortToast("请选择活动班次后报名");
                    return;
                }
                // A free session goes to sign-up with the session id as "activity_id". A paid one
                // goes to the ticket-use screen when type is 1, otherwise to order creation; both
                // pass the activity id, the session id as "act" and the begin time as "time".
                if (selectedBean.getAmountPrice() == 0) {
                    Bundle bundle1 = new Bundle();
                    bundle1.putString("time", selectedBean.getName());
                    bundle1.putLong("activity_id", selectedBean.getId());
                    openActivity(bundle1, SignUpActivity.class);
                } else {
                    if (type == 1) {
                        Bundle bundle1 = new Bundle();
                        bundle1.putLong("id", activityId);
                        bundle1.putLong("ticketId", ticketId);
                        bundle1.putLong("act", selectedBean.getId());
                        bundle1.putLong("time", selectedBean.getBeginTime());
                        openActivity(bundle1, UseBusinessTicketActivity.class);
                    } else {
                        Bundle bundle1 = new Bundle();
                        bundle1.putLong("id", activityId);
                        bundle1.putLong("act", selectedBean.getId());
                        bundle1.putLong("time", selectedBean.getBeginTime());
                        openActivity(bundle1, CreateBusinessOrderActivity.class);
                    }
                }
                break;
            case R.id.myy_act_detail_shop_info_layout:
                Bundle b1 = new Bundle();
                b1.putLong("id", shopId);
                openActivity(b1, BusinessInfoActivity.class);
                break;
            case R.id.myy_header_back:
                finish();
                break;
            case R.id.myy_header_right:
                // Shows a progress message; both share callbacks hide it.
                showMessage("请稍后...");
                share();
                break;
        }
    }

    private void share() {
        // Requests share info for this activity; the dialog opens only after the request succeeds.
        ShareUtil.submit("8", activityId, new ActTempletContract.DataCallback() {
            @Override
            public void onSuccess(Object o) {
                final ShareInfoEntity shareEntity = (ShareInfoEntity) o;
                hideProgress();
                ShareDialog menuDialog = new ShareDialog(BusinessActDetailActivity.this, new MenuDialog.OnMenuClickListener() {
                    @Override
                    public void onItemSelected(int position) {
                        // Index 0 uses the mini-program share when the entity has a mini-program
                        // URL, otherwise a web page to WEIXIN. Index 1 uses WEIXIN_CIRCLE, 2 uses
                        // QQ, and any other index falls back to WEIXIN.
                        switch (position) {
                            case 0:
                                if (TextUtils.isEmpty(shareEntity.getMiniprogramUrl())) {
                                    ShareUtil.shareWebPageEntity(BusinessActDetailActivity.this, SHARE_MEDIA.WEIXIN, shareEntity);
                                } else {
                                    ShareUtil.shareMiniProgramEntity(BusinessActDetailActivity.this, shareEntity);
                                }
                                break;
                            case 1:
                                ShareUtil.shareWebPageEntity(BusinessActDetailActivity.this, SHARE_MEDIA.WEIXIN_CIRCLE, shareEntity);
                                break;
                            case 2:
                                ShareUtil.shareWebPageEntity(BusinessActDetailActivity.this, SHARE_MEDIA.QQ, shareEntity);
                                break;
                            default:
                                ShareUtil.shareWebPageEntity(BusinessActDetailActivity.this, SHARE_MEDIA.WEIXIN, shareEntity);
                                break;
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                menuDialog.show();
            }

            @Override
            public void onFailure(String s) {
                ToastUtil.showShortToast("调起分享失败");
                LogUtils.log("myy", s);
                hideProgress();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // The WebView is released before the superclass teardown.
        WebViewUtil.destroyWebView(mWebView);
        super.onDestroy();
    }

    @Override
    public void onSuccess(Object data) {
        // Any other result type is ignored; a successful bind removes the error overlay if it was
        // showing.
        if (data instanceof BusinessActDetailEntity) {
            bindDetail((BusinessActDetailEntity) data);
            ((ViewGroup) findViewById(android.R.id.content)).removeView(netErrorView);
        }
    }

    @Override
    public void onFailure(String msg) {
        // Only a lost connection shows the overlay. Removing it first avoids adding a view that
        // already has a parent, which Android rejects. Its button retries with the same ids.
        if (!NetworkUtil.isNetworkAvailable()) {
            ((ViewGroup) findViewById(android.R.id.content)).removeView(netErrorView);
            ((ViewGroup) findViewById(android.R.id.content)).addView(netErrorView);
            findViewById(R.id.myy_widget_empty_btn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    presenter.loadBusinessActDetail(activityId, ticketId);
                }
            });
        } else {
            // With a connection present, the failure shows as a toast with the server message.
            ToastUtil.showShortToast("详情获取失败:" + msg);
        }
    }

    @Override
    public int getLayoutId() {
        // The layout must contain every view bound above, plus the header back and right buttons.
        return R.layout.myy_activity_business_act_detail;
    }


}
