package com.jaltevex.mengyy;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaltevex.mengyy.base.BaseActivity;
import com.jaltevex.mengyy.util.WebViewUtil;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

public class MyTextWebActivity extends BaseActivity
{

	@BindView(R.id.myy_invite_webview)
	WebView mWebView;

	@BindView(R.id.myy_luck_draw_process)
	ProgressBar progressBar;
	private String content;
	private String title;

	@Override
	public void readArguments(Bundle bundle)
	{
		content = bundle.getString("content");
		title = bundle.getString("title");
	}

	@Override
	public void initPresenter() {}

	@Override
	public void initData(Bundle savedInstanceState)
	{
		initHeader(title, true, false, false, null, 0);
		// Missing or empty content closes the screen without loading anything.
		if(!TextUtils.isEmpty(content))
		{
			loadContent(content);
		}
		else
		{
			finish();
		}
	}

	private void loadContent(String content)
	{
		mWebView.getSettings().setAllowFileAccess(true); //设置webview可以使用file协议
		mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);//不使用缓存
		mWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
		mWebView.setWebViewClient(new WebViewClient()
		{
			//设置在webView点击打开的新网页在当前界面显示,而不跳转到新的浏览器中
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url)
			{
				//使用自己的WebView组件来响应Url加载事件，而不是使用默认浏览器器加载页面
				view.loadUrl(url);
				// Returning true after loading the URL here keeps the navigation inside this
				// WebView.
				return true;
			}

			@Override
			public void onPageStarted(WebView view, String s, Bitmap bitmap)
			{
				super.onPageStarted(view, s, bitmap);
				progressBar.setVisibility(View.VISIBLE);
				// The progress bar is still updated, but once finishing the WebView settings are
				// left untouched.
				if (isFinishing()) return;
				// Images are held back until onPageFinished unblocks them.
				mWebView.getSettings().setBlockNetworkImage(true);//阻塞图片，等网页加载完成之后再加载
			}

			@Override
			public void onPageFinished(WebView view, String url)
			{
				progressBar.setVisibility(View.GONE);
				if (isFinishing()) return;
				mWebView.getSettings().setBlockNetworkImage(false);
			}
		});
		mWebView.setWebChromeClient(new WebChromeClient()
		{
			@Override
			public void onProgressChanged(WebView view, int newProgress)
			{
				super.onProgressChanged(view, newProgress);
				progressBar.setProgress(newProgress);
			}
		});

		// With a null base URL, the content is rendered as UTF-8 HTML with no origin of its own.
		mWebView.loadDataWithBaseURL(null, content, "text/html", "UTF-8", null);
	}

	@Override
	public int getLayoutId()
	{
		return R.layout.myy_activity_my_web;
	}

	@OnClick({ R.id.myy_common_header_back})
	public void onClick(View v)
	{
		finish();
	}

	@Override
	protected void onDestroy()
	{
		// The WebView is destroyed before super.onDestroy runs.
		WebViewUtil.destroyWebView(mWebView);
		super.onDestroy();
	}
}
