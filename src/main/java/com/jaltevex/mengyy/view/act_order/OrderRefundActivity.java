/*
 * Shows the refund application screen for one order and submits the request. initView checks the
 * order id and asks the presenter for refund details. The presenter answers through onSuccess,
 * which fills the views in showRefundInfo and adds one toggle CheckBox per refund reason. The
 * ticket adapter reports the refundable total into refundAmount, and that value gates both the
 * apply button and the per-ticket breakdown panel. Submitting sends every adapter item with its
 * count plus the chosen reason and text. A RefundResultEntity reply posts an EventBus refresh and
 * shows a dialog that leads to the order detail screen.
 */
package com.jaltevex.mengyy.view.act_order;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.flexbox.FlexboxLayout;
import com.jaltevex.mengyy.MyTextWebActivity;
import com.jaltevex.mengyy.R;
import com.jaltevex.mengyy.base.BaseActivity;
import com.jaltevex.mengyy.presenter.ActListPresenter;
import com.jaltevex.mengyy.util.ToastUtil;
import com.jaltevex.mengyy.module.bean.OrderRefundEntity;
import com.jaltevex.mengyy.module.bean.RefreshOrderList;
import com.jaltevex.mengyy.module.bean.RefundResultEntity;
import com.jaltevex.mengyy.view.pay.BaseView2;
import com.jaltevex.mengyy.view.act_order.adapter.RefundListAdapter;
import com.jaltevex.mengyy.widget.RefundTicketView;
import com.jaltevex.mengyy.widget.TipDialog;
import com.jaltevex.mengyy.widget.autohideime.AutoHideImeHelper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * describe:订单退款
 */
public class OrderRefundActivity extends BaseActivity<ActListPresenter> implements CompoundButton.OnCheckedChangeListener, BaseView2.Callback {
    @BindView(R.id.myy_refund_title)
    TextView myyRefundTitle;
    @BindView(R.id.myy_refund_total_money)
    TextView myyRefundTotalMoney;
    @BindView(R.id.myy_refund_rules)
    TextView myyRefundRules;
    @BindView(R.id.myy_refund_ticket_number)
    TextView myyRefundTicketNumber;
    @BindView(R.id.myy_refund_ticket_list)
    RecyclerView myyRefundTicketList;
    @BindView(R.id.myy_refund_back_money)
    TextView myyRefundBackMoney;
    @BindView(R.id.myy_refund_back_money_detail)
    TextView myyRefundBackMoneyDetail;
    /**
     * Collapsible container whose height toggleExpand animates; myyRefundBackMoneyList sits inside
     * it and is refilled on each detail click.
     */
    @BindView(R.id.myy_refund_back_money_content)
    LinearLayout myyRefundBackMoneyContent;
    @BindView(R.id.myy_refund_back_money_list)
    LinearLayout myyRefundBackMoneyList;
    @BindView(R.id.myy_refund_back_way)
    TextView myyRefundBackWay;
    /**
     * Holds the reason CheckBoxes built in showRefundInfo; each box's tag is its reason typeId as
     * an Integer.
     */
    @BindView(R.id.myy_refund_back_reasons)
    FlexboxLayout myyRefundBackReasons;
    @BindView(R.id.myy_refund_back_describe)
    EditText myyRefundBackDescribe;
    @BindView(R.id.myy_refund_apply)
    TextView myyRefundApply;
    private long orderId;
    private RefundListAdapter ticketAdapter;
    /**
     * Zero until the adapter reports a total, or fixed at 1 for bizType "3"; validateRefund and
     * the detail toggle both require it to be non-zero.
     */
    private float refundAmount;
    /**
     * Text and tag of the reason box checked most recently, set in onCheckedChanged and sent with
     * the apply request.
     */
    private String refundReason;
    private String refundDescribe;
    /**
     * Rules text shown by MyTextWebActivity; it uses <br> separators, so the receiving screen is
     * expected to render HTML.
     */
    private String refundContent;
    private int reasonId;

    /**
     * Target height for both animation directions, copied from contentHeight before each toggle.
     */
    private int expandedHeight = 0;
    /**
     * Cached measured height of the breakdown container; 0 means not measured yet.
     */
    private int contentHeight;

    @Override
    public void initPresenter() {
        presenter = new ActListPresenter(this);
    }

    @Override
    public void readArguments(Bundle savedInstanceState) {
        // The incoming Bundle carries the order id under "id", the same key onSuccess uses when
        // opening OrderDetailActivity.
        orderId = savedInstanceState.getLong("id");
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        AutoHideImeHelper.attach(this);
        initHeader("申请退款", true, false, false, "", 0);
        // A negative id ends the screen before any request is made or the adapter is created.
        if (orderId < 0) {
            ToastUtil.showShortToast("订单信息有误，请重新尝试");
            finish();
            return;
        }
        // The reply comes back asynchronously through onSuccess, so showRefundInfo runs after the
        // adapter below has been set.
        presenter.loadRefundDetail(orderId);
        ticketAdapter = new RefundListAdapter(this);
        myyRefundTicketList.setLayoutManager(new LinearLayoutManager(this));
        myyRefundTicketList.setAdapter(ticketAdapter);
    }

    private void showRefundInfo(OrderRefundEntity refundEntity) {
        myyRefundTicketNumber.setText(refundEntity.getBizNum() + "张");
        // bizType "3" hides the breakdown link and shows the amount as pending, because no
        // per-ticket total is computed for it.
        if ("3".equals(refundEntity.getBizType())) {
            myyRefundBackMoneyDetail.setVisibility(View.GONE);
            myyRefundBackMoney.setText("待核算");
        }
        myyRefundTitle.setText(refundEntity.getBizName());
        myyRefundTotalMoney.setText("¥" + refundEntity.getAmount());
        ticketAdapter.updateItems((ArrayList<OrderRefundEntity.ItemsBean>) refundEntity.getItems(), true);
        // Refund method text, rules content and later the first ticket all come from the first
        // item in the list.
        myyRefundBackWay.setText(refundEntity.getItems().get(0).getRefundPayNotes());
        refundContent = refundEntity.getItems().get(0).getRefundContent();
        if (TextUtils.isEmpty(refundContent)) {
            refundContent = "1.当日票不可退<br>2.最终解释权归示例平台所有";
        }
        // For type "3", refundAmount is set to 1 so the amount check in validateRefund passes even
        // though no money total is known. Other types take the total from the adapter's callback,
        // which also updates the displayed amount.
        if ("3".equals(refundEntity.getBizType())) {
            myyRefundBackMoneyDetail.setVisibility(View.GONE);
            myyRefundBackMoney.setText("待核算");
            refundAmount = 1;
        } else {
            ticketAdapter.setOnMoneyChangeListener(new RefundListAdapter.OnMoneyChangeListener() {
                @Override
                public void onMoneyChanged(float money) {
                    refundAmount = money;
                    myyRefundBackMoney.setText("¥" + money);
                }
            });
        }
        // Clearing first keeps reason boxes from piling up if detail data arrives more than once.
        myyRefundBackReasons.removeAllViews();
        // ColorStateList uses the first state set that matches, so the checked+enabled entry must
        // come before the plain enabled entry. Otherwise checked boxes would also show
        // text_level_1.
        int[][] states = new int[2][];
        int[] colors = new int[2];
        states[0] = new int[]{android.R.attr.state_checked, android.R.attr.state_enabled};
        colors[0] = getResources().getColor(R.color.main_color);
        states[1] = new int[]{android.R.attr.state_enabled};
        colors[1] = getResources().getColor(R.color.text_level_1);
        for (int i = 0; i < refundEntity.getReasons().size(); i++) {
            CheckBox box = new CheckBox(this);
            // Removing the button drawable leaves only the selector background, so each reason
            // looks like a tag chip.
            box.setButtonDrawable(null);
            box.setBackgroundResource(R.drawable.bg_check_box_selector);
            box.setTextColor(new ColorStateList(states, colors));
            box.setTextSize(14);
            box.setPadding(10, 0, 10, 0);
            box.setGravity(Gravity.CENTER);
            FlexboxLayout.LayoutParams params = new FlexboxLayout.LayoutParams(FlexboxLayout.LayoutParams.WRAP_CONTENT,
                    FlexboxLayout.LayoutParams.WRAP_CONTENT);
            params.rightMargin = 20;
            params.bottomMargin = 20;
            box.setLayoutParams(params);
            // Every box shares onCheckedChanged, which makes the group behave as single-choice.
            box.setOnCheckedChangeListener(this);
            box.setText(refundEntity.getReasons().get(i).getTypeName());
            box.setTag(refundEntity.getReasons().get(i).getTypeId());
            myyRefundBackReasons.addView(box);
        }
    }

    @OnClick({R.id.myy_header_back, R.id.myy_refund_back_money_detail, R.id.myy_refund_apply, R.id.myy_refund_rules})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.myy_header_back:
                finish();
                break;
            case R.id.myy_refund_apply:
                // Submission needs a non-zero amount and at least one checked reason; on failure
                // validateRefund has already shown a toast.
                if (!validateRefund()) {
                    break;
                }
                refundDescribe = myyRefundBackDescribe.getText().toString();
                List<OrderRefundEntity.ItemsBean> items = new ArrayList<>();
                // Builds fresh beans carrying only id and buyNum for every adapter row, whatever
                // count the user has chosen.
                for (int i = 0; i < ticketAdapter.getItems().size(); i++) {
                    OrderRefundEntity.ItemsBean bean = new OrderRefundEntity.ItemsBean();
                    bean.setId(ticketAdapter.getItems().get(i).getId());
                    bean.setNum(ticketAdapter.getItems().get(i).getBuyNum());
                    items.add(bean);
                }
                presenter.applyRefund(orderId, items, reasonId, refundReason, refundDescribe);
                break;
            case R.id.myy_refund_back_money_detail:
                // With no amount there is nothing to break down, so the panel stays as it is.
                if (refundAmount == 0) {
                    return;
                }
                // Rows are rebuilt from the adapter on each tap, one RefundTicketView per ticket
                // type showing its count string and quantity.
                myyRefundBackMoneyList.removeAllViews();
                ArrayList<OrderRefundEntity.ItemsBean> ticketList = ticketAdapter.getItems();
                for (int i = 0; i < ticketList.size(); i++) {
                    RefundTicketView view1 = new RefundTicketView(this);
                    view1.setTicketInfo(ticketList.get(i).getCountStr(), ticketList.get(i).getBuyNum());
                    myyRefundBackMoneyList.addView(view1);
                }
                toggleExpand(myyRefundBackMoneyDetail, myyRefundBackMoneyContent);
                break;
            case R.id.myy_refund_rules:
                // Opens the rules page with the content saved in showRefundInfo, or the built-in
                // default.
                Bundle bundle = new Bundle();
                bundle.putString("content", refundContent);
                bundle.putString("title", "退款规则");
                openActivity(bundle, MyTextWebActivity.class);
                break;
            default:
                break;
        }
    }

    /**
     * Checks three things in order: amount above zero, reasons loaded, and at least one reason
     * checked. A toast names the first check that fails.
     */
    private boolean validateRefund() {
        if (refundAmount <= 0) {
            ToastUtil.showShortToast("当前无法申请退款，请检查是否选择了可退票型");
            return false;
        }
        if (myyRefundBackReasons.getChildCount() == 0) {
            ToastUtil.showShortToast("退款发生错误，请稍后再试！[退款原因获取失败]");
            return false;
        }
        boolean isChecked = false;
        for (int i = 0; i < myyRefundBackReasons.getChildCount(); i++) {
            if (((CheckBox) myyRefundBackReasons.getChildAt(i)).isChecked()) {
                isChecked = true;
            }
        }
        if (isChecked) {
            return true;
        } else {
            ToastUtil.showShortToast("请先选择申请退款原因哦~");
            return false;
        }
    }

    /**
     * Measuring with UNSPECIFIED in both directions gives the height the view wants with no parent
     * limit. That is the full expanded height even while the view is GONE.
     */
    private int measureHeight(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        return view.getMeasuredHeight();
    }

    private void toggleExpand(TextView view, final View contentView) {
        //默认值为0，当执行判断语句时，会每次都去测量。而已经显示出来的View已经测量出来高度，不需要重复测量
        if (contentHeight == 0) {
            contentHeight = measureHeight(contentView);
        }
        expandedHeight = contentHeight;
        // GONE means collapsed, so this branch expands and the other collapses. The arrow icon
        // swaps to match the new state.
        if (contentView.getVisibility() == View.GONE) {
            Drawable drawable = getResources().getDrawable(R.mipmap.myy_retract);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            view.setCompoundDrawables(null, null, drawable, null);
            //起始值始终从0开始
            ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
            animator.setDuration(250);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
                    // Height follows the animated fraction. With contentHeight 300, a value of 0.5
                    // gives a height of 150 px.
                    layoutParams.height = (int) (expandedHeight * ((float) animation.getAnimatedValue()));
                    contentView.setLayoutParams(layoutParams);
                }
            });
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    // The view is made visible at the start so the growth from height 0 can be
                    // seen.
                    contentView.setVisibility(View.VISIBLE);
                }
            });
            animator.start();
        } else {
            Drawable drawable = getResources().getDrawable(R.mipmap.myy_open);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            view.setCompoundDrawables(null, null, drawable, null);
            // Collapse runs the fraction from 1 down to 0 over the same 250 ms.
            ValueAnimator animator = ValueAnimator.ofFloat(1f, 0f);
            animator.setDuration(250);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
                    layoutParams.height = (int) (expandedHeight * ((float) animation.getAnimatedValue()));
                    contentView.setLayoutParams(layoutParams);
                }
            });
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // Hiding only at the end lets the shrink play out, and it leaves the view GONE
                    // so the next tap takes the expand branch.
                    contentView.setVisibility(View.GONE);
                }
            });
            animator.start();
        }
    }

    /**
     * Presenter callback for both requests, told apart by the type of the result object.
     */
    @Override
    public void onSuccess(Object obj) {
        if (obj instanceof OrderRefundEntity) {
            showRefundInfo((OrderRefundEntity) obj);
        } else if (obj instanceof RefundResultEntity) {
            // Posts RefreshOrderList so any subscriber showing order lists can reload after the
            // status change.
            EventBus.getDefault().post(new RefreshOrderList());
            final TipDialog dialog1 = new TipDialog(this, "退款申请提交成功，示例平台将在1-3个工作日内为您审核。", "知道了");
            // Confirm and cancel do the same thing: close this screen and open the order's detail
            // page with the same id.
            dialog1.setListener(new TipDialog.TipDialogListener() {
                @Override
                public void onConfirm() {
                    finish();
                    Bundle bundle = new Bundle();
                    bundle.putLong("id", orderId);
                    openActivity(bundle, OrderDetailActivity.class);
                }

                @Override
                public void onCancel() {
                    finish();
                    Bundle bundle = new Bundle();
                    bundle.putLong("id", orderId);
                    openActivity(bundle, OrderDetailActivity.class);
                }
            }).show();

        }
    }

    @Override
    public void onFailure(String msg) {
        ToastUtil.showShortToast(msg);
    }

    /**
     * Ignores uncheck events, including those it triggers itself, so only a newly checked box
     * updates the reason and clears the others.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            refundReason = buttonView.getText().toString();
            reasonId = (int) buttonView.getTag();
            for (int i = 0; i < myyRefundBackReasons.getChildCount(); i++) {
                // Boxes are compared by tag, so two reasons sharing a typeId would both stay
                // checked.
                if (!myyRefundBackReasons.getChildAt(i).getTag().equals(buttonView.getTag())) {
                    ((CheckBox) myyRefundBackReasons.getChildAt(i)).setChecked(false);
                }
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.myy_activity_order_refund;
    }
}
