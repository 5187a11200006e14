// Stand-in for X5's WebChromeClient (com.tencent.smtt.sdk; the X5 core is not on these machines): the progress
// callback the stand-in WebView hands on from android.webkit.WebChromeClient.
package com.tencent.smtt.sdk;

public class WebChromeClient {

    public void onProgressChanged(WebView view, int newProgress) {
    }
}
