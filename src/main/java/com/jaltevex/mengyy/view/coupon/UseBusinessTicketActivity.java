/*
 * Shows an order form for redeeming a coupon ticket on one activity session at a price of zero,
 * then asks the presenter to use the ticket. readArguments stores the ids and session time that
 * initView then uses to request the ticket details and print the session line, so it has to run
 * first. The presenter answers through onSuccess, which either fills in the ticket (name,
 * struck-through market price, optional verification form) or shows the success dialog. The
 * contact name and phone are shared with later visits through a Hawk entry, which initView reads
 * and the commit click writes.
 */
package com.jaltevex.mengyy.view.coupon;

import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.orhanobut.hawk.Hawk;
import com.jaltevex.mengyy.MainActivity;
import com.jaltevex.mengyy.R;
import com.jaltevex.mengyy.base.BaseActivity;
import com.jaltevex.mengyy.presenter.SignPresenter;
import com.jaltevex.mengyy.util.DateUtil;
import com.jaltevex.mengyy.util.ToastUtil;
import com.jaltevex.mengyy.util.IdCardUtils;
import com.jaltevex.mengyy.module.bean.CouponTicketEntity;
import com.jaltevex.mengyy.module.bean.OrderTicketEntity;
import com.jaltevex.mengyy.module.bean.UserInfoEntity;
import com.jaltevex.mengyy.view.pay.CouponContract;
import com.jaltevex.mengyy.view.act_order.OrderListActivity;
import com.jaltevex.mengyy.widget.TipDialog;
import com.jaltevex.mengyy.widget.VerifyContentView;
import com.jaltevex.mengyy.widget.autohideime.AutoHideImeHelper;

public class UseBusinessTicketActivity
    extends BaseActivity<SignPresenter>
    implements CouponContract.ContractView {

  /**
   * Filled in by UseBusinessTicketActivity_ViewBinding and set back to null by its unbind.
   */
  @BindView(R.id.myy_create_order_time) TextView myyCreateOrderTime;
  @BindView(R.id.myy_item_ticket_title) TextView myyItemTicketTitle;
  @BindView(R.id.myy_coupon_money) TextView myyCouponMoney;
  @BindView(R.id.myy_coupon_money_market) TextView myyCouponMoneyMarket;
  @BindView(R.id.myy_create_order_name) EditText myyCreateOrderName;
  @BindView(R.id.myy_create_order_phone) EditText myyCreateOrderPhone;
  @BindView(R.id.myy_create_order_container) LinearLayout myyCreateOrderContainer;

  private long businessId;
  private long ticketId;
  private long actId;
  private long showTime;
  /**
   * "buy" plus the logged-in phone, so each account keeps its own saved contact; read in initView
   * and overwritten on every valid commit.
   */
  private String orderCacheKey;
  /**
   * Stays null unless the loaded ticket has verification items; when it is null, commit skips
   * verification and sends a null list.
   */
  private VerifyContentView verifyContentView;

  @Override
  public int getLayoutId() {
    return R.layout.myy_activity_use_business_ticket;
  }

  @Override
  public void initPresenter() {
    presenter = new SignPresenter(this);
  }

  @Override
  public void readArguments(Bundle bundle) {
    // A missing extra becomes 0 rather than failing.
    businessId = bundle.getLong("id", 0);
    actId = bundle.getLong("act", 0);
    ticketId = bundle.getLong("ticketId", 0);
    showTime = bundle.getLong("time", 0);
  }

  @Override
  public void initView(Bundle savedInstanceState) {
    AutoHideImeHelper.bind(this);
    initHeader("订单填写", true, true, false, null, 0);
    // The ticket details come back as a CouponTicketEntity in onSuccess, where showTicketInfo
    // builds the price and verification views.
    presenter.loadCouponTicket(ticketId, actId);
    myyCreateOrderTime.setText(
        "已选活动场次："
            + DateUtil.formatWithPattern(showTime, "yyyy.MM.dd (E)"));
    UserInfoEntity user = Hawk.get("hawk_user_info");
    // For an account phone P the key is "buyP", so switching accounts does not show another
    // account's contact.
    orderCacheKey = "buy" + user.getPhone();
    // cached contact is stored as "name#phone"
    String cacheUser = Hawk.get(orderCacheKey);
    // With nothing cached, only the phone is prefilled from the account and the name is left
    // empty; the selection calls put the cursor after the text.
    if (TextUtils.isEmpty(cacheUser)) {
      myyCreateOrderPhone.setText(user.getPhone());
      myyCreateOrderPhone.setSelection(myyCreateOrderPhone.getText().length());
    } else {
      // The entry is split on '#', so "A#123" fills the name with "A" and the phone with "123".
      String[] userInfo = cacheUser.split("#");
      myyCreateOrderName.setText(userInfo[0]);
      myyCreateOrderName.setSelection(userInfo[0].length());
      myyCreateOrderPhone.setText(userInfo[1]);
      myyCreateOrderPhone.setSelection(userInfo[1].length());
    }
  }

  private void showTicketInfo(CouponTicketEntity data) {
    myyItemTicketTitle.setText(data.getName());
    // The market price is shown struck through beside a fixed "¥ 0", because the ticket is
    // redeemed for free.
    myyCouponMoneyMarket.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
    myyCouponMoney.setText("¥ 0");
    myyCouponMoneyMarket.setText("¥" + data.getAmount());
    // The verification form is added only when the ticket lists verification items, and it is
    // given a ticket bean with a count of 1.
    if (data.getVerifyContentList().size() > 0) {
      verifyContentView = new VerifyContentView(this);
      OrderTicketEntity.TicketBean ticketBean = new OrderTicketEntity.TicketBean();
      ticketBean.setTicketId(data.getId());
      ticketBean.setTicketName(data.getName());
      ticketBean.setNum(1);
      ticketBean.setVerifyContentList(data.getVerifyContentList());
      verifyContentView.setTicketBean(ticketBean);
      myyCreateOrderContainer.addView(verifyContentView);
    }
  }

  @Override
  public void onSuccess(Object data) {
    // Every result that is not a CouponTicketEntity is taken as a successful redemption.
    if (data instanceof CouponTicketEntity) {
      showTicketInfo((CouponTicketEntity) data);
    } else {
      new TipDialog(this,
          "门票使用成功，将为您免费发起该场次的约伴活动，可到订单管理界面查看使用情况。",
          "知道了",
          false).setListener(new TipDialog.TipDialogListener() {
        @Override
        public void onConfirm() {
          // The order list is opened after the main screen, so it is the last screen started.
          openActivity(null, MainActivity.class);
          openActivity(null, OrderListActivity.class);
        }

        @Override
        public void onCancel() {

        }
      }).show();
    }
  }

  @Override
  public void onFailure(String msg) {
    ToastUtil.showShortToast(msg);
  }

  @OnClick({ R.id.myy_header_back,  R.id.myy_create_order_commit })
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.myy_header_back:
        finish();
        break;
      case R.id.myy_create_order_commit:
        // The checks run in order (phone, then name, then verification), and the first failure
        // stops the submit; a failed verification returns here without a dialog.
        if (!IdCardUtils.isValidPhone(myyCreateOrderPhone.getText().toString())) {
          new TipDialog(this, "您输入的联系人手机号不正确，请检查后重新提交", "知道了").show();
          return;
        }
        if (TextUtils.isEmpty(myyCreateOrderName.getText().toString())) {
          new TipDialog(this, "您还未输入联系人姓名，请检查后重新提交", "知道了").show();
          return;
        }
        if (verifyContentView != null && !verifyContentView.getIsAllVerify()) {
          return;
        }
        String user = myyCreateOrderName.getText().toString();
        String phone = myyCreateOrderPhone.getText().toString();
        // The contact is cached before the request is sent, so it is kept even if the redemption
        // then fails.
        Hawk.put(orderCacheKey, user + "#" + phone);
        presenter.useCouponTicket(ticketId,
            actId,
            verifyContentView == null ?
                null :
                verifyContentView.getTicketBean().getVerifyContentList(),
            "1",
            user,
            phone);
        break;
    }
  }
}
