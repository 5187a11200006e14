/*
 * Shows the ticket order form for one spot: it reads the spot, activity, state and time arguments,
 * asks the presenter for the ticket types of the selected date, and lets the user pick tickets, a
 * date, a contact name and a phone number. The ticket type adapter reports money changes and
 * ticket additions and removals, and the activity keeps a running total and a list of
 * VerifyContentView forms in step with those reports. showTicketTypes, showNotice and
 * showOrderTicket take the loaded results. Changing the date reloads the types, which clears the
 * total and the forms. Submitting checks the input, then builds one order line for each ticket
 * with a positive count and hands them to the presenter.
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
import com.jaltevex.mengyy.MyTextWebActivity;
import com.jaltevex.mengyy.R;
import com.jaltevex.mengyy.di.CreateOrderComponentImpl;
import com.jaltevex.mengyy.di.CreateOrderModule;
import com.jaltevex.mengyy.base.BaseActivity;
import com.jaltevex.mengyy.presenter.TicketPresenter;
import com.jaltevex.mengyy.util.DateUtil;
import com.jaltevex.mengyy.util.IdCardUtils;
import com.jaltevex.mengyy.util.ToastUtil;
import com.jaltevex.mengyy.module.bean.OrderTicketEntity;
import com.jaltevex.mengyy.module.bean.TicketNoticeResultEntity;
import com.jaltevex.mengyy.module.bean.TicketTypeEntity;
import com.jaltevex.mengyy.module.bean.UserInfoEntity;
import com.jaltevex.mengyy.view.ticket.adapter.TicketListAdapter;
import com.jaltevex.mengyy.view.ticket.adapter.TicketTypeAdapter;
import com.jaltevex.mengyy.widget.CalendarDialog;
import com.jaltevex.mengyy.widget.TipDialog;
import com.jaltevex.mengyy.widget.VerifyContentView;
import com.jaltevex.mengyy.widget.autohideime.AutoHideImeHelper;
import com.jaltevex.mengyy.widget.easyrecyclerview.decoration.DividerDecoration;
import com.jaltevex.mengyy.widget.expandablerecyclerview.listener.ExpandableCallbacks;
import com.jaltevex.mengyy.widget.expandablerecyclerview.model.ExpandableParent;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 创建订单界面
 */
public class CreateOrderActivity extends BaseActivity<TicketPresenter> implements TicketContract.TicketView {

    @BindView(R.id.myy_create_order_container)              LinearLayout mContainerView;
    @BindView(R.id.myy_create_order_date_1)                 TextView mDate1Tv;
    @BindView(R.id.myy_create_order_date_2)                 TextView mDate2Tv;
    @BindView(R.id.myy_order_ticket_type_rv)                RecyclerView recyclerView;
    @BindView(R.id.myy_item_ticket_buy_money)               TextView mBuyMoney;
    @BindView(R.id.myy_create_order_ticket_list)            RecyclerView mTicketList;
    @BindView(R.id.myy_create_order_ticket_list_layout)     View mListLayout;
    @BindView(R.id.myy_create_order_name)                   EditText mNameEt;
    @BindView(R.id.myy_create_order_phone)                  EditText mPhoneEt;
    @BindView(R.id.myy_create_order_open_list)              ImageView mOpenIv;
    @BindView(R.id.myy_create_order_commit)                 TextView mCommitTv;

    /**
     * One form for each add report of a ticket that has verify contents, in the order added; each
     * form is also a child of mContainerView, and the two are always added and removed together.
     */
    private ArrayList<VerifyContentView> verifyContentViews;
    private TicketTypeAdapter ticketTypeAdapter;
    private TicketListAdapter ticketListAdapter;
    private long spotId;
    /**
     * Start of the day that ticket types were last requested for; date clicks compare against it
     * with isSameDay, so picking the same day again does nothing.
     */
    private long selectedDate;
    /**
     * Latest total reported by the adapter; a value above zero means tickets are chosen, which
     * gates submitting, date switching without a prompt and leaving without a prompt.
     */
    private float totalMoney;
    /**
     * Hawk key of the form "buy" plus the account phone, under which the last used "name#phone"
     * pair is stored.
     */
    private String phoneCacheKey;
    /**
     * Replaced by the "state" argument, which may be null; every comparison is written as
     * "3".equals(orderState) so a null value just means the ordinary mode.
     */
    private String orderState = "1";
    /**
     * Non-zero when the order is tied to an activity date; it pins the second date box and blocks
     * any other date choice.
     */
    private long activityTime;
    private long activityId;

    @Override
    public int getLayoutId() {
        return R.layout.myy_activity_create_order;
    }

    @Override
    public void initPresenter() {
        CreateOrderComponentImpl.builder()
                .setModule(new CreateOrderModule(CreateOrderActivity.this))
                .build()
                .inject(CreateOrderActivity.this);
    }

    @Override
    public void readArguments(Bundle args) {
        // A missing "id" or "act" reads as 0, which initView treats as invalid for the spot, and
        // for the activity when the state is "3".
        spotId = args.getLong("id", 0);
        activityId = args.getLong("act", 0);
        orderState = args.getString("state");
        activityTime = args.getLong("time");
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        AutoHideImeHelper.attach(this);
        initHeader("订单填写", true, true, false, null, 0);

        // Both checks finish the activity and return before any list or date is set up, so nothing
        // below runs for bad arguments.
        if (spotId == 0) {
            ToastUtil.showShortToast("景点信息有误，请重试");
            finish();
            return;
        }
        if ("3".equals(orderState) && activityId == 0) {
            ToastUtil.showShortToast("活动信息有误，请重试");
            finish();
            return;
        }

        // The adapters must exist before initDates, because initDates already requests ticket
        // types for the default date.
        initTicketLists();
        initDates();
        // initDates has already requested ticket types by this point, so showTicketTypes checks
        // this list for null in case its result arrives first.
        if (verifyContentViews == null) {
            verifyContentViews = new ArrayList<>();
        }
        if ("3".equals(orderState)) {
            mCommitTv.setText("立即报名");
        }
    }

    private void initDates() {
        Calendar calendar = Calendar.getInstance();
        // Only the year, month and day fields are set, so the time of day taken by getInstance
        // stays in the value.
        calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));

        mDate1Tv.setText(DateUtil.formatDate(calendar.getTimeInMillis()));
        mDate1Tv.setTag(calendar.getTimeInMillis());

        // The second box shows tomorrow unless an activity time was passed, in which case it shows
        // that time; either way it starts as the selected date.
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        if (activityTime != 0) {
            mDate2Tv.setText(DateUtil.formatDate(activityTime));
            mDate2Tv.setTag(activityTime);
            selectedDate = activityTime;
        } else {
            mDate2Tv.setText(DateUtil.formatDate(calendar.getTimeInMillis()));
            mDate2Tv.setTag(calendar.getTimeInMillis());
            selectedDate = calendar.getTimeInMillis();
        }

        mDate2Tv.setTextColor(getResources().getColor(R.color.main_color));
        mDate2Tv.setBackgroundResource(R.mipmap.myy_price_selectedbox);

        presenter.loadTicketTypes(spotId, selectedDate);

        // The saved "name#phone" pair wins over the account phone; with no saved pair only the
        // phone field is filled, from the account.
        UserInfoEntity userInfo = Hawk.get("hawk_user_info");
        phoneCacheKey = "buy" + userInfo.getPhone();
        String userCacheInfo = Hawk.get(phoneCacheKey);
        if (TextUtils.isEmpty(userCacheInfo)) {
            mPhoneEt.setText(userInfo.getPhone());
            mPhoneEt.setSelection(mPhoneEt.getText().length());
        } else {
            // Split on "#" to undo the join made in submitOrder, so index 0 is the name and index
            // 1 the phone.
            String[] infos = userCacheInfo.split("#");
            mNameEt.setText(infos[0]);
            mNameEt.setSelection(infos[0].length());
            mPhoneEt.setText(infos[1]);
            mPhoneEt.setSelection(infos[1].length());
        }
    }

    /**
     * Restores the change animation duration to 250 ms after a burst of money updates.
     */
    private void restoreItemAnimator() {
        if (null != recyclerView) {
            recyclerView.getItemAnimator().setChangeDuration(250);
        }
    }

    /**
     * A zero change duration makes item changes in the type list redraw without a cross-fade while
     * counts are being changed.
     */
    private void disableItemAnimator() {
        if (null != recyclerView) {
            recyclerView.getItemAnimator().setChangeDuration(0);
        }
    }

    private void initTicketLists() {
        ticketTypeAdapter = new TicketTypeAdapter(this, new ArrayList<>());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(ticketTypeAdapter);

        final Runnable restoreAnimatorTask = new Runnable() {
            @Override
            public void run() {
                restoreItemAnimator();
            }
        };

        ticketTypeAdapter.setOnMoneyChangeListener(new ExpandableCallbacks.MoneyChangeListener() {
            @Override
            public void onMoneyChanged(float money) {
                // Each money change turns change animations off and pushes the restore back to
                // 1000 ms after the latest change: changes at 0 ms and 600 ms restore at 1600 ms,
                // because the earlier post is removed first.
                disableItemAnimator();
                recyclerView.removeCallbacks(restoreAnimatorTask);
                recyclerView.postDelayed(restoreAnimatorTask, 1000);
                totalMoney = money;
                mBuyMoney.setText(totalMoney + "");
            }
        });

        ticketTypeAdapter.setOpenNoticesClickedListener(new ExpandableCallbacks.OpenNoticesClickedListener() {
            @Override
            public void onOpenNoticesClicked(long noticeId) {
                // The notice content is shown by showNotice when it arrives.
                presenter.loadTicketNotice(spotId, noticeId);
            }
        });

        ticketTypeAdapter.setOnTicketChangedListener(new ExpandableCallbacks.TicketChangeListener() {
            @Override
            public void onTicketRemoved(Object o) {
                cancelReport((TicketTypeEntity.TicketBean) o);
            }

            @Override
            public void onTicketAdded(Object o) {
                report((TicketTypeEntity.TicketBean) o);
            }

            // Adds one form per add report, carrying the buy count at the moment of the report;
            // tickets with an empty verify list get no form.
            public void report(TicketTypeEntity.TicketBean ticketBean) {
                if (ticketBean.getVerifyContentList().size() == 0) return;
                VerifyContentView view = new VerifyContentView(CreateOrderActivity.this);
                OrderTicketEntity.TicketBean orderTicketBean = new OrderTicketEntity.TicketBean();
                orderTicketBean.setTicketId(ticketBean.getTicketId());
                orderTicketBean.setTicketName(ticketBean.getTicketName());
                orderTicketBean.setNum(ticketBean.getBuyNum());
                orderTicketBean.setVerifyContentList(ticketBean.getVerifyContentList());
                view.setTicketBean(orderTicketBean);
                verifyContentViews.add(view);
                mContainerView.addView(view);
            }

            public void cancelReport(TicketTypeEntity.TicketBean ticketBean) {
                if (ticketBean.getVerifyContentList().size() == 0) return;
                // Scans from the end and stops at the first match, so each removal report drops
                // only the most recently added form for that ticket id.
                for (int i = verifyContentViews.size() - 1; i >= 0; i--) {
                    if (verifyContentViews.get(i).getTicketBean().getTicketId() == ticketBean.getTicketId()) {
                        mContainerView.removeView(verifyContentViews.get(i));
                        verifyContentViews.remove(i);
                        break;
                    }
                }
            }
        });

        ticketListAdapter = new TicketListAdapter(this);
        mTicketList.setLayoutManager(new LinearLayoutManager(this));
        mTicketList.addItemDecoration(new DividerDecoration(getResources().getColor(R.color.background_color), 1));
        mTicketList.setAdapter(ticketListAdapter);
    }

    @OnClick({R.id.myy_header_back, R.id.myy_create_order_date_1, R.id.myy_create_order_date_2, R.id.myy_create_order_more_date, R.id.myy_create_order_open_layout, R.id.myy_create_order_ticket_list_out, R.id.myy_create_order_commit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.myy_header_back:
                onBackPressed();
                break;
            case R.id.myy_create_order_date_1:
                // The tags hold the time in millis of each box; a click on the box that is already
                // selected returns without reloading.
                if (DateUtil.isSameDay((long) mDate1Tv.getTag(), selectedDate)) return;
                // With an activity date set, today cannot be chosen; the second box already holds
                // the activity date.
                if (activityTime != 0) {
                    ToastUtil.showShortToast("只能购买所参与活动的日期一致的票，无法切换日期");
                    return;
                }
                // Swaps the selected and normal styles between the two boxes, then reloads types
                // for the new date, which also clears chosen tickets.
                selectedDate = (long) mDate1Tv.getTag();
                mDate1Tv.setTextColor(getResources().getColor(R.color.main_color));
                mDate1Tv.setBackgroundResource(R.mipmap.myy_price_selectedbox);
                mDate2Tv.setTextColor(getResources().getColor(R.color.text_level_1));
                mDate2Tv.setBackgroundResource(R.mipmap.myy_price_normality);
                showMessage("");
                presenter.loadTicketTypes(spotId, selectedDate);
                break;
            case R.id.myy_create_order_date_2:
                if (DateUtil.isSameDay((long) mDate2Tv.getTag(), selectedDate)) return;
                selectedDate = (long) mDate2Tv.getTag();
                mDate2Tv.setTextColor(getResources().getColor(R.color.main_color));
                mDate2Tv.setBackgroundResource(R.mipmap.myy_price_selectedbox);
                mDate1Tv.setTextColor(getResources().getColor(R.color.text_level_1));
                mDate1Tv.setBackgroundResource(R.mipmap.myy_price_normality);
                showMessage("");
                presenter.loadTicketTypes(spotId, selectedDate);
                break;
            case R.id.myy_create_order_more_date:
                if (activityTime != 0) {
                    ToastUtil.showShortToast("只能购买所参与活动的日期一致的票，无法切换日期");
                    return;
                }
                showDatePicker();
                break;
            case R.id.myy_create_order_open_layout:
                toggleTicketList();
                break;
            case R.id.myy_create_order_ticket_list_out:
                // Tapping outside hides the list at once, without the collapse animation, and
                // resets the arrow.
                mListLayout.setVisibility(View.INVISIBLE);
                mOpenIv.setRotation(0);
                break;
            case R.id.myy_create_order_commit:
                submitOrder();
                break;
        }
    }

    private void toggleTicketList() {
        // Gathers every ticket with a positive buy count across all type groups; with none chosen
        // the toggle does nothing.
        List<TicketTypeEntity.TicketBean> shows = new ArrayList<>();
        List<ExpandableParent> parents = ticketTypeAdapter.getParents();
        for (int i = 0; i < parents.size(); i++) {
            List tickets = parents.get(i).getGroup().getItems();
            for (int j = 0; j < tickets.size(); j++) {
                if (((TicketTypeEntity.TicketBean) tickets.get(j)).getBuyNum() > 0) {
                    shows.add(((TicketTypeEntity.TicketBean) tickets.get(j)));
                }
            }
        }
        if (shows.size() == 0) return;

        if (mListLayout.getVisibility() != View.VISIBLE) {
            // Expanding makes the layout visible at the start so the list is seen while it grows
            // from scale 0 to 1 over 150 ms.
            ValueAnimator animator = ValueAnimator.ofFloat(0, 1f);
            animator.setDuration(150);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    // Pivot set to 1000 px so the scale grows from a point 1000 px below the
                    // list's top.
                    mTicketList.setPivotY(1000);
                    mTicketList.setScaleY((float) animation.getAnimatedValue());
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
            // Collapsing hides the layout only when the 150 ms shrink ends, so the shrink stays
            // visible.
            ValueAnimator animator = ValueAnimator.ofFloat(1f, 0);
            animator.setDuration(150);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    mTicketList.setPivotY(1000);
                    mTicketList.setScaleY((float) animation.getAnimatedValue());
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
        // Runs on both expand and collapse, right after the animator starts; the cast holds
        // because shows was created as an ArrayList.
        ticketListAdapter.updateData((ArrayList<TicketTypeEntity.TicketBean>) shows, true);
    }

    private void submitOrder() {
        // Nothing is built or sent unless every check in checkOrderInput passes.
        if (checkOrderInput()) {
            List<OrderTicketEntity.TicketBean> tickets = new ArrayList<>();
            List<ExpandableParent> parents = ticketTypeAdapter.getParents();
            for (int i = 0; i < parents.size(); i++) {
                // Each order line takes the type id of the group whose items it comes from.
                long typeId = ((TicketTypeEntity) parents.get(i).getData()).getTypeId();
                List ticketList = parents.get(i).getGroup().getItems();
                for (int j = 0; j < ticketList.size(); j++) {
                    OrderTicketEntity.TicketBean ticketBean = new OrderTicketEntity.TicketBean();
                    if (((TicketTypeEntity.TicketBean) ticketList.get(j)).getBuyNum() > 0) {
                        ticketBean.setTicketId(((TicketTypeEntity.TicketBean) ticketList.get(j)).getTicketId());
                        ticketBean.setNum(((TicketTypeEntity.TicketBean) ticketList.get(j)).getBuyNum());
                        ticketBean.setTypeId(typeId);
                        // Each selected ticket gets its own list. It holds the verify contents of
                        // the fully verified views that belong to this ticket id.
                        List<List<OrderTicketEntity.TicketBean.VerifyContent>> verifyContents = new ArrayList<>();
                        for (int k = 0; k < verifyContentViews.size(); k++) {
                            if (verifyContentViews.get(k).getIsAllVerify()
                                    && verifyContentViews.get(k).getTicketBean().getTicketId() == ticketBean.getTicketId()) {
                                verifyContents.add(verifyContentViews.get(k).getTicketBean().getVerifyContentList());
                            }
                        }
                        ticketBean.setVerifyContents(verifyContents);
                        tickets.add(ticketBean);
                    }
                }
            }

            // The pair is stored before the request goes out, so a failed order still refills the
            // form next time.
            String name = mNameEt.getText().toString();
            String phone = mPhoneEt.getText().toString();
            Hawk.put(phoneCacheKey, name + "#" + phone);

            presenter.createTicketOrder(spotId, selectedDate, name, phone, tickets, orderState, activityId);
        }
    }

    private boolean checkOrderInput() {
        // Checks run in order: tickets chosen, name present, phone present, phone valid, then
        // every verify form complete; the first failure stops the rest.
        if (totalMoney <= 0) {
            ToastUtil.showShortToast("请先选择购买的门票");
            return false;
        }
        if (TextUtils.isEmpty(mNameEt.getText())) {
            ToastUtil.showShortToast("联系人名字不能为空");
            return false;
        }
        // An empty phone fails without a toast.
        if (TextUtils.isEmpty(mPhoneEt.getText())) {
            return false;
        }
        if (!IdCardUtils.isValidPhone(mPhoneEt.getText().toString())) {
            new TipDialog(this, "您输入的联系人手机号不正确，请检查后重新提交", "知道了").show();
            return false;
        }
        // Each form must be fully verified; one incomplete form blocks the whole order.
        if (verifyContentViews.size() > 0) {
            for (int i = 0; i < verifyContentViews.size(); i++) {
                if (!verifyContentViews.get(i).getIsAllVerify()) return false;
            }
        }
        return true;
    }

    private void showDatePicker() {
        CalendarDialog datePicker = new CalendarDialog(this, new CalendarDialog.OnDateSelectListener() {
            @Override
            public void onDateSelected(final com.haibin.calendarview.Calendar calendar) {
                // Picking the current date is ignored; with tickets chosen the switch waits for
                // confirmation, because reloading types clears the choice.
                if (DateUtil.isSameDay(calendar.getTimeInMillis(), selectedDate)) return;
                if (totalMoney > 0) {
                    new TipDialog(CreateOrderActivity.this, "您已切换活动日期，部分票型将会发生改变，同时会清空当前选票，是否切换？", "取消", "切换")
                            .setListener(new TipDialog.TipDialogListener() {
                                @Override
                                public void onCancel() {

                                }

                                @Override
                                public void onConfirm() {
                                    applyCalendarDate(calendar);
                                }
                            })
                            .show();
                } else {
                    applyCalendarDate(calendar);
                }
            }
        });
        // The dialog is given the spot so it can load which dates to disable.
        datePicker.loadDisabledDates(spotId);
        datePicker.show();
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(selectedDate);
        // Java Calendar months start at 0, so one is added: a March selection has MONTH 2 and is
        // passed as 3.
        datePicker.selectDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
    }

    private void applyCalendarDate(com.haibin.calendarview.Calendar calendar) {
        // Today is handled by clicking the first box and resetting the second box to tomorrow; any
        // other date is written into the second box, which is then clicked.
        if (DateUtil.isSameDay(calendar.getTimeInMillis(), (long) mDate1Tv.getTag())) {
            // The click is posted, so it runs after the dialog callback returns; it goes through
            // onClick, which compares the date and reloads the types.
            mDate1Tv.post(new Runnable() {
                @Override
                public void run() {
                    mDate1Tv.performClick();
                }
            });

            Calendar calendar1 = Calendar.getInstance();
            // Same construction as in initDates: today's date with the current time of day, plus
            // one day.
            calendar1.set(calendar1.get(Calendar.YEAR), calendar1.get(Calendar.MONTH), calendar1.get(Calendar.DAY_OF_MONTH));
            calendar1.add(Calendar.DAY_OF_MONTH, 1);
            mDate2Tv.setText(DateUtil.formatDate(calendar1.getTimeInMillis()));
            mDate2Tv.setTag(calendar1.getTimeInMillis());
        } else {
            mDate2Tv.setText(DateUtil.formatDate(calendar.getTimeInMillis()));
            mDate2Tv.setTag(calendar.getTimeInMillis());
            mDate2Tv.post(new Runnable() {
                @Override
                public void run() {
                    mDate2Tv.performClick();
                }
            });
        }
    }

    @Override
    public void showTicketTypes(List<TicketTypeEntity> ticketTypes) {
        // A new list for a date replaces all previous choices: the total goes back to 0 and every
        // verify form is taken off the screen and out of the list.
        totalMoney = 0;
        mBuyMoney.setText(totalMoney + "");
        if (verifyContentViews != null) {
            for (VerifyContentView view : verifyContentViews) {
                mContainerView.removeView(view);
            }
            verifyContentViews.clear();
        }

        List<ExpandableParent> parents = new ArrayList<>();
        for (int i = 0; i < ticketTypes.size(); i++) {
            // Each type becomes one expandable group whose children are that type's tickets.
            parents.add(new ExpandableParent(ticketTypes.get(i), ticketTypes.get(i).getItems()));
        }
        ticketTypeAdapter.setParents(parents);
        hideProgress();
        // An empty result still clears the list, then tells the user that no tickets are left for
        // the date.
        if (ticketTypes.size() == 0) {
            new TipDialog(this, "您选择的日期未查询到余票，请稍后重试或者重新选择别的日期进行购买哦", "知道了").show();
        }
    }

    @Override
    public void showError(String err) {
        ToastUtil.showShortToast(err);
        hideProgress();
    }

    @Override
    public void showSuccess(String success) {
        ToastUtil.showShortToast(success);
    }

    @Override
    public void showOrderTicket(OrderTicketEntity entity) {
        // The created order's id is the only value passed on to the payment screen, and this form
        // is closed.
        Bundle bundle = new Bundle();
        bundle.putLong("id", entity.getOrderId());
        finish();
        openActivity(bundle, PayForTicketActivity.class);
    }

    @Override
    public void showNotice(TicketNoticeResultEntity entity) {
        Bundle bundle = new Bundle();
        // The notice text is opened in the text web screen under a fixed title.
        bundle.putString("content", entity.getResult());
        bundle.putString("title", "购票须知");
        openActivity(bundle, MyTextWebActivity.class);
    }

    @Override
    public void showFailure(String err) {
        ToastUtil.showShortToast(err);
    }

    @Override
    public void onBackPressed() {
        // With tickets chosen, leaving needs confirmation; the header back button reaches this
        // method too.
        if (totalMoney > 0) {
            new TipDialog(this, "检测到您已选定门票哦，确定放弃购买吗？", "再想想", "放弃")
                    .setListener(new TipDialog.TipDialogListener() {
                        @Override
                        public void onCancel() {

                        }

                        @Override
                        public void onConfirm() {
                            CreateOrderActivity.super.onBackPressed();
                        }
                    })
                    .show();
        } else {
            super.onBackPressed();
        }
    }
}
