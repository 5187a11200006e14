/*
 * Shows one activity entry (title, signup state, photo, start date and participant count) and
 * routes its taps. bindData stores the entity in a field read by both listeners, so taps follow
 * the entry currently bound to the recycled view. A row tap goes to the adapter's
 * dispatchItemClick. Tapping the participant count opens JoinMembersActivity for that activity's
 * id.
 */
package com.jaltevex.mengyy.view.user.adater;

import android.os.Bundle;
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
import com.jaltevex.mengyy.module.bean.UserActivityEntity;
import com.jaltevex.mengyy.view.act_detail.JoinMembersActivity;

/**
 * 用户的活动条目
 */

public class UserActivityHolder extends BaseItemHolder<UserActivityEntity> {
    private UserActivityEntity entity;
    @BindView(R.id.myy_item_home_title)
    TextView mTitleTv;
    @BindView(R.id.myy_item_home_state)
    TextView mStateTv;
    @BindView(R.id.myy_item_home_image)
    ImageView mPhotoIv;
    @BindView(R.id.myy_item_home_date)
    TextView mDateTv;
    @BindView(R.id.myy_item_home_join_num)
    TextView mFriendNumTv;

    public UserActivityHolder(View itemView, UserActivityAdapter adapter) {
        super(itemView);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adapter.dispatchItemClick(entity);
            }
        });
        mFriendNumTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The id travels as a long under "activity_id", and the host context must be a
                // BaseActivity because it is cast to open the screen.
                Bundle bundle = new Bundle();
                bundle.putLong("activity_id", entity.getId());
                ((BaseActivity) itemView.getContext()).openActivity(bundle, JoinMembersActivity.class);
            }
        });
    }

    @Override
    public void bindData(UserActivityEntity data) {
        entity = data;
        // String concatenation turns a null spot name or title into the text "null".
        mTitleTv.setText(data.getSpotName() + " | " + data.getTitle());
        // Comparing from the literal means a null state does not throw; it falls to the last
        // branch, as does every value other than "1" and "2".
        if ("1".equals(data.getState())) {
            mStateTv.setBackgroundResource(R.drawable.bg_user_activity_state_finish_main);
            mStateTv.setText("报名进行中");
        } else if ("2".equals(data.getState())) {
            mStateTv.setBackgroundResource(R.drawable.bg_user_activity_state_finish_gray);
            mStateTv.setText("报名已截止");
        } else {
            mStateTv.setBackgroundResource(R.drawable.bg_user_activity_state_finish_gray);
            mStateTv.setText("活动已结束");
        }
        mDateTv.setText(DateUtil.formatSmartDate(data.getBeginTime()));
        // The photo is loaded with the shared image options plus centerCrop into the view,
        // replacing what the recycled view held.
        Glide.with(itemView.getContext())
                .load(ApiConfig.getImageUrl(data.getHeadPic()))
                .apply(ApiConfig.applyImageOptions(null).centerCrop())
                .into(mPhotoIv);
        mFriendNumTv.setText("已参与" + data.getFriendJoin() + "人");
        mDateTv.setText(DateUtil.formatSmartDate(data.getBeginTime()));
    }
}
