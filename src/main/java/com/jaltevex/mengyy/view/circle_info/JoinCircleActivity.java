/*
 * A form for joining a class circle. The user picks a circle through SelectGradesActivity and
 * enters a nickname through EditBabyNameActivity; both return through onActivityResult. The
 * header's save button then submits through TopicPresenter. onSuccess receives both the
 * circle-type tip requested in initView and the join result: it draws the tip's sample picture or
 * closes the screen. schoolInfo, filled by the picker's result, supplies most of the join
 * parameters. Going back asks for confirmation while either field holds text.
 */
package com.jaltevex.mengyy.view.circle_info;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.jaltevex.mengyy.ApiConfig;
import com.jaltevex.mengyy.R;
import com.jaltevex.mengyy.base.BaseActivity;
import com.jaltevex.mengyy.module.bean.CircleTipEntity;
import com.jaltevex.mengyy.module.bean.IntResultEntity;
import com.jaltevex.mengyy.module.bean.SchoolInfoEntity;
import com.jaltevex.mengyy.presenter.TopicPresenter;
import com.jaltevex.mengyy.util.ToastUtil;
import com.jaltevex.mengyy.view.pay.CircleContract;
import com.jaltevex.mengyy.view.shcool.SelectGradesActivity;
import com.jaltevex.mengyy.widget.TipDialog;

import org.json.JSONException;
import org.json.JSONObject;

public class JoinCircleActivity extends BaseActivity<TopicPresenter> implements CircleContract.CircleView {


    @BindView(R.id.myy_item_circle_name)
    TextView myyItemCircleName;
    @BindView(R.id.myy_item_circle_nick_name)
    TextView myyItemCircleNickName;
    @BindView(R.id.myy_circle_name_tips_top)
    TextView myyCircleNameTipsTop;
    @BindView(R.id.myy_circle_name_sample_pic)
    ImageView myyCircleNameSamplePic;
    @BindView(R.id.myy_circle_name_tips_bottom)
    TextView myyCircleNameTipsBottom;

    /**
     * Null until a grade selection returns. The save button treats a non-empty circle name as the
     * sign that this is set.
     */
    private SchoolInfoEntity schoolInfo;

    @Override
    public void readArguments(Bundle arguments) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.myy_activity_join_circle;
    }

    @Override
    public void initPresenter() {
        presenter = new TopicPresenter(this);
    }


    @Override
    public void initView(Bundle savedInstanceState) {
        initHeader("加入圈子", true, true, true, "保存", getResources().getColor(R.color.main_color));
        presenter.loadCircleTypeTip(1L);
    }

    private void loadSamplePic(final CircleTipEntity data) {
        // Posted so the image view has been laid out and getWidth reports a real size.
        myyCircleNameSamplePic.post(new Runnable() {
            @Override
            public void run() {
                int width = myyCircleNameSamplePic.getWidth();
                if (width > 0) {
                    ViewGroup.LayoutParams layoutParams = myyCircleNameSamplePic.getLayoutParams();
                    // The height follows a 1.75 width-to-height ratio: a view 700 px wide becomes
                    // 400 px tall. A width of zero keeps the layout height.
                    layoutParams.height = (int) (width / 1.75f);
                    myyCircleNameSamplePic.setLayoutParams(layoutParams);
                }
                try {
                    // anticPic holds a JSON object whose "w" key is the image path. Malformed JSON
                    // or a missing key is caught, and then no image loads.
                    JSONObject jsonObject = new JSONObject(data.getAnticPic());
                    String imgUrl = jsonObject.getString("w");
                    String url = ApiConfig.getImageUrl(imgUrl, null);
                    Glide.with(myyCircleNameSamplePic).load(url).apply(ApiConfig.applyImageOptions(null)).into(myyCircleNameSamplePic);

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }

    @Override
    public void onSuccess(Object result) {
        // CircleTipEntity answers loadCircleTypeTip and IntResultEntity answers joinClassCircle. Other
        // result types are ignored.
        if (result instanceof CircleTipEntity) {
            loadSamplePic((CircleTipEntity) result);
        } else if (result instanceof IntResultEntity) {
            ToastUtil.showShortToast("圈子加入成功");
            finish();
        }
    }

    @Override
    public void onFailure(String msg) {

    }

    @OnClick({R.id.myy_header_back, R.id.myy_header_right, R.id.myy_item_circle_name, R.id.myy_item_circle_nick_name})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.myy_header_back:
                onBackPressed();
                break;
            case R.id.myy_header_right:
                // The nickname is checked before the circle, so when both are empty only the
                // nickname toast appears.
                if (TextUtils.isEmpty(myyItemCircleNickName.getText())) {
                    ToastUtil.showShortToast("请先填写圈子昵称哦");
                    return;
                } else if (TextUtils.isEmpty(myyItemCircleName.getText())) {
                    ToastUtil.showShortToast("请先选择圈子哦");
                    return;
                }
                // The circle details come from the selected schoolInfo; the reply arrives in
                // onSuccess as an IntResultEntity.
                presenter.joinClassCircle(schoolInfo.getCode(), 1L, schoolInfo.getId(), (int) schoolInfo.getTimestamp() + 1, schoolInfo.getMessage(), myyItemCircleNickName.getText().toString());

                break;
            case R.id.myy_item_circle_name:
                Bundle bundle = new Bundle();
                // Before any selection the picker opens with an empty bundle. After a selection,
                // the current choice and its type, class and grade are passed along.
                if (schoolInfo != null) {
                    bundle.putInt("type", Integer.valueOf(schoolInfo.getType()));
                    bundle.putInt("index", 0);
                    bundle.putSerializable("data", schoolInfo);
                    bundle.putString("class", schoolInfo.getCode());
                    bundle.putString("grade", schoolInfo.getMessage());
                }
                // Request code 500 matches the schoolInfo branch of onActivityResult.
                openActivityForResult(bundle, SelectGradesActivity.class, 500);
                break;

            case R.id.myy_item_circle_nick_name:
                Bundle bundle1 = new Bundle();
                bundle1.putInt("type", EditBabyNameActivity.TYPE_CIRCLE_NICKNAME);
                bundle1.putString("content", myyItemCircleNickName.getText().toString());
                // Request code 100 sends the returned nickname to myyItemCircleNickName.
                openActivityForResult(bundle1, EditBabyNameActivity.class, 100);
                break;

        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results, such as the editor's back button, leave both fields as they were.
        if (resultCode != RESULT_OK) return;
        switch (requestCode) {
            case 100:
                myyItemCircleNickName.setText(data.getStringExtra("content"));
                break;

            case 500:
                // A RESULT_OK reply without a data extra closes this screen.
                schoolInfo = (SchoolInfoEntity) data.getSerializableExtra("data");
                if (schoolInfo == null) {
                    finish();
                } else {
                    // The shown circle name joins name, message and code with no separator.
                    myyItemCircleName.setText(schoolInfo.getName() + schoolInfo.getMessage() + schoolInfo.getCode());
                }
                break;
        }
    }


    @Override
    public void onBackPressed() {
        // Leaves at once only when both fields are empty. Otherwise a dialog asks first, and only
        // confirming it reaches the superclass's onBackPressed.
        if (TextUtils.isEmpty(myyItemCircleNickName.getText()) && TextUtils.isEmpty(myyItemCircleName.getText())) {
            super.onBackPressed();
        } else {
            TipDialog tipDialog = new TipDialog(this, "检测到您已填写信息但未提交保存，是否确定退出？", "继续编辑", "放弃保存");
            tipDialog.setTipDialogListener(new TipDialog.TipDialogListener() {
                @Override
                public void onCancel() {
                }

                @Override
                public void onConfirm() {
                    // The qualified super call skips this override, so the dialog is not shown
                    // again.
                    JoinCircleActivity.super.onBackPressed();

                }
            }).show();

        }

    }
}
