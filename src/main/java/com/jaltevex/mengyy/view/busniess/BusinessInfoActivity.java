/*
 * Shows a merchant's public page: it takes the merchant id from the launch arguments, asks
 * OrderPresenter2 for the merchant's details and activity list, and draws whichever result reaches
 * onSuccess. A scroll listener fades the header in, a tapped activity opens its detail screen, and
 * the header's right button fetches share data and then offers a share dialog. Any presenter
 * failure closes the page.
 */
package com.jaltevex.mengyy.view.busniess;

import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.jaltevex.mengyy.ApiConfig;
import com.jaltevex.mengyy.R;
import com.jaltevex.mengyy.base.BaseActivity;
import com.jaltevex.mengyy.base.ResultCallback;
import com.jaltevex.mengyy.presenter.OrderPresenter2;
import com.jaltevex.mengyy.util.LogUtils;
import com.jaltevex.mengyy.util.ShareUtil;
import com.jaltevex.mengyy.util.ToastUtil;
import com.jaltevex.mengyy.module.bean.BusinessActListEntity;
import com.jaltevex.mengyy.module.bean.BusinessInfoEntity;
import com.jaltevex.mengyy.module.bean.ShareInfoEntity;
import com.jaltevex.mengyy.view.pay.ActTempletContract;
import com.jaltevex.mengyy.view.pay.BusinessContract;
import com.jaltevex.mengyy.view.act_detail.BusinessActDetailActivity;
import com.jaltevex.mengyy.view.busniess.adapter.BusinessActAdapter;
import com.jaltevex.mengyy.widget.MenuDialog;
import com.jaltevex.mengyy.widget.ShareDialog;
import com.jaltevex.mengyy.widget.roundedimageview.RoundedImageView;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.List;

public class BusinessInfoActivity extends BaseActivity<OrderPresenter2> implements BusinessContract.BaseDetailView {


    @BindView(R.id.myy_business_detail_background)
    ImageView myyBusinessDetailBackground;
    @BindView(R.id.myy_business_detail_avatar)
    RoundedImageView myyBusinessDetailAvatar;
    @BindView(R.id.myy_business_detail_name)
    TextView myyBusinessDetailName;
    @BindView(R.id.myy_business_detail_sign)
    TextView myyBusinessDetailSign;
    @BindView(R.id.myy_business_detail_introduce)
    TextView myyBusinessDetailIntroduce;
    @BindView(R.id.myy_business_detail_act_num)
    TextView myyBusinessDetailActNum;
    @BindView(R.id.myy_business_detail_act_list)
    RecyclerView myyBusinessDetailActList;
    @BindView(R.id.myy_business_detail_nestedScrollView)
    NestedScrollView myyBusinessDetailNestedScrollView;
    @BindView(R.id.myy_header_title)
    TextView myyHeaderTitle;
    @BindView(R.id.myy_header_line)
    View myyActDetailIntroduceTagLine;

    /**
     * Set once in readArguments; 0 is the default when the bundle has no "id" and is treated as
     * invalid in initView.
     */
    private long businessId;
    private BusinessActAdapter actAdapter;

    @Override
    public void initPresenter() {
        this.presenter = new OrderPresenter2(this);
    }

    @Override
    public void readArguments(Bundle args) {
        businessId = args.getLong("id", 0);
    }

    @Override
    public int getLayoutId() {
        return R.layout.myy_activity_business_info;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        myyHeaderTitle.setAlpha(0f);
        myyActDetailIntroduceTagLine.setAlpha(0f);
        // A zero id shows a toast and closes the screen; returning here skips both requests, the
        // scroll listener and the list setup.
        if (businessId == 0) {
            ToastUtil.showShortToast("商家信息有误");
            finish();
            return;
        }
        // Both calls report back through onSuccess. Whatever they return is routed by type there,
        // not by which call produced it.
        presenter.loadBusinessInfo(businessId);
        presenter.loadBusinessActList(businessId);
        // the header title and line fade in as the page scrolls down
        myyBusinessDetailNestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Below 20 pixels the header stays hidden; from there alpha grows linearly, e.g.
                // scrollY 150 gives 150 / 300 = 0.5 and scrollY 300 gives full opacity 1.0.
                if (scrollY < 20) {
                    myyHeaderTitle.setAlpha(0f);
                    myyActDetailIntroduceTagLine.setAlpha(0f);
                } else {
                    float alpha = scrollY / 300f;
                    myyHeaderTitle.setAlpha(alpha);
                    myyActDetailIntroduceTagLine.setAlpha(alpha);
                }
            }
        });
        actAdapter = new BusinessActAdapter(this);
        myyBusinessDetailActList.setLayoutManager(new LinearLayoutManager(this));
        myyBusinessDetailActList.setAdapter(actAdapter);
        // Opens the activity's detail screen, passing the tapped item's id under the key
        // "activity_id".
        actAdapter.setOnItemClickListener(new ResultCallback<BusinessActListEntity>() {
            @Override
            public void onResult(BusinessActListEntity result) {
                Bundle args = new Bundle();
                args.putLong("activity_id", result.getId());
                openActivity(args, BusinessActDetailActivity.class);
            }
        });
    }

    /**
     * Fills the header card from one result: background and logo go through ApiConfig's image URL
     * and options, center-cropped, then name, summary and the labelled description.
     */
    private void showBusinessInfo(BusinessInfoEntity businessInfo) {
        Glide.with(this).load(ApiConfig.getImageUrl(businessInfo.getBackground()))
                .apply(ApiConfig.applyImageOptions(null).centerCrop())
                .into(myyBusinessDetailBackground);
        Glide.with(this).load(ApiConfig.getImageUrl(businessInfo.getLogo()))
                .apply(ApiConfig.applyImageOptions(null).centerCrop())
                .into(myyBusinessDetailAvatar);
        myyBusinessDetailName.setText(businessInfo.getName());
        myyBusinessDetailSign.setText(businessInfo.getSummary());
        SpannableStringBuilder builder = new SpannableStringBuilder("商家简介：" + businessInfo.getDesc());
        // Colors only characters 0 to 5, which is the label prefix (five characters including its
        // full-width colon), so the description keeps the view's default color; changing the label
        // means changing this end index.
        builder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.text_level_1)), 0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        myyBusinessDetailIntroduce.setText(builder);
    }

    /**
     * A null list is ignored, leaving the count and list as they were. The count shows the list
     * size in parentheses, e.g. three activities give "(3)"; the cast requires the presenter to
     * deliver an ArrayList.
     */
    private void showActs(List<BusinessActListEntity> acts) {
        if (acts == null) return;
        myyBusinessDetailActNum.setText("(" + acts.size() + ")");
        actAdapter.appendData((ArrayList<BusinessActListEntity>) acts, true);
    }

    @Override
    public void onSuccess(Object data) {
        if (data instanceof BusinessInfoEntity) {
            showBusinessInfo((BusinessInfoEntity) data);
        } else {
            showActs((List<BusinessActListEntity>) data);
        }
    }

    @Override
    public void onFailure(String errorMessage) {
        ToastUtil.showShortToast(errorMessage);
        finish();
    }

    @OnClick({R.id.myy_header_back, R.id.myy_header_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.myy_header_back:
                finish();
                break;
            case R.id.myy_header_right:
                // The prompt shown here is dismissed by hideProgress in both share callbacks.
                showMessage("请稍后...");
                share();
                break;
        }
    }

    private void share() {
        // Requests share content for this merchant, passing the literal "7" and the merchant id;
        // success delivers a ShareInfoEntity.
        ShareUtil.submit("7", businessId, new ActTempletContract.DataCallback() {

            @Override
            public void onSuccess(Object obj) {
                final ShareInfoEntity shareInfo = (ShareInfoEntity) obj;
                hideProgress();
                new ShareDialog(BusinessInfoActivity.this, new MenuDialog.OnMenuClickListener() {
                    @Override
                    public void onItemSelected(int position) {
                        // Dialog positions map to targets: 0 is WeChat, sent as a mini program
                        // when a mini-program URL is present and as a web page otherwise; 1 is
                        // WeChat Moments; 2 is QQ; any other position falls back to a WeChat web
                        // page.
                        switch (position) {
                            case 0:
                                if (TextUtils.isEmpty(shareInfo.getMiniprogramUrl())) {
                                    ShareUtil.shareWebPageEntity(BusinessInfoActivity.this, SHARE_MEDIA.WEIXIN, shareInfo);
                                } else {
                                    ShareUtil.shareMiniProgramEntity(BusinessInfoActivity.this, shareInfo);
                                }
                                break;
                            case 1:
                                ShareUtil.shareWebPageEntity(BusinessInfoActivity.this, SHARE_MEDIA.WEIXIN_CIRCLE, shareInfo);
                                break;
                            case 2:
                                ShareUtil.shareWebPageEntity(BusinessInfoActivity.this, SHARE_MEDIA.QQ, shareInfo);
                                break;
                            default:
                                ShareUtil.shareWebPageEntity(BusinessInfoActivity.this, SHARE_MEDIA.WEIXIN, shareInfo);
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
                // Unlike the presenter's onFailure, a share failure only shows a toast, logs under
                // the "myy" tag and hides the prompt; the page stays open.
                ToastUtil.showShortToast("调起分享失败");
                LogUtils.log("myy", msg);
                hideProgress();
            }
        });
    }
}
