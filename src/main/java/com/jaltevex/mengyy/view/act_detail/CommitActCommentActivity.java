/*
 * Lets the user rate and review an order, then submits the review through OrderPresenter2. The
 * order id comes from the launch arguments, and the rating bar keeps a local whole-number score.
 * The header right button checks the score and the text before calling submitOrderComment. The
 * presenter answers through onSuccess or onFailure. A successful submit posts RefreshOrderList on
 * EventBus and closes the screen.
 */
package com.jaltevex.mengyy.view.act_detail;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaltevex.mengyy.R;
import com.jaltevex.mengyy.base.BaseActivity;
import com.jaltevex.mengyy.presenter.OrderPresenter2;
import com.jaltevex.mengyy.util.ToastUtil;
import com.jaltevex.mengyy.module.bean.BooleanResultEntity;
import com.jaltevex.mengyy.module.bean.RefreshOrderList;
import com.jaltevex.mengyy.view.pay.BusinessContract;
import com.jaltevex.mengyy.widget.RatingBar;
import com.jaltevex.mengyy.widget.TipDialog;
import com.jaltevex.mengyy.widget.autohideime.AutoHideImeHelper;

/**
 * 发表评论
 */
public class CommitActCommentActivity extends BaseActivity<OrderPresenter2> implements BusinessContract.BaseDetailView {

    @BindView(R.id.myy_comment_ratingbar)
    RatingBar myyCommentRatingbar;
    @BindView(R.id.myy_item_comment_content)
    EditText myyItemCommentContent;

    /**
     * Zero means the id argument was absent, and initView closes the screen in that case.
     */
    private long orderId;
    /**
     * Whole-star score. Zero means not yet rated and blocks submission.
     */
    private int rating;

    @Override
    public void initPresenter() {
        presenter = new OrderPresenter2(this);
    }

    @Override
    public void readArguments(Bundle args) {
        orderId = args.getLong("id", 0);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        AutoHideImeHelper.attach(this);
        initHeader("发表评价", true, true, true, "发布", getResources().getColor(R.color.main_color));
        // Returning here skips attaching the rating listener, so a screen opened without an order
        // never records a score.
        if (orderId == 0) {
            ToastUtil.showShortToast("该订单无法评价");
            finish();
            return;
        }
        myyCommentRatingbar.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float ratingCount) {
                // The cast truncates: 3.5 stars becomes 3, and 0.5 becomes 0, which counts as
                // unrated.
                rating = (int) ratingCount;
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.myy_activity_commit_act_comment;
    }

    @OnClick({R.id.myy_header_back, R.id.myy_header_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.myy_header_back:
                // Confirmation is asked only when something would be lost: a score above zero or
                // any typed text. Confirming abandons the draft, and cancelling leaves the user
                // editing.
                if (rating > 0 || !TextUtils.isEmpty(myyItemCommentContent.getText())) {
                    new TipDialog(this, "检测到你已编辑内容，是否提交放弃评论？",
                            "放弃提交", "继续编辑").setListener(new TipDialog.TipDialogListener() {
                        @Override
                        public void onConfirm() {
                            finish();
                        }

                        @Override
                        public void onCancel() {

                        }
                    }).show();
                } else {
                    finish();
                }
                break;
            case R.id.myy_header_right:
                if (rating == 0) {
                    ToastUtil.showShortToast("请先给活动体验打分哦~");
                    return;
                }
                // This counts characters, not words: a 19-character review is rejected and a
                // 20-character one passes.
                if (myyItemCommentContent.getText().length() < 20) {
                    ToastUtil.showShortToast("活动评价内容不能少于20个字符哦~");
                    return;
                }
                presenter.submitOrderComment(orderId, myyItemCommentContent.getText().toString(), rating);
                break;
        }
    }

    @Override
    public void onSuccess(Object o) {
        // The presenter must deliver a BooleanResultEntity here, or this cast throws.
        if (((BooleanResultEntity) o).isResult()) {
            ToastUtil.showShortToast("提交成功！");
            // Notifies EventBus subscribers of RefreshOrderList before this screen finishes.
            org.greenrobot.eventbus.EventBus.getDefault().post(new RefreshOrderList());
            finish();
        } else {
            ToastUtil.showShortToast("提交失败，请稍后再试！");
        }
    }

    @Override
    public void onFailure(String msg) {
        ToastUtil.showShortToast(msg);
    }
}
