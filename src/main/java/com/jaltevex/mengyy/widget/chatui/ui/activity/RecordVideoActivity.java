/*
 * Records a video with the camera view and turns the result into a chat message. After a
 * recording, the first frame is saved as a PNG in the image cache directory. That path, the video
 * path and the duration are packed into a TIM video message, which is posted on the default
 * EventBus before the activity finishes. Taking a still picture only logs it. The camera view is
 * resumed and paused together with the activity.
 */
package com.jaltevex.mengyy.widget.chatui.ui.activity;

import android.graphics.Bitmap;
import android.os.Bundle;

import butterknife.BindView;

import com.jaltevex.mengyy.R;
import com.jaltevex.mengyy.base.BaseActivity;
import com.jaltevex.mengyy.util.ChatCache;
import com.jaltevex.mengyy.util.LogUtils;
import com.jaltevex.mengyy.util.ToastUtil;
import com.jaltevex.mengyy.widget.cameralibrary.JCameraView;
import com.jaltevex.mengyy.widget.cameralibrary.listener.JCameraListener;
import com.jaltevex.mengyy.widget.cameralibrary.listener.OnErrorListener;
import com.jaltevex.mengyy.widget.cameralibrary.listener.OnLeftClickListener;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMVideo;
import com.tencent.imsdk.TIMVideoElem;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;

public class RecordVideoActivity extends BaseActivity {
    @BindView(R.id.myy_video_record)
    JCameraView jCameraView;

    @Override
    public int getLayoutId() {
        return R.layout.myy_activity_record_video;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void initData(Bundle data) {
    }

    @Override
    public void initView(Bundle data) {
        //设置视频保存路径
        jCameraView.setSaveVideoPath(ChatCache.getDirPath(ChatCache.TYPE_VIDEO));
        jCameraView.setFeatures(259);
        jCameraView.setMediaQuality(2000000);
        jCameraView.setErrorLisenter(new OnErrorListener() {
            @Override
            public void onError() {
                LogUtils.log("CJT", "open camera error");
            }

            @Override
            public void onAudioPermissionError() {
                LogUtils.log("CJT", "AudioPermissionError");
            }
        });
        //JCameraView监听
        jCameraView.setJCameraLisenter(new JCameraListener() {
            @Override
            public void captureSuccess(Bitmap bitmap) {
                //获取图片bitmap
                LogUtils.log("JCameraView", "bitmap = " + bitmap.getWidth());
            }

            @Override
            public void recordSuccess(String url, Bitmap firstFrame, long duration) {
                // The thumbnail file name comes from the frame bitmap's hashCode, so each frame
                // object maps to one file name.
                File imageFile = new File(ChatCache.getDirPath(ChatCache.TYPE_IMAGE), String.valueOf(firstFrame.hashCode()) + ".png");
                try {
                    // The quality argument has no effect for PNG, which is lossless. The message
                    // is sent only if the file could be opened; on FileNotFoundException nothing
                    // is sent and the screen stays open.
                    firstFrame.compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream(imageFile));
                    sendVideoMessage(imageFile.getAbsolutePath(), url, duration);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
            }
        });
        jCameraView.setLeftClickListener(new OnLeftClickListener() {
            @Override
            public void onClick() {
                // The left button closes the recorder without sending anything.
                finish();
            }
        });
    }

    /**
     * Builds a video element from the recorded file, its thumbnail and its duration, marks the
     * type as "mp4", and wraps it in a new TIMMessage. If addElement returns nonzero, a toast is
     * shown and the activity stays open. Otherwise the message goes to whichever EventBus
     * subscriber handles TIMMessage, and the recorder closes.
     */
    private void sendVideoMessage(String thumbPath, String videoPath, long duration) {
        final TIMVideoElem videoElem = new TIMVideoElem();
        videoElem.setVideoPath(videoPath);
        videoElem.setSnapshotPath(thumbPath);
        TIMVideo video = new TIMVideo();
        video.setType("mp4");
        video.setDuaration(duration);
        videoElem.setVideo(video);
        TIMMessage message = new TIMMessage();
        if (message.addElement(videoElem) != 0) {
            ToastUtil.showShortToast("消息创建失败");
            return;
        }
        EventBus.getDefault().post(message);
        finish();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The camera view is started and stopped together with the activity's visibility.
        jCameraView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        jCameraView.onPause();
    }

}
