/*
 * Shows a single web page in an embedded WebView. readArguments takes the address from the "url"
 * extra. initView sets a fixed header title, then either loads that page or closes the screen when
 * the address is empty. The page clients keep the header title, the progress bar and image loading
 * in step with each load. onDestroy hands the WebView to a cleanup helper before the activity
 * tears down.
 */
package com.jaltevex.mengyy;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaltevex.mengyy.base.BaseActivity;
import com.jaltevex.mengyy.util.WebViewUtil;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

public class MyURLWebActivity extends BaseActivity {
    @BindView(R.id.myy_invite_webview)
    WebView mWebView;
    @BindView(R.id.myy_luck_draw_process)
    ProgressBar progressBar;

    private String url;
    private TextView titleTv;

    @Override
    public int getLayoutId() {
        return R.layout.myy_activity_my_web;
    }

    @Override
    public void initPresenter() {

    }

    /**
     * Looks up the header views by id on each call. When isDisplayRight is false, the whole right
     * area is hidden and rightText and rightImageResourceId are ignored. Otherwise
     * isDisplayRightText chooses between the text view and the image view, and the other one is
     * hidden.
     */
    @Override
    public void initHeader(String title, boolean isDisplayReturn, boolean isDisplayRight, boolean isDisplayRightText, String rightText, int rightImageResourceId) {
        titleTv = (TextView) findViewById(R.id.myy_header_title);
        titleTv.setText(title);

        View leftBtn = findViewById(R.id.myy_header_back);
        if (isDisplayReturn) {
            leftBtn.setVisibility(View.VISIBLE);
        } else {
            leftBtn.setVisibility(View.GONE);
        }

        TextView rightTextTv = (TextView) findViewById(R.id.myy_header_right_tv);
        ImageView rightIv = (ImageView) findViewById(R.id.myy_header_right_iv);
        View rightView = findViewById(R.id.myy_header_right);
        if (isDisplayRight) {
            rightView.setVisibility(View.VISIBLE);
            if (isDisplayRightText) {
                rightTextTv.setVisibility(View.VISIBLE);
                rightTextTv.setText(rightText);
                rightTextTv.setTextColor(rightImageResourceId);

                rightIv.setVisibility(View.GONE);
            } else {
                rightIv.setVisibility(View.VISIBLE);
                rightIv.setImageResource(rightImageResourceId);

                rightTextTv.setVisibility(View.GONE);
            }
        } else {
            rightView.setVisibility(View.GONE);
        }
    }

    @Override
    public void readArguments(Bundle arguments) {
        // Reads only the "url" key. A missing key gives null, which initView treats like an empty
        // string, closing the screen.
        url = arguments.getString("url");
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Shows the back button with the right side hidden. The fixed title is later replaced by
        // the page's own title in onPageFinished.
        initHeader("乐聚", true, false, false, null, 0);

        if (!TextUtils.isEmpty(url)) {
            setupWebView(url);
        } else {
            // finish only schedules the close. This branch never reaches setupWebView, so an empty
            // address loads nothing.
            finish();
        }
    }

    private void setupWebView(String url) {
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setAllowFileAccess(true);
        // LOAD_NO_CACHE makes each load fetch from the network instead of reusing cached
        // responses.
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        mWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);

        // Appends ApiConfig.platformName to the WebView's default agent instead of replacing it,
        // so pages see the usual agent string plus that suffix.
        String originUa = mWebView.getSettings().getUserAgentString();
        String newUa = originUa + ApiConfig.platformName;
        mWebView.getSettings().setUserAgent(newUa);

        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String s) {
                webView.loadUrl(s);
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap bitmap) {
                super.onPageStarted(view, url, bitmap);
                MyURLWebActivity.this.progressBar.setVisibility(View.VISIBLE);
                // Network images are blocked here and unblocked in onPageFinished, so page content
                // can render before images download. Both toggles are skipped once the activity is
                // finishing.
                if(MyURLWebActivity.this.isFinishing()){
                    return;
                }

                MyURLWebActivity.this.mWebView.getSettings().setBlockNetworkImage(true);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Replaces the fixed header title with the title of whichever page just finished
                // loading.
                MyURLWebActivity.this.titleTv.setText(view.getTitle());

                MyURLWebActivity.this.progressBar.setVisibility(View.GONE);
                if(MyURLWebActivity.this.isFinishing()){
                    return;
                }
                MyURLWebActivity.this.mWebView.getSettings().setBlockNetworkImage(false);
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // The WebView reports progress from 0 to 100, and the value goes to the bar
                // unchanged.
                MyURLWebActivity.this.progressBar.setProgress(newProgress);
            }
        });

        mWebView.loadUrl(url);
    }

    @OnClick({R.id.myy_header_back})
    public void onClick(View view) {
        finish();
    }

    @Override
    protected void onDestroy() {
        // The WebView is released before super.onDestroy, while the activity is still in place.
        WebViewUtil.destroyWebView(mWebView);

        super.onDestroy();
    }
}
