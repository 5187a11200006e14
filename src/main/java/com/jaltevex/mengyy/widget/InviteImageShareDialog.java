/*
 * Shows a full-screen bottom PopupWindow that previews an image loaded by Glide and offers save
 * plus three share targets, reporting the tap to a MenuDialog.OnMenuClickListener as an index. The
 * constructor wires the buttons and loads the image. Both show methods halve the host Activity
 * window's alpha. The dismiss listener restores it to full. Each tap reports its index and then
 * closes the popup.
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
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.bumptech.glide.Glide;
import com.jaltevex.mengyy.R;

public class InviteImageShareDialog implements View.OnClickListener {

    private PopupWindow popupWindow;
    private LayoutInflater inflater;
    private WindowManager.LayoutParams windowParams;
    private Context context;
    private MenuDialog.OnMenuClickListener listener;

    /**
     * image goes straight to Glide as the load source. The context must be an Activity, because it
     * is cast to one to reach the window attributes.
     */
    public InviteImageShareDialog(Context context,String image, MenuDialog.OnMenuClickListener listener) {
        this.context = context;
        this.listener = listener;
        windowParams = ((Activity) context).getWindow().getAttributes();
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.myy_dialog_share_invite_image, null);
        ImageView image1=view.findViewById(R.id.myy_invite_share_image);
        // Glide loads asynchronously, so the popup can appear before the image arrives.
        Glide.with(context).load(image).into(image1);
        view.findViewById(R.id.myy_dialog_share_save).setOnClickListener(this);
        view.findViewById(R.id.myy_dialog_share_wechat).setOnClickListener(this);
        view.findViewById(R.id.myy_dialog_share_pengyouquan).setOnClickListener(this);
        view.findViewById(R.id.myy_dialog_share_qq).setOnClickListener(this);
        view.findViewById(R.id.myy_dialog_share_cancel).setOnClickListener(this);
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
        // Set after showing, so update() below is needed for the popup to take these flags.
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
     * save maps to 0, and the wechat, pengyouquan and qq views map to 1 to 3. The cancel button
     * has no case, so it reaches default, calls no onCancel and just dismisses.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.myy_dialog_share_save:
                if (listener != null) {
                    listener.onItemSelected(0);
                }
                break;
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
            default:
                break;
        }
        dismiss();
    }
}
