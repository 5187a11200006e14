/*
 * Shows version-update information in a full-screen popup with an update button and an optional
 * close button. The constructor inflates the layout, fills in the title and content, and wires the
 * listeners. Either show or showAtView then dims the activity window and slides the popup in from
 * the bottom. Any dismissal, whether from the close button or from dismiss(), runs the dismiss
 * listener, which restores the window's opacity. The context is cast to Activity throughout, so it
 * must be one.
 */
package com.jaltevex.mengyy.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.jaltevex.mengyy.R;
import com.jaltevex.mengyy.module.bean.VersionInfoEntity;

public class UpdateDialog {
    private PopupWindow popupWindow;
    private LayoutInflater inflater;
    private Context context;
    private WindowManager.LayoutParams layoutParams;

    /**
     * The caller's listener is attached only to the update button and never closes the popup
     * itself. The caller decides whether to call dismiss().
     */
    public UpdateDialog(final Context context, VersionInfoEntity e, View.OnClickListener listener) {
        this.context = context;
        layoutParams = ((Activity) context).getWindow()
                .getAttributes();
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View update = inflater.inflate(R.layout.myy_dialog_check_update, null);
        update.setFocusable(true);
        // Swallow the back key so the dialog cannot be dismissed with it
        update.setOnKeyListener(new View.OnKeyListener() {

            @Override
            public boolean onKey(View arg0, int keyCode, KeyEvent arg2) {
                // Keys other than back return false, so their default handling still runs.
                return keyCode == KeyEvent.KEYCODE_BACK;
            }
        });
        update.findViewById(R.id.myy_update_update).setOnClickListener(listener);
        View close = update.findViewById(R.id.myy_update_close);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        TextView title = (TextView) update.findViewById(R.id.myy_update_title);
        TextView content = (TextView) update.findViewById(R.id.myy_update_content);
        title.setText(e.getTitle());

        // Each "<br>" marker becomes a blank line, so "A<br>B" is shown as A, an empty line, then
        // B.
        content.setText(e.getContent().replace("<br>", "\n\n"));

        // Update type "2" hides the close button
        if (e.getUpdateType().equals("2")) {
            close.setVisibility(View.GONE);
        } else {
            close.setVisibility(View.VISIBLE);
        }
        // The popup spans the whole screen in both dimensions, and the inflated layout positions
        // its own content within it.
        popupWindow = new PopupWindow(update, ViewGroup.LayoutParams.FILL_PARENT,
                ViewGroup.LayoutParams.FILL_PARENT);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                // This undoes the 0.5 dimming set when the popup was shown, and it runs however
                // the popup was dismissed.
                layoutParams.alpha = 1f;
                ((Activity) context).getWindow().setAttributes(
                        layoutParams);
            }
        });
        // A fully transparent background, so only the inflated layout is visible over the dimmed
        // window.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x0000000));

    }

    public void showAtView(View parentview) {
        // Half opacity on the activity window stays in effect until the dismiss listener resets it
        // to 1.
        layoutParams.alpha = 0.5f;
        ((Activity) context).getWindow().setAttributes(
                layoutParams);
        popupWindow.setAnimationStyle(R.style.AnimationBottomFade);
        popupWindow.showAtLocation(parentview, Gravity.BOTTOM, 0, 0);// 显示窗口
        // These flags are set after the popup is already showing. The update() call that follows
        // applies them to the window that is on screen.
        popupWindow.setFocusable(false);
        popupWindow.setOutsideTouchable(false);
        popupWindow.update();

    }

    public void show() {
        // Anchors to the activity's decor view instead of one supplied by the caller; otherwise the
        // same steps as showAtView.
        View currentView = ((Activity) context).getWindow().getDecorView();
        layoutParams.alpha = 0.5f;
        ((Activity) context).getWindow().setAttributes(
                layoutParams);
        popupWindow.setAnimationStyle(R.style.AnimationBottomFade);
        popupWindow.showAtLocation(currentView, Gravity.BOTTOM, 0, 0);// 显示窗口
        popupWindow.setFocusable(false);
        popupWindow.setOutsideTouchable(false);
        popupWindow.update();

    }

    /**
     * Dismissing triggers the listener registered in the constructor, which brings the activity
     * window back to full opacity.
     */
    public void dismiss() {
        popupWindow.dismiss();
    }

}
