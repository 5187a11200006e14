/*
 * Connects FindHeaderHolder's view fields to the views of its inflated layout and releases them
 * again. The constructor looks up each id in source and assigns the result to the matching field,
 * failing with that field's name in the message when a view is absent or of the wrong type. unbind
 * nulls every field and the stored target, so each instance can be unbound once.
 */
package com.jaltevex.mengyy.view.find.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaltevex.mengyy.R;
import com.jaltevex.mengyy.widget.roundedimageview.RoundedImageView;

public class FindHeaderHolder_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value marks the bindings as already cleared.
   */
  private FindHeaderHolder target;

  /**
   * The annotation marks this constructor for the UI thread, and the lookups run in field order
   * against the given source view.
   */
  @UiThread
  public FindHeaderHolder_ViewBinding(FindHeaderHolder target, View source) {
    this.target = target;

    // Required lookups throw instead of leaving a field null, so a layout without one of these ids
    // fails while the holder is being built, not later during binding.
    target.topBgIv = Utils.findRequiredViewAsType(source, R.id.myy_item_find_header_bg, "field 'topBgIv'", ImageView.class);
    // cityLayout and weatherLayout are fetched as plain View because the holder only changes their
    // alpha and visibility.
    target.cityLayout = Utils.findRequiredView(source, R.id.myy_item_find_city_layout, "field 'cityLayout'");
    target.topCityTv = Utils.findRequiredViewAsType(source, R.id.myy_item_find_city, "field 'topCityTv'", TextView.class);
    target.switchCityTv = Utils.findRequiredViewAsType(source, R.id.myy_item_find_city_switch, "field 'switchCityTv'", TextView.class);
    target.weatherLayout = Utils.findRequiredView(source, R.id.myy_item_find_weather_layout, "field 'weatherLayout'");
    target.weatherIcon1 = Utils.findRequiredViewAsType(source, R.id.myy_item_find_weather_icon1, "field 'weatherIcon1'", ImageView.class);
    target.weatherDegree1 = Utils.findRequiredViewAsType(source, R.id.myy_item_find_weather_degree1, "field 'weatherDegree1'", TextView.class);
    target.weatherDate1 = Utils.findRequiredViewAsType(source, R.id.myy_item_find_weather_date1, "field 'weatherDate1'", TextView.class);
    target.weatherIcon2 = Utils.findRequiredViewAsType(source, R.id.myy_item_find_weather_icon2, "field 'weatherIcon2'", ImageView.class);
    target.weatherDegree2 = Utils.findRequiredViewAsType(source, R.id.myy_item_find_weather_degree2, "field 'weatherDegree2'", TextView.class);
    target.weatherDate2 = Utils.findRequiredViewAsType(source, R.id.myy_item_find_weather_date2, "field 'weatherDate2'", TextView.class);
    target.typeList = Utils.findRequiredViewAsType(source, R.id.myy_item_find_type_list, "field 'typeList'", RecyclerView.class);
    target.sameCityBg = Utils.findRequiredViewAsType(source, R.id.myy_item_find_same_city_bg, "field 'sameCityBg'", RoundedImageView.class);
    target.sameSubCityTitleTv = Utils.findRequiredViewAsType(source, R.id.myy_item_find_same_city_sub_title, "field 'sameSubCityTitleTv'", TextView.class);
    target.sameCityTitleTv = Utils.findRequiredViewAsType(source, R.id.myy_item_find_same_city_title, "field 'sameCityTitleTv'", TextView.class);
    target.hotActList = Utils.findRequiredViewAsType(source, R.id.myy_item_find_hot_act_list, "field 'hotActList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindHeaderHolder target = this.target;
    // A second call finds target already null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a repeated call is detected even if this one
    // fails partway.
    this.target = null;

    // Dropping each reference keeps the holder from retaining the layout's views after unbinding.
    target.topBgIv = null;
    target.cityLayout = null;
    target.topCityTv = null;
    target.switchCityTv = null;
    target.weatherLayout = null;
    target.weatherIcon1 = null;
    target.weatherDegree1 = null;
    target.weatherDate1 = null;
    target.weatherIcon2 = null;
    target.weatherDegree2 = null;
    target.weatherDate2 = null;
    target.typeList = null;
    target.sameCityBg = null;
    target.sameSubCityTitleTv = null;
    target.sameCityTitleTv = null;
    target.hotActList = null;
  }
}
