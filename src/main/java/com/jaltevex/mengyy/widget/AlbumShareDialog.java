/*
 * Shows a full-screen PopupWindow, anchored at the bottom, with three share targets and one extra
 * action, and reports each tap to a MenuDialog.OnMenuClickListener as an index. The constructor
 * inflates the layout, routes every button to this class's onClick, and picks the action's text
 * and icon from isOwner. Both show methods dim the host Activity window to half alpha through
 * windowParams. The dismiss listener sets it back to full, so every way of closing the popup
 * restores the window. onClick reports the choice first and then dismisses.
 */
package com.jaltevex.mengyy.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.jaltevex.mengyy.R;

public class AlbumShareDialog implements View.OnClickListener {

    private PopupWindow popupWindow;
    private LayoutInflater inflater;
    /**
     * The host window's attributes, fetched once; the show methods and the dismiss listener change
     * only alpha and push it back with setAttributes.
     */
    private WindowManager.LayoutParams windowParams;
    private Context context;
    private MenuDialog.OnMenuClickListener listener;

    /**
     * The context must be an Activity, because it is cast to one here and again in the show and
     * dismiss paths; any other Context throws ClassCastException.
     */
    public AlbumShareDialog(Context context,boolean isOwner, MenuDialog.OnMenuClickListener listener) {
        this.context = context;
        this.listener = listener;
        windowParams = ((Activity) context).getWindow().getAttributes();
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.myy_dialog_album_share, null);
        view.findViewById(R.id.myy_dialog_share_wechat).setOnClickListener(this);
        view.findViewById(R.id.myy_dialog_share_pengyouquan).setOnClickListener(this);
        view.findViewById(R.id.myy_dialog_share_qq).setOnClickListener(this);
        TextView action = (TextView) view.findViewById(R.id.myy_dialog_share_action);
        action.setOnClickListener(this);
        view.findViewById(R.id.dialog_click_cancel).setOnClickListener(this);
        view.findViewById(R.id.myy_dialog_share_cancel).setOnClickListener(this);
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                windowParams.alpha = 1.0f;
                ((Activity) context).getWindow().setAttributes(windowParams);
            }
        });
        // The action view reports index 3 in both branches, so the listener has to know isOwner to
        // tell the delete case from the report case.
        if (isOwner){
            action.setText(context.getResources().getString(R.string.delete));
            Drawable drawable=context.getResources().getDrawable(R.mipmap.myy_fx_sc);
            // setCompoundDrawables draws nothing without bounds; a 48x48 icon gets bounds
            // 0,0,48,48 here and is drawn above the text.
            drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
            action.setCompoundDrawables(null, drawable,null,null);
        }else {
            action.setText(context.getResources().getString(R.string.report));
            Drawable drawable=context.getResources().getDrawable(R.mipmap.myy_tc_jb);
            drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
            action.setCompoundDrawables(null,drawable,null,null);
        }

        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public void showAt(View parentView) {
        windowParams.alpha = 0.5f;
        ((Activity) context).getWindow().setAttributes(windowParams);
        popupWindow.setAnimationStyle(R.style.AnimationBottomFade);
        popupWindow.showAtLocation(parentView, Gravity.BOTTOM, 0, 0);
        // These flags are set after the popup is already showing, so the update() call below is
        // what applies them to it.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.update();
    }

    /**
     * Works like showAt but anchors on the Activity's decor view, so the caller needs no view.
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
     * The wechat, pengyouquan and qq views and the action view map to 0 to 3, and the cancel
     * button maps to onCancel. dialog_click_cancel falls to default and only dismisses.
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
            case R.id.myy_dialog_share_action:
                if (listener != null) {
                    listener.onItemSelected(3);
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
