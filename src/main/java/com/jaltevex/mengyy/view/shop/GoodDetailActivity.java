/*
 * Product detail screen that loads the product images and fades in the header title and divider as
 * the page scrolls. Its join button opens BuyGoodActivity. No presenter or arguments are used; all
 * the work happens in initView and the click handler.
 */
package com.jaltevex.mengyy.view.shop;

import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jaltevex.mengyy.ApiConfig;
import com.jaltevex.mengyy.R;
import com.jaltevex.mengyy.base.BaseActivity;

public class GoodDetailActivity extends BaseActivity {

  @BindView(R.id.myy_act_detail_nestedScrollView)
  NestedScrollView mScrollView;
  /**
   * The title and line keep the layout's own alpha until the first scroll event arrives, since
   * only the scroll listener changes it.
   */
  @BindView(R.id.myy_header_title)
  View mTagLayout;
  @BindView(R.id.myy_header_line)
  View mTagLine;
  @BindView(R.id.myy_good_pic)
  ImageView mGoodPic;
  @BindView(R.id.myy_act_detail_banner)
  ImageView mHeaderIv;

  @Override
  public int getLayoutId() {
    return R.layout.myy_activity_good_detail;
  }

  /**
   * No presenter is created, so this screen makes no requests of its own.
   */
  @Override
  public void initPresenter() {

  }

  @Override
  public void initData(Bundle bundle) {

  }

  @Override
  public void initView(Bundle bundle) {
    Glide.with(this)
        .load("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1548652383802&di=87ef793f5c085c46a093b48f55401e6a&imgtype=0&src=http%3A%2F%2Fimg2.99114.com%2Fgroup10%2FM00%2FA8%2F3C%2FrBADsloy3UyAIe9xAAF9oC4Vo8I569.jpg")
        .apply(ApiConfig.applyImageOptions((RequestOptions) null))
        .into(mGoodPic);
    Glide.with(this)
        .load("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1548652383802&di=87ef793f5c085c46a093b48f55401e6a&imgtype=0&src=http%3A%2F%2Fimg2.99114.com%2Fgroup10%2FM00%2FA8%2F3C%2FrBADsloy3UyAIe9xAAF9oC4Vo8I569.jpg")
        .apply(ApiConfig.applyImageOptions((RequestOptions) null).centerInside())
        .into(mHeaderIv);
    // Alpha is 0 below 20 px of scroll, then scrollY / 300. For example, 150 px gives 0.5 and 300
    // px gives 1, while at exactly 20 px it jumps from 0 to about 0.067. Beyond 300 px the
    // computed value keeps growing past 1.
    mScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
      @Override
      public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        if (scrollY < 20) {
          mTagLayout.setAlpha(0f);
          mTagLine.setAlpha(0f);
        } else {
          float alpha = scrollY / 300f;
          mTagLayout.setAlpha(alpha);
          mTagLine.setAlpha(alpha);
        }
      }
    });
  }

  @OnClick({R.id.myy_header_back, R.id.myy_act_detail_join})
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.myy_header_back:
        finish();
        break;
      case R.id.myy_act_detail_join:
        // No extras are passed; BuyGoodActivity reads no arguments.
        openActivity(null, BuyGoodActivity.class);

        break;
    }
  }
}
