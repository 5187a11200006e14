/*
 * Lets the user withdraw part or all of the balance passed in by WalletActivity. A text watcher
 * keeps the typed amount in a money format. On submit the amount is checked for being present and
 * at least 2, and then WithdrawPresenter checks whether a WeChat account is bound. Its answer
 * reaches onBooleanResult, which shows either a confirm dialog that sends the withdrawal or a
 * prompt leading to AccountNSafeActivity. A completed withdrawal arrives in onWithdrawResult,
 * which hands over to WithdrawProcessActivity.
 */
package com.jaltevex.mengyy.view.user;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaltevex.mengyy.R;
import com.jaltevex.mengyy.di.WithdrawActivityModule;
import com.jaltevex.mengyy.di.WithdrawComponentImpl;
import com.jaltevex.mengyy.base.BaseActivity;
import com.jaltevex.mengyy.presenter.WithdrawPresenter;
import com.jaltevex.mengyy.util.ToastUtil;
import com.jaltevex.mengyy.module.bean.BooleanResultEntity;
import com.jaltevex.mengyy.module.bean.WithdrawResultEntity;
import com.jaltevex.mengyy.view.setting.AccountNSafeActivity;
import com.jaltevex.mengyy.widget.TipDialog;

public class WithdrawActivity extends BaseActivity<WithdrawPresenter> implements WithdrawContract.View2 {
  @BindView(R.id.myy_item_home_money)
  TextView mMoneyTv;
  @BindView(R.id.myy_item_home_ava_money)
  TextView mAvaMoneyTv;
  @BindView(R.id.myy_item_home_input_money)
  EditText mInputMoneyEt;
  @BindView(R.id.myy_item_home_input_money_layout)
  LinearLayout mMoneyLayout;
  @BindView(R.id.myy_item_home_input_money_tag)
  TextView mMoneyTag;
  /**
   * Starts as the balance text from the caller, or "0.0" when the key is missing. On submit it is
   * overwritten with the typed amount.
   */
  private String money;

  @Override
  public void initPresenter() {
    // The activity goes into WithdrawActivityModule and is passed to the built component's inject.
    // No presenter is constructed directly here.
    WithdrawComponentImpl.builder().module(new WithdrawActivityModule(this)).build().inject(this);
  }

  @Override
  public void readArguments(Bundle bundle) {
    money = bundle.getString("money", "0.0");
  }

  @Override
  public int getLayoutId() {
    return R.layout.myy_activity_withdraw;
  }

  @Override
  public void initData(Bundle savedInstanceState) {
    initHeader("零钱提现", true, false, false, "", 0);
    mMoneyTv.setText(money);
    mAvaMoneyTv.setText(money);
    mInputMoneyEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        // Focus changes switch both the label colour and the image behind the input frame.
        if (hasFocus) {
          mMoneyTag.setTextColor(getResources().getColor(R.color.main_color));
          mMoneyLayout.setBackgroundResource(R.mipmap.myy_lingqiantixian_shurujinekuang_);
        } else {
          mMoneyTag.setTextColor(getResources().getColor(R.color.text_level_3));
          mMoneyLayout.setBackgroundResource(R.mipmap.myy_lingqiantixian_shurujinekuang);
        }
      }
    });
    mInputMoneyEt.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // keep at most two decimal places
        if (s.toString().contains(".")) {
          // Counts the digits after the dot. For "12.345" the dot is at index 2 and 6 - 1 - 2 = 3
          // > 2, so the text is cut to its first 5 characters, "12.34". setText runs this watcher
          // again on the shorter text, which then passes.
          if (s.length() - 1 - s.toString().indexOf(".") > 2) {
            s = s.toString().subSequence(0, s.toString().indexOf(".") + 3);
            mInputMoneyEt.setText(s);
            mInputMoneyEt.setSelection(s.length());
          }
        }
        // a leading "." becomes "0."
        if (s.toString().indexOf(".") == 0) {
          // For example, ".5" becomes "0.5" and the cursor goes after the dot.
          s = "0" + s;
          mInputMoneyEt.setText(s);
          mInputMoneyEt.setSelection(2);
        }
        // a leading "0" may only be followed by "."
        if (s.toString().startsWith("0")
                && s.toString().trim().length() > 1) {
          // For "05" the second character is not ".", so the field is reset to "0" with the cursor
          // after it. "0.5" passes unchanged.
          if (!s.toString().substring(1, 2).equals(".")) {
            mInputMoneyEt.setText(s.subSequence(0, 1));
            mInputMoneyEt.setSelection(1);
            return;
          }
        }
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    });
  }

  @OnClick({R.id.myy_header_back, R.id.myy_header_right, R.id.myy_item_home_withdraw_commit, R.id.myy_item_home_withdraw_all})
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.myy_header_back:
        finish();
        break;
      case R.id.myy_header_right:
        break;
      case R.id.myy_item_home_withdraw_all:
        // The copied balance text also passes through the watcher, and requestFocus applies the
        // focused styling.
        mInputMoneyEt.setText(mAvaMoneyTv.getText());
        mInputMoneyEt.setSelection(mAvaMoneyTv.getText().length());
        mInputMoneyEt.requestFocus();
        break;
      case R.id.myy_item_home_withdraw_commit:
        // From here on, money holds the entered amount, not the balance. onLeftClick later sends
        // this value, while "withdraw all" reads the balance shown in mAvaMoneyTv.
        money = mInputMoneyEt.getText().toString();
        if (TextUtils.isEmpty(money)) {
          ToastUtil.showShortToast("请输入提现金额");
          return;
        }
        // For example, "1.99" opens the tip dialog and stops here, while "2" goes on to the
        // binding check.
        if (Float.parseFloat(money) < 2.0F) {
          new TipDialog(this, "提现金额不能少于2元", "知道了").show();
          return;
        }
        //判断是否绑定微信
        presenter.checkWechatBound();
        break;
    }
  }

  @Override
  public void onBooleanResult(BooleanResultEntity booleanResultEntity) {
    if (booleanResultEntity.isResult()) {
      //弹出确认提现对话框
      new TipDialog(this, "即将提现到当前账户所绑定的微信账户上", "确定", "去换绑").setTipDialogListener(new TipDialog.TipDialogListener() {
        @Override
        public void onLeftClick() {
          // Sends the amount typed at submit, converted to a double, with the fixed first argument
          // "1".
          presenter.requestWithdraw("1", Double.valueOf(money));
        }

        @Override
        public void onRightClick() {
          //跳转到微信绑定界面
          openActivity(null, AccountNSafeActivity.class);
        }
      }).show();
    } else {
      //弹出绑定微信提示对话框
      new TipDialog(this, "您暂未绑定微信，请绑定后再进行提现", "取消", "去绑定").setTipDialogListener(new TipDialog.TipDialogListener() {
        @Override
        public void onRightClick() {
          //跳转到微信绑定界面
          openActivity(null, AccountNSafeActivity.class);
        }

        @Override
        public void onLeftClick() {

        }
      }).show();
    }
  }

  @Override
  public void onWithdrawResult(WithdrawResultEntity withdrawResultEntity) {
    Bundle bundle = new Bundle();
    bundle.putSerializable("data", withdrawResultEntity);
    // finish does not end this method, so the next line still starts WithdrawProcessActivity, and
    // going back from it skips this screen.
    finish();
    openActivity(bundle, WithdrawProcessActivity.class);
  }

  @Override
  public void onError(String errorMsg) {
    ToastUtil.showShortToast(errorMsg);
  }
}
