/*
 * Last step of joining a class circle. It shows the chosen circle's editable name, tip texts and a
 * sample picture, then submits the join. readArguments takes the SchoolInfoEntity under "data" and
 * a join type, and initView asks for the circle tip at once. Edits to the name go through
 * EditBabyNameActivity under request code 100 and return in onActivityResult. onSuccess handles
 * either the tip reply or the IntResultEntity from joinClassCircle. A successful join stores a
 * Hawk marker, closes this screen and opens MainActivity.
 */
package com.jaltevex.mengyy.view.circle_info;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.orhanobut.hawk.Hawk;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jaltevex.mengyy.ApiConfig;
import com.jaltevex.mengyy.MainActivity;
import com.jaltevex.mengyy.R;
import com.jaltevex.mengyy.base.BaseActivity;
import com.jaltevex.mengyy.module.bean.CircleTipEntity;
import com.jaltevex.mengyy.module.bean.IntResultEntity;
import com.jaltevex.mengyy.module.bean.SchoolInfoEntity;
import com.jaltevex.mengyy.presenter.TopicPresenter;
import com.jaltevex.mengyy.util.ToastUtil;
import com.jaltevex.mengyy.view.pay.CircleContract;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * [圈子预名称界面]
 */
public class CircleNameActivity extends BaseActivity<TopicPresenter> implements CircleContract.CircleView {
    @BindView(R.id.myy_circle_name_pre_step)
    TextView myyCircleNamePreStep;
    @BindView(R.id.myy_login_return_title)
    TextView myyLoginReturnTitle;
    @BindView(R.id.myy_circle_name)
    TextView myyCircleName;
    @BindView(R.id.myy_circle_name_layout)
    LinearLayout myyCircleNameLayout;
    @BindView(R.id.myy_circle_name_sample_pic)
    ImageView myyCircleNameSamplePic;
    @BindView(R.id.myy_circle_name_join)
    Button myyCircleNameJoin;
    @BindView(R.id.myy_circle_name_tips_top)
    TextView myyCircleNameTipsTop;
    @BindView(R.id.myy_circle_name_tips_bottom)
    TextView myyCircleNameTipsBottom;

    private SchoolInfoEntity schoolInfo; //上一页对象
    /**
     * Passed to joinClassCircle. It falls back to DEFAULT_TYPE when the caller gives none;
     * ClassCircleActivity passes 1.
     */
    private int type;
    public static final int DEFAULT_TYPE = 1;

    @Override
    public int getLayoutId() {
        return R.layout.myy_activity_circle_name;
    }

    @Override
    public void initPresenter() {
        presenter = new TopicPresenter(this);
    }

    @Override
    public void readArguments(Bundle bundle) {
        schoolInfo = (SchoolInfoEntity) bundle.getSerializable("data");
        type = bundle.getInt("type", DEFAULT_TYPE);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The tip request is sent before the null check, so it still goes out when schoolInfo is
        // missing.
        presenter.loadCircleTypeTip(1L); //获取圈子提示
        if (schoolInfo == null) {
            ToastUtil.showShortToast("获取圈子信息有误，请稍后再试");
            finish();
        }
    }

    @OnClick({R.id.myy_circle_name_pre_step, R.id.myy_circle_name_layout, R.id.myy_circle_name_join})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.myy_circle_name_pre_step: //上一步
                finish();
                break;
            case R.id.myy_circle_name_layout: //修改圈子名称
                Bundle bundle = new Bundle();
                // The editor is opened with type 2 and the current name as "content". Its result
                // comes back under request code 100.
                bundle.putInt("type", 2);
                bundle.putString("content", myyCircleName.getText().toString());
                openActivityForResult(bundle, EditBabyNameActivity.class, 100);
                break;
            case R.id.myy_circle_name_join: //加入圈子
                // The int cast binds before the addition, so the timestamp is cast first and then
                // raised by 1. For example, a timestamp of 41 is sent as 42. The last argument is
                // the name as shown, including any edit.
                presenter.joinClassCircle(schoolInfo.getCode(), type, schoolInfo.getId(),
                        (int) schoolInfo.getTimestamp() + 1, schoolInfo.getMessage(), myyCircleName.getText().toString());
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 100) {
            // Only RESULT_OK with code 100 is handled. The new name is read from the "content"
            // extra of the returned intent.
            myyCircleName.setText(data.getStringExtra("content"));
        }
    }

    private void showTips(CircleTipEntity tip) {
        myyCircleNameTipsTop.setText(tip.getAnticFront());
        myyCircleNameTipsBottom.setText(tip.getAnticFront());
        // Posting waits until the image view has been laid out, because getWidth is 0 before that.
        // The height is then set to width / 1.6, so a width of 800 gives a height of 500.
        myyCircleNameSamplePic.post(new Runnable() {
            @Override
            public void run() {
                int width = myyCircleNameSamplePic.getWidth();
                if (width > 0) {
                    ViewGroup.LayoutParams layoutParams = myyCircleNameSamplePic.getLayoutParams();
                    layoutParams.height = (int) (width / 1.6f);
                    myyCircleNameSamplePic.setLayoutParams(layoutParams);
                }

                try {
                    // getAnticPic is parsed as a JSON object, and its "g" value is the image path.
                    // Bad JSON or a missing "g" throws JSONException, which is printed, and no
                    // picture is loaded.
                    JSONObject jsonObject = new JSONObject(tip.getAnticPic());
                    String url = jsonObject.getString("g");
                    Glide.with(myyCircleNameSamplePic)
                            .load(ApiConfig.getImageUrl(url, null))
                            .apply(ApiConfig.applyImageOptions((RequestOptions) null))
                            .into(myyCircleNameSamplePic);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onSuccess(Object object) {
        // A tip reply from loadCircleTypeTip, or the IntResultEntity that follows a successful
        // joinClassCircle.
        if (object instanceof CircleTipEntity) {
            showTips((CircleTipEntity) object);
        } else if (object instanceof IntResultEntity) {
            ToastUtil.showShortToast("圈子加入成功");
            //缓存圈子是否存在的信息
            Hawk.put("hawk_has_circle", Hawk.get("hawk_user_token"));

            finish();
            openActivity(null, MainActivity.class);
        }
    }

    @Override
    public void onFailure(String msg) {

    }
}
