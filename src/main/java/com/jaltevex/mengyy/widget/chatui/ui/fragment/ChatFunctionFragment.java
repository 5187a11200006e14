/*
 * Sets two click handlers in initData and turns the image selector's result into chat messages in
 * onActivityResult. Selection is started from this fragment with REQUEST_IMAGE, so the result
 * comes back here. Each returned path becomes its own TIMMessage with one TIMImageElem, posted on
 * EventBus in selection order.
 */
package com.jaltevex.mengyy.widget.chatui.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.jaltevex.mengyy.R;
import com.jaltevex.mengyy.base.BaseFragment;
import com.jaltevex.mengyy.util.ToastUtil;
import com.jaltevex.mengyy.widget.chatui.ui.activity.RecordVideoActivity;
import com.jaltevex.mengyy.widget.imageselector.ImageSelectorActivity;
import com.jaltevex.mengyy.widget.imageselector.utils.ImageSelectorBuilder;
import com.tencent.imsdk.TIMImageElem;
import com.tencent.imsdk.TIMMessage;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

/**
 * The chat's extra-functions panel, shown by InputController in ChatActivity's emotion_layout when
 * the add button is tapped. "图片" picks up to 9 pictures (a camera tile takes a new photo) and
 * "拍摄" opens RecordVideoActivity. Each picture is posted on EventBus as a TIMMessage with one
 * image element, the way RecordVideoActivity posts its video; ChatActivity shows and sends it.
 */
public class ChatFunctionFragment extends BaseFragment {

    /**
     * Request code matched in onActivityResult; results with other codes are ignored here.
     */
    private static final int REQUEST_IMAGE = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.myy_fragment_chat_function;
    }

    @Override
    public void initViews() {
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        getRootView().findViewById(R.id.myy_chat_function_image).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Started with this fragment rather than the activity, so this fragment's
                // onActivityResult receives the picks.
                ImageSelectorBuilder.create()
                        .useCamera(true)
                        .setMaxCount(9)
                        .start(ChatFunctionFragment.this, REQUEST_IMAGE);
            }
        });
        getRootView().findViewById(R.id.myy_chat_function_video).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), RecordVideoActivity.class));
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or missing data posts nothing.
        if (requestCode == REQUEST_IMAGE && resultCode == Activity.RESULT_OK && data != null) {
            ArrayList<String> paths = data.getStringArrayListExtra(ImageSelectorActivity.EXTRA_RESULT);
            if (paths == null) {
                return;
            }
            for (String path : paths) {
                TIMImageElem elem = new TIMImageElem();
                elem.setPath(path);
                TIMMessage message = new TIMMessage();
                // A nonzero result from addElement is treated as failure: that picture is skipped
                // with a toast and the rest are still sent.
                if (message.addElement(elem) != 0) {
                    ToastUtil.showShortToast("消息创建失败");
                    continue;
                }
                // Each picture is posted on its own, so three picked pictures give three messages.
                EventBus.getDefault().post(message);
            }
        }
    }
}
