/*
 * Launch screen that restores saved API header values and, after a one-second delay, sends the
 * user on and finishes. On the first run it always shows the guide, even when a token is already
 * stored, and sets the guide flag so the guide appears only once. Later runs go to login entry
 * without a token, to MainActivity when the stored circle marker equals the token, and to
 * ClassCircleActivity otherwise.
 */
package com.jaltevex.mengyy.view.splash;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;

import butterknife.BindView;

import com.orhanobut.hawk.Hawk;
import com.jaltevex.mengyy.ApiHeaders;
import com.jaltevex.mengyy.ItemBean;
import com.jaltevex.mengyy.MainActivity;
import com.jaltevex.mengyy.R;
import com.jaltevex.mengyy.base.BaseActivity;
import com.jaltevex.mengyy.view.circle_info.ClassCircleActivity;

public class SplashActivity extends BaseActivity {

    @BindView(R.id.myy_splash)
    ImageView mSplash;

    @Override
    public void initView(Bundle savedInstanceState) {

        // Restores the header values saved under "hawk_api_header" into ApiHeaders before any
        // screen that follows reads them; if nothing is saved, the defaults stay.
        ItemBean apiHeader = Hawk.get("hawk_api_header", null);
        if (apiHeader != null) {
            ApiHeaders.setAll(apiHeader.getName(),
                    apiHeader.getUrl(),
                    apiHeader.getCover(),
                    apiHeader.getDesc(),
                    apiHeader.getPrice(),
                    apiHeader.getStatus(),
                    apiHeader.getExtra(),
                    apiHeader.getRemark());
        }

        // Posting on the image view's handler runs the routing on the main thread 1000 ms later.
        mSplash.postDelayed(new Runnable() {
            @Override
            public void run() {
                //检测用户是否登录
                String token = Hawk.get("hawk_user_token", "");
                // A missing guide flag defaults to "0", so a fresh install shows the guide;
                // writing "1" skips it on later launches.
                if ("0".equals(Hawk.get("hawk_user_guide", "0"))) {
                    startActivityWithAnim(null, GuideActivity.class);
                    Hawk.put("hawk_user_guide", "1");
                } else if (TextUtils.isEmpty(token)) {
                    startActivityWithAnim(null, LoginEntryActivity.class);
                } else if (Hawk.get("hawk_has_circle", "").equals(token)) {
                    startActivityWithAnim(null, MainActivity.class);
                }  else {
                    startActivityWithAnim(null, ClassCircleActivity.class);
                }
                // Finishing the splash keeps back navigation from returning to it.
                finish();
            }
        }, 1000);
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.myy_activity_splash;
    }

}
