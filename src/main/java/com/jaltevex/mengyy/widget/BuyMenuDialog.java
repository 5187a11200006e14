/*
 * Shows a full-screen bottom popup with two purchase choices and a cancel row, and dims the host
 * Activity's window while it is open. The constructor inflates the layout, sends all four
 * clickable views to onClick, and installs a dismiss listener that restores full window alpha.
 * show or showAt dims the window to half alpha and shows the popup at the bottom. Every click
 * dismisses the popup, and only the two choices and the cancel button report to the shared
 * MenuDialog.OnMenuClickListener.
 */
package com.jaltevex.mengyy.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.jaltevex.mengyy.R;

public class BuyMenuDialog implements View.OnClickListener {
    private PopupWindow popup;
    private LayoutInflater inflater;
    /**
     * The host window's own attribute object, edited in place for the dim and the restore; the
     * context must be an Activity or the casts here throw ClassCastException.
     */
    private WindowManager.LayoutParams windowAttributes;
    private Context context;

    private MenuDialog.OnMenuClickListener listener;
    public BuyMenuDialog(Context context, MenuDialog.OnMenuClickListener listener) {
        this.context = context;
        this.listener = listener;
        this.windowAttributes = ((Activity) context).getWindow().getAttributes();

        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        final View view = inflater.inflate(R.layout.myy_dialog_buy_menu, null);
        view.findViewById(R.id.myy_dialog_menu1).setOnClickListener(this);
        view.findViewById(R.id.myy_dialog_menu2).setOnClickListener(this);
        view.findViewById(R.id.myy_dialog_cancel).setOnClickListener(this);
        view.findViewById(R.id.dialog_click_cancel).setOnClickListener(this);

        popup = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                windowAttributes.alpha = 1f;
                ((Activity) context).getWindow().setAttributes(windowAttributes);
            }
        });
        // A zero color is fully transparent, so only the inflated layout shows over the dimmed
        // window.
        ColorDrawable dw = new ColorDrawable(0000);
        popup.setBackgroundDrawable(dw);
    }

    public void showAt(View view) {
        windowAttributes.alpha = 0.5f;
        ((Activity) context).getWindow().setAttributes(windowAttributes);
        popup.setAnimationStyle(R.style.AnimationBottomFade);
        popup.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        // Focus and outside-touch flags are changed after the popup is already showing, so
        // update() is needed to push them to the live popup window.
        popup.setFocusable(true);
        popup.setOutsideTouchable(true);
        popup.update();
    }

    public void show() {
        View rootView = ((Activity) context).getWindow().getDecorView();
        windowAttributes.alpha = 0.5f;
        ((Activity) context).getWindow().setAttributes(windowAttributes);
        popup.setAnimationStyle(R.style.AnimationBottomFade);
        popup.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
        popup.setFocusable(true);
        popup.setOutsideTouchable(true);
        popup.update();
    }

    public void dismiss() {
        popup.dismiss();
    }

    @Override
    public void onClick(View view) {
        // dialog_click_cancel matches no case, so it only dismisses without calling the listener,
        // while the cancel button also calls onCancel.
        switch (view.getId()) {
            case R.id.myy_dialog_menu1:
                if (listener != null) listener.onItemSelected(0);
                break;
            case R.id.myy_dialog_menu2:
                if (listener != null) listener.onItemSelected(1);
                break;
            case R.id.myy_dialog_cancel:
                if (listener != null) listener.onCancel();
                break;
        }
        dismiss();
    }
}
