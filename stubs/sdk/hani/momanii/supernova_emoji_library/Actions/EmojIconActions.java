// Stand-in for SuperNova-Emoji's Actions.EmojIconActions (the app's fork, JitPack only): the emoji button toggles a
// popup grid of emoji above the bottom of the root view, and clicked emoji go to the listener given to ShowEmojIcon.
// setKeyboardListener(KeyboardListener): onKeyboardOpen() keyboard opened, onKeyboardClose() keyboard closed (both
// seen from the root view's visible frame), c() (ProGuard name kept, real name unknown) the emoji button was pressed
// (before the panel opens).
package hani.momanii.supernova_emoji_library.Actions;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.PopupWindow;

public class EmojIconActions {

    /** KeyboardListener: onKeyboardOpen, onKeyboardClose, c() emoji button pressed. */
    public interface KeyboardListener {
        void onKeyboardOpen();

        void onKeyboardClose();

        void c();
    }

    private final Context context;
    private final View rootView;
    private final View editor;
    private final ImageView emojiButton;
    private KeyboardListener keyboardListener;
    private PopupWindow popup;
    private boolean keyboardOpen;

    public EmojIconActions(Context context, View rootView, View editor, ImageView emojiButton) {
        this.context = context;
        this.rootView = rootView;
        this.editor = editor;
        this.emojiButton = emojiButton;
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect visible = new Rect();
                EmojIconActions.this.rootView.getWindowVisibleDisplayFrame(visible);
                int hidden = EmojIconActions.this.rootView.getRootView().getHeight() - visible.bottom;
                boolean open = hidden > EmojIconActions.this.rootView.getRootView().getHeight() / 4;
                if (open == keyboardOpen) {
                    return;
                }
                keyboardOpen = open;
                if (keyboardListener != null) {
                    if (open) keyboardListener.onKeyboardOpen();
                    else keyboardListener.onKeyboardClose();
                }
            }
        });
    }

    /** setKeyboardListener. */
    public void setKeyboardListener(KeyboardListener listener) {
        keyboardListener = listener;
    }

    /** Makes the emoji button toggle the emoji panel; clicked emoji go to listener. */
    public void ShowEmojIcon(final hani.momanii.supernova_emoji_library.Helper.EmojiconGridView.OnEmojiconClickedListener listener) {
        emojiButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (keyboardListener != null) {
                    keyboardListener.c();
                }
                if (popup == null) {
                    popup = new PopupWindow(new hani.momanii.supernova_emoji_library.Helper.EmojiconGridView(context, listener),
                            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    popup.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
                    popup.setOutsideTouchable(true);
                }
                if (popup.isShowing()) {
                    popup.dismiss();
                } else {
                    editor.requestFocus();
                    popup.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
                }
            }
        });
    }
}
