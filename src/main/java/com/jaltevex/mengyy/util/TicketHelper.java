/*
 * Sends a record request for an activity id, name and location through a static ActivityModel that
 * is created on first use and reused for every later call. The outcome is only logged: success
 * logs result.toString() and failure logs the message, and the caller receives nothing back.
 */
package com.jaltevex.mengyy.util;

import com.jaltevex.mengyy.module.ActivityModel;
import com.jaltevex.mengyy.view.pay.PayApi.PayResultCallback;

public class TicketHelper {

    private static ActivityModel model;

    public static void requestTicket(long activityId, String activityName, String location) {

        // The model is created lazily once and then shared by all calls.
        if (model == null) {
            model = new ActivityModel();
        }
        model.recordSearchPick(activityId, activityName, location, new PayResultCallback() {
            @Override
            public void onSuccess(Object result) {

                LogUtils.log("result", result.toString());
            }

            @Override
            public void onFailure(String msg) {

                LogUtils.log("result", msg);

            }
        });
    }
}
