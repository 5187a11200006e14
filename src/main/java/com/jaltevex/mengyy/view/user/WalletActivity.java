/*
 * Shows the wallet balance and a month-by-month list of wallet detail rows, loaded through
 * ConnectPresenter. Both kinds of result come back through onSuccess2, which tells them apart by
 * type: a WalletMoneyEntity updates the balance text, and a List goes into the adapter. The
 * balance is requested again on each onResume. The first page of the current month is requested
 * once, in initData. The scroll listener, the month picker and onSuccess2 share pageNumber,
 * pageSize and queryCalendar to decide which page and month to request next.
 */
package com.jaltevex.mengyy.view.user;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.orhanobut.hawk.Hawk;
import com.bigkoo.pickerview.TimePickerView;
import com.jaltevex.mengyy.R;
import com.jaltevex.mengyy.base.BaseActivity;
import com.jaltevex.mengyy.presenter.ConnectPresenter;
import com.jaltevex.mengyy.util.DateUtil;
import com.jaltevex.mengyy.util.NumberFormatUtil;
import com.jaltevex.mengyy.util.ToastUtil;
import com.jaltevex.mengyy.module.bean.UserInfoEntity;
import com.jaltevex.mengyy.module.bean.WalletMoneyEntity;
import com.jaltevex.mengyy.view.pay.ActTempletContract;
import com.jaltevex.mengyy.view.user.adater.WalletDetailItemAdapter;
import com.jaltevex.mengyy.widget.EmptyView;
import com.jaltevex.mengyy.widget.RecycleViewLineDivider;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 我的钱包
 */
public class WalletActivity extends BaseActivity<ConnectPresenter> implements ActTempletContract.DataView {
    @BindView(R.id.myy_setting_wallet_recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.myy_setting_wallet_xRefreshView)
    SmartRefreshLayout mXRefreshView;

    @BindView(R.id.myy_user_wallet_money)
    TextView mMoney;

    private WalletDetailItemAdapter adapter;
    /**
     * The page to request next. onSuccess2 passes true to updateItems only while this is 1, so page
     * 1 replaces the list and later pages are added to it.
     */
    private int pageNumber = 1;
    /**
     * Row count of the latest detail page, set in onSuccess2. The scroll listener requests more
     * only when this equals 20.
     */
    private int pageSize;
    /**
     * The year and month whose details are listed. Later pages are requested for this month.
     */
    private Calendar queryCalendar = DateUtil.toCalendar(System.currentTimeMillis());

    @Override
    public void initPresenter() {
        presenter = new ConnectPresenter(this);
    }

    @Override
    public void readArguments(Bundle bundle) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.myy_activity_wallet;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs every time the screen comes back to the front, such as on return from
        // WithdrawActivity, so the balance is fetched again rather than kept from the first load.
        presenter.loadWalletMoney();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initHeader("我的钱包", true, true, true, "提现记录", getResources().getColor(R.color.main_color));
        initRecyclerView();
        Calendar calendar = DateUtil.toCalendar(System.currentTimeMillis());
        // Calendar.MONTH counts from 0, so the +1 turns a March date (2) into "3". The year and
        // month are sent as strings.
        presenter.loadWalletDetails(pageNumber,calendar.get(Calendar.YEAR)+"",(calendar.get(Calendar.MONTH)+1)+"");
        // Pull-to-refresh and the layout's own load-more are off, so further pages come only from
        // the scroll listener in initRecyclerView.
        mXRefreshView.setEnableRefresh(false);
        mXRefreshView.setEnableLoadMore(false);
        mXRefreshView.setEnableAutoLoadMore(false);
        mXRefreshView.setEnableScrollContentWhenLoaded(true);
        mXRefreshView.setEnableLoadMoreWhenContentNotFull(true);
        EmptyView emptyView = new EmptyView(this);
        emptyView.showEmpty("暂时没有明细哦~", R.mipmap.myy_kby_mmmx);
        mXRefreshView.setEmptyView(emptyView);
    }

    private void initRecyclerView() {
        adapter = new WalletDetailItemAdapter(this);
        mRecyclerView.addItemDecoration(new RecycleViewLineDivider(this, 1, 1, getResources().getColor(R.color.background_color)));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // a full page was returned and the list is near its end: load the next page
                if (pageSize == 20 && ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastCompletelyVisibleItemPosition() == adapter.getItemCount() - 10) {
                    // With 20 rows loaded, this runs once item 10 is the last fully visible one.
                    // The new page goes to onSuccess2 with pageNumber above 1.
                    pageNumber++;
                    // Cleared so that more scroll events cannot repeat the request while this page
                    // is loading. onSuccess2 sets it again from the size of the page that arrives.
                    pageSize = 0;
                    Calendar calendar = queryCalendar;
                    presenter.loadWalletDetails(pageNumber,calendar.get(Calendar.YEAR)+"",(calendar.get(Calendar.MONTH)+1)+"");
                }
            }
        });
    }

    @OnClick({R.id.myy_header_back,R.id.myy_header_right,R.id.myy_setting_wallet_select_time,R.id.myy_setting_wallet_withdraw})
    public void onClick(View v){
       switch (v.getId()){
           case R.id.myy_header_back:
               finish();
               break;
           case R.id.myy_header_right:
               openActivity(null,WithdrawHistoryActivity.class);
               break;
           case R.id.myy_setting_wallet_select_time:
               showTimePicker();
               break;
           case R.id.myy_setting_wallet_withdraw:
               Bundle bundle = new Bundle();
               // WithdrawActivity reads this under "money" as the available balance. It gets the
               // text that onSuccess2 formatted, or the layout's starting text if the balance has
               // not arrived yet.
               bundle.putString("money",mMoney.getText().toString());
               openActivity(bundle,WithdrawActivity.class);
               break;
       }
    }

    private void showTimePicker() {
        Calendar calendar = DateUtil.toCalendar(System.currentTimeMillis());
        UserInfoEntity user = Hawk.get("hawk_user_info", new UserInfoEntity());
        // The stored user record sets the earliest month that can be picked. When nothing is
        // stored under that key, a new UserInfoEntity is used instead.
        Calendar minDate = DateUtil.toCalendar(user.getCreateTime());
        // 时间选择器
        TimePickerView pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date,View view) {//选中事件回调
                Calendar calendar = DateUtil.toCalendar(date.getTime());
                // Going back to page 1 makes the response replace the list instead of being added
                // after the previous month's rows.
                pageNumber = 1;
                queryCalendar = calendar;
                presenter.loadWalletDetails(pageNumber,calendar.get(Calendar.YEAR)+"",(calendar.get(Calendar.MONTH)+1)+"");
            }
        })
                .setType(new boolean[]{true, true, false, false, false, false})
                .setContentSize(18)
                .setOutSideCancelable(true)
                .isCyclics(new boolean[]{false, true, false, false, false, false})//是否循环滚动
                .setTextXOffset(0, 0, 0, 0, 0, 0)
                .setSubmitColor(getResources().getColor(R.color.main_color))
                .setCancelColor(getResources().getColor(R.color.main_color))
                .setDate(calendar)//默认当前时间
                .setRangDate(minDate, calendar)//起始时间  终止时间到现在
                .setLabel("年","月","日","时","分","秒")
                .isCenterLabel(true)
                .isDialog(false)
                .build();
        // The picker shows only year and month, with a looping month wheel, limited to the range
        // from minDate to now and opening on the current month.
        pvTime.show();
    }

    @Override
    public void onSuccess2(Object data) {
        if (data instanceof WalletMoneyEntity) {
            WalletMoneyEntity money = (WalletMoneyEntity) data;
            mMoney.setText(NumberFormatUtil.formatDecimal(money.getUsableAmount()));
        }else{
            List detailItemEntities= (List) data;
            // The flag is true only for an empty page when the list is empty or this is page 1.
            // For example, an empty first page gives true, and an empty page 3 after 40 rows gives
            // false.
            if ((adapter.getItemCount() == 0||pageNumber==1)&&detailItemEntities.size()==0) {
                mXRefreshView.a(true);
            } else {
                mXRefreshView.a(false);
            }
            if (detailItemEntities != null) {
                // A short page, such as 13 rows, leaves pageSize below 20, so the scroll listener
                // requests no more pages for this month.
                pageSize = detailItemEntities.size();
                if (pageNumber == 1){
                    adapter.updateItems((ArrayList) detailItemEntities,true);
                }else {
                    adapter.updateItems((ArrayList) detailItemEntities,false);
                }
            }
        }
    }

    @Override
    public void onFailure(String errorMsg) {
        // A failure of either request passes true to a, the same flag an empty first page gives,
        // and shows the error in a toast.
        mXRefreshView.a(true);
        ToastUtil.showShortToast("数据获取异常:"+errorMsg);
    }
}
