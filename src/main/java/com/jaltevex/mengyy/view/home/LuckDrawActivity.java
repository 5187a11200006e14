/*
 * Shows a web page whose address comes from the launching bundle, with the stored user token
 * appended as the last path segment, and lets the user share it. readArguments builds the address,
 * and initData passes it to setupWebView. setupWebView configures the view, installs clients for
 * navigation and progress, and then loads the page. Sharing starts from the header button or when
 * the page navigates to a fixed share address; both go through showShareDialog, which fetches
 * share info before any dialog appears. onDestroy tears the WebView down.
 */
package com.jaltevex.mengyy.view.home;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.OnClick;

import com.orhanobut.hawk.Hawk;
import com.jaltevex.mengyy.ApiConfig;
import com.jaltevex.mengyy.R;
import com.jaltevex.mengyy.base.BaseActivity;
import com.jaltevex.mengyy.module.bean.ShareInfoEntity;
import com.jaltevex.mengyy.module.bean.UserInfoEntity;
import com.jaltevex.mengyy.util.LogUtils;
import com.jaltevex.mengyy.util.ShareUtil;
import com.jaltevex.mengyy.util.ToastUtil;
import com.jaltevex.mengyy.view.pay.ActTempletContract;
import com.jaltevex.mengyy.widget.MenuDialog;
import com.jaltevex.mengyy.widget.ShareDialog;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * 抽奖详情
 */
public class LuckDrawActivity extends BaseActivity {

    @BindView(R.id.myy_luck_draw_webview)
    WebView myyLuckDrawWebview;
    @BindView(R.id.myy_luck_draw_process)
    ProgressBar progressBar;

    /**
     * Full address with the token already appended; set in readArguments before initData reads it.
     */
    private String webUrl;

    @Override
    public int getLayoutId() {
        return R.layout.myy_activity_luck_draw;
    }

    @Override
    public void readArguments(Bundle bundle) {
        webUrl = bundle.getString("url");
        // A separator is added only when missing, so both "x/" and "x" become "x/" followed by the
        // token. The token comes from the user info stored under "hawk_user_info", with an empty
        // UserInfoEntity as the fallback.
        if(webUrl.endsWith("/")){
            webUrl = webUrl + Hawk.get("hawk_user_info", new UserInfoEntity()).getToken();
        }else{
            webUrl = webUrl + "/" + Hawk.get("hawk_user_info", new UserInfoEntity()).getToken();
        }
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initData(Bundle bundle) {

        setupWebView(webUrl);
    }



    private void setupWebView(String url) {
        //设置是否启用Js脚本
        myyLuckDrawWebview.getSettings().setJavaScriptEnabled(true);
        myyLuckDrawWebview.getSettings().setAllowFileAccess(true);

        myyLuckDrawWebview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);

        myyLuckDrawWebview.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);

        // Keeps the default user agent text and adds the platform name after it instead of
        // replacing it.
        String ua = myyLuckDrawWebview.getSettings().getUserAgentString();
        //设置自定义的UserAgent标示
        myyLuckDrawWebview.getSettings().setUserAgent(ua + ApiConfig.platformName);
        //设置webviewClient
        myyLuckDrawWebview.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Navigation to this exact address opens the share dialog instead of loading a
                // page, and any other address loads in the same WebView. Returning true in both
                // cases tells the WebView the app handled the navigation.
                if(url.equals("http://share.example/")){
                    showShareDialog();
                }else{
                    // 使用当前WebView处理跳转
                    view.loadUrl(url);
                }

                return true;
            }

            @Override
            public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
                super.onPageStarted(webView, s, bitmap);
                // The bar shows when a page starts. Network images are blocked while loading and
                // unblocked in onPageFinished, so images are fetched only after the page has
                // loaded. The isFinishing check skips touching settings while the activity is
                // closing.
                progressBar.setVisibility(View.VISIBLE);
                if (isFinishing()) {
                    return;
                }
                myyLuckDrawWebview.getSettings().setBlockNetworkImage(true);
            }

            @Override
            public void onPageFinished(com.tencent.smtt.sdk.WebView webView, String s) {
                progressBar.setVisibility(View.GONE);
                if (isFinishing()) {
                    return;
                }
                myyLuckDrawWebview.getSettings().setBlockNetworkImage(false);
            }

        });
        myyLuckDrawWebview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(com.tencent.smtt.sdk.WebView webView, int newProgress) {
                super.onProgressChanged(webView, newProgress);
                // Progress from 0 to 100 drives the bar directly; onPageFinished hides it again.
                progressBar.setProgress(newProgress);
            }
        });
        //加载页面
        myyLuckDrawWebview.loadUrl(url);
    }


    @OnClick({R.id.myy_header_back, R.id.myy_header_right_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.myy_header_back:
                finish();
                break;

            case R.id.myy_header_right_iv:
                showShareDialog();
                break;
        }
    }

    /**
     * Shows a waiting message, then asks ShareUtil for share info. The dialog appears only on
     * success, and the waiting message is hidden on both success and failure.
     */
    private void showShareDialog() {
        showMessage("请稍后...");
        ShareUtil.submit("9", 0L, new ActTempletContract.DataCallback() {
            @Override
            public void onSuccess(Object data) {
                ShareInfoEntity shareInfo = (ShareInfoEntity) data;
                hideProgress();
                ShareDialog shareDialog = new ShareDialog(LuckDrawActivity.this, new MenuDialog.OnMenuClickListener() {
                    @Override
                    public void onItemSelected(int position) {
                        switch (position) {
                            case 0://微信
                                // WeChat shares as a mini program when the share info has a mini
                                // program address, otherwise as a web page. Moments and QQ always
                                // share a web page, and any other position falls back to a WeChat
                                // web page.
                                if (TextUtils.isEmpty(shareInfo.getMiniprogramUrl())) {
                                    ShareUtil.shareWebPageEntity(LuckDrawActivity.this, SHARE_MEDIA.WEIXIN, shareInfo);
                                } else {
                                    ShareUtil.shareMiniProgramEntity(LuckDrawActivity.this, shareInfo);
                                }
                                break;
                            case 1://朋友圈
                                ShareUtil.shareWebPageEntity(LuckDrawActivity.this, SHARE_MEDIA.WEIXIN_CIRCLE, shareInfo);
                                break;
                            case 2://QQ
                                ShareUtil.shareWebPageEntity(LuckDrawActivity.this, SHARE_MEDIA.QQ, shareInfo);
                                break;
                            default:
                                ShareUtil.shareWebPageEntity(LuckDrawActivity.this, SHARE_MEDIA.WEIXIN, shareInfo);
                                break;
                        }
                    }

                    @Override
                    public void onCancel() {
                    }
                });
                shareDialog.show();
            }

            @Override
            public void onFailure(String msg) {
                ToastUtil.showShortToast("调起分享失败");
                LogUtils.e("myy", msg);
                hideProgress();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Loading stops and JavaScript is switched off before history is cleared and the view
        // destroyed. The null check covers a view that was never bound; super.onDestroy runs last.
        if (myyLuckDrawWebview != null) {
            myyLuckDrawWebview.stopLoading();
            myyLuckDrawWebview.getSettings().setJavaScriptEnabled(false);
            //清除历史记录
            myyLuckDrawWebview.clearHistory();
            myyLuckDrawWebview.removeAllViews();
            myyLuckDrawWebview.destroy();
        }
        super.onDestroy();
    }
}
