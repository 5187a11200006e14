/*
 * Shows one city activity row with its picture, title, venue, date range and price. The click
 * listener is attached once in the constructor and reports whichever entity the most recent
 * bindData stored. The picture's height is set from its width at a fixed ratio in a delayed task,
 * and the image is loaded inside that task only after the resize.
 */
package com.jaltevex.mengyy.view.playway.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.jaltevex.mengyy.ApiConfig;
import com.jaltevex.mengyy.R;
import com.jaltevex.mengyy.base.BaseItemHolder;
import com.jaltevex.mengyy.module.bean.CityActEntity;
import com.jaltevex.mengyy.util.DateUtil;
import com.jaltevex.mengyy.widget.roundedimageview.RoundedImageView;

public class CityActItemHolder extends BaseItemHolder<CityActEntity> {
    @BindView(R.id.myy_item_city_act_pic)
    RoundedImageView mImageIv;
    @BindView(R.id.myy_item_city_act_title)
    TextView mTitleTv;
    @BindView(R.id.myy_item_city_act_address)
    TextView mAddressTv;
    @BindView(R.id.myy_item_city_act_time)
    TextView mTimeTv;
    @BindView(R.id.myy_item_home_money_tag)
    TextView mMoneyTagTv;
    @BindView(R.id.myy_item_home_money)
    TextView mMoneyTv;

    /**
     * This field is replaced on every bind and read by the click listener, so a click before the
     * first bind passes null.
     */
    private CityActEntity entity;

    public CityActItemHolder(View view, CityActItemAdapter adapter) {
        super(view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adapter.notifyItemClick(entity);
            }
        });
    }

    @Override
    public void bindData(CityActEntity entity) {
        this.entity = entity;
        // The task runs 10 ms later, when the view may already have a measured width. The height
        // is the width divided by 1.725, so a 345 px wide image gets 200 px. Glide loads the image
        // only after the new height is applied.
        mImageIv.postDelayed(new Runnable() {
            @Override
            public void run() {
                int height = (int) (mImageIv.getWidth()/1.725f);
                ViewGroup.LayoutParams params = mImageIv.getLayoutParams();
                params.height = height;
                mImageIv.setLayoutParams(params);
                Glide.with(mImageIv)
                        .load(ApiConfig.getImageUrl(entity.getHeadPic()))
                        .apply(ApiConfig.applyImageOptions(null).centerCrop())
                        .into(mImageIv);
            }
        },10);

        // Joining with an empty string turns a null title into the text "null".
        mTitleTv.setText(""+entity.getTitle());
        mAddressTv.setText(entity.getSpot());
        // The start and end times are each formatted by DateUtil and joined with a tilde.
        mTimeTv.setText(DateUtil.formatChineseMonthDay(entity.getBeginTime())+"~"+DateUtil.formatChineseMonthDay(entity.getEndTime()));
        // A cost of zero hides the money tag and shows the free string resource. Any other cost
        // shows the tag next to the number.
        if (entity.getTicketCost()==0) {
            mMoneyTagTv.setVisibility(View.GONE);
            mMoneyTv.setText(itemView.getResources().getString(R.string.free));
        } else {
            mMoneyTagTv.setVisibility(View.VISIBLE);
            mMoneyTv.setText(""+entity.getTicketCost());
        }
    }
}
