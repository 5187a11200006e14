/*
 * Fills one play-way search-result row with an image, title, price, star rating and up to two
 * reason tags, and opens PlayWayDetailActivity on tap. bindData keeps the entity in item, and the
 * click listener created in the constructor reads it. A tap reports the entity to the adapter
 * listener, then opens the detail screen with the id under "id", then calls TicketHelper with id,
 * type and title.
 */
package com.jaltevex.mengyy.view.search.adapter;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.jaltevex.mengyy.R;
import com.jaltevex.mengyy.base.BaseActivity;
import com.jaltevex.mengyy.base.BaseItemHolder;
import com.jaltevex.mengyy.util.TicketHelper;
import com.jaltevex.mengyy.ApiConfig;
import com.jaltevex.mengyy.module.bean.SearchResultEntity;
import com.jaltevex.mengyy.view.playway.PlayWayDetailActivity;
import com.jaltevex.mengyy.widget.RatingBar;
import com.jaltevex.mengyy.widget.roundedimageview.RoundedImageView;

public class SearchPlayHolder extends BaseItemHolder<SearchResultEntity> {
    @BindView(R.id.myy_item_search_title)
    TextView mTitleTv;
    @BindView(R.id.myy_act_detail_rec_ratingbar)
    RatingBar mRatingBar;
    @BindView(R.id.myy_item_tag1)
    TextView mTagTv1;
    @BindView(R.id.myy_item_tag2)
    TextView mTagTv2;
    @BindView(R.id.myy_item_home_money_tag)
    TextView mTagTv;
    @BindView(R.id.myy_item_home_money)
    TextView mMoneyTv;
    @BindView(R.id.myy_item_search_image)
    RoundedImageView mImageTv;

    private SearchResultEntity item;
    /**
     * Passed to String.split as a regular expression; none of its characters are special, so it
     * matches the three-character text literally.
     */
    private String likeReasonSeparator="#,#";

    public SearchPlayHolder(View itemView, SearchPlayAdapter adapter) {
        super(itemView);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // item is read at click time, so the click reports whatever bindData last stored.
                adapter.notifyItemClick(item);
                Bundle bundle=new Bundle();
                bundle.putLong("id",item.getId());
                ((BaseActivity)view.getContext()).openActivity(bundle, PlayWayDetailActivity.class);
                TicketHelper.requestTicket(item.getId(),item.getType(),item.getTitle());
            }
        });
    }

    @Override
    public void bindData(SearchResultEntity item) {
        this.item =item;
        Glide.with(itemView.getContext())
                .load(ApiConfig.getImageUrl(item.getHeadPic()))
                .apply(ApiConfig.applyImageOptions(null).centerCrop())
                .into(mImageTv);
        mTitleTv.setText(item.getTitle());
        // Only a cost of exactly zero hides the money tag view and shows the free label; any other
        // value, negative included, shows the tag and the cost's string form.
        if (item.getCost()==0.0f){
            mTagTv.setVisibility(View.GONE);
            mMoneyTv.setText("免费");
        }else {
            mTagTv.setVisibility(View.VISIBLE);
            mMoneyTv.setText(item.getCost()+"");
        }
        mRatingBar.setStar(item.getLikeStar());
        // A null reason string hides both tag views and stops here.
        if (item.getLikeReason()==null){
            mTagTv1.setVisibility(View.GONE);
            mTagTv2.setVisibility(View.GONE);
            return;
        }
        // split drops trailing empty entries. "quiet#,#scenic#,#cheap" gives three, of which only
        // the first two are shown. "quiet" gives one. "#,#" alone gives none. An empty string
        // gives one empty entry, so tag 1 shows with no text.
        String[] reasons = item.getLikeReason().split(likeReasonSeparator);
        if (reasons.length==0){
            mTagTv1.setVisibility(View.GONE);
            mTagTv2.setVisibility(View.GONE);
        }else if (reasons.length==1){
            mTagTv1.setVisibility(View.VISIBLE);
            mTagTv1.setText(reasons[0]);
            mTagTv2.setVisibility(View.GONE);
        }else{
            mTagTv1.setVisibility(View.VISIBLE);
            mTagTv1.setText(reasons[0]);
            mTagTv2.setVisibility(View.VISIBLE);
            mTagTv2.setText(reasons[1]);
        }

    }
}
