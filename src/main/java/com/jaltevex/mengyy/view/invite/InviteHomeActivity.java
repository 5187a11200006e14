/*
 * Shows an invite web page and turns it into native sharing: a navigation whose URL contains
 * "openDialog" asks the presenter for share data, and the InviteShareView callback onShareInfo
 * then opens a share menu. That menu can copy the invite code or link, share a web page to one of
 * three SHARE_MEDIA targets, or build a poster image. The poster path chains two Glide loads,
 * first the avatar embedded in a QR code and then the background. It sizes the hidden cut layout
 * to the screen width, draws it into a PNG in the public Pictures directory and offers a second
 * menu to save or share it. Each share result goes back to the presenter as a share id, a status
 * code and a platform code. The WebView setup and the Hawk user-info read both happen in the first
 * onResume, so the share menu depends on that call having run.
 */
package com.jaltevex.mengyy.view.invite;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.king.zxing.util.CodeUtils;
import com.jaltevex.mengyy.ApiConfig;
import com.jaltevex.mengyy.R;
import com.jaltevex.mengyy.base.BaseActivity;
import com.jaltevex.mengyy.di.DaggerInviteHomeComponent;
import com.jaltevex.mengyy.di.InviteHomeModule;
import com.jaltevex.mengyy.module.bean.InviteShareEntity;
import com.jaltevex.mengyy.module.bean.UserInfoEntity;
import com.jaltevex.mengyy.presenter.InviteHomePresenter;
import com.jaltevex.mengyy.util.ShareUtil;
import com.jaltevex.mengyy.util.ToastUtil;
import com.jaltevex.mengyy.util.WebViewUtil;
import com.jaltevex.mengyy.widget.InviteImageShareDialog;
import com.jaltevex.mengyy.widget.InviteUrlShareDialog;
import com.jaltevex.mengyy.widget.MenuDialog;
import com.orhanobut.hawk.Hawk;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;

public class InviteHomeActivity extends BaseActivity<InviteHomePresenter> implements InviteContract.InviteShareView {

  @BindView(R.id.myy_invite_webview)
  WebView mWebView;
  @BindView(R.id.myy_invite_cut_layout)
  View mCutLayout;
  @BindView(R.id.myy_invite_bottom_layout)
  View mBottomLayout;
  @BindView(R.id.myy_invite_image)
  ImageView mInvImage;
  @BindView(R.id.myy_invite_name)
  TextView mInvName;
  @BindView(R.id.myy_invite_qrcode)
  ImageView mInvQrCode;

  /**
   * onResume runs each time the activity returns to the foreground; this flag limits the WebView
   * setup, the page load and the user-info read to the first call for each instance.
   */
  private boolean hasLoaded;
  /**
   * Read from Hawk under "hawk_user_info" and may be null if nothing was stored; showShareDialog
   * refuses to open the menu in that case.
   */
  private UserInfoEntity userInfo;

  @Override
  public void initPresenter() {
    // The presenter used by the WebView client and the share callbacks is assigned by this
    // injection.
    DaggerInviteHomeComponent.builder().setModule(new InviteHomeModule(this)).build().inject(this);
  }

  @Override
  public void initView(Bundle savedInstanceState) {
    initHeader("邀请好友", true, true, true, "邀请记录",
        getResources().getColor(R.color.text_level_1));
  }

  @Override
  public void initData(Bundle savedInstanceState) {
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  protected void onResume() {
    super.onResume();
    if (!hasLoaded) {
      hasLoaded = true;
      initWebView();
      userInfo = Hawk.get("hawk_user_info");
    }
  }

  private void initWebView() {
    // JavaScript is enabled so the page can run its scripts, while local file access is turned
    // off; caching is disabled so each load fetches the page again.
    mWebView.getSettings().setJavaScriptEnabled(true);
    mWebView.getSettings().setAllowFileAccess(false);
    mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
    mWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
    mWebView.setWebViewClient(new WebViewClient() {
      @Override
      public boolean shouldOverrideUrlLoading(WebView webView, String s) {
        // The page asks for the share dialog through a special url
        if (s.contains("openDialog")) {
          presenter.loadInviteShare();
        } else {
          webView.loadUrl(s);
        }
        // Returning true for every URL means the view never navigates on its own: ordinary links
        // are reloaded explicitly in this same view, and the openDialog URL is consumed without
        // loading anything.
        return true;
      }

      @Override
      public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
        super.onPageStarted(webView, s, bitmap);
        // onDestroy tears the WebView down, so callbacks that arrive while the activity is
        // finishing skip touching its settings.
        if (isFinishing()) {
          return;
        }
        // Network images are blocked while a page loads and unblocked in onPageFinished, so text
        // appears before images are fetched.
        mWebView.getSettings().setBlockNetworkImage(true);
      }

      @Override
      public void onPageFinished(WebView webView, String s) {
        if (isFinishing()) {
          return;
        }
        mWebView.getSettings().setBlockNetworkImage(false);
      }
    });
    mWebView.loadUrl("http://web.example/invite.html");
  }

  private void showShareDialog(InviteShareEntity shareInfo) {
    if (userInfo == null) {
      ToastUtil.showShortToast("登陆用户信息有误");
      return;
    }

    final ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);

    // The dialog shows the code upper-cased, but case 0 copies the code exactly as it is stored.
    String inviteCode = userInfo.getOwnInviteCode();
    new InviteUrlShareDialog(this, inviteCode.toUpperCase(), new MenuDialog.OnMenuClickListener() {
      @Override
      public void onItemSelected(int position) {
        // Positions 0 and 5 copy to the clipboard, 1 to 3 share the web page to a platform, 4
        // builds the poster, and any other position is ignored.
        switch (position) {
          case 0:
            ClipData clipData = ClipData.newPlainText("我的邀请码", inviteCode);
            clipboard.setPrimaryClip(clipData);
            ToastUtil.showShortToast("邀请码复制成功，赶紧分享给好友吧~");
            break;
          case 1:
            shareWebPage(SHARE_MEDIA.WEIXIN, shareInfo.getTitle(), shareInfo.getContent(), shareInfo.getLogoUrl(), shareInfo.getActionUrl(), shareInfo.getId());
            break;
          case 2:
            shareWebPage(SHARE_MEDIA.WEIXIN_CIRCLE, shareInfo.getTitle(), shareInfo.getContent(), shareInfo.getLogoUrl(), shareInfo.getActionUrl(), shareInfo.getId());
            break;
          case 3:
            shareWebPage(SHARE_MEDIA.QQ, shareInfo.getTitle(), shareInfo.getContent(), shareInfo.getLogoUrl(), shareInfo.getActionUrl(), shareInfo.getId());
            break;
          case 4:
            // The share entity's action URL becomes the QR content and its show value is loaded as
            // the poster background.
            shareInvitePoster(userInfo.getHeadPic(), userInfo.getNickName(), shareInfo.getActionUrl(), shareInfo.getShow(), shareInfo.getId());
            break;
          case 5:
            ClipData clip = ClipData.newPlainText("我的邀请连接", shareInfo.getActionUrl());
            clipboard.setPrimaryClip(clip);
            ToastUtil.showShortToast("邀请链接复制成功，赶紧分享给好友吧~");
            break;
          default:
            break;
        }
      }

      @Override
      public void onCancel() {
      }
    }).show();
  }

  private void shareInvitePoster(String headPic, String nickName, final String qrContent
      , String posterUrl, final String shareId) {
    // Each outcome below, whether a load fails, the file cannot be opened or the poster is saved,
    // ends with hideProgress.
    this.showMessage("正在生成海报...");
    // The text is set before any image loads so it is already in the layout when the cut layout is
    // drawn to a bitmap.
    mInvName.setText("我是" + nickName + "，诚邀您加入乐享圈");
    // Load the avatar first to embed it into the QR code, then the poster background
    Glide.with(this)
        .load(ApiConfig.getImageUrl(headPic))
        .apply(ApiConfig.applyImageOptions(null))
        .listener(new RequestListener<Drawable>() {
          @Override
          public boolean onLoadFailed(@Nullable GlideException e, Object o, Target<Drawable> target, boolean b) {
            hideProgress();
            ToastUtil.showShortToast("海报生成失败，请使用其他方式分享");
            return false;
          }

          @Override
          public boolean onResourceReady(Drawable resource, Object o, Target<Drawable> target, DataSource dataSource, boolean b) {
            // The avatar bitmap is placed inside a 900-pixel QR code; the cast assumes Glide
            // delivered a BitmapDrawable.
            mInvQrCode.setImageBitmap(CodeUtils.createQRCode("" + qrContent, 900, ((BitmapDrawable) resource).getBitmap()));
            // The background load starts only inside the avatar callback, so the QR code is always
            // set before the poster is measured and captured.
            Glide.with(InviteHomeActivity.this)
                .load(ApiConfig.getImageUrl(posterUrl, null))
                .listener(new RequestListener<Drawable>() {
                  @Override
                  public boolean onLoadFailed(@Nullable GlideException e, Object o, Target<Drawable> target, boolean b) {
                    hideProgress();
                    ToastUtil.showShortToast("海报生成失败，请使用其他方式分享");
                    return false;
                  }

                  @Override
                  public boolean onResourceReady(final Drawable resource, Object o, Target<Drawable> target, DataSource dataSource, boolean b) {
                    WindowManager wm = getWindowManager();
                    Point outSize = new Point();
                    wm.getDefaultDisplay().getSize(outSize);
                    mInvImage.setImageDrawable(resource);
                    // Scale the poster to the screen width
                    float scale = (float) outSize.x / resource.getMinimumWidth();
                    final ViewGroup.LayoutParams layoutParamsImage = mInvImage.getLayoutParams();
                    // For example, on a 1080-pixel-wide screen a 720×1280 poster gives scale 1.5
                    // and an image height of 1920.
                    layoutParamsImage.height = (int) (resource.getMinimumHeight() * scale);
                    layoutParamsImage.width = outSize.x;
                    mInvImage.setLayoutParams(layoutParamsImage);

                    final ViewGroup.LayoutParams layoutParamsCutLayout = mCutLayout.getLayoutParams();
                    layoutParamsCutLayout.width = outSize.x;
                    // The capture area covers the scaled poster plus the bottom layout's current
                    // height, e.g. 1920 + 300 = 2220 pixels.
                    layoutParamsCutLayout.height = layoutParamsImage.height + mBottomLayout.getHeight();
                    mCutLayout.setLayoutParams(layoutParamsCutLayout);

                    // Posting the capture defers it until after the new layout params have been
                    // applied, so the draw uses the updated sizes.
                    mCutLayout.post(new Runnable() {
                      @Override
                      public void run() {
                        // At 1080×2220 with 4 bytes per pixel this bitmap holds 9,590,400 bytes,
                        // and it is recycled once compressed.
                        Bitmap bitmap = Bitmap.createBitmap(layoutParamsCutLayout.width, layoutParamsCutLayout.height, Bitmap.Config.ARGB_8888);
                        Canvas canvas = new Canvas(bitmap);
                        mCutLayout.draw(canvas);
                        // The millisecond timestamp in the name gives each poster its own file in
                        // the public Pictures directory.
                        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), System.currentTimeMillis() + "_myyshare.png");
                        try {
                          bitmap.compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream(file));
                          bitmap.recycle();
                          hideProgress();
                          showImageDialog(file.getAbsolutePath(), shareId);
                        } catch (FileNotFoundException e) {
                          hideProgress();
                          ToastUtil.showShortToast("海报生成失败，请使用其他方式分享");
                          e.printStackTrace();
                        }
                      }
                    });
                    // Returning false from these listeners lets Glide carry on with its normal
                    // delivery after the callback.
                    return false;
                  }
                }).submit();
            return false;
          }
        }).submit(200, 200);
  }

  private void showImageDialog(final String imagePath, final String shareId) {
    new InviteImageShareDialog(this, imagePath, new MenuDialog.OnMenuClickListener() {
      @Override
      public void onItemSelected(int position) {
        switch (position) {
          case 0:
            // The PNG already exists on disk, and the broadcast asks the media scanner to index it
            // so that gallery apps can list it.
            ToastUtil.showShortToast("图片成功保存在:" + imagePath);
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + imagePath)));
            break;
          case 1:
            shareImage(SHARE_MEDIA.WEIXIN, imagePath, shareId);
            break;
          case 2:
            shareImage(SHARE_MEDIA.WEIXIN_CIRCLE, imagePath, shareId);
            break;
          case 3:
            shareImage(SHARE_MEDIA.QQ, imagePath, shareId);
            break;
          default:
            break;
        }
      }

      @Override
      public void onCancel() {
      }
    }).show();
  }

  private void shareImage(SHARE_MEDIA platform, String imagePath, final String shareId) {
    // Platform code: WEIXIN gives "1", WEIXIN_CIRCLE gives "2", and any other platform (QQ from
    // the menus) gives "3". The callbacks report status "2" on a result, "3" on an error and "4"
    // on a cancel.
    final String mPlatform = platform == SHARE_MEDIA.WEIXIN ? "1" :
        (platform == SHARE_MEDIA.WEIXIN_CIRCLE ? "2" : "3");
    ShareUtil.shareImageFile(this, platform, new File(imagePath), new ShareUtil.ShareCallback(null) {
      @Override
      public void onResult(SHARE_MEDIA media) {
        presenter.updateInviteState(shareId, "2", mPlatform);
      }

      @Override
      public void onError(SHARE_MEDIA media, Throwable throwable) {
        presenter.updateInviteState(shareId, "3", mPlatform);
      }

      @Override
      public void onCancel(SHARE_MEDIA media) {
        presenter.updateInviteState(shareId, "4", mPlatform);
      }
    });
  }

  private void shareWebPage(SHARE_MEDIA platform, String title, String descrip,
                            String thmImgUrl, String actionUrl, final String shareId) {
    final String mPlatform = platform == SHARE_MEDIA.WEIXIN ? "1" :
        (platform == SHARE_MEDIA.WEIXIN_CIRCLE ? "2" : "3");
    // Uses the same platform and status codes as shareImage, so image and web-page shares are
    // reported the same way.
    ShareUtil.shareWebPage(this, platform, title, descrip, thmImgUrl, actionUrl, new ShareUtil.ShareCallback(null) {
      @Override
      public void onResult(SHARE_MEDIA media) {
        presenter.updateInviteState(shareId, "2", mPlatform);
      }

      @Override
      public void onError(SHARE_MEDIA media, Throwable throwable) {
        presenter.updateInviteState(shareId, "3", mPlatform);
      }

      @Override
      public void onCancel(SHARE_MEDIA media) {
        presenter.updateInviteState(shareId, "4", mPlatform);
      }
    });
  }

  @Override
  public int getLayoutId() {
    return R.layout.myy_activity_invite_home;
  }

  @OnClick({R.id.myy_header_back, R.id.myy_header_right})
  public void onClick(View view) {
    // Only the header back and right views are wired to this handler; the right one opens the
    // invite record screen.
    switch (view.getId()) {
      case R.id.myy_header_back:
        finish();
        break;
      case R.id.myy_header_right:
        startActivityWithAnim(null, MyInviteActivity.class);
        break;
    }
  }

  @Override
  public String getPageId() {
    return "1";
  }

  @Override
  public void onDestroy() {
    // The WebView is destroyed before the base class runs its own teardown.
    WebViewUtil.destroyWebView(mWebView);
    super.onDestroy();
  }

  @Override
  public void onShareInfo(InviteShareEntity data) {
    // Share data requested by the openDialog navigation arrives through this callback and opens
    // the share menu.
    showShareDialog(data);
  }

  @Override
  public void showMessage3(String msg) {
    ToastUtil.showShortToast(msg);
  }
}
