/*
 * Plays one video with a JzvdStd player. The URL comes from the argument bundle under "url".
 * readArguments must store url before initView hands it to the player. The player's back button
 * and the system back key both close the screen, and all playback is released when the activity
 * pauses.
 */
package com.jaltevex.mengyy.widget.chatui.ui.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.jaltevex.mengyy.R;
import com.jaltevex.mengyy.base.BaseActivity;

public class PlayVideoActivity extends BaseActivity {

   String url;
    @BindView(R.id.videoView)
    JzvdStd videoView;

    @Override
    public int getLayoutId() {
        return R.layout.myy_activity_play_video;
    }

    @Override
    public void readArguments(Bundle bundle) {
        url=bundle.getString("url");
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void initView(Bundle data) {
        // Uses url as stored by readArguments; the title text is fixed and the mode value is
        // passed through unchanged.
        videoView.setUp(url, "示例应用", 0);
        videoView.startPreloading();
        videoView.backButton.setVisibility(View.VISIBLE);
        videoView.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               finish();
            }
        });
        videoView.startVideoAfterPreloading();
    }
    @Override
    public void onBackPressed() {
        // If the player consumes the back press itself, the activity stays open.
        if (JzvdStd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        //跟随生命周期
        Jzvd.releaseAllVideos();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Binding looks views up through the window, so the layout must be in place once
        // super.onCreate returns.
        ButterKnife.bind(this);
    }

}
