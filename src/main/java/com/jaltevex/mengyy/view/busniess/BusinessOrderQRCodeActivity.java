/*
 * Shows the pickup code for one order. It reads the order id from the launch arguments, asks
 * OrderPresenter2 to load that order, and fills in the avatar, name, code text, a QR image and a
 * validity line. initData uses the orderId that readArguments stored. The presenter replies
 * through onSuccess with a BusinessOrderCodeEntity, or through onFailure with a message, and a
 * failure closes the screen.
 */
package com.jaltevex.mengyy.view.busniess;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.king.zxing.util.CodeUtils;
import com.jaltevex.mengyy.R;
import com.jaltevex.mengyy.ApiConfig;
import com.jaltevex.mengyy.base.BaseActivity;
import com.jaltevex.mengyy.presenter.OrderPresenter2;
import com.jaltevex.mengyy.util.DateUtil;
import com.jaltevex.mengyy.util.ToastUtil;
import com.jaltevex.mengyy.module.bean.BusinessOrderCodeEntity;
import com.jaltevex.mengyy.view.pay.BusinessContract;
import com.jaltevex.mengyy.widget.roundedimageview.RoundedImageView;

/**
 *
 * @描述 商家端订单取票二维码界面
 *
 */
public class BusinessOrderQRCodeActivity extends BaseActivity<OrderPresenter2> implements
    BusinessContract.BaseDetailView {

  @BindView(R.id.myy_business_code_icon)
  RoundedImageView myyBusinessCodeIcon;
  @BindView(R.id.myy_business_code_title)
  TextView myyBusinessCodeTitle;
  @BindView(R.id.myy_business_code_state)
  TextView myyBusinessCodeState;
  @BindView(R.id.myy_business_code_code)
  TextView myyBusinessCodeCode;
  @BindView(R.id.myy_business_code_image)
  ImageView myyBusinessCodeImage;

  private long orderId; // 订单号

  @Override
  public int getLayoutId() {
    return R.layout.myy_activity_business_order_qrcode;
  }

  @Override
  public void initPresenter() {
    this.presenter = new OrderPresenter2(this);
  }

  @Override
  public void readArguments(Bundle bundle) {
    // A bundle without an "id" key gives 0, not an error.
    orderId = bundle.getLong("id", 0);
  }

  @Override
  public void initData(Bundle bundle) {
    initHeader("取票码", true, false, false, null, 0);
    if (orderId < 0) {
      // finish() only asks for the screen to close, so the toast below still shows; the return
      // stops the load from being requested.
      finish();
      ToastUtil.showShortToast("订单信息获取异常，请稍后再试");
      return;
    }
    presenter.loadOrderCode(orderId);
  }

  @OnClick({R.id.myy_header_back})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.myy_header_back:
        finish();
        break;
    }
  }

  private void showOrderCode(BusinessOrderCodeEntity entity) {
    // ApiConfig supplies the image URL and the request options; centerCrop makes the picture fill
    // the rounded icon.
    Glide.with(myyBusinessCodeIcon)
        .load(ApiConfig.getImageUrl(entity.getHeadPic()))
        .apply(ApiConfig.applyImageOptions(null).centerCrop())
        .into(myyBusinessCodeIcon);
    myyBusinessCodeTitle.setText(entity.getName());
    myyBusinessCodeCode.setText("取票码：" + entity.getCheckCode());
    // The QR bitmap encodes the same check code shown as text, with 500 as the size argument.
    myyBusinessCodeImage.setImageBitmap(CodeUtils.createQRCode(entity.getCheckCode(), 500));
    // State "1" is checked before any dates, so a used code shows the used suffix even after it
    // has expired. For other states the end time, in epoch milliseconds, is compared with now. For
    // example, an end 1000 ms in the past adds the expired suffix, and an end still ahead shows
    // the plain date range.
    if ("1".equals(entity.getState())) {
      myyBusinessCodeState.setText(
          "有效期：" + DateUtil.formatWithPattern(entity.getBeginTime(), "yyyy/MM/dd") + " - "
              + DateUtil.formatWithPattern(entity.getEndTime(), "yyyy/MM/dd") + "(已消费)");
    } else {
      if (entity.getEndTime() < System.currentTimeMillis()) {
        myyBusinessCodeState.setText(
            "有效期：" + DateUtil.formatWithPattern(entity.getBeginTime(), "yyyy/MM/dd") + " - "
                + DateUtil.formatWithPattern(entity.getEndTime(), "yyyy/MM/dd") + "(已过期)");
      } else {
        myyBusinessCodeState.setText(
            "有效期：" + DateUtil.formatWithPattern(entity.getBeginTime(), "yyyy/MM/dd") + " - "
                + DateUtil.formatWithPattern(entity.getEndTime(), "yyyy/MM/dd"));
      }
    }
  }

  /**
   * The cast expects the presenter to pass a BusinessOrderCodeEntity; any other type throws
   * ClassCastException.
   */
  @Override
  public void onSuccess(Object object) {
    // 显示取票码信息
    BusinessOrderCodeEntity entity = (BusinessOrderCodeEntity) object;
    showOrderCode(entity);
  }

  @Override
  public void onFailure(String message) {
    ToastUtil.showShortToast(message);
    finish();
  }
}
