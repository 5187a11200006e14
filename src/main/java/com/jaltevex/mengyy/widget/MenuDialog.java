/*
 * Shows a bottom popup listing one to three text choices plus a cancel row, and dims the host
 * Activity window while it is open. The constructor fills the rows from the given array and hides
 * unused rows and their separators. It also wires every clickable view to onClick and installs a
 * dismiss listener that restores full window alpha. Each click reports the tapped row's array
 * index, or onCancel, to OnMenuClickListener and then dismisses; BuyMenuDialog reuses that
 * listener type.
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
import android.widget.TextView;

import com.jaltevex.mengyy.R;

public class MenuDialog implements View.OnClickListener {
    private PopupWindow popup;
    private LayoutInflater inflater;
    private WindowManager.LayoutParams windowAttributes;
    private Context context;

    private OnMenuClickListener listener;
    public MenuDialog(Context context, String[] menu, OnMenuClickListener listener) {
        // With a null array nothing is set, so popup, context and windowAttributes stay null.
        if (menu == null) return;
        this.context = context;
        this.listener = listener;
        // The same attribute object the window uses; show and the dismiss listener edit and
        // reapply it, so the context has to be an Activity.
        this.windowAttributes = ((Activity) context).getWindow().getAttributes();

        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        final View view = inflater.inflate(R.layout.myy_dialog_button_menu, null);
        TextView menuTxt1 = (TextView) view.findViewById(R.id.myy_dialog_menu1);
        menuTxt1.setOnClickListener(this);
        final View lineView1 = view.findViewById(R.id.myy_dialog_line1);
        TextView menuTxt2 = (TextView) view.findViewById(R.id.myy_dialog_menu2);
        menuTxt2.setOnClickListener(this);
        final View lineView2 = view.findViewById(R.id.myy_dialog_line2);
        TextView menuTxt3 = (TextView) view.findViewById(R.id.myy_dialog_menu3);
        menuTxt3.setOnClickListener(this);
        view.findViewById(R.id.myy_dialog_cancel).setOnClickListener(this);
        view.findViewById(R.id.dialog_click_cancel).setOnClickListener(this);

        // The visibility pairs place line1 between rows 1 and 2 and line2 between rows 2 and 3;
        // e.g. two items hide row 3 and line2 but keep line1 between the two rows shown.
        if (menu.length == 3) {
            menuTxt1.setVisibility(View.VISIBLE);
            menuTxt1.setText(menu[0]);
            lineView1.setVisibility(View.VISIBLE);
            menuTxt2.setVisibility(View.VISIBLE);
            menuTxt2.setText(menu[1]);
            lineView2.setVisibility(View.VISIBLE);
            menuTxt3.setVisibility(View.VISIBLE);
            menuTxt3.setText(menu[2]);
        } else if (menu.length == 2) {
            menuTxt1.setVisibility(View.VISIBLE);
            menuTxt1.setText(menu[0]);
            lineView1.setVisibility(View.VISIBLE);
            menuTxt2.setVisibility(View.VISIBLE);
            menuTxt2.setText(menu[1]);
            lineView2.setVisibility(View.GONE);
            menuTxt3.setVisibility(View.GONE);
        } else if (menu.length == 1) {
            menuTxt1.setVisibility(View.VISIBLE);
            menuTxt1.setText(menu[0]);
            lineView1.setVisibility(View.GONE);
            menuTxt2.setVisibility(View.GONE);
            lineView2.setVisibility(View.GONE);
            menuTxt3.setVisibility(View.GONE);
        }

        // Lengths other than 1, 2 or 3, including 0, match none of the branches above, so every
        // row keeps the layout's own text and visibility.
        popup = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                windowAttributes.alpha = 1f;
                ((Activity) context).getWindow().setAttributes(windowAttributes);
            }
        });
        // A zero color is fully transparent, so only the layout shows over the dimmed Activity.
        ColorDrawable dw = new ColorDrawable(0000);
        popup.setBackgroundDrawable(dw);
    }

    public void showAt(View view) {
        windowAttributes.alpha = 0.5f;
        ((Activity) context).getWindow().setAttributes(windowAttributes);
        popup.setAnimationStyle(R.style.AnimationBottomFade);
        popup.showAtLocation(view, Gravity.BOTTOM, 0, 0);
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
        // Focus and outside-touch flags change after showing, so update() is needed to apply them
        // to the open popup.
        popup.setFocusable(true);
        popup.setOutsideTouchable(true);
        popup.update();
    }

    public void dismiss() {
        popup.dismiss();
    }

    @Override
    public void onClick(View view) {
        // Positions match the menu array indices 0 to 2; dialog_click_cancel hits no case and only
        // dismisses, while the cancel button also calls onCancel.
        switch (view.getId()) {
            case R.id.myy_dialog_menu1:
                if (listener != null) listener.onItemSelected(0);
                break;
            case R.id.myy_dialog_menu2:
                if (listener != null) listener.onItemSelected(1);
                break;
            case R.id.myy_dialog_menu3:
                if (listener != null) listener.onItemSelected(2);
                break;
            case R.id.myy_dialog_cancel:
                if (listener != null) listener.onCancel();
                break;
        }
        dismiss();
    }

    /**
     * Gets one call per tapped row or cancel button when set; the outer dismiss area calls neither
     * method.
     */
    public interface OnMenuClickListener {
        void onCancel();
        void onItemSelected(int position);
    }
}
