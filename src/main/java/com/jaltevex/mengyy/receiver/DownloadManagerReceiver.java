/*
 * A BroadcastReceiver whose onReceive returns at once without reading the context or the intent.
 */
package com.jaltevex.mengyy.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class DownloadManagerReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
