/*
 * Holds the host activity and the activity id, and on show builds a two-button TipDialog whose
 * right button starts ActDetailActivity with that id.
 */
package com.jaltevex.mengyy.widget;

import android.app.Activity;
import android.content.Intent;

import com.jaltevex.mengyy.view.act_detail.ActDetailActivity;

/**
 * After a ticket payment, asks whether to go to the activity the order is for, and opens its
 * detail screen on confirm.
 */
public class OrderJumper {

    private Activity activity;
    private long activityId;

    public OrderJumper(Activity activity, long activityId) {
        this.activity = activity;
        this.activityId = activityId;
    }

    public void show() {
        new TipDialog(activity, "支付成功，是否前往查看活动详情？", "稍后再看", "查看活动")
                .setListener(new TipDialog.TipDialogListener() {
                    // Overriding onCancel with an empty body ends TipDialog's left-button chain
                    // here, so the left button only closes the dialog.
                    @Override
                    public void onCancel() {
                    }

                    @Override
                    public void onConfirm() {
                        // Reached from the right button through TipDialogListener's onRightClick
                        // default, which calls onConfirm.
                        Intent intent = new Intent(activity, ActDetailActivity.class);
                        intent.putExtra("activity_id", activityId);
                        activity.startActivity(intent);
                    }
                }).show();
    }
}
