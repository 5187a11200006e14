/*
 * Fills one activity search-result row with its title, state badge, start date, cover image and
 * join count, and turns a tap into navigation to the activity detail screen. bindData stores the
 * entity in item, and the click listener set up in the constructor reads that field. A tap first
 * reports the entity to the owning adapter's listener, then opens ActDetailActivity with the id
 * under "activity_id", and last calls TicketHelper with id, type and spot.
 */
package com.jaltevex.mengyy.view.search.adapter;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.jaltevex.mengyy.R;
import com.jaltevex.mengyy.base.BaseActivity;
import com.jaltevex.mengyy.base.BaseItemHolder;
import com.jaltevex.mengyy.util.DateUtil;
import com.jaltevex.mengyy.util.TicketHelper;
import com.jaltevex.mengyy.ApiConfig;
import com.jaltevex.mengyy.module.bean.SearchResultEntity;
import com.jaltevex.mengyy.view.act_detail.ActDetailActivity;

public class SearchActItemHolder extends BaseItemHolder<SearchResultEntity> {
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

    /**
     * Replaced on every bindData call as RecyclerView recycles this holder for another position.
     */
    private SearchResultEntity item;


    public SearchActItemHolder(View itemView, SearchActAdapter adapter) {
        super(itemView);
        // item is read at click time, so the click reports whatever bindData last stored. A click
        // before any bind would dereference null.
        itemView. setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                adapter.notifyItemClick(item);
                Bundle bundle=new Bundle();
                bundle.putLong("activity_id",item.getId());
                ((BaseActivity)view.getContext()).openActivity(bundle, ActDetailActivity.class);
                TicketHelper.requestTicket(item.getId(),item.getType(),item.getSpot());
            }
        });
    }

    @Override
    public void bindData(SearchResultEntity item) {
        this.item =item;
        mTitleTv.setText(item.getTitle());
        // Putting the literal first keeps a null state from throwing. "1" gets the main-colour
        // badge, "2" a gray badge, and null or any other code falls through to the gray ended
        // label.
        if ("1".equals(item.getState())){
            mStateTv.setBackgroundResource(R.drawable.bg_user_activity_state_finish_main);
            mStateTv.setText("报名进行中");
        }else if ("2".equals(item.getState())){
            mStateTv.setBackgroundResource(R.drawable.bg_user_activity_state_finish_gray);
            mStateTv.setText("报名已截止");
        }else {
            mStateTv.setBackgroundResource(R.drawable.bg_user_activity_state_finish_gray);
            mStateTv.setText("活动已结束");
        }
        mDateTv.setText(DateUtil.formatSmartDate(item.getBeginTime()));
        // The image URL is built by ApiConfig from the head picture and loaded by Glide into the
        // photo view, center-cropped.
        Glide.with(itemView.getContext())
                .load(ApiConfig.getImageUrl(item.getHeadPic()))
                .apply(ApiConfig.applyImageOptions(null).centerCrop())
                .into(mPhotoIv);
        // The join count is concatenated into the label as-is, so a count of 12 reads as the
        // prefix, 12, then the suffix.
        mFriendNumTv.setText("已参与"+item.getFriendJoin()+"人");
        mDateTv.setText(DateUtil.formatSmartDate(item.getBeginTime()));
    }
}
