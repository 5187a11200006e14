/*
 * Shows the user's QR code card from the profile stored with Hawk under "hawk_user_info":
 * nickname, kids id, avatar and a code built from getQrCode. The avatar is fetched with Glide into
 * a detached 500×500 target, and the request listener both shows the avatar and builds the code,
 * so the code appears only once the avatar load has finished, whether it succeeded or failed.
 * There is no presenter; the back button only finishes.
 */
package com.jaltevex.mengyy.view.user;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.orhanobut.hawk.Hawk;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.king.zxing.util.CodeUtils;
import com.jaltevex.mengyy.ApiConfig;
import com.jaltevex.mengyy.R;
import com.jaltevex.mengyy.base.BaseActivity;
import com.jaltevex.mengyy.module.bean.UserInfoEntity;
import com.jaltevex.mengyy.widget.roundedimageview.RoundedImageView;

public class MyQrCodeActivity extends BaseActivity {

    @BindView(R.id.myy_qrcode_nickname)
    TextView mNickNameTv;

    @BindView(R.id.myy_qrcode_kidsid)
    TextView mKidsIdTv;

    @BindView(R.id.myy_qrcode_code)
    ImageView mCodeTv;

    @BindView(R.id.myy_qrcode_avatar)
    RoundedImageView mAvatarTv;

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initHeader("我的二维码", true, false, false, "", 0);

        // An empty UserInfoEntity is the default when nothing is stored, so the calls below run on
        // an empty entity rather than on null.
        UserInfoEntity userInfo = Hawk.get("hawk_user_info", new UserInfoEntity());

        mNickNameTv.setText(userInfo.getNickName() + "");
        mKidsIdTv.setText("萌友号：" + userInfo.getKidsId());
        Glide.with(this)
                .load(ApiConfig.getImageUrl(userInfo.getHeadPic()))
                .apply(ApiConfig.applyImageOptions(null))
                .addListener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // Without an avatar the code is drawn at 900 pixels with no logo.
                        mCodeTv.setImageBitmap(CodeUtils.createQRCode(userInfo.getQrCode(), 900));
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        // submit does not attach the image to any view, so the avatar is set by
                        // hand here.
                        mAvatarTv.setImageDrawable(resource);
                        // the QR code carries the avatar as its center logo
                        mCodeTv.setImageBitmap(CodeUtils.createQRCode(userInfo.getQrCode(), 900, ((BitmapDrawable) resource).getBitmap()));
                        // Returning false lets Glide complete the request normally; the listener
                        // only adds these side effects.
                        return false;
                    }
                }).submit(500, 500);
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.myy_activity_my_qr_code;
    }

    @OnClick({R.id.myy_header_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.myy_header_back:
                finish();
                break;
        }
    }
}
