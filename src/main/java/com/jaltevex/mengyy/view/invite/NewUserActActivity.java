/*
 * Shows a campaign web page: it takes a url and an id as extras, loads the page in a
 * com.tencent.smtt WebView, and intercepts two exact URLs the page navigates to, one opening
 * WithdrawActivity and one starting a share. A share asks ShareUtil.submit for share content for
 * the id, then opens a ShareDialog whose choice sends it to WeChat, WeChat Moments or QQ. The
 * header title follows the loaded page's title, and the right header text opens a rules page in
 * MyURLWebActivity.
 */
package com.jaltevex.mengyy.view.invite;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaltevex.mengyy.MyURLWebActivity;
import com.jaltevex.mengyy.ApiConfig;
import com.jaltevex.mengyy.R;
import com.jaltevex.mengyy.base.BaseActivity;
import com.jaltevex.mengyy.module.bean.ShareInfoEntity;
import com.jaltevex.mengyy.util.LogUtils;
import com.jaltevex.mengyy.util.ShareUtil;
import com.jaltevex.mengyy.util.ToastUtil;
import com.jaltevex.mengyy.util.WebViewUtil;
import com.jaltevex.mengyy.view.pay.ActTempletContract;
import com.jaltevex.mengyy.view.user.WithdrawActivity;
import com.jaltevex.mengyy.widget.MenuDialog;
import com.jaltevex.mengyy.widget.ShareDialog;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class NewUserActActivity extends BaseActivity {

    @BindView(R.id.myy_invite_webview)
    WebView mWebView;

    @BindView(R.id.myy_luck_draw_process)
    ProgressBar progressBar;

    private String mUrl;
    private TextView mTitleTv;

    private long mId;

    /**
     * Overrides the base header setup to keep mTitleTv, which onPageFinished later overwrites with
     * the page title. rightDetail is a color value when isRightTv is true and a drawable resource
     * id otherwise.
     */
    @Override
    public void initHeader(String headerTitle, boolean isShowLeft, boolean isShowRight,
                          boolean isRightTv, String rightTitle, int rightDetail) {
        mTitleTv = (TextView) findViewById(R.id.myy_header_title);
        mTitleTv.setText(headerTitle);
        View backView = findViewById(R.id.myy_header_back);

        if (isShowLeft) {
            backView.setVisibility(View.VISIBLE);
        } else {
            backView.setVisibility(View.GONE);
        }

        TextView rightTv = (TextView) findViewById(R.id.myy_header_right_tv);
        ImageView rightIcon = (ImageView) findViewById(R.id.myy_header_right_iv);
        View container = findViewById(R.id.myy_header_right);

        if (isShowRight) {
            container.setVisibility(View.VISIBLE);
            if (isRightTv) {
                rightTv.setVisibility(View.VISIBLE);
                rightTv.setText(rightTitle);
                // setTextColor takes a color value, which is why initView passes a resolved
                // getColor result rather than a resource id.
                rightTv.setTextColor(rightDetail);
                rightIcon.setVisibility(View.GONE);
            } else {
                rightIcon.setVisibility(View.VISIBLE);
                rightIcon.setImageResource(rightDetail);
                rightTv.setVisibility(View.GONE);
            }
        } else {
            container.setVisibility(View.GONE);
        }
    }

    @Override
    public void readArguments(Bundle arguments) {
        // getString yields null and getLong yields 0 when an extra is absent.
        mUrl = arguments.getString("url");
        mId = arguments.getLong("id");
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initHeader("示例应用", true, true,
                true, "活动规则", getResources().getColor(R.color.text_level_1));
        // A missing or empty url closes the screen at once.
        if (!TextUtils.isEmpty(mUrl)) {
            loadPage(mUrl);
        } else {
            finish();
        }
    }

    @Override
    public void initPresenter() {

    }

    private void loadPage(String url) {
        mWebView.getSettings().setJavaScriptEnabled(true);
        // 是否允许sdcard（文件）读取内容
        mWebView.getSettings().setAllowFileAccess(true);
        // LOAD_NO_CACHE fetches every resource from the network.
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        mWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        String userAgent = mWebView.getSettings().getUserAgentString();
        // Requests carry ApiConfig.platformName appended to the WebView's default user agent.
        mWebView.getSettings().setUserAgent(userAgent + ApiConfig.platformName);
        mWebView.setWebViewClient(new WebViewClient() {
            // Returns true for every navigation: the two exact URLs are consumed without loading
            // anything, and every other URL is loaded into the same WebView by hand. Matching uses
            // equals, so the same address with a query string or fragment is loaded as a normal
            // page.
            public boolean shouldOverrideUrlLoading(WebView webView, String str) {
                if (str.equals("http://site.example/tocash")) {
                    startActivityWithAnim(null, WithdrawActivity.class);
                } else if (str.equals("http://site.example/share")) {
                    // Both share callbacks call hideProgress, on success and on failure.
                    showMessage("请稍后...");
                    share();
                } else {
                    webView.loadUrl(str);
                }
                return true;
            }

            // Network images are blocked while a page loads and unblocked in onPageFinished; the
            // isFinishing guard leaves the settings alone once the activity is closing.
            public void onPageStarted(WebView webView, String str, Bitmap bitmap) {
                super.onPageStarted(webView, str, bitmap);
                progressBar.setVisibility(View.VISIBLE);
                if (isFinishing()) {
                    return;
                }
                mWebView.getSettings().setBlockNetworkImage(true);
            }

            public void onPageFinished(WebView webView, String str) {
                // The header shows the page's own title in place of the one set in initView.
                mTitleTv.setText(webView.getTitle());
                progressBar.setVisibility(View.GONE);
                if (isFinishing()) {
                    return;
                }
                mWebView.getSettings().setBlockNetworkImage(false);
            }
        });

        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // Drives the bar with the 0–100 progress the WebView reports.
                progressBar.setProgress(newProgress);
            }
        });

        mWebView.loadUrl(url);
    }

    @Override
    public int getLayoutId() {
        return R.layout.myy_activity_my_web;
    }

    @OnClick({R.id.myy_header_back, R.id.myy_header_right})
    public void onClick(View v) {
        if (v.getId() == R.id.myy_header_back) {
            finish();
        } else if (v.getId() == R.id.myy_header_right) {
            Bundle bundle = new Bundle();
            // The rules page always opens at a fixed address in a separate web activity.
            bundle.putString("url", "https://s.site.example/#/cashback/rule");
            startActivityWithAnim(bundle, MyURLWebActivity.class);
        }
    }

    @Override
    protected void onDestroy() {
        // The WebView is torn down before super.onDestroy.
        WebViewUtil.destroyWebView(mWebView);
        super.onDestroy();
    }

    private void share() {
        // Requests share content for this screen's id under the fixed type code "10"; the result
        // arrives through DataCallback.
        ShareUtil.submit("10", mId, new ActTempletContract.DataCallback() {
            @Override
            public void onSuccess(Object obj) {
                // The success object must be a ShareInfoEntity for the cast to work.
                final ShareInfoEntity infoEntity = (ShareInfoEntity) obj;
                hideProgress();

                new ShareDialog(NewUserActActivity.this, new MenuDialog.OnMenuClickListener() {
                    @Override
                    public void onItemSelected(int position) {
                        // Positions 0–2 map to WeChat, WeChat Moments and QQ; any other position
                        // falls back to a WeChat web-page share.
                        switch (position) {
                            case 0:
                                // Position 0 shares as a mini program only when the entity's mini
                                // program URL is non-empty; a null or "" URL shares a web page to
                                // WEIXIN instead.
                                if (TextUtils.isEmpty(infoEntity.getMiniprogramUrl())) {
                                    ShareUtil.shareWebPageEntity(
                                            NewUserActActivity.this, SHARE_MEDIA.WEIXIN, infoEntity);
                                } else {
                                    ShareUtil.shareMiniProgramEntity(NewUserActActivity.this, infoEntity);
                                }
                                break;
                            case 1:
                                ShareUtil.shareWebPageEntity(
                                        NewUserActActivity.this, SHARE_MEDIA.WEIXIN_CIRCLE, infoEntity);
                                break;
                            case 2:
                                ShareUtil.shareWebPageEntity(
                                        NewUserActActivity.this, SHARE_MEDIA.QQ, infoEntity);
                                break;
                            default:
                                ShareUtil.shareWebPageEntity(
                                        NewUserActActivity.this, SHARE_MEDIA.WEIXIN, infoEntity);
                                break;
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                }).show();
            }

            @Override
            public void onFailure(String message) {
                // Shows a fixed failure toast, logs the message under tag "myy" and hides the
                // progress started before the share.
                ToastUtil.showShortToast("调起分享失败");
                LogUtils.log("myy", message);
                hideProgress();
            }
        });
    }
}
