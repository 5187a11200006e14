/*
 * Builds a title-less dialog in code: a title row, one clickable row per entry of STAGES and a
 * cancel row, all 48dp tall on a rounded background drawable. A stage row dismisses the dialog and
 * reports its index. The cancel row, back and outside taps all cancel, which the cancel listener
 * turns into onCancel.
 */
package com.jaltevex.mengyy.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Lets the user pick a school stage: 0 幼儿园, 1 小学, 2 初中, 3 跳过 (no school), or cancel.
 */
public class SchoolStageDialog extends Dialog {

    /**
     * Array order is the position reported to onStageSelected, so reordering or adding entries
     * changes the numbers callers receive.
     */
    private static final String[] STAGES = {"幼儿园", "小学", "初中", "跳过"};

    private OnStageSelectedListener listener;

    public SchoolStageDialog(Context context, OnStageSelectedListener listener) {
        super(context);
        this.listener = listener;
        // Requesting the no-title feature has to come before setContentView, which Android
        // enforces once content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A transparent window background lets the row background drawable show without the
        // dialog's default frame.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundResource(com.jaltevex.mengyy.R.drawable.myy_widget_dialog_bg);
        int rowHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48,
                context.getResources().getDisplayMetrics());
        TextView title = row(context, "请选择学段", "#999999");
        root.addView(title, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, rowHeight));
        for (int i = 0; i < STAGES.length; i++) {
            // A copy of i that each click listener keeps, since i itself has moved on by the time
            // a row is clicked.
            final int position = i;
            TextView item = row(context, STAGES[i], "#333333");
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // dismiss, unlike cancel, does not trigger the OnCancelListener, so a chosen
                    // stage is reported only through onStageSelected.
                    dismiss();
                    SchoolStageDialog.this.listener.onStageSelected(position);
                }
            });
            root.addView(item, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, rowHeight));
        }
        TextView cancel = row(context, "取消", "#999999");
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel();
            }
        });
        root.addView(cancel, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, rowHeight));
        setContentView(root);
        // Back, a tap outside and the cancel row all report onCancel.
        setOnCancelListener(new OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                SchoolStageDialog.this.listener.onCancel();
            }
        });
    }

    private static TextView row(Context context, String text, String color) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setTextSize(16);
        tv.setTextColor(Color.parseColor(color));
        tv.setGravity(Gravity.CENTER);
        return tv;
    }

    public interface OnStageSelectedListener {
        void onStageSelected(int position);

        void onCancel();
    }
}
