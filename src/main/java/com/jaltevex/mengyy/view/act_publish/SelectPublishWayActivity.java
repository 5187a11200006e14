/*
 * Offers the ways to start publishing an activity. One button opens HotSpotActivity with type 1,
 * another opens CityActActivity for the default city from ApiConfig, and the header's right button
 * opens PublishActActivity directly with no arguments. There is no presenter, so readArguments and
 * initPresenter do nothing.
 */
package com.jaltevex.mengyy.view.act_publish;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.jaltevex.mengyy.ApiConfig;
import com.jaltevex.mengyy.R;
import com.jaltevex.mengyy.base.BaseActivity;
import com.jaltevex.mengyy.view.find.HotSpotActivity;
import com.jaltevex.mengyy.view.playway.CityActActivity;

public class SelectPublishWayActivity extends BaseActivity {
    @Override
    public int getLayoutId() {
        return R.layout.myy_activity_select_publish_way;
    }

    @Override
    public void readArguments(Bundle data) {

    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initHeader("发布选择", true, true, true, "自主发布", getResources().getColor(R.color.text_level_1));
    }

    @OnClick({R.id.myy_act_publish_location, R.id.myy_act_publish_funtion,
            R.id.myy_header_back, R.id.myy_header_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.myy_act_publish_location:
                Bundle bundle = new Bundle();
                bundle.putInt("type", 1);
                openActivity(bundle, HotSpotActivity.class);
                break;
            case R.id.myy_act_publish_funtion:
                Bundle funtionBundle = new Bundle();
                // The city is always ApiConfig.defaultCityName here, not a value chosen on this
                // screen.
                funtionBundle.putString("city", ApiConfig.defaultCityName);
                openActivity(funtionBundle, CityActActivity.class);
                break;
            case R.id.myy_header_back:
                // Back only finishes this screen, with no result set.
                this.finish();
                break;
            case R.id.myy_header_right:
                openActivity(null, PublishActActivity.class);
                break;
        }

    }

}
