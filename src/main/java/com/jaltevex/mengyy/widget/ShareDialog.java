/*
 * Shows a full-screen bottom PopupWindow with three share targets and a cancel button, and reports
 * the tap to a MenuDialog.OnMenuClickListener. Showing halves the host Activity window's alpha,
 * and the dismiss listener restores it. Every tap ends in dismiss.
 */
package com.jaltevex.mengyy.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.jaltevex.mengyy.R;

public class ShareDialog implements View.OnClickListener {

    private PopupWindow popupWindow;
    private LayoutInflater inflater;
    private WindowManager.LayoutParams windowParams;
    private Context context;
    private MenuDialog.OnMenuClickListener listener;

    /**
     * The context must be an Activity, because it is cast to one for its window attributes.
     */
    public ShareDialog(Context context, MenuDialog.OnMenuClickListener listener) {
        this.context = context;
        this.listener = listener;
        windowParams = ((Activity) context).getWindow().getAttributes();
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.myy_dialog_act_share, null);
        view.findViewById(R.id.myy_dialog_share_wechat).setOnClickListener(this);
        view.findViewById(R.id.myy_dialog_share_pengyouquan).setOnClickListener(this);
        view.findViewById(R.id.myy_dialog_share_qq).setOnClickListener(this);
        view.findViewById(R.id.myy_dialog_share_cancel).setOnClickListener(this);
        view.findViewById(R.id.dialog_click_cancel).setOnClickListener(this);
        // MATCH_PARENT both ways makes the popup cover the whole screen, so the layout decides
        // where its panel sits.
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                windowParams.alpha = 1.0f;
                ((Activity) context).getWindow().setAttributes(windowParams);
            }
        });
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public void showAt(View parentView) {
        windowParams.alpha = 0.5f;
        ((Activity) context).getWindow().setAttributes(windowParams);
        popupWindow.setAnimationStyle(R.style.AnimationBottomFade);
        popupWindow.showAtLocation(parentView, Gravity.BOTTOM, 0, 0);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.update();
    }

    /**
     * Same as showAt, but anchored on the Activity's decor view.
     */
    public void show() {
        View parentView = ((Activity) context).getWindow().getDecorView();
        windowParams.alpha = 0.5f;
        ((Activity) context).getWindow().setAttributes(windowParams);
        popupWindow.setAnimationStyle(R.style.AnimationBottomFade);
        popupWindow.showAtLocation(parentView, Gravity.BOTTOM, 0, 0);
        // Set after the popup is showing, so update() below is needed to apply them.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.update();
    }

    public void dismiss() {
        popupWindow.dismiss();
    }

    /**
     * The wechat, pengyouquan and qq views report 0 to 2, and the cancel button calls onCancel.
     * dialog_click_cancel falls to default. Every branch, even with a null listener, reaches
     * dismiss, which restores the alpha.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.myy_dialog_share_wechat:
                if (listener != null) {
                    listener.onItemSelected(0);
                }
                break;
            case R.id.myy_dialog_share_pengyouquan:
                if (listener != null) {
                    listener.onItemSelected(1);
                }
                break;
            case R.id.myy_dialog_share_qq:
                if (listener != null) {
                    listener.onItemSelected(2);
                }
                break;
            case R.id.myy_dialog_share_cancel:
                if (listener != null) {
                    listener.onCancel();
                }
                break;
            default:
                break;
        }
        dismiss();
    }
}
