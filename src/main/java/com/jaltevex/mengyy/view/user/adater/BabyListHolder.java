/*
 * Shows one baby entry (name, age, avatar and sex icon) and handles its taps. bindData stores the
 * entity in a field that both click listeners read, so a tap always acts on the entry the recycled
 * view currently shows. A row tap opens EditBabyInfoActivity with that entity and then reports it
 * through the adapter's dispatchItemClick. An avatar tap hands the image and its screen bounds to
 * FullImageActivity through a sticky EventBus event.
 */
package com.jaltevex.mengyy.view.user.adater;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.jaltevex.mengyy.ApiConfig;
import com.jaltevex.mengyy.R;
import com.jaltevex.mengyy.base.BaseActivity;
import com.jaltevex.mengyy.base.BaseItemHolder;
import com.jaltevex.mengyy.util.DateUtil;
import com.jaltevex.mengyy.module.bean.BabyInfoEntity;
import com.jaltevex.mengyy.view.user.BabyListActivity;
import com.jaltevex.mengyy.view.user.EditBabyInfoActivity;
import com.jaltevex.mengyy.widget.chatui.model.MediaInfo;
import com.jaltevex.mengyy.widget.chatui.ui.activity.FullImageActivity;
import com.jaltevex.mengyy.widget.roundedimageview.RoundedImageView;

import org.greenrobot.eventbus.EventBus;

public class BabyListHolder extends BaseItemHolder<BabyInfoEntity> {
    private BabyInfoEntity entity;

    @BindView(R.id.myy_item_baby_name)
    TextView mNameTv;
    @BindView(R.id.myy_item_baby_age)
    TextView mAgeTv;
    @BindView(R.id.myy_item_baby_header)
    RoundedImageView mAvatarIv;
    @BindView(R.id.myy_item_baby_sex)
    ImageView mSexIv;

    /**
     * The host context is cast to BabyListActivity for row taps and to BaseActivity for avatar
     * taps, so any other host throws ClassCastException on tap.
     */
    public BabyListHolder(View itemView, BabyListAdapter adapter) {
        super(itemView);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", entity);
                ((BabyListActivity) (itemView.getContext())).openActivity(bundle, EditBabyInfoActivity.class);
                adapter.dispatchItemClick(entity);
            }
        });
        // The avatar's screen x, y, width and height go into MediaInfo's type, width, height and
        // duration fields, in that order. The event is posted sticky so FullImageActivity can
        // still read it after it starts, and overridePendingTransition(0, 0) suppresses the window
        // animation.
        mAvatarIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int location[] = new int[2];
                mAvatarIv.getLocationOnScreen(location);
                MediaInfo videoInfo = new MediaInfo();
                videoInfo.setType(location[0]);
                videoInfo.setWidth(location[1]);
                videoInfo.setHeight(mAvatarIv.getWidth());
                videoInfo.setDuration(mAvatarIv.getHeight());
                videoInfo.setPath(ApiConfig.getImageUrl(entity.getHeadPic()));
                EventBus.getDefault().postSticky(videoInfo);
                Intent intent = new Intent(itemView.getContext(), FullImageActivity.class);
                itemView.getContext().startActivity(intent);
                ((BaseActivity) itemView.getContext()).overridePendingTransition(0, 0);
            }
        });
    }

    @Override
    public void bindData(BabyInfoEntity data) {
        entity = data;
        mNameTv.setText(data.getName());
        // An empty name shows the placeholder hint; otherwise the hint is cleared so a recycled
        // view carries no stale hint.
        if (TextUtils.isEmpty(data.getName())) {
            mNameTv.setHint("暂无宝贝");
        } else {
            mNameTv.setHint("");
        }
        if (!TextUtils.isEmpty(data.getHeadPic())) {
            Glide.with(itemView.getContext())
                    .load(ApiConfig.getImageUrl(data.getHeadPic()))
                    .apply(ApiConfig.applyImageOptions(null))
                    .into(mAvatarIv);
        } else {
            // Clearing cancels any load still pending from the entry this view showed before, so a
            // late image cannot land on an entry without a picture.
            Glide.with(itemView.getContext()).clear(mAvatarIv);
            mAvatarIv.setImageDrawable(null);
        }
        // A birthday of zero or below counts as unknown and hides the age. Otherwise the age is
        // the difference of the integers formatYear yields for now and for the birthday, and a
        // non-numeric result throws NumberFormatException.
        if (data.getBirthday() <= 0) {
            mAgeTv.setVisibility(View.GONE);
        } else {
            mAgeTv.setVisibility(View.VISIBLE);
            int age = Integer.valueOf(DateUtil.formatYear(System.currentTimeMillis())) - Integer.valueOf(DateUtil.formatYear(data.getBirthday()));
            mAgeTv.setText(age + "岁");
        }

        // Only "1" and "2" pick an icon; any other, empty or null value hides it, and visibility
        // is set on every branch for recycling.
        if (!TextUtils.isEmpty(data.getSex())) {
            if (data.getSex().equals("1")) {
                mSexIv.setVisibility(View.VISIBLE);
                mSexIv.setImageResource(R.mipmap.icon_myy_home_nanxing);
            } else if (data.getSex().equals("2")) {
                mSexIv.setVisibility(View.VISIBLE);
                mSexIv.setImageResource(R.mipmap.icon_myy_home_nvxing);
            } else {
                mSexIv.setVisibility(View.GONE);
            }
        } else {
            mSexIv.setVisibility(View.GONE);
        }
    }
}
