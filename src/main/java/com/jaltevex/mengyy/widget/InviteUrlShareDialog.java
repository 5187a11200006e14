/*
 * Shows a full-screen bottom PopupWindow with a code, three share targets, image and url options,
 * a copy button and two cancel views. Each tap is reported to a MenuDialog.OnMenuClickListener as
 * an index. Showing halves the host Activity window's alpha, and the dismiss listener sets it back
 * to 1.0. Every tap except copy also closes the popup.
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
import android.widget.TextView;

import com.jaltevex.mengyy.R;

public class InviteUrlShareDialog implements View.OnClickListener {

    private PopupWindow popupWindow;
    private LayoutInflater inflater;
    private WindowManager.LayoutParams windowParams;
    private Context context;
    private MenuDialog.OnMenuClickListener listener;

    /**
     * The context must be an Activity, because it is cast to one for its window attributes.
     */
    public InviteUrlShareDialog(Context context,String code, MenuDialog.OnMenuClickListener listener) {
        this.context = context;
        this.listener = listener;
        windowParams = ((Activity) context).getWindow().getAttributes();
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.myy_dialog_share_invite_url, null);
        TextView code_view=view.findViewById(R.id.myy_dialog_share_code);
        // Concatenating with "" makes a null code show as the text "null".
        code_view.setText(""+code);
        view.findViewById(R.id.myy_dialog_share_wechat).setOnClickListener(this);
        view.findViewById(R.id.myy_dialog_share_pengyouquan).setOnClickListener(this);
        view.findViewById(R.id.myy_dialog_share_qq).setOnClickListener(this);
        view.findViewById(R.id.myy_dialog_share_image).setOnClickListener(this);
        view.findViewById(R.id.myy_dialog_share_url).setOnClickListener(this);
        view.findViewById(R.id.myy_dialog_share_copy).setOnClickListener(this);
        view.findViewById(R.id.myy_dialog_share_cancel).setOnClickListener(this);
        view.findViewById(R.id.dialog_click_cancel).setOnClickListener(this);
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

    /**
     * Dims the window first and then shows the popup at the bottom of parentView's window.
     */
    public void showAt(View parentView) {
        windowParams.alpha = 0.5f;
        ((Activity) context).getWindow().setAttributes(windowParams);
        popupWindow.setAnimationStyle(R.style.AnimationBottomFade);
        popupWindow.showAtLocation(parentView, Gravity.BOTTOM, 0, 0);
        // Applied after the popup is showing, so update() below is what makes them take effect.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.update();
    }

    /**
     * Same as showAt, anchored on the decor view.
     */
    public void show() {
        View parentView = ((Activity) context).getWindow().getDecorView();
        windowParams.alpha = 0.5f;
        ((Activity) context).getWindow().setAttributes(windowParams);
        popupWindow.setAnimationStyle(R.style.AnimationBottomFade);
        popupWindow.showAtLocation(parentView, Gravity.BOTTOM, 0, 0);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.update();
    }

    public void dismiss() {
        popupWindow.dismiss();
    }

    /**
     * Copy is index 0, wechat, pengyouquan and qq are 1 to 3, and image and url are 4 and 5; these
     * indices differ from ShareDialog's. Copy returns before dismiss, so the window stays dimmed.
     * dialog_click_cancel falls to default and dismisses without calling onCancel.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.myy_dialog_share_copy:
                if (listener != null) {
                    listener.onItemSelected(0);
                }
                // copying leaves the dialog open
                return;
            case R.id.myy_dialog_share_wechat:
                if (listener != null) {
                    listener.onItemSelected(1);
                }
                break;
            case R.id.myy_dialog_share_pengyouquan:
                if (listener != null) {
                    listener.onItemSelected(2);
                }
                break;
            case R.id.myy_dialog_share_qq:
                if (listener != null) {
                    listener.onItemSelected(3);
                }
                break;
            case R.id.myy_dialog_share_image:
                if (listener != null) {
                    listener.onItemSelected(4);
                }
                break;
            case R.id.myy_dialog_share_url:
                if (listener != null) {
                    listener.onItemSelected(5);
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
