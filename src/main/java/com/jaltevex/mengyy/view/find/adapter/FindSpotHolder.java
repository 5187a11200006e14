/*
 * Binds one HotSpotEntity into a spot row: its name, a cover image loaded with Glide, the
 * formatted cost, city and area, up to two type tags and the distance from a location cached in
 * Hawk. The constructor reads that cached BDLocation once and wires row clicks to the owning
 * FindMainAdapter. Each click passes whichever entity was bound most recently, so a recycled row
 * reports its current item. The view fields are filled in by FindSpotHolder_ViewBinding.
 */
package com.jaltevex.mengyy.view.find.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.bumptech.glide.Glide;
import com.jaltevex.mengyy.ApiConfig;
import com.jaltevex.mengyy.R;
import com.jaltevex.mengyy.base.BaseItemHolder;
import com.jaltevex.mengyy.module.bean.HotSpotEntity;
import com.jaltevex.mengyy.util.NumberFormatUtil;
import com.jaltevex.mengyy.widget.roundedimageview.RoundedImageView;
import com.orhanobut.hawk.Hawk;

/**
 * ViewHolder
 *
 */
public class FindSpotHolder extends BaseItemHolder<HotSpotEntity> {
    /**
     * Set by bindData and read by the click listener; it stays null until the first bind.
     */
    private HotSpotEntity entity;
    /**
     * Read only in the constructor, so the holder keeps the value stored when it was created.
     */
    private BDLocation location;

    @BindView(R.id.myy_item_spot_pic)
    RoundedImageView mPicIv;
    @BindView(R.id.myy_item_spot_name)
    TextView mNameTv;
    @BindView(R.id.myy_item_home_money)
    TextView mMoneyTv;
    @BindView(R.id.myy_item_spot_address)
    TextView mAddressTv;
    @BindView(R.id.myy_item_spot_tag1)
    TextView mTag1Tv;
    @BindView(R.id.myy_item_spot_tag2)
    TextView mTag2Tv;
    @BindView(R.id.myy_item_spot_distance)
    TextView mDistanceTv;

    public FindSpotHolder(View itemView, final FindMainAdapter adapter) {
        super(itemView);
        this.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adapter.notifyItemClick(entity);
            }
        });
        // Null when nothing is stored under this key; bindData treats that case as an unknown
        // distance.
        location = Hawk.get("hawk_location_info");
    }

    @Override
    public void bindData(HotSpotEntity entity) {
        this.entity = entity;
        mNameTv.setText(this.entity.getName());

        Glide.with(itemView.getContext())
                .load(ApiConfig.getImageUrl(this.entity.getHeadPic()))
                .apply(ApiConfig.applyImageOptions(null))
                .into(mPicIv);

        mMoneyTv.setText(NumberFormatUtil.formatDecimal(this.entity.getCost()));
        // Joins city and area with a slash, e.g. "CityA/AreaB"; string concatenation turns a null
        // part into the text "null".
        mAddressTv.setText(this.entity.getCity()+"/"+this.entity.getArea());

        // Each tag is hidden with GONE when its text is null or empty and made visible otherwise,
        // so a recycled row never keeps a tag from its previous item.
        if (TextUtils.isEmpty(this.entity.getTypeName())){
            mTag1Tv.setVisibility(View.GONE);
        }else {
            mTag1Tv.setVisibility(View.VISIBLE);
            mTag1Tv.setText(this.entity.getTypeName());
        }
        if (TextUtils.isEmpty(this.entity.getTypePname())){
            mTag2Tv.setVisibility(View.GONE);
        }else {
            mTag2Tv.setVisibility(View.VISIBLE);
            mTag2Tv.setText(this.entity.getTypePname());
        }

        // With no stored location, or a latitude of zero or below, the fixed unknown-distance
        // label is shown and no distance is computed.
        if (location == null||location.getLatitude() <= 0) {
            mDistanceTv.setText("未知距离");
        } else {
            // DistanceUtil returns metres as a double, and the int cast drops the fractional part.
            int distance = (int)DistanceUtil.getDistance(new LatLng(location.getLatitude(), location.getLongitude()), new LatLng(this.entity.getLatitude(), this.entity.getLongitude()));
            if (distance>=1000){
                // Integer division keeps only whole hundreds of metres, and dividing by ten then
                // gives kilometres with one decimal: 2567 m becomes 25, then 2.5 km; 1000 m
                // becomes 1.0 km.
                float distanceKm = (((float)(distance/100))/10);
                mDistanceTv.setText("距我" +distanceKm+ "km");
            }else {
                // Below 1000 the whole metre count is shown, e.g. 850 m.
                mDistanceTv.setText("距我" +distance+ "m");
            }
        }
    }
}
