/*
 * Wraps the Umeng share SDK to share web pages, text, images and mini programs from an Activity,
 * and reports how each share ended to the server. Each share method builds one media object,
 * attaches it to a ShareAction with the platform and a callback, and calls share. The entity
 * variants take their content from a ShareInfoEntity and create their own ShareCallback keyed by
 * its id. ShareCallback maps the outcome to a state code and the platform to a type code, posts
 * both with the share id as JSON through RetrofitClient, and shows a toast on error or cancel.
 * submit and submitWithState report through a lazily created, shared MineDataModel instead.
 */
package com.jaltevex.mengyy.util;

import android.app.Activity;

import com.jaltevex.mengyy.ApiConfig;
import com.jaltevex.mengyy.api.RetrofitClient;
import com.jaltevex.mengyy.api.RxSchedulers;
import com.jaltevex.mengyy.app.MyApp;
import com.jaltevex.mengyy.base.BaseObserver;
import com.jaltevex.mengyy.module.MineDataModel;
import com.jaltevex.mengyy.module.bean.BooleanResultEntity;
import com.jaltevex.mengyy.module.bean.ShareInfoEntity;
import com.jaltevex.mengyy.view.pay.ActTempletContract;
import com.umeng.socialize.Config;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;
import com.umeng.socialize.media.UMWeb;

import java.io.File;
import java.util.HashMap;

public class ShareUtil {

    /**
     * Created on the first submit or submitWithState call and reused afterwards.
     */
    private static MineDataModel service;

    /**
     * 分享网页
     *
     * @param activity 分享活动
     * @param platform 分享平台
     * @param title    标题
     * @param info     内容
     * @param logoUrl  图标
     * @param linkUrl   链接
     * @param umShareListener  分享回调
     */
    public static void shareWebPage(Activity activity, SHARE_MEDIA platform, String title, String info, String logoUrl,
                                    String linkUrl, ShareCallback umShareListener) {
        UMWeb web = new UMWeb(linkUrl);
        // logoUrl goes through ApiConfig.getImageUrl, with null as the second argument, before it
        // becomes the thumbnail.
        UMImage image = new UMImage(activity, ApiConfig.getImageUrl(logoUrl, null));
        web.setTitle(title);
        web.setThumb(image);
        web.setDescription(info);
        // share only starts the platform flow; the outcome arrives later on the callback, not as a
        // return value.
        new ShareAction(activity)
                .setPlatform(platform)
                .withMedia(web)
                .setCallback(umShareListener)
                .share();
    }

    /**
     * 分享网页详细信息
     *
     * @param activity   分享活动
     * @param platform   分享平台
     * @param infoEntity 分享详细信息
     */
    public static void shareWebPageEntity(Activity activity, SHARE_MEDIA platform, ShareInfoEntity infoEntity) {
        UMWeb web = new UMWeb(infoEntity.getActionUrl());
        UMImage image = new UMImage(activity, ApiConfig.getImageUrl(infoEntity.getLogoUrl(), null));
        web.setTitle(infoEntity.getTitle());
        web.setThumb(image);
        web.setDescription(infoEntity.getContent());
        new ShareAction(activity)
                .setPlatform(platform)
                .withMedia(web)
                .setCallback(new ShareCallback(infoEntity.getId()))
                .share();
    }

    /**
     * 分享文本
     *
     * @param activity 分享活动
     * @param platform 分享平台
     * @param title    标题
     * @param umShareListener  分享回调
     */
    public static void shareText(Activity activity, SHARE_MEDIA platform, String title, ShareCallback umShareListener) {
        new ShareAction(activity)
                .setPlatform(platform)
                .withText(title)
                .setCallback(umShareListener)
                .share();
    }

    /**
     * 分享图片url
     *
     * @param activity 分享活动
     * @param platform 分享平台
     * @param imgUrl   网络图片url
     * @param umShareListener  分享回调
     */
    public static void shareImageUrl(Activity activity, SHARE_MEDIA platform, String imgUrl, ShareCallback umShareListener) {
        // Uses the one-argument getImageUrl, while the other methods pass null as a second
        // argument.
        UMImage image = new UMImage(activity, ApiConfig.getImageUrl(imgUrl));
        new ShareAction(activity)
                .setPlatform(platform)
                .withMedia(image)
                .setCallback(umShareListener)
                .share();
    }

    /**
     * 分享图片文件
     *
     * @param activity 分享活动
     * @param platform 分享平台
     * @param file     文件
     * @param umShareListener  分享回调
     */
    public static void shareImageFile(Activity activity, SHARE_MEDIA platform, File file, ShareCallback umShareListener) {
        UMImage image = new UMImage(activity, file);
        new ShareAction(activity)
                .setPlatform(platform)
                .withMedia(image)
                .setCallback(umShareListener)
                .share();
    }

    /**
     * 分享小程序
     *
     * @param activity       分享活动
     * @param SHARE_MEDIA    分享平台
     * @param umImage        小程序预览图。
     * @param mainUrl        分享时web低版本兼容
     * @param miniProgramUrl 小程序访问路径
     * @param title          标题
     * @param description    描述
     * @param miniOpenId     小程序原始appid
     *
     */
    public static void shareMiniProgram(Activity activity, SHARE_MEDIA SHARE_MEDIA, String mainUrl, String umImage, String title, String description,
                                        String miniProgramUrl, String miniOpenId, ShareCallback umShareListener) {
        UMImage image = new UMImage(activity, ApiConfig.getImageUrl(umImage, null));
        UMMin umMin = new UMMin(mainUrl);
        umMin.setThumb(image);
        umMin.setTitle(title);
        umMin.setDescription(description);
        umMin.setPath(miniProgramUrl);
        // Config is set through a static call, so this preview choice is not tied to this one
        // ShareAction.
        Config.setMiniPreView();
        umMin.setUserName(miniOpenId);
        new ShareAction(activity)
                .withMedia(umMin)
                .setPlatform(SHARE_MEDIA)
                .setCallback(umShareListener)
                .share();
    }

    /**
     * 分享小程序信息
     *
     * @param activity   分享活动
     * @param infoEntity 信息
     *
     */
    public static void shareMiniProgramEntity(Activity activity, ShareInfoEntity infoEntity) {
        UMImage image = new UMImage(activity, ApiConfig.getImageUrl(infoEntity.getLogoUrl(), null));
        UMMin umMin = new UMMin(infoEntity.getWebpageUrl());
        umMin.setThumb(image);
        umMin.setTitle(infoEntity.getTitle());
        umMin.setDescription(infoEntity.getContent());
        umMin.setPath(infoEntity.getMiniprogramUrl());
        //1 - 开发版，2 - 体验版
        if (infoEntity.getMiniprogramType() == 1) {
            Config.setMiniTest();
        } else if (infoEntity.getMiniprogramType() == 2) {
            Config.setMiniPreView();
        }
        umMin.setUserName(infoEntity.getUserName());
        new ShareAction(activity)
                .withMedia(umMin)
                .setPlatform(SHARE_MEDIA.WEIXIN)
                .setCallback(new ShareCallback(infoEntity.getId()))
                .share();
    }

    /**
     * 分享通知状态
     * @param type  分享类型
     * @param id    id
     * @param state 状态
     * @param dataCallback   回调
     */
    public static void submitWithState(String type, long id, String state, ActTempletContract.DataCallback dataCallback) {
        if (service == null) {
            service = new MineDataModel();
        }
        service.createShareInfo(type, id, state, dataCallback);
    }

    /**
     * 分享通知状态
     *
     * @param type  分享类型
     * @param id    id
     * @param dataCallback   回调
     */
    public static void submit(String type, long id, ActTempletContract.DataCallback dataCallback) {
        if (service == null) {
            service = new MineDataModel();
        }
        // Sends the same request as submitWithState, with a null state.
        service.createShareInfo(type, id, null, dataCallback);
    }

    /**
     * Listener for one share that reports its outcome under shareId. onStart reports nothing,
     * success reports state "2", error "3" and cancel "4".
     */
    public static class ShareCallback implements UMShareListener {

        /**
         * id
         */
        private String shareId;

        public ShareCallback(String shareId) {
            this.shareId = shareId;
        }

        @Override
        public void onStart(SHARE_MEDIA platform) {
            //分享活动开始
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            //分享成功
            reportState("2", platform);
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            //分享失败
            reportState("3", platform);
            // A missing client is detected by matching exception class names in the text of t; an
            // error whose text mentions neither gets the generic failure toast. The error has
            // already been reported with state "3" before any toast is shown.
            if (t.toString().contains("WechatClientNotExistException")) {
                ToastUtil.showShortToast("您尚未安装微信客户端");
            } else if (t.toString().contains("TencentSSOClientNotInstalledException")) {
                ToastUtil.showShortToast("您尚未安装QQ客户端");
            } else {
                ToastUtil.showShortToast("分享失败");
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            //分享取消
            reportState("4", platform);
            ToastUtil.showShortToast("取消分享");
        }

        private void reportState(String state, SHARE_MEDIA platform) {
            String shareType;
            // Type codes are "1" for WEIXIN, "2" for WEIXIN_CIRCLE and "3" for any other platform,
            // so a QQ share is reported as "3".
            if (platform == SHARE_MEDIA.WEIXIN) {
                shareType = "1";
            } else if (platform == SHARE_MEDIA.WEIXIN_CIRCLE) {
                shareType = "2";
            } else {
                shareType = "3";
            }

            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put("id", shareId);
            hashMap.put("type", shareType);
            hashMap.put("state", state);
            // Posts a JSON body with id, type and state; e.g. a successful WEIXIN_CIRCLE share
            // sends shareId, "2", "2". Both outcomes are only logged, so a failed report never
            // reaches the user.
            RetrofitClient.getApiService()
                    .reportShareState(GsonUtil.toJsonRequestBody(hashMap))
                    .compose(RxSchedulers.applySchedulers())
                    .subscribe(new BaseObserver<BooleanResultEntity>(MyApp.getAppContext()) {

                        @Override
                        protected void onSuccess(BooleanResultEntity data) {
                            LogUtils.log("share", data.toString());
                        }

                        @Override
                        protected void onFailure(String code, String msg) {
                            LogUtils.log("share", msg);
                        }
                    });
        }
    }
}
