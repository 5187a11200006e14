/*
 * Shows the members of one circle as a paged list fetched through TopicPresenter, and lets the
 * user share the circle. readArguments takes the names and circle id from the launch bundle.
 * initView then configures the refresh layout and adapter and asks for page 1 with a page size of
 * 20. Member pages and the invite tip both come back through onSuccess, which tells them apart by
 * type. The page field is shared by the load-more listener, onSuccess and onFailure, and the
 * header share button and the invite button in the empty view both go through shareCircle.
 */
package com.jaltevex.mengyy.view.circle_info;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jaltevex.mengyy.ApiConfig;
import com.jaltevex.mengyy.R;
import com.jaltevex.mengyy.base.BaseActivity;
import com.jaltevex.mengyy.module.bean.CircleTipEntity;
import com.jaltevex.mengyy.module.bean.ShareInfoEntity;
import com.jaltevex.mengyy.presenter.TopicPresenter;
import com.jaltevex.mengyy.util.LogUtils;
import com.jaltevex.mengyy.util.ShareUtil;
import com.jaltevex.mengyy.util.ToastUtil;
import com.jaltevex.mengyy.view.circle_info.adapter.CircleMemberAdapter;
import com.jaltevex.mengyy.view.pay.ActTempletContract;
import com.jaltevex.mengyy.view.pay.CircleContract;
import com.jaltevex.mengyy.widget.MenuDialog;
import com.jaltevex.mengyy.widget.RefreshListener;
import com.jaltevex.mengyy.widget.ShareDialog;
import com.jaltevex.mengyy.widget.easyrecyclerview.decoration.DividerDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.List;

/**
 * [圈子成员界面]
 */
public class CircleMemberActivity extends BaseActivity<TopicPresenter> implements CircleContract.CircleView {
    @BindView(R.id.myy_circle_main_name)
    TextView myyCircleMainName;
    @BindView(R.id.myy_circle_sub_name)
    TextView myyCircleSubName;
    @BindView(R.id.myy_circle_recyclerView)
    RecyclerView myyCircleRecyclerView;
    @BindView(R.id.myy_circle_refreshLayout)
    SmartRefreshLayout myyCircleRefreshLayout;

    private String mainName;
    private String subName;
    /**
     * Read with getLong and no default, so a missing "id" key gives 0, which initView treats as
     * bad input.
     */
    private long circleId;
    /**
     * One-based number of the page most recently requested. onLoadMore raises it before sending,
     * and onFailure lowers it again when a later page fails.
     */
    private int page = 1;

    private CircleMemberAdapter adapter;

    /**
     * Both views live in the invite layout that setupViews installs as the empty view. They stay
     * blank until a CircleTipEntity reply fills them.
     */
    private TextView tipView;
    private ImageView inviteImage;

    @Override
    public int getLayoutId() {
        return R.layout.myy_activity_circle_friend;
    }

    @Override
    public void initPresenter() {
        presenter = new TopicPresenter(this);
    }

    @Override
    public void readArguments(Bundle bundle) {
        mainName = bundle.getString("main_name", "");
        subName = bundle.getString("sub_name", "");
        circleId = bundle.getLong("id");
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initHeader("圈子成员", true, true, false, null, R.mipmap.myy_button_fenxiang);
        if (circleId == 0) {
            ToastUtil.showShortToast("获取圈子信息有误，请稍后再试");
            finish();
        }
        setupViews();
        // The page size of 20 here must match the list.size() < 20 end-of-data check in onSuccess.
        presenter.loadCircleMembers(circleId, page, 20);
    }

    private void setupViews() {
        myyCircleMainName.setText(mainName);
        myyCircleSubName.setText(subName);
        // Inflated with no parent because the view is handed to setEmptyView rather than attached
        // here.
        View view = LayoutInflater.from(this).inflate(R.layout.myy_invite_join_circle, null);
        tipView = view.findViewById(R.id.myy_invite_join_circle_tip);
        inviteImage = view.findViewById(R.id.myy_invite_join_circle_image);
        view.findViewById(R.id.myy_invite_join_circle_invite).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showMessage("请稍后...");
                shareCircle();
            }
        });
        myyCircleRefreshLayout.setEmptyView(view);
        // Pull-to-refresh and load-more both start switched off. onLoadMore switches load-more on,
        // and onSuccess switches it off again when a page comes back short.
        myyCircleRefreshLayout.setEnableRefresh(false);
        myyCircleRefreshLayout.setEnableLoadMore(false);
        myyCircleRefreshLayout.setEnableAutoLoadMore(false);
        myyCircleRefreshLayout.setEnableScrollContentWhenLoaded(true);
        myyCircleRefreshLayout.setEnableLoadMoreWhenContentNotFull(true);
        myyCircleRefreshLayout.setEnableOverScrollDrag(true);

        myyCircleRefreshLayout.setOnMultiPurposeListener(new RefreshListener() {
            @Override
            public void onLoadMore(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                myyCircleRefreshLayout.setEnableLoadMore(true);
                // The increment comes before the request so that the reply is seen with page > 1
                // and goes to replaceMembers with false.
                ++page;
                presenter.loadCircleMembers(circleId, page, 20);
            }

            @Override
            public void onRefresh(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                // A refresh restarts from page 1, so the reply is passed with true, as for the
                // first load.
                page = 1;
                presenter.loadCircleMembers(circleId, page, 20);
            }
        });

        adapter = new CircleMemberAdapter(this);
        myyCircleRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        myyCircleRecyclerView.setAdapter(adapter);
        myyCircleRecyclerView.addItemDecoration(new DividerDecoration(getResources().getColor(R.color.background_color), 1));
    }

    @Override
    public void onSuccess(Object object) {
        // Two reply kinds share this callback: the invite tip from loadCircleTypeTip and the member
        // list from loadCircleMembers.
        if (object instanceof CircleTipEntity) {
            CircleTipEntity tip = (CircleTipEntity) object;
            tipView.setText(tip.getAnticWlWord());
            Glide.with(this).load(ApiConfig.getImageUrl(tip.getAnticWlPic()))
                    .apply(ApiConfig.applyImageOptions((RequestOptions) null).centerCrop())
                    .into(inviteImage);
        } else {
            // Any reply that is not a tip is cast to a raw List, so a reply of another type would
            // throw ClassCastException here.
            List list = (List) object;
            // The flag is true only for the first page and false for every page after it.
            if (page == 1) {
                adapter.replaceMembers(list, true);
            } else {
                adapter.replaceMembers(list, false);
            }
            // Both finish calls are made because the same reply serves a refresh and a load-more,
            // and nothing here records which one started it.
            myyCircleRefreshLayout.finishLoadMore();
            myyCircleRefreshLayout.finishRefresh();
            // A short page is taken as the last one. With 35 members, page 1 brings 20 and page 2
            // brings 15, and 15 < 20 turns load-more off.
            if (list.size() < 20) {
                myyCircleRefreshLayout.setEnableLoadMore(false);
            }
            // A first page with 0 or 1 entries triggers a tip request with type 1L. Its reply
            // comes back as a CircleTipEntity to the branch above.
            if (page == 1 && list.size() <= 1) {
                myyCircleRefreshLayout.a(true);
                presenter.loadCircleTypeTip(1L); //获取邀请界面文案
            } else {
                myyCircleRefreshLayout.a(false);
            }
        }
    }

    //分享圈子
    private void shareCircle() {
        // The share request takes the kind "6" and the circle id. hideProgress runs on both
        // success and failure, after the "请稍后..." message shown by the callers.
        ShareUtil.submit("6", circleId, new ActTempletContract.DataCallback() {
            @Override
            public void onSuccess(Object info) {
                ShareInfoEntity shareInfo = (ShareInfoEntity) info;
                hideProgress();
                new ShareDialog(CircleMemberActivity.this, new MenuDialog.OnMenuClickListener() {
                    @Override
                    public void onItemSelected(int position) {
                        // Position 0 shares to WeChat, as a mini program when getMiniprogramUrl is
                        // non-empty and as a web page otherwise. Position 1 shares to WeChat
                        // moments and position 2 to QQ. Any other position falls back to a WeChat
                        // web page.
                        switch (position) {
                            case 0:
                                if (TextUtils.isEmpty(shareInfo.getMiniprogramUrl())) {
                                    ShareUtil.shareWebPageEntity(CircleMemberActivity.this, SHARE_MEDIA.WEIXIN, shareInfo);
                                } else {
                                    ShareUtil.shareMiniProgramEntity(CircleMemberActivity.this, shareInfo);
                                }
                                break;
                            case 1:
                                ShareUtil.shareWebPageEntity(CircleMemberActivity.this, SHARE_MEDIA.WEIXIN_CIRCLE, shareInfo);
                                break;
                            case 2:
                                ShareUtil.shareWebPageEntity(CircleMemberActivity.this, SHARE_MEDIA.QQ, shareInfo);
                                break;
                            default:
                                ShareUtil.shareWebPageEntity(CircleMemberActivity.this, SHARE_MEDIA.WEIXIN, shareInfo);
                                break;
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                }).show();
            }

            @Override
            public void onFailure(String msg) {
                ToastUtil.showShortToast("调起分享失败");
                LogUtils.log("myy", msg);
                hideProgress();
            }
        });
    }

    @Override
    public void onFailure(String msg) {
        // Both loading indicators are ended whichever action failed.
        myyCircleRefreshLayout.finishLoadMore();
        myyCircleRefreshLayout.finishRefresh();
        myyCircleRefreshLayout.a(true);
        // A failed later page steps the counter back so the next load-more asks for the same page
        // again. For example, a failure on page 3 leaves page at 2, and the next load-more
        // requests 3. Page 1 is never lowered below 1.
        if (page > 1) {
            --page;
        }
        ToastUtil.showShortToast(msg);
    }

    @OnClick({R.id.myy_header_back, R.id.myy_header_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.myy_header_back:
                finish();
                break;
            case R.id.myy_header_right:
                showMessage("请稍后...");
                shareCircle();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 100 with RESULT_OK is handled. The null check covers a result that
        // arrives before setupViews has built the adapter.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            if (adapter != null) {
                adapter.markSelectedAdded();
            }
        }
    }
}
