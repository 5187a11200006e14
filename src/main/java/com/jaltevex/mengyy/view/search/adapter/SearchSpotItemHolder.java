/*
 * Shows one search result as a spot row: the head image, the title, the cost and the spot value,
 * and a tap opens the spot detail screen. bindData stores the current entity in item. The click
 * listener is set once in the constructor and reads that field when tapped, so a tap always acts
 * on the entity bound last.
 */
package com.jaltevex.mengyy.view.search.adapter;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.jaltevex.mengyy.ApiConfig;
import com.jaltevex.mengyy.R;
import com.jaltevex.mengyy.base.BaseActivity;
import com.jaltevex.mengyy.base.BaseItemHolder;
import com.jaltevex.mengyy.module.bean.SearchResultEntity;
import com.jaltevex.mengyy.util.TicketHelper;
import com.jaltevex.mengyy.view.find.SpotDetailActivity;
import com.jaltevex.mengyy.widget.roundedimageview.RoundedImageView;

public class SearchSpotItemHolder extends BaseItemHolder<SearchResultEntity> {

    @BindView(R.id.myy_item_search_title)
    TextView mTitleTv;
    @BindView(R.id.myy_item_search_time)
    TextView mTimeTv;
    @BindView(R.id.myy_item_home_money_tag)
    TextView mTagTv;
    @BindView(R.id.myy_item_home_money)
    TextView mMoneyTv;
    @BindView(R.id.myy_item_search_image)
    RoundedImageView mImageTv;

    /**
     * Holds the entity passed to the last bindData call. The constructor's listener reads it at
     * click time because one holder may be bound again to other entities.
     */
    private SearchResultEntity item;

    public SearchSpotItemHolder(final View itemView, final SearchSpotAdapter adapter) {
        super(itemView);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tells the adapter first. It then opens the detail screen with type fixed at 1
                // and the entity id, and finally calls TicketHelper with the id, type and title.
                adapter.notifyItemClick(item);
                Bundle bundle = new Bundle();
                bundle.putInt("type", 1);
                // The row's context must be a BaseActivity, because the cast used to reach
                // openActivity fails otherwise.
                bundle.putLong("id", item.getId());
                ((BaseActivity) itemView.getContext()).openActivity(bundle,
                        SpotDetailActivity.class);
                TicketHelper.requestTicket(item.getId(),item.getType(),item.getTitle());
            }
        });
    }

    @Override
    public void bindData(SearchResultEntity item) {
        this.item = item;
        // The head image path becomes a URL through ApiConfig and is center-cropped into the
        // rounded image view.
        Glide.with(itemView.getContext())
                .load(ApiConfig.getImageUrl(item.getHeadPic()))
                .apply(ApiConfig.applyImageOptions(null).centerCrop())
                .into(mImageTv);

        mTitleTv.setText(item.getTitle());

        // A cost of exactly 0 hides the tag and shows the fixed free text instead of a number.
        if (item.getCost() == 0){
            mTagTv.setVisibility(View.GONE);
            mMoneyTv.setText("免费");
        }else{
            // For a nonzero cost the tag is shown. cost+"" gives a String, so a cost of 25 shows
            // as the text 25 and is not taken as a resource id by setText.
            mTagTv.setVisibility(View.VISIBLE);
            mMoneyTv.setText(item.getCost()+"");
        }
        // Concatenating with an empty string turns the value into text before setText.
        mTimeTv.setText("" + item.getSpot());
    }
}
