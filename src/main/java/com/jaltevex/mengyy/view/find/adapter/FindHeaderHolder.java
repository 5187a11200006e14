/*
 * Renders the header row of the find list: a city banner, a weather strip for up to two days, a
 * five-column grid of spot types, a horizontal row of hot activities and a same-city card. The
 * city label and its opacity follow callbacks that the owning FindMainAdapter relays through the
 * listener registered in the constructor. Each bindData call requests home data for the current
 * city from ActivityModel, and the success callback hands the result to fillData, which sizes the
 * two cover images after layout and fills both lists. The city field is shared by bindData and
 * every click handler, so a city change reported through the adapter alters what later requests
 * and launched screens receive.
 */
package com.jaltevex.mengyy.view.find.adapter;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.jaltevex.mengyy.ApiConfig;
import com.jaltevex.mengyy.R;
import com.jaltevex.mengyy.base.BaseActivity;
import com.jaltevex.mengyy.base.BaseItemHolder;
import com.jaltevex.mengyy.base.ResultCallback;
import com.jaltevex.mengyy.util.DateUtil;
import com.jaltevex.mengyy.util.ToastUtil;
import com.jaltevex.mengyy.module.ActivityModel;
import com.jaltevex.mengyy.module.bean.FindDataSetEntity;
import com.jaltevex.mengyy.module.bean.HotSpotEntity;
import com.jaltevex.mengyy.module.bean.HotSpotTypeEntity;
import com.jaltevex.mengyy.view.pay.PayApi;
import com.jaltevex.mengyy.view.find.SpotDetailActivity;
import com.jaltevex.mengyy.view.find.SpotFilterActivity;
import com.jaltevex.mengyy.view.playway.CityActActivity;
import com.jaltevex.mengyy.view.playway.CityActDetailActivity;
import com.jaltevex.mengyy.widget.roundedimageview.RoundedImageView;

import java.util.ArrayList;

public class FindHeaderHolder extends BaseItemHolder<HotSpotEntity> {
    @BindView(R.id.myy_item_find_header_bg)
    ImageView topBgIv;
    @BindView(R.id.myy_item_find_city_layout)
    View cityLayout;
    @BindView(R.id.myy_item_find_city)
    TextView topCityTv;
    @BindView(R.id.myy_item_find_city_switch)
    TextView switchCityTv;
    @BindView(R.id.myy_item_find_weather_layout)
    View weatherLayout;
    @BindView(R.id.myy_item_find_weather_icon1)
    ImageView weatherIcon1;
    @BindView(R.id.myy_item_find_weather_degree1)
    TextView weatherDegree1;
    @BindView(R.id.myy_item_find_weather_date1)
    TextView weatherDate1;
    @BindView(R.id.myy_item_find_weather_icon2)
    ImageView weatherIcon2;
    @BindView(R.id.myy_item_find_weather_degree2)
    TextView weatherDegree2;
    @BindView(R.id.myy_item_find_weather_date2)
    TextView weatherDate2;
    @BindView(R.id.myy_item_find_type_list)
    RecyclerView typeList;
    @BindView(R.id.myy_item_find_same_city_bg)
    RoundedImageView sameCityBg;
    @BindView(R.id.myy_item_find_same_city_sub_title)
    TextView sameSubCityTitleTv;
    @BindView(R.id.myy_item_find_same_city_title)
    TextView sameCityTitleTv;
    @BindView(R.id.myy_item_find_hot_act_list)
    RecyclerView hotActList;

    /**
     * Grid adapter for the spot types; it is created once here and refilled on each successful
     * fillData.
     */
    private FindTypeAdapter typeAdapter;
    private FindHotActAdapter hotActAdapter;
    /**
     * Starts as ApiConfig.defaultCityName and is replaced only by onCityChanged; bindData and the
     * click handlers read it when they run, not when they are set up.
     */
    private String city;

    public FindHeaderHolder(View view, FindMainAdapter adapter){
        super(view);
        city = ApiConfig.defaultCityName;

        // setOnCityChangeListener replaces any earlier listener, so if the adapter creates several
        // header holders, only the most recently constructed one receives city and alpha updates.
        adapter.setOnCityChangeListener(new FindMainAdapter.CityChangeListener() {
            @Override
            public void onCityChanged(String newCity) {
                city = newCity;
                // Only the label drops the suffix: a newCity of "杭州市" shows "杭州", while the field
                // keeps "杭州市" for requests and bundles.
                topCityTv.setText(city.replace("市", ""));
            }

            @Override
            public void onAlphaChanged(float alpha) {
                // The alpha value arrives unchanged from FindMainAdapter.notifyAlphaChange, and
                // only the city layout fades.
                cityLayout.setAlpha(alpha);
            }
        });

        switchCityTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The actual switch is left to whatever SwitchCityListener the adapter holds;
                // without one, the tap does nothing.
                adapter.notifySwitchCity();
            }
        });

        typeList.setLayoutManager(new GridLayoutManager(view.getContext(), 5));
        typeAdapter = new FindTypeAdapter(view.getContext());
        typeList.setAdapter(typeAdapter);
        typeAdapter.setOnItemClickListener(new ResultCallback<HotSpotTypeEntity>() {
            @Override
            public void onResult(HotSpotTypeEntity hotSpotTypeEntity) {
                // SpotFilterActivity receives type 1, the current city and the tapped type entity;
                // the cast requires the item view's context to be a BaseActivity.
                Bundle bundle = new Bundle();
                bundle.putInt("type", 1);
                bundle.putString("city", city);
                bundle.putSerializable("data", hotSpotTypeEntity);
                ((BaseActivity)view.getContext()).openActivity(bundle, SpotFilterActivity.class);
            }
        });

        hotActList.setLayoutManager(new LinearLayoutManager(view.getContext(), LinearLayoutManager.HORIZONTAL, false));
        hotActAdapter = new FindHotActAdapter(view.getContext());
        hotActList.setAdapter(hotActAdapter);
        hotActAdapter.setOnItemClickListener(new ResultCallback<FindDataSetEntity.FindHomeHotActivity>() {
            @Override
            public void onResult(FindDataSetEntity.FindHomeHotActivity hotActivity) {
                // bizType "1" opens SpotDetailActivity and "2" opens CityActDetailActivity, both
                // keyed by bizId; any other value is ignored here. "99" never arrives, because
                // FindHotActHolder handles it first. getBizType() must be non-null, since equals
                // is called on it.
                if (hotActivity.getBizType().equals("1")) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 1);
                    bundle.putLong("id", hotActivity.getBizId());
                    ((BaseActivity)view.getContext()).openActivity(bundle, SpotDetailActivity.class);
                } else if (hotActivity.getBizType().equals("2")) {//本地活动
                    Bundle bundle = new Bundle();
                    bundle.putLong("id", hotActivity.getBizId());
                    bundle.putInt("type", 1);
                    ((BaseActivity)view.getContext()).openActivity(bundle, CityActDetailActivity.class);
                }
            }
        });

        sameCityBg.setOnClickListener(new View.OnClickListener() {//同城背景
            @Override
            public void onClick(View v) {
                // The same-city list screen receives only the city currently held by this holder.
                Bundle bundle = new Bundle();
                bundle.putString("city", city);
                ((BaseActivity)view.getContext()).openActivity(bundle, CityActActivity.class);
            }
        });
    }

    @Override
    public void bindData(HotSpotEntity data) {
        // Every bind issues a fresh request, so each time the adapter rebinds the header, for
        // example after a clearing setItems, the data is fetched again for the current city.
        ActivityModel activityModel = new ActivityModel();
        activityModel.requestFindHome(city, new PayApi.PayResultCallback() {
            @Override
            public void onSuccess(Object data) {
                // The cast requires the success payload to be a FindDataSetEntity.
                fillData((FindDataSetEntity) data);
            }

            @Override
            public void onFailure(String err) {
                // On failure, the views keep whatever they showed before, and only the error text
                // is shown as a short toast.
                ToastUtil.showShortToast(err);
            }
        });
    }

    private void fillData(final FindDataSetEntity data) {
        // The resize is posted with a 10 ms delay so that getWidth() reads a laid-out width; at
        // width 0 the computed height would also be 0.
        topBgIv.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The height keeps a 3:2 ratio, so an image 1080 px wide becomes 720 px tall.
                int height = (int) (topBgIv.getWidth() / 1.5f);
                ViewGroup.LayoutParams lp = topBgIv.getLayoutParams();
                lp.height = height;
                topBgIv.setLayoutParams(lp);
                Glide.with(topBgIv)
                        .load(ApiConfig.getImageUrl(data.getTopCover()))
                        .apply(ApiConfig.applyImageOptions(null).centerCrop())
                        .into(topBgIv);
            }
        }, 10);
        sameCityBg.postDelayed(new Runnable() {//同城背景
            @Override
            public void run() {
                // Integer division gives a 2:1 ratio, so 1080 px wide becomes 540 px tall.
                int height = (int) (sameCityBg.getWidth() / 2);
                ViewGroup.LayoutParams lp = sameCityBg.getLayoutParams();
                lp.height = height;
                sameCityBg.setLayoutParams(lp);
                Glide.with(sameCityBg)
                        .load(ApiConfig.getImageUrl(data.getCityCover()))
                        .apply(ApiConfig.applyImageOptions(null).centerCrop())
                        .into(sameCityBg);
            }
        }, 10);

        // The whole strip is hidden when the list is empty; getWeathers() must be non-null.
        if(data.getWeathers().size() > 0){
            weatherLayout.setVisibility(View.VISIBLE);
        } else {
            weatherLayout.setVisibility(View.GONE);
        }
        // Only the first two entries are shown and any further ones are ignored. With a single
        // entry, the second slot keeps its previous contents.
        for (int i = 0; i < data.getWeathers().size() ; i++) {//天气
            FindDataSetEntity.FindHomeWeather item = data.getWeathers().get(i);
            if(i == 0) {
                // The icon URL is built from the wearther_icon_path string resource, formatted
                // with the entry's weather code.
                Glide.with(itemView.getContext())
                        .load(ApiConfig.getImageUrl(itemView.getResources().getString(R.string.wearther_icon_path, item.getWtCode()),null))
                        .into(weatherIcon1);
                weatherDegree1.setText(item.getWtTmp());
                weatherDate1.setText(DateUtil.formatWeekday(item.getWtDate()));
            } else if(i == 1) {
                Glide.with(itemView.getContext())
                        .load(ApiConfig.getImageUrl(itemView.getResources().getString(R.string.wearther_icon_path, item.getWtCode()),null))
                        .into(weatherIcon2);
                weatherDegree2.setText(item.getWtTmp());
                weatherDate2.setText(DateUtil.formatWeekday(item.getWtDate()));
            }
        }
        // Concatenating with "" means a null title is displayed as the text "null" rather than
        // throwing.
        sameCityTitleTv.setText(data.getCityMainTitle()+"");//同城标题
        sameSubCityTitleTv.setText(data.getCitySubTitle()+"");//同城子标题

        // The casts require getTypes() and getHotActivitys() to return ArrayList instances;
        // clear=true replaces the old contents of both lists.
        typeAdapter.setItems((ArrayList<HotSpotTypeEntity>) data.getTypes(), true);
        hotActAdapter.setItems((ArrayList<FindDataSetEntity.FindHomeHotActivity>) data.getHotActivitys(), true);
    }
}
