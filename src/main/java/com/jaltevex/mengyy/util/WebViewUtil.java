/*
 * Configures and tears down WebView instances from the com.tencent.smtt.sdk package. Both
 * configure methods enable file access, default caching, database, DOM storage and app-cache
 * storage, set normal layout and high render priority, and install a client that blocks network
 * images while a page loads and unblocks them when it finishes. configureWebViewWithJs also sets
 * the JavaScript flag; configureWebView leaves that setting untouched. destroyWebView stops and
 * releases a view in a fixed order.
 */
package com.jaltevex.mengyy.util;

import android.content.Context;
import android.graphics.Bitmap;

import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

public class WebViewUtil {


    public static WebView createWebView(Context context) {

        WebView webView = new WebView(context);
        // Returns the same instance that configureWebView has just set up.
        configureWebView(webView);
        return webView;
    }

    public static WebView configureWebView(WebView webView) {
        //允许访问文件
        webView.getSettings().setAllowFileAccess(true);
        //默认缓存模式
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        //支持数据库存储
        webView.getSettings().setDatabaseEnabled(true);
        //允许DOM存储
        webView.getSettings().setDomStorageEnabled(true);
        //启用缓存
        webView.getSettings().setAppCacheEnabled(true);
        //布局方式：常规
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        // Installing this client replaces any WebViewClient already set on the view.
        webView.setWebViewClient(new WebViewClient() {

            /*
                当WebView加载之前回调这个方法
             */
            @Override
            public void onPageStarted(WebView webView, String s, Bitmap favicon) {
                super.onPageStarted(webView, s, favicon);

                //阻塞图片显示
                webView.getSettings().setBlockNetworkImage(true);
            }

                /*
                当WebView加载结束后回调这个方法
                 */

            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);

                //取消图片阻塞
                webView.getSettings().setBlockNetworkImage(false);
            }


        });
        return webView;
    }

    public static WebView configureWebViewWithJs(WebView webView, boolean javaScriptEnabled) {
        //允许访问文件
        webView.getSettings().setAllowFileAccess(true);
        //默认缓存模式
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        //支持数据库存储
        webView.getSettings().setDatabaseEnabled(true);
        //允许DOM存储
        webView.getSettings().setDomStorageEnabled(true);
        //启用缓存
        webView.getSettings().setAppCacheEnabled(true);
        //支持js
        webView.getSettings().setJavaScriptEnabled(javaScriptEnabled);
        //布局方式：常规
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        webView.setWebViewClient(new WebViewClient() {

            /*
                当WebView加载之前回调这个方法
             */
            @Override
            public void onPageStarted(WebView webView, String s, Bitmap favicon) {
                super.onPageStarted(webView, s, favicon);

                //阻塞图片显示
                webView.getSettings().setBlockNetworkImage(true);
            }

                /*
                当WebView加载结束后回调这个方法
                 */

            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);

                //取消图片阻塞
                webView.getSettings().setBlockNetworkImage(false);
            }


        });

        return webView;
    }


    public static void destroyWebView(WebView webView) {

        // A null view is ignored.
        if (webView != null) {

            // Loading is stopped and JavaScript disabled before destroy, because the view cannot
            // be used once destroy has run.
            webView.stopLoading();
            webView.getSettings().setJavaScriptEnabled(false);
            webView.clearHistory();
            webView.removeAllViews();
            webView.destroy();
        }


    }


}
