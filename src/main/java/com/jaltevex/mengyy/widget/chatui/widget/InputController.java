package com.jaltevex.mengyy.widget.chatui.widget;

import android.app.Activity;
import android.content.Context;
import android.media.MediaRecorder;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.jaltevex.mengyy.util.ChatCache;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMSoundElem;
import com.tencent.imsdk.TIMTextElem;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.io.IOException;

/**
 * Input bar of the chat screen. The add button opens the function panel (emotion view with the
 * function fragment) in place of the keyboard; the send button, shown while there is text, posts
 * the text as a TIMMessage on EventBus; the voice button switches the text field for a
 * press-and-hold button that records a voice message and posts it the same way. Built with
 * with(activity) ... build().
 */
public class InputController {

    private Activity activity;
    private InputMethodManager imm;
    private View emotionView;
    private FragmentManager fragmentManager;
    private Fragment functionFragment;
    private View contentView;
    private EditText editText;
    private View addButton;
    private View sendButton;
    private View voiceButton;
    private TextView voiceText;

    private MediaRecorder recorder;
    private File voiceFile;
    private long recordStart;

    private InputController(Activity activity) {
        this.activity = activity;
        imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    public static InputController with(Activity activity) {
        return new InputController(activity);
    }

    public InputController setEmotionView(View emotionView) {
        this.emotionView = emotionView;
        return this;
    }

    public InputController setFunctionFragment(FragmentManager fragmentManager, Fragment functionFragment) {
        this.fragmentManager = fragmentManager;
        this.functionFragment = functionFragment;
        return this;
    }

    /** The message list: it is scrolled to its end when the panel or keyboard opens. */
    public InputController bindToContent(View contentView) {
        this.contentView = contentView;
        return this;
    }

    public InputController bindToEditText(EditText editText) {
        this.editText = editText;
        editText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP && emotionView.isShown()) {
                    hideEmotionLayout(true);
                }
                return false;
            }
        });
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateButtons();
            }
        });
        return this;
    }

    public InputController bindToAddButton(View addButton) {
        this.addButton = addButton;
        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (emotionView.isShown()) {
                    hideEmotionLayout(true);
                } else {
                    showTextInput();
                    showEmotionLayout();
                }
            }
        });
        return this;
    }

    public InputController bindToSendButton(View sendButton) {
        this.sendButton = sendButton;
        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = editText.getText().toString();
                if (TextUtils.isEmpty(text.trim())) {
                    return;
                }
                TIMMessage message = new TIMMessage();
                TIMTextElem elem = new TIMTextElem();
                elem.setText(text);
                if (message.addElement(elem) != 0) {
                    return;
                }
                editText.setText("");
                EventBus.getDefault().post(message);
            }
        });
        return this;
    }

    /** Switches between typing and the hold-to-talk button. */
    public InputController bindToVoiceButton(View voiceButton, Activity activity) {
        this.voiceButton = voiceButton;
        voiceButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (voiceText.isShown()) {
                    showTextInput();
                    editText.requestFocus();
                    showSoftInput();
                } else {
                    hideEmotionLayout(false);
                    hideSoftInput();
                    editText.setVisibility(View.GONE);
                    voiceText.setVisibility(View.VISIBLE);
                }
                updateButtons();
            }
        });
        return this;
    }

    public InputController bindToVoiceText(TextView voiceText) {
        this.voiceText = voiceText;
        voiceText.setText("按住 说话");
        voiceText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        startRecord();
                        break;
                    case MotionEvent.ACTION_UP:
                        stopRecord(true);
                        break;
                    case MotionEvent.ACTION_CANCEL:
                        stopRecord(false);
                        break;
                }
                return true;
            }
        });
        return this;
    }

    public InputController build() {
        emotionView.setVisibility(View.GONE);
        showTextInput();
        updateButtons();
        return this;
    }

    /** Send button while there is text to send, add button otherwise. */
    private void updateButtons() {
        boolean hasText = editText.isShown() && editText.getText().length() > 0;
        sendButton.setVisibility(hasText ? View.VISIBLE : View.GONE);
        addButton.setVisibility(hasText ? View.GONE : View.VISIBLE);
    }

    private void showTextInput() {
        voiceText.setVisibility(View.GONE);
        editText.setVisibility(View.VISIBLE);
    }

    private void showEmotionLayout() {
        hideSoftInput();
        emotionView.setVisibility(View.VISIBLE);
        fragmentManager.beginTransaction().show(functionFragment).commitAllowingStateLoss();
        scrollContentToEnd();
    }

    /**
     * Closes the function panel; with showSoftInput the keyboard opens in its place.
     */
    public void hideEmotionLayout(boolean showSoftInput) {
        if (emotionView.isShown()) {
            emotionView.setVisibility(View.GONE);
            fragmentManager.beginTransaction().hide(functionFragment).commitAllowingStateLoss();
        }
        if (showSoftInput) {
            editText.requestFocus();
            showSoftInput();
        }
    }

    private void showSoftInput() {
        imm.showSoftInput(editText, 0);
        scrollContentToEnd();
    }

    public void hideSoftInput() {
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    /** Back closes the open panel first; true when it did. */
    public boolean interceptBackPress() {
        if (emotionView.isShown()) {
            hideEmotionLayout(false);
            return true;
        }
        return false;
    }

    private void scrollContentToEnd() {
        if (contentView instanceof android.support.v7.widget.RecyclerView) {
            final android.support.v7.widget.RecyclerView list = (android.support.v7.widget.RecyclerView) contentView;
            list.post(new Runnable() {
                @Override
                public void run() {
                    if (list.getAdapter() != null && list.getAdapter().getItemCount() > 0) {
                        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
                    }
                }
            });
        }
    }

    private void startRecord() {
        voiceFile = ChatCache.getFile(ChatCache.TYPE_SOUND, "voice_" + System.currentTimeMillis() + ".amr");
        recorder = new MediaRecorder();
        try {
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            recorder.setOutputFile(voiceFile.getAbsolutePath());
            recorder.prepare();
            recorder.start();
        } catch (IOException | RuntimeException e) {
            recorder.release();
            recorder = null;
            Toast.makeText(activity, "无法录音，请检查录音权限", Toast.LENGTH_SHORT).show();
            return;
        }
        recordStart = System.currentTimeMillis();
        voiceText.setText("松开 结束");
    }

    /** Ends the recording; with send, a recording of at least one second is posted. */
    private void stopRecord(boolean send) {
        voiceText.setText("按住 说话");
        if (recorder == null) {
            return;
        }
        boolean recorded = true;
        try {
            recorder.stop();
        } catch (RuntimeException e) {
            recorded = false;
        }
        recorder.release();
        recorder = null;
        long seconds = (System.currentTimeMillis() - recordStart) / 1000;
        if (!send || !recorded || seconds < 1) {
            voiceFile.delete();
            if (send) {
                Toast.makeText(activity, "说话时间太短", Toast.LENGTH_SHORT).show();
            }
            return;
        }
        TIMMessage message = new TIMMessage();
        TIMSoundElem elem = new TIMSoundElem();
        elem.setPath(voiceFile.getAbsolutePath());
        elem.setDuration(seconds);
        if (message.addElement(elem) != 0) {
            return;
        }
        EventBus.getDefault().post(message);
    }
}
