/*
 * Lists the people who bought tickets for one activity, grouped under each session name, and lets
 * the merchant dial a buyer by tapping the row. initData checks the id from readArguments and sets
 * up the RecyclerView and adapter. It also configures the refresh layout with pull-to-refresh and
 * load-more turned off, then asks OrderPresenter2 for the tickets. The presenter answers through
 * onSuccess, whose list is flattened into a single adapter list, or through onFailure, which
 * closes the screen.
 */
package com.jaltevex.mengyy.view.busniess;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaltevex.mengyy.R;
import com.jaltevex.mengyy.base.BaseActivity;
import com.jaltevex.mengyy.base.ResultCallback;
import com.jaltevex.mengyy.presenter.OrderPresenter2;
import com.jaltevex.mengyy.util.ToastUtil;
import com.jaltevex.mengyy.module.bean.BusinessUserTicketEntity;
import com.jaltevex.mengyy.view.pay.BusinessContract;
import com.jaltevex.mengyy.view.busniess.adapter.BusinessUserTicketAdapter;
import com.jaltevex.mengyy.widget.EmptyView;
import com.jaltevex.mengyy.widget.easyrecyclerview.decoration.DividerDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * @描述 商家端活动售票页面
 *
 */
public class BusinessUserTicketActivity extends BaseActivity<OrderPresenter2> implements
    BusinessContract.BaseDetailView {

  @BindView(R.id.myy_business_recyclerView)
  RecyclerView myyBusinessRecyclerView;
  @BindView(R.id.myy_business_smartRefreshLayout)
  SmartRefreshLayout myyBusinessSmartRefreshLayout;

  /**
   * Created in initData; it stays null if the id check ends the screen first.
   */
  private BusinessUserTicketAdapter adapter;
  private long activityId;
  private String title;

  @Override
  public int getLayoutId() {
    return R.layout.myy_activity_business_user_ticket;
  }

  @Override
  public void initPresenter() {
    this.presenter = new OrderPresenter2(this);
  }

  @Override
  public void readArguments(Bundle bundle) {
    // A missing "id" gives 0, which initData rejects.
    activityId = bundle.getLong("id", 0);
    title = bundle.getString("title");
  }

  @Override
  public void initData(Bundle bundle) {
    // A zero or negative id closes the screen before any view setup or load, so in that case no
    // adapter or listener is created.
    if (activityId <= 0) {
      ToastUtil.showShortToast("获取该活动售票信息有误，请稍后重试或联系客服");
      finish();
      return;
    }
    initHeader(title, true, false, false, null, 0);
    adapter = new BusinessUserTicketAdapter(this);
    myyBusinessRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    myyBusinessRecyclerView.addItemDecoration(
        new DividerDecoration(this.getResources().getColor(R.color.background_color), 1));
    myyBusinessRecyclerView.setAdapter(adapter);
    adapter.setOnItemClickListener(new ResultCallback<BusinessUserTicketEntity.UsersBean>() {
      @Override
      public void onResult(final BusinessUserTicketEntity.UsersBean bean) {
        // 拨打购票用户电话
        new RxPermissions(BusinessUserTicketActivity.this)
            .requestEach(Manifest.permission.CALL_PHONE)
            .subscribe(new Consumer<Permission>() {
              @Override
              public void accept(Permission permission) throws Exception {
                if (permission.granted) {
                  Intent intent = new Intent(Intent.ACTION_DIAL);
                  intent.setData(Uri.parse("tel:" + bean.getPhone()));
                  startActivity(intent);
                } else if (permission.shouldShowRequestPermissionRationale) {
                  ToastUtil.showShortToast("需要授权示例应用拨打电话的权限");
                } else {
                  ToastUtil.showShortToast("需要授权示例应用拨打电话的权限");
                }
              }
            }, new Consumer<Throwable>() {
              // Errors from the permission stream are swallowed, so a failure has no visible
              // effect.
              @Override
              public void accept(Throwable throwable) throws Exception {
                // 忽略异常
              }
            }).isDisposed();
      }
    });
    // Refresh and load-more are off because the whole list comes from the single load below, which
    // takes only the activity id.
    myyBusinessSmartRefreshLayout.setEnableRefresh(false);
    myyBusinessSmartRefreshLayout.setEnableLoadMore(false);
    myyBusinessSmartRefreshLayout.setEnableAutoLoadMore(false);
    myyBusinessSmartRefreshLayout.setEnableScrollContentWhenLoaded(true);
    myyBusinessSmartRefreshLayout.setEnableLoadMoreWhenContentNotFull(true);
    myyBusinessSmartRefreshLayout.setEnableOverScrollDrag(true);
    // The empty view is registered before the load starts, so it is ready when onSuccess reports
    // no entries.
    EmptyView emptyView = new EmptyView(this);
    emptyView.showEmpty("暂时没有相关记录", R.mipmap.myy_kby_myhd);
    myyBusinessSmartRefreshLayout.setEmptyView(emptyView);
    // 获取数据
    presenter.loadBusinessUserTickets(activityId);
  }

  @Override
  public void onSuccess(Object object) {
    // Unchecked cast: the presenter must pass a List of BusinessUserTicketEntity.
    List<BusinessUserTicketEntity> entities = (List<BusinessUserTicketEntity>) object;
    List<BusinessUserTicketEntity.UsersBean> users = new ArrayList<>();
    // Null and an empty list both take the no-data branch, which leaves the adapter unchanged.
    if (entities == null || entities.size() == 0) {
      myyBusinessSmartRefreshLayout.a(true);
    } else {
      myyBusinessSmartRefreshLayout.a(false);
      for (int i = 0; i < entities.size(); i++) {
        // Each session adds a bean that holds only the session name as userName, followed by that
        // session's users. For example, session A with u1 and u2 and session B with u3 give [A,
        // u1, u2, B, u3].
        BusinessUserTicketEntity.UsersBean usersBean = new BusinessUserTicketEntity.UsersBean();
        usersBean.setUserName(entities.get(i).getTimesName());
        users.add(usersBean); // 场次分隔项
        users.addAll(entities.get(i).getUsers()); // 用户信息
      }
      // The cast works because users was created as an ArrayList.
      adapter.appendData((ArrayList<BusinessUserTicketEntity.UsersBean>) users, true);
    }
  }

  @Override
  public void onFailure(String message) {
    // A failure shows the message, then closes the screen.
    ToastUtil.showShortToast(message);
    finish();
  }

  @OnClick(R.id.myy_header_back)
  public void onViewClicked() {
    finish();
  }
}
