// Stand-in for SuperNova-Emoji's Actions.EmojIconActions (ProGuard name a.b; the app's fork, JitPack only): the emoji
// button toggles a popup grid of emoji above the bottom of the root view, and clicked emoji go to the listener given
// to ShowEmojIcon. a(b.a) = setKeyboardListener: a() keyboard opened, b() keyboard closed (both seen from the root
// view's visible frame), c() the emoji button was pressed (before the panel opens).
package hani.momanii.supernova_emoji_library.a;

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

public class b {

    /** KeyboardListener: a() onKeyboardOpen, b() onKeyboardClose, c() emoji button pressed. */
    public interface a {
        void a();

        void b();

        void c();
    }

    private final Context context;
    private final View rootView;
    private final View editor;
    private final ImageView emojiButton;
    private a keyboardListener;
    private PopupWindow popup;
    private boolean keyboardOpen;

    public b(Context context, View rootView, View editor, ImageView emojiButton) {
        this.context = context;
        this.rootView = rootView;
        this.editor = editor;
        this.emojiButton = emojiButton;
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect visible = new Rect();
                b.this.rootView.getWindowVisibleDisplayFrame(visible);
                int hidden = b.this.rootView.getRootView().getHeight() - visible.bottom;
                boolean open = hidden > b.this.rootView.getRootView().getHeight() / 4;
                if (open == keyboardOpen) {
                    return;
                }
                keyboardOpen = open;
                if (keyboardListener != null) {
                    if (open) keyboardListener.a();
                    else keyboardListener.b();
                }
            }
        });
    }

    /** setKeyboardListener. */
    public void a(a listener) {
        keyboardListener = listener;
    }

    /** Makes the emoji button toggle the emoji panel; clicked emoji go to listener. */
    public void ShowEmojIcon(final hani.momanii.supernova_emoji_library.Helper.b.a listener) {
        emojiButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (keyboardListener != null) {
                    keyboardListener.c();
                }
                if (popup == null) {
                    popup = new PopupWindow(new hani.momanii.supernova_emoji_library.Helper.b(context, listener),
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
