/*
 * Shows one app-wide progress dialog with a custom layout made of an animated icon, picked from
 * four styles, and a message. The dialog is held in a static field and each show creates a new
 * one, replacing the reference, so isShowing and dismiss act on the most recent dialog.
 */
package com.jaltevex.mengyy.util;

import android.app.ProgressDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jaltevex.mengyy.R;

public class ProgressDialogUtil {
    /**
     * Valid values for iconStyle, indexing iconStyles in order from 0 to 3; any other value makes
     * show throw ArrayIndexOutOfBoundsException.
     */
    public static final int STYLE_0=0;
    public static final int STYLE_1=1;
    public static final int STYLE_2=2;
    public static final int STYLE_3=3;
    private static ProgressDialog dialog=null;
    private static int[] iconStyles = {
            R.mipmap.icon_progress_style1,
            R.mipmap.icon_progress_style2,
            R.mipmap.icon_progress_style3,
            R.mipmap.icon_progress_style4,
    };
    /**
     * Message view of the latest dialog, replaced on each show.
     */
    private static TextView messageView;
    public static void show(Context context, String message, int iconStyle, boolean cancelOnTouchOutside, boolean cancelable) {
        dialog=new ProgressDialog(context, R.style.ProgressDialog);
        dialog.setCanceledOnTouchOutside(cancelOnTouchOutside);
        dialog.setCancelable(cancelable);
        final RelativeLayout.LayoutParams lps=new RelativeLayout.LayoutParams
                (RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        View view= LayoutInflater.from(context).inflate(R.layout.progress_content,null);
        ImageView progressIcon=view.findViewById(R.id.progress_icon);
        progressIcon.setImageResource(iconStyles[iconStyle]);
        messageView=view.findViewById(R.id.progress_message);
        messageView.setText(message);

        AnimationUtils animationUtils=new AnimationUtils();
        Animation animation= animationUtils.loadAnimation(context,R.anim.succinct_animation);
        progressIcon.startAnimation(animation);

        // Content is set after show because the dialog puts in its default progress layout while
        // it is shown; setting the view afterwards replaces that layout with this one.
        dialog.show();
        dialog.setContentView(view,lps);
    }

    public static boolean isShowing(){
        // False when nothing has been shown yet, which makes dismiss a no-op in that case.
        return dialog!=null&&dialog.isShowing();
    }

    // Currently has no effect on the shown message.
    public static void updateMessage(String message){
    }

    public static void dismiss() {
        if (isShowing()){
            dialog.dismiss();
        }
    }
}
