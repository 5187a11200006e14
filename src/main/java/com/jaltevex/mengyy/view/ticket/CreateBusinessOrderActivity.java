/*
 * Order form for business tickets in one activity session. initView checks the session id, sets up
 * the adapters, asks the presenter for the tickets and fills in name and phone from a Hawk cache
 * keyed by the account phone. onSuccess handles two result shapes: a list of ticket groups, which
 * is flattened into the ticket adapter, and a LongResultEntity, which opens payment with the new
 * order id. Adapter callbacks keep totalMoney and one VerifyContentView form per added ticket in
 * step with the selection. Submitting validates input, caches the contact, builds the order lines
 * and calls createOrder.
 */
package com.jaltevex.mengyy.view.ticket;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.orhanobut.hawk.Hawk;
import com.jaltevex.mengyy.R;
import com.jaltevex.mengyy.base.BaseActivity;
import com.jaltevex.mengyy.presenter.OrderPresenter2;
import com.jaltevex.mengyy.util.DateUtil;
import com.jaltevex.mengyy.util.ToastUtil;
import com.jaltevex.mengyy.util.IdCardUtils;
import com.jaltevex.mengyy.module.bean.BusinessTicketEntity;
import com.jaltevex.mengyy.module.bean.LongResultEntity;
import com.jaltevex.mengyy.module.bean.OrderTicketEntity;
import com.jaltevex.mengyy.module.bean.TicketTypeEntity;
import com.jaltevex.mengyy.module.bean.UserInfoEntity;
import com.jaltevex.mengyy.view.pay.BusinessContract;
import com.jaltevex.mengyy.view.ticket.adapter.BusinessTicketListAdapter;
import com.jaltevex.mengyy.view.ticket.adapter.TicketListAdapter;
import com.jaltevex.mengyy.widget.TipDialog;
import com.jaltevex.mengyy.widget.VerifyContentView;
import com.jaltevex.mengyy.widget.autohideime.AutoHideImeHelper;
import com.jaltevex.mengyy.widget.easyrecyclerview.decoration.DividerDecoration;
import com.jaltevex.mengyy.widget.expandablerecyclerview.listener.ExpandableCallbacks;

import java.util.ArrayList;
import java.util.List;

/**
 * 创建订单页面
 */
public class CreateBusinessOrderActivity extends BaseActivity<OrderPresenter2> implements BusinessContract.BaseDetailView {

    @BindView(R.id.myy_create_order_phone)
    EditText mPhoneEt;
    @BindView(R.id.myy_create_order_name)
    EditText mNameEt;
    @BindView(R.id.myy_create_order_time)
    TextView mActTimeTv;
    @BindView(R.id.myy_create_order_open_list)
    ImageView mOpenIv;

    @BindView(R.id.myy_create_order_ticket_list_layout)
    View mListLayout;
    @BindView(R.id.myy_create_order_ticket_list)
    RecyclerView mTicketList;
    @BindView(R.id.myy_order_ticket_type_rv)
    RecyclerView recyclerView;
    @BindView(R.id.myy_item_ticket_buy_money)
    TextView mBuyMoney;
    @BindView(R.id.myy_create_order_commit)
    TextView mCommitTv;
    @BindView(R.id.myy_create_order_container)
    LinearLayout mContainerView;

    private long activityId;
    private long sessionId;
    private long sessionTime;
    /**
     * Running total from the ticket adapter. It gates both submitting and the confirm-on-back
     * dialog.
     */
    private float totalMoney;

    private TicketListAdapter ticketAdapter;
    private BusinessTicketListAdapter businessTicketAdapter;
    /**
     * One form for each ticket add that carries verify contents, kept in the same order as the
     * views inside mContainerView. submitOrder and checkInput read them.
     */
    private ArrayList<VerifyContentView> verifyViews;
    /**
     * "buy" plus the account phone. The value stored under it is "name#phone".
     */
    private String cacheKey;

    @OnClick({R.id.myy_create_order_open_layout, R.id.myy_create_order_ticket_list_out, R.id.myy_create_order_commit, R.id.myy_header_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.myy_header_back:
                onBackPressed();
                break;
            case R.id.myy_create_order_open_layout:
                toggleTicketList();
                break;
            case R.id.myy_create_order_ticket_list_out:
                // Tapping outside the summary hides it at once, with no animation, and resets the
                // arrow.
                mListLayout.setVisibility(View.INVISIBLE);
                mOpenIv.setRotation(0);
                break;
            case R.id.myy_create_order_commit:
                submitOrder();
                break;
        }
    }

    /**
     * Builds a summary of each ticket with buyNum above 0, converted to the TicketTypeEntity beans
     * that ticketAdapter shows. If nothing is chosen it returns before animating, so the summary
     * never opens empty.
     */
    private void toggleTicketList() {
        List<TicketTypeEntity.TicketBean> data = new ArrayList<>();
        for (int i = 0; i < businessTicketAdapter.getTickets().size(); i++) {
            BusinessTicketEntity.TicketBean item = (BusinessTicketEntity.TicketBean) businessTicketAdapter.getTickets().get(i);
            if (item.getBuyNum() > 0) {
                TicketTypeEntity.TicketBean ticketBean = new TicketTypeEntity.TicketBean();
                ticketBean.setBuyNum(item.getBuyNum());
                ticketBean.setTicketName(item.getName());
                ticketBean.setActivityPrice((float) item.getAmountPrice());
                data.add(ticketBean);
            }
        }
        if (data.size() == 0) {
            return;
        }
        // Opening makes the layout visible in onAnimationStart so the list can be seen growing
        // from scale 0. Closing hides it only in onAnimationEnd so the shrink from 1 to 0 can be
        // seen. Both run for 150 ms.
        if (mListLayout.getVisibility() != View.VISIBLE) {
            ValueAnimator animator = ValueAnimator.ofFloat(0, 1);
            animator.setDuration(150);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    // The fixed pivot at y 1000 makes the list scale toward a point low in the
                    // view rather than its centre.
                    mTicketList.setPivotY(1000);
                    mTicketList.setScaleY((Float) animation.getAnimatedValue());
                }
            });
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    mListLayout.setVisibility(View.VISIBLE);
                    mOpenIv.setRotation(180);
                }
            });
            animator.start();
        } else {
            ValueAnimator animator = ValueAnimator.ofFloat(1, 0);
            animator.setDuration(150);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    mTicketList.setPivotY(1000);
                    mTicketList.setScaleY((Float) animation.getAnimatedValue());
                }
            });
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    mListLayout.setVisibility(View.INVISIBLE);
                    mOpenIv.setRotation(0);
                }
            });
            animator.start();
        }
        // The summary is replaced on both open and close, so the adapter always holds the current
        // selection.
        ticketAdapter.updateData((ArrayList<TicketTypeEntity.TicketBean>) data, true);
    }

    private void submitOrder() {
        if (checkInput()) {
            List<OrderTicketEntity.TicketBean> ticketList = new ArrayList<>();
            List tickets = businessTicketAdapter.getTickets();
            for (int i = 0; i < tickets.size(); i++) {
                OrderTicketEntity.TicketBean bean = new OrderTicketEntity.TicketBean();
                // Only tickets with buyNum above 0 become order lines. Each line carries the
                // ticket id, count and typeId that onSuccess attached.
                if (((BusinessTicketEntity.TicketBean) tickets.get(i)).getBuyNum() > 0) {
                    bean.setTicketId(((BusinessTicketEntity.TicketBean) tickets.get(i)).getId());
                    bean.setNum(((BusinessTicketEntity.TicketBean) tickets.get(i)).getBuyNum());
                    bean.setTypeId(((BusinessTicketEntity.TicketBean) tickets.get(i)).getTypeId());
                    // Each order line gets the contents of every fully verified view that belongs
                    // to its own ticket id.
                    List<List<OrderTicketEntity.TicketBean.VerifyContent>> list = new ArrayList<>();
                    for (int j = 0; j < verifyViews.size(); j++) {
                        if (verifyViews.get(j).getIsAllVerify()
                                && verifyViews.get(j).getTicketBean().getTicketId() == ((BusinessTicketEntity.TicketBean) tickets.get(i)).getId()) {
                            list.add(verifyViews.get(j).getTicketBean().getVerifyContentList());
                        }
                    }
                    bean.setVerifyContents(list);
                    ticketList.add(bean);
                }
            }

            String name = mNameEt.getText().toString();
            String phone = mPhoneEt.getText().toString();

            // Read back in initView by splitting on "#". For example, name "Ann" and phone "123"
            // are stored as "Ann#123".
            Hawk.put(cacheKey, name+"#"+phone);

            presenter.createOrder(activityId, sessionId, mNameEt.getText().toString(), mPhoneEt.getText().toString(), ticketList);
        }
    }

    /**
     * Checks run in order and stop at the first failure. A positive total is required, then a name
     * (toast), then a non-empty phone (no message), then a valid phone (dialog). Last, every
     * verify form must report getIsAllVerify, and this check returns false with no message.
     */
    private boolean checkInput() {
        if (totalMoney <= 0) {
            ToastUtil.showShortToast("请先选择购买的门票");
            return false;
        }
        if (TextUtils.isEmpty(mNameEt.getText())) {
            ToastUtil.showShortToast("联系人名字不能为空");
            return false;
        }
        if (TextUtils.isEmpty(mPhoneEt.getText())) {
            return false;
        }
        if (!IdCardUtils.isValidPhone(mPhoneEt.getText().toString())) {
            TipDialog dialog = new TipDialog(this, "您输入的联系人手机号不正确，请检查后重新提交", "知道了");
            dialog.show();
            return false;
        }
        if (verifyViews.size() > 0) {
            for (int i = 0; i < verifyViews.size(); i++) {
                if (!verifyViews.get(i).getIsAllVerify()) {
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public void onBackPressed() {
        // Asks for confirmation only when tickets are selected. "Cancel" does nothing, so the page
        // stays open.
        if (totalMoney > 0) {
            TipDialog dialog = new TipDialog(this, "检测到您已选定门票哦，确定放弃购买吗？", "再想想", "放弃");
            dialog.setOnTipDialogListener(new TipDialog.TipDialogListener() {
                @Override
                public void onCancelClick() {

                }

                @Override
                public void onConfirmClick() {
                    // The qualified super call is needed inside the anonymous listener. Calling
                    // onBackPressed() there would run this override and show the dialog again.
                    CreateBusinessOrderActivity.super.onBackPressed();
                }
            });
            dialog.show();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onSuccess(Object data) {
        // A LongResultEntity is the created order. finish() takes the form off the back stack, so
        // leaving the payment page does not return here.
        if (data instanceof LongResultEntity) {
            Bundle bundle = new Bundle();
            bundle.putLong("id", ((LongResultEntity) data).getResult());
            finish();
            openActivity(bundle, PayForTicketActivity.class);
        } else {

            // Any other result is taken to be the list of BusinessTicketEntity groups from
            // loadBusinessTickets.
            List list = (List) data;

            List<BusinessTicketEntity.TicketBean> items = new ArrayList<>();

            // The selection is about to be replaced, so the shown total is reset to 0 before the
            // adapter reloads.
            totalMoney = 0f;
            mBuyMoney.setText(String.valueOf(totalMoney));

            for (int i = 0; i < list.size(); i++) {
                for (int j = 0; j < ((BusinessTicketEntity) list.get(i)).getItems().size(); j++) {
                    BusinessTicketEntity.TicketBean bean = ((BusinessTicketEntity) list.get(i)).getItems().get(j) ;
                    // Each ticket takes its group's typeId, parsed with Integer.valueOf. For
                    // example, a group "2" with 3 items yields 3 flat beans, each with typeId 2. A
                    // non-numeric id throws NumberFormatException.
                    bean.setTypeId(Integer.valueOf(((BusinessTicketEntity) list.get(i)).getTypeId()));
                    items.add(bean);
                }
            }

            businessTicketAdapter.updateTickets((ArrayList<BusinessTicketEntity.TicketBean>) items, true);

            hideProgress();

            // An empty result still clears the adapter, and then explains that no tickets are
            // left.
            if (list.size() == 0) {
                TipDialog dialog = new TipDialog(this, "您选择的活动场次未查询到余票，请稍后重试或者重新选择别的日期进行购买哦", "知道了");
                dialog.show();
            }


        }
    }

    @Override
    public void onFailure(String msg) {
        // Progress is hidden on failure too, so the loading state ends either way.
        hideProgress();
        ToastUtil.showShortToast(msg);
    }

    @Override
    public int getLayoutId() {
        return R.layout.myy_activity_create_business_order;
    }

    @Override
    public void initPresenter() {
        presenter = new OrderPresenter2(this);
    }

    @Override
    public void readArguments(Bundle extras) {
        // Missing extras default to 0. A sessionId of 0 is rejected in initView.
        activityId = extras.getLong("id", 0L);
        sessionId = extras.getLong("act", 0L);
        sessionTime = extras.getLong("time", 0L);
    }

    @Override
    public void initView(Bundle savedInstanceState) {

        AutoHideImeHelper.attach(this);

        initHeader("订单填写", true, true, false, null, 0);

        // Returning here skips adapter setup and loading, so nothing else on the page is
        // initialised.
        if (sessionId == 0) {
            ToastUtil.showShortToast("活动场次信息有误，请重试");
            finish();
            return;
        }

        initAdapters();
        presenter.loadBusinessTickets(activityId, sessionId);
        mActTimeTv.setText("已选活动场次：" + DateUtil.formatWithPattern(sessionTime, "yyyy.MM.dd (E)"));

        //获取缓存用户信息
        UserInfoEntity user = Hawk.get("hawk_user_info");

        // The cache is per account, so each logged-in phone keeps its own last contact.
        cacheKey = "buy"+user.getPhone();

        String buyCache = Hawk.get(cacheKey);

        // With no cache, only the account phone is filled in. With a cache, both fields are
        // restored. In each case the cursor is placed at the end of the text.
        if (TextUtils.isEmpty(buyCache)) {
            mPhoneEt.setText(user.getPhone());
            mPhoneEt.setSelection(mPhoneEt.getText().length());
        }else {
            String[] infos = buyCache.split("#");
            mNameEt.setText(infos[0]);
            mNameEt.setSelection(infos[0].length());
            mPhoneEt.setText(infos[1]);
            mPhoneEt.setSelection(infos[1].length());
        }

        // Created here, after initAdapters, but before any ticket can be added, since that needs
        // the loaded list.
        if (verifyViews == null) {
            verifyViews = new ArrayList<>();
        }

    }

    private void initAdapters() {
        businessTicketAdapter = new BusinessTicketListAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // A change duration of 0 redraws changed rows at once rather than animating them.
        recyclerView.getItemAnimator().setChangeDuration(0);
        recyclerView.setAdapter(businessTicketAdapter);
        businessTicketAdapter.setOnMoneyChangeListener(new ExpandableCallbacks.MoneyChangeListener() {
            @Override
            public void onMoneyChanged(float money) {
                // Fed by the ticket adapter on every selection change. checkInput and
                // onBackPressed read the value kept here.
                totalMoney = money;
                mBuyMoney.setText("" + totalMoney);
            }
        });
        businessTicketAdapter.setOnTicketChangedListener(new ExpandableCallbacks.TicketChangeListener() {
            @Override
            public void onTicketRemoved(Object bean) {
                removeVerifyView((BusinessTicketEntity.TicketBean) bean);
            }

            @Override
            public void onTicketAdded(Object ticketBean) {
                addVerifyView((BusinessTicketEntity.TicketBean) ticketBean);
            }

            // Tickets without verify contents get no form. Otherwise each add event creates a new
            // form with its own OrderTicketEntity bean, holding the ticket id, name, current count
            // and the ticket's verify content list.
            public void addVerifyView(BusinessTicketEntity.TicketBean ticketBean) {
                if (ticketBean.getVerifyContentList().size()==0) {
                    return;
                }
                VerifyContentView view = new VerifyContentView(CreateBusinessOrderActivity.this);
                OrderTicketEntity.TicketBean bean = new OrderTicketEntity.TicketBean();
                bean.setTicketId(ticketBean.getId());
                bean.setTicketName(ticketBean.getName());
                bean.setNum(ticketBean.getBuyNum());
                bean.setVerifyContentList(ticketBean.getVerifyContentList());
                view.setTicketBean(bean);
                verifyViews.add(view);
                mContainerView.addView(view);
            }

            public void removeVerifyView(BusinessTicketEntity.TicketBean ticketBean) {
                if (ticketBean.getVerifyContentList().size()==0) {
                    return;
                }
                // Searches from the end and removes only one form, so each removal undoes the
                // latest add for that ticket id. For example, adding ticket 7 twice gives two
                // forms, and one removal drops the second.
                for (int i = verifyViews.size() - 1; i >= 0; i--) {
                    if (verifyViews.get(i).getTicketBean().getTicketId() == ticketBean.getId()) {
                        mContainerView.removeView(verifyViews.get(i));
                        verifyViews.remove(i);
                        return;
                    }
                }
            }

        });

        // Adapter for the summary list that toggleTicketList fills, with dividers of height 1 in
        // the background colour.
        ticketAdapter = new TicketListAdapter(this);
        mTicketList.setLayoutManager(new LinearLayoutManager(this));
        mTicketList.addItemDecoration(new DividerDecoration(getResources().getColor(R.color.background_color), 1));
        mTicketList.setAdapter(ticketAdapter);
    }

}
