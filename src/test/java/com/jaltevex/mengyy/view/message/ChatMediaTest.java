/*
 * Robolectric tests that drive the chat's media paths: each test signs in, creates a friend on
 * BackendServer, delivers an incoming text so the friend's conversation row appears, and opens the
 * chat from that row. The image, voice and video tests then send through the UI. Each reads the
 * result back from TIMManager's C2C conversation with the friend via lastSent, then checks the
 * newest row of the chat list via lastRow. The friend field is set by openChat, so lastSent must
 * only be called after openChat has run. BackendServer is started once when the class loads and
 * reset before every test.
 */
package com.jaltevex.mengyy.view.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaRecorder;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jaltevex.mengyy.AppRunner;
import com.jaltevex.mengyy.MainActivity;
import com.jaltevex.mengyy.R;
import com.jaltevex.mengyy.widget.cameralibrary.JCameraView;
import com.jaltevex.mengyy.widget.chatui.ui.activity.ChatActivity;
import com.jaltevex.mengyy.widget.chatui.ui.activity.FullImageActivity;
import com.jaltevex.mengyy.widget.chatui.ui.activity.PlayVideoActivity;
import com.jaltevex.mengyy.widget.chatui.ui.activity.RecordVideoActivity;
import com.jaltevex.mengyy.widget.imageselector.ImageSelectorActivity;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMImageElem;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMSoundElem;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.imsdk.TIMVideoElem;

import cn.jzvd.JzvdStd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;

import backendstub.BackendServer;

/** Pictures and voice in the chat: picked or recorded, sent to the IM server and shown. */
@RunWith(RobolectricTestRunner.class)
public class ChatMediaTest {

    static {
        // Runs once when the class loads, before any test; setUp only resets BackendServer after
        // that.
        BackendServer.start();
    }

    private static final String PHONE = "13800138004";
    private static final String FRIEND_PHONE = "13900139005";

    private final AppRunner app = new AppRunner();
    /**
     * Identifier returned by createUser in openChat; lastSent uses it as the C2C peer, so it stays
     * null until openChat has run.
     */
    private String friend;

    @Before
    public void setUp() {
        // Reset before every test, so each test's createUser and makeFriends start from
        // BackendServer's initial state rather than from what an earlier test left.
        BackendServer.reset();
    }

    /** Signs in, a friend writes, and the chat with the friend is opened from the message tab. */
    private ChatActivity openChat() {
        MainActivity main = app.signInWithCircle(PHONE);
        friend = BackendServer.createUser(FRIEND_PHONE, "小明妈妈");
        BackendServer.makeFriends(PHONE, FRIEND_PHONE);
        ((ViewGroup) main.findViewById(R.id.myy_main_bottom_navigation_bar)).getChildAt(1).performClick();
        String me = BackendServer.userToken(PHONE);
        // Waits up to 5000 ms for the IM login user to equal the backend token for PHONE;
        // deliverIncoming is only used after that.
        app.runUntil(() -> me.equals(TIMManager.getInstance().getLoginUser()), 5000);
        TIMMessage hello = new TIMMessage();
        TIMTextElem text = new TIMTextElem();
        text.setText("你好");
        hello.addElement(text);
        // The incoming text gives the message list a conversation row for the friend, which is
        // then found by the friend's nickname and clicked.
        TIMManager.getInstance().deliverIncoming(TIMConversationType.C2C, friend, hello);
        RecyclerView list = main.findViewById(R.id.myy_message_recyclerview);
        Views.waitRow(app, list, "小明妈妈").findViewById(R.id.myy_conversation_rootview).performClick();
        // Waits up to 3000 ms for ChatActivity to be current, then up to 3000 ms more for the
        // friend's nickname to be shown in its window.
        ChatActivity chat = app.runUntilOn(ChatActivity.class, 3000);
        app.runUntil(() -> Views.shows(chat.getWindow().getDecorView(), "小明妈妈"), 3000);
        return chat;
    }

    private TIMMessage lastSent() {
        // Newest message of the C2C conversation with friend, sent or received alike; the tests
        // check isSelf where the sender matters.
        return TIMManager.getInstance().getConversation(TIMConversationType.C2C, friend).getLastMsg();
    }

    /** The last row of the chat, scrolled to (Views.row lays the list out). */
    private static View lastRow(RecyclerView messages) {
        // Scrolling to the last adapter position is what lets findViewHolderForAdapterPosition
        // below return a holder; for a position that is not laid out it returns null and the
        // itemView access would throw.
        messages.scrollToPosition(messages.getAdapter().getItemCount() - 1);
        // The returned row is ignored; the call is made only for the layout it causes.
        Views.row(messages, "");
        return messages.findViewHolderForAdapterPosition(messages.getAdapter().getItemCount() - 1).itemView;
    }

    @Test
    public void pictureFromThePickerIsSentAndOpensFullScreen() throws IOException {
        ChatActivity chat = openChat();
        // A real 40x30 PNG written to the cache dir, so the path handed to the chat points at a
        // decodable file.
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "park.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        // After emotion_add is clicked, the wait with a condition that is never true just runs the
        // app for 100 ms before myy_chat_function_image is looked up and clicked.
        chat.findViewById(R.id.emotion_add).performClick();
        app.runUntil(() -> false, 100);
        chat.findViewById(R.id.myy_chat_function_image).performClick();
        ImageSelectorActivity picker = app.runUntilOn(ImageSelectorActivity.class, 2000);
        // what the picker hands back once a picture is picked and "完成" tapped
        ArrayList<String> picked = new ArrayList<>();
        picked.add(picture.getAbsolutePath());
        // Rather than tapping through the picker, the test sets the result it returns: RESULT_OK
        // with a one-path list under EXTRA_RESULT; finish then delivers that result to the chat.
        picker.setResult(Activity.RESULT_OK, new Intent().putStringArrayListExtra(ImageSelectorActivity.EXTRA_RESULT, picked));
        picker.finish();
        app.backTo(chat);

        // The first element of the newest message must become a TIMImageElem within 2000 ms, carry
        // the picked file's absolute path unchanged, and be marked as sent by the signed-in user.
        app.runUntil(() -> lastSent().getElement(0) instanceof TIMImageElem, 2000);
        TIMImageElem sent = (TIMImageElem) lastSent().getElement(0);
        assertEquals(picture.getAbsolutePath(), sent.getPath());
        assertTrue(lastSent().isSelf());

        RecyclerView messages = chat.findViewById(R.id.chat_list);
        // The image view in the newest row must be visible, and clicking it must open
        // FullImageActivity within 2000 ms.
        View image = lastRow(messages).findViewById(R.id.chat_item_content_image);
        assertEquals(View.VISIBLE, image.getVisibility());
        image.performClick();
        app.runUntilOn(FullImageActivity.class, 2000);
    }

    @Test
    public void heldVoiceButtonRecordsAndSendsAVoiceMessage() {
        ChatActivity chat = openChat();
        // emotion_voice makes the voice_text view visible; pressing it must change its label to
        // "松开 结束".
        chat.findViewById(R.id.emotion_voice).performClick();
        View talk = chat.findViewById(R.id.voice_text);
        assertEquals(View.VISIBLE, talk.getVisibility());

        long t = SystemClock.uptimeMillis();
        // The down and up events share down time t, and the up's event time is the uptime after
        // the hold, so the gesture spans it.
        talk.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        assertEquals("松开 结束", ((TextView) talk).getText().toString());
        // The loop steps the app instead of advancing SystemClock because the hold is timed by the
        // wall clock; the extra 100 ms keeps it above a full second.
        long held = System.currentTimeMillis() + 1100;    // held for a second (the recorder times it by the wall clock)
        while (System.currentTimeMillis() < held) {
            app.step();
        }
        talk.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 10, 10, 0));

        app.runUntil(() -> lastSent().getElement(0) instanceof TIMSoundElem, 2000);
        TIMSoundElem sent = (TIMSoundElem) lastSent().getElement(0);
        // A hold just over a second must give a duration of 1, and the newest row must show it as
        // "1s".
        assertEquals(1, sent.getDuration());
        RecyclerView messages = chat.findViewById(R.id.chat_list);
        assertTrue(Views.shows(lastRow(messages), "1s"));
    }

    @Test
    public void heldShutterRecordsAVideoThatIsSentAndPlays() throws IOException {
        ChatActivity chat = openChat();
        chat.findViewById(R.id.emotion_add).performClick();
        app.runUntil(() -> false, 100);
        chat.findViewById(R.id.myy_chat_function_video).performClick();
        RecordVideoActivity record = app.runUntilOn(RecordVideoActivity.class, 2000);
        JCameraView camera = record.findViewById(R.id.myy_video_record);
        // The shutter is found by child index 2, so a change in JCameraView's child order breaks
        // this lookup.
        View shutter = camera.getChildAt(2);    // the round button under the preview

        long t = SystemClock.uptimeMillis();
        shutter.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        // The private recorder field is read by reflection; waiting until it is non-null means the
        // press has started recording.
        app.runUntil(() -> ReflectionHelpers.getField(camera, "recorder") != null, 2000);
        // what the phone's recorder writes to its output file: the video and its first frame
        MediaRecorder recorder = ReflectionHelpers.getField(camera, "recorder");
        // Robolectric's recorder shadow reports the output path the app set; one byte written
        // there makes the file exist, and addFrame gives ShadowMediaMetadataRetriever a frame at
        // time 0 for that same path.
        String video = shadowOf(recorder).getOutputPath();
        Files.write(new File(video).toPath(), new byte[] {0});
        ShadowMediaMetadataRetriever.addFrame(video, 0, Bitmap.createBitmap(32, 24, Bitmap.Config.ARGB_8888));
        // The release comes only after the file and frame are in place.
        shutter.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 10, 10, 0));
        app.backTo(chat);

        app.runUntil(() -> lastSent().getElement(0) instanceof TIMVideoElem, 2000);
        TIMVideoElem sent = (TIMVideoElem) lastSent().getElement(0);
        // The sent video path must equal the recorder's output path, and the snapshot path must
        // name a file that exists.
        assertEquals(video, sent.getVideoPath());
        assertTrue(new File(sent.getSnapshotPath()).exists());

        RecyclerView messages = chat.findViewById(R.id.chat_list);
        JzvdStd player = lastRow(messages).findViewById(R.id.chat_item_content_video);
        assertEquals(View.VISIBLE, player.getVisibility());
        // JzvdStd's startButton in the newest row must open PlayVideoActivity with the same video
        // path under the "url" extra.
        player.startButton.performClick();
        PlayVideoActivity play = app.runUntilOn(PlayVideoActivity.class, 2000);
        assertEquals(video, play.getIntent().getStringExtra("url"));
    }
}
