/*
 * Shows a read-only preview of an activity that is being published. The data comes from the Hawk
 * entry "hawk_preview_item", which initView reads and then deletes, so it can be shown only once.
 * initView adds a WebView for the HTML description and fades the header with the scroll position.
 * The first onResume runs bindData, which fills title, price, distance, time, person limit and
 * banner, and saves the address fields that the location click passes to NavigationActivity.
 * Publish closes the preview and opens PublishActActivity with type 1, and onDestroy releases the
 * WebView.
 */
package com.jaltevex.mengyy.view.act_publish;

import android.content.Context;
import android.os.Bundle;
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
import com.bumptech.glide.request.RequestOptions;
import com.jaltevex.mengyy.ApiConfig;
import com.jaltevex.mengyy.R;
import com.jaltevex.mengyy.base.BaseActivity;
import com.jaltevex.mengyy.module.bean.ActDetailEntity;
import com.jaltevex.mengyy.util.DateUtil;
import com.jaltevex.mengyy.util.ToastUtil;
import com.jaltevex.mengyy.util.WebViewUtil;
import com.jaltevex.mengyy.view.act_detail.NavigationActivity;
import com.tencent.smtt.sdk.WebView;
import com.youth.banner.DetailBanner;
import com.youth.banner.view.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 活动预览
 */
public class PreviewActActivity extends BaseActivity  {

   @BindView(R.id.myy_header_title) TextView mHeaderTv;
   @BindView(R.id.myy_header_line) View mHeaderLine;
   @BindView(R.id.myy_act_detail_nestedScrollView) NestedScrollView mScrollView;
   @BindView(R.id.myy_act_detail_introduce_layout) LinearLayout mLinearLayout;
   /**
    * Created in code in initView rather than bound from the layout, and added to mLinearLayout;
    * onDestroy destroys it.
    */
   WebView webView;

   @Override public int getLayoutId() {
      return R.layout.myy_activity_act_preview;
   }

   @Override public void readArguments(Bundle args) {

   }

   @Override protected void onResume() {
      super.onResume();
      // bindData runs on the first resume only, so returning to the screen doesn't rebuild the
      // banner or reload the description.
      if (!loaded)
      {
         loaded = true;
         bindData();
      }
   }

   @Override public void initView(Bundle savedInstanceState) {
      webView = WebViewUtil.createWebView(this);
      mLinearLayout.addView(webView);
      mHeaderTv.setText("活动预览");
      actDetail = Hawk.get("hawk_preview_item");
      // Deleting right after reading means a recreated activity finds no entry, shows the toast
      // and finishes.
      Hawk.delete("hawk_preview_item");
      // finish() doesn't return from this method, so the scroll listener below is still set.
      // bindData assumes actDetail is non-null.
      if (actDetail == null)
      {
         ToastUtil.showShortToast("无预览数据");
         finish();
      }
      mScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
         public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
            // Below 20 px the header is hidden. Above that its alpha is scrollY / 300, so 150 px
            // gives 0.5, and at 20 px it jumps straight to about 0.067.
            if (scrollY < 20)
            {
               mHeaderTv.setAlpha(0);
               mHeaderLine.setAlpha(0);
            } else
            {
               float alpha = (float) scrollY / 300;
               mHeaderTv.setAlpha(alpha);
               mHeaderLine.setAlpha(alpha);
            }
         }
      });
   }

   private boolean loaded;

   @Override public void initPresenter() {
   }

   /**
    * These three fields are filled only when the coordinates are non-zero; otherwise the location
    * click passes nulls.
    */
   private String spotName;//地点名
   private String actSpot;//地址
   private String latLng;//经纬度
   @BindView(R.id.myy_act_detail_banner) DetailBanner mBanner;
   @BindView(R.id.myy_act_detail_title) TextView mTitleTv;
   @BindView(R.id.myy_act_detail_money_tag) View mMoneyTag;
   @BindView(R.id.myy_act_detail_money) TextView mMoneyTv;
   @BindView(R.id.myy_act_detail_location) TextView mLocationTv;
   @BindView(R.id.myy_act_detail_distance) TextView mDistanceTv;
   @BindView(R.id.myy_act_detail_time) TextView mTimeTv;
   @BindView(R.id.myy_act_detail_overtime) TextView mOverTimeTv;
   @BindView(R.id.myy_act_detail_family) TextView mFamilyJoinTv;
   @BindView(R.id.myy_act_detail_family_limit) TextView mFamilyLimitTv;
   private ActDetailEntity actDetail;

   private void bindData() {
      if (actDetail.getDesc() != null)//活动描述
      {
         // The description is a raw HTML string loaded with no base URL.
         webView.loadDataWithBaseURL(null, actDetail.getDesc(), "text/html", "UTF-8", null);
      }
      // title
      mTitleTv.setText(actDetail.getSpotName() + "  |  " + actDetail.getTitle());
      // 费用
      if (actDetail.getTicketCost() <= 0)
      {
         mMoneyTag.setVisibility(View.GONE);
         mMoneyTv.setText("[暂无报价]");
      } else
      {
         mMoneyTag.setVisibility(View.VISIBLE);
         mMoneyTv.setText(actDetail.getTicketCost() + "");
      }

      // 距离
      BDLocation userLocation = Hawk.get("hawk_location_info", new BDLocation());
      // Distance is shown only when the activity has a province and the stored user location has a
      // city. If no location is stored, an empty BDLocation is used, which leads to the
      // unknown-distance text.
      if (TextUtils.isEmpty(actDetail.getProvince()) || userLocation.getCity() == null)
      {
         mDistanceTv.setText("[未知距离]");
      } else
      {
         LatLng p1 = new LatLng(userLocation.getLatitude(), userLocation.getLongitude()); // 用户当前位置坐标
         LatLng p2 = new LatLng(actDetail.getLatitude(), actDetail.getLongitude());// 活动地点坐标
         int distance = (int) DistanceUtil.getDistance(p1, p2);
         if (distance >= 1000)
         {
            // The integer division truncates to one decimal place: 12345 m becomes 12345 / 100 =
            // 123, then 12.3 km.
            float f = distance / 100 / 10F;
            mDistanceTv.setText("距离" + f + "km");
         } else
         {
            mDistanceTv.setText("距离" + distance + "m");
         }
      }
      // 地址
      mLocationTv.setText(actDetail.getActSpot());
      // 时间
      if (actDetail.getBeginTime() <= 0)
      {
         mTimeTv.setText("[未填写活动时间]");
         mOverTimeTv.setText("[未填写活动时间]");
      } else
      {
         mTimeTv.setText(DateUtil.formatDateRange(actDetail.getBeginTime(), actDetail.getEndTime()));
         // Index 0 is read as days and index 1 as hours. 0 days and 0 hours shows registration
         // closed, 0 days and 5 hours shows "5小时后截止报名", and one day or more leaves the text blank.
         int[] daysAHours = DateUtil.getCountdownDaysAndHours(actDetail.getEndTime());
         if (daysAHours[0] == 0)
         {
            // 一天内截止报名
            if (daysAHours[1] == 0)
            {
               mOverTimeTv.setText("已截止报名");
            } else
            {
               mOverTimeTv.setText(daysAHours[1] + "小时后截止报名");
            }
         } else
         {
            // 距截止报名超过一天
            mOverTimeTv.setText("");
         }
      }
      // 人数
      if("3".equals(actDetail.getLimitsStyle())){
			mFamilyLimitTv.setText("不限人数");
		}else {
			if (actDetail.getLimits() <= 0)
			{
				mFamilyLimitTv.setText("[未填写活动人数]");
			} else
			{
				if ("1".equals(actDetail.getLimitsStyle()))
				{
					mFamilyLimitTv.setText(actDetail.getLimits() + "组家庭");
				} else
				{
					mFamilyLimitTv.setText(actDetail.getLimits() + "人");
				}
			}
		}
      // A preview has no participants, so both counts are fixed at zero.
      mFamilyJoinTv.setText("已参加0组家庭0个人");
      // 地址信息
      if (actDetail.getLongitude() != 0 && actDetail.getLatitude() != 0)
      {
         spotName = actDetail.getSpotName();
         actSpot = actDetail.getActSpot();
         latLng = actDetail.getLatitude() + "," + actDetail.getLongitude();
      }

      // banner
      List<ActDetailEntity.ImageBeanEntity> items = actDetail.getItems();
      List<Object> images = new ArrayList<>();
      // The head picture is always the first banner image, followed by each item's picture in
      // order.
      images.add(ApiConfig.getImageUrl(actDetail.getHeadPic()));
      if (items != null && items.size() > 0)
      {
         for (int i = 0; i < items.size(); i++)
         {
            images.add(ApiConfig.getImageUrl(items.get(i).getPic()));
         }

      }
      // Auto-play is off. Each image path is loaded with Glide using the app's image options,
      // center-cropped.
      mBanner.setImages(images).isAutoPlay(false)
         .a(new com.youth.banner.b.c() {
            @Override
            public void displayImage(Context context, Object path, RoundedImageView imageView) {
               Glide.with(context).load(path).apply(ApiConfig.applyImageOptions((RequestOptions) null).centerCrop()).into(imageView);
            }
         })
         .setOffscreenPageLimit(3).setBannerStyle(2).start();
   }

   @OnClick({R.id.myy_act_detail_location_layout, R.id.myy_header_back, R.id.myy_header_right, R.id.myy_act_publish_publish})
   public void onClick(View v) {
      Bundle bundle;
      switch (v.getId())
      {
         case R.id.myy_act_detail_location_layout:
            bundle = new Bundle();
            bundle.putString("sopt_addr", actSpot);
            bundle.putString("sopt_latlng", latLng);
            bundle.putString("sopt_name", spotName);
            openActivity(bundle, NavigationActivity.class);
            break;
         case R.id.myy_header_back:
            finish();
            break;
         // The preview finishes before PublishActActivity opens with type 1. The header right view
         // is bound to this method but has no case here, so clicks on it do nothing.
         case R.id.myy_act_publish_publish:
            bundle = new Bundle();
            bundle.putInt("type", 1);
            finish();
            openActivity(bundle, PublishActActivity.class);
            break;
      }
   }

   @Override
   protected void onDestroy() {
      // The WebView is released before super.onDestroy.
      WebViewUtil.destroyWebView(webView);
      super.onDestroy();
   }


}
