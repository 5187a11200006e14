// Stand-in for Geetest SenseBot 3.x's GT3GeetestUtilsBind (com.geetest.sdk.Bind; vendor-distributed AAR with a
// WebView captcha from the Geetest cloud, not served): a plain captcha round trip without the puzzle. getGeetest
// GETs api1 on a background thread (the JSON with gt and challenge), POSTs the challenge back to api2 as
// geetest_challenge (form fields, as Geetest's server samples read them), and reports to the listener on the main
// thread: gt3GetDialogResult(true, api2 body) when api2 answers 2xx, else gt3GetDialogResult(false, error).
// cancelUtils() drops the round trip; there is no dialog here, so the dialog/webview settings change nothing.
package com.geetest.sdk.Bind;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import org.json.JSONObject;

import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class GT3GeetestUtilsBind {
    private static final String TAG = "GT3GeetestUtilsBind";

    private final Handler main = new Handler(Looper.getMainLooper());
    private boolean debug;
    private int timeout = 10000;
    private volatile boolean cancelled;
    private volatile Call call;

    public GT3GeetestUtilsBind(Context context) {
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    /** Connect/read timeout of the api1 and api2 requests, in milliseconds. */
    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    /** The captcha page's timeout; there is no captcha page here. */
    public void setWebviewTimeout(int timeout) {
    }

    /** Whether touching outside the captcha dialog closes it; there is no dialog here. */
    public void setDialogTouch(boolean touch) {
    }

    public void getGeetest(Context context, final String api1, final String api2, String lang,
                           final GT3GeetestBindListener listener) {
        cancelled = false;
        final OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(timeout, TimeUnit.MILLISECONDS)
                .readTimeout(timeout, TimeUnit.MILLISECONDS)
                .build();
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean success;
                String result;
                try {
                    String register = fetch(client, new Request.Builder().url(api1).get().build());
                    String challenge = new JSONObject(register).getString("challenge");
                    FormBody form = new FormBody.Builder().add("geetest_challenge", challenge).build();
                    result = fetch(client, new Request.Builder().url(api2).post(form).build());
                    success = true;
                } catch (Exception e) {
                    success = false;
                    result = String.valueOf(e.getMessage());
                }
                if (debug) {
                    Log.d(TAG, "success=" + success + " result=" + result);
                }
                final boolean ok = success;
                final String text = result;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (!cancelled) {
                            listener.gt3GetDialogResult(ok, text);
                        }
                    }
                });
            }
        }, "geetest").start();
    }

    private String fetch(OkHttpClient client, Request request) throws Exception {
        if (cancelled) {
            throw new java.io.IOException("cancelled");
        }
        call = client.newCall(request);
        Response response = call.execute();
        try {
            String body = response.body() != null ? response.body().string() : "";
            if (debug) {
                Log.d(TAG, request.method() + " " + request.url() + " -> " + response.code() + " " + body);
            }
            if (!response.isSuccessful()) {
                throw new java.io.IOException("HTTP " + response.code() + " from " + request.url());
            }
            return body;
        } finally {
            response.close();
        }
    }

    /** Drops the round trip: the request in flight is cancelled and the listener hears nothing more. */
    public void cancelUtils() {
        cancelled = true;
        Call current = call;
        if (current != null) {
            current.cancel();
        }
    }
}
