/*
 * Hosts the message tab: it sets up the header, embeds a ConversationFragment and logs the user
 * into Tencent IM. Login is a chain: initImConfig installs listeners and storage options on
 * TIMManager, the login parameters are fetched over Retrofit, and imLogin signs in with them,
 * retrying on error. A successful login refreshes the conversation list and starts a timed loop
 * that calls the host MainActivity several times. The header's right slot opens a menu for adding
 * a friend or scanning a QR code, and the scan result comes back through onActivityResult under
 * request code 100.
 */
package com.jaltevex.mengyy.view.message;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.OnClick;

import com.jaltevex.mengyy.MainActivity;
import com.jaltevex.mengyy.R;
import com.jaltevex.mengyy.api.RetrofitClient;
import com.jaltevex.mengyy.api.RxSchedulers;
import com.jaltevex.mengyy.app.MyApp;
import com.jaltevex.mengyy.base.BaseFragment;
import com.jaltevex.mengyy.base.BaseObserver;
import com.jaltevex.mengyy.module.bean.BooleanResultEntity;
import com.jaltevex.mengyy.module.bean.IMLoginParamsEntity;
import com.jaltevex.mengyy.util.ScanResultHandler;
import com.jaltevex.mengyy.util.ToastUtil;
import com.jaltevex.mengyy.view.home.QrCodeScannerActivity;
import com.jaltevex.mengyy.widget.MenuDialog;
import com.jaltevex.mengyy.widget.MenuDialog2;
import com.jaltevex.mengyy.widget.TipDialog;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConnListener;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMGroupEventListener;
import com.tencent.imsdk.TIMGroupTipsElem;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMRefreshListener;
import com.tencent.imsdk.TIMUser;
import com.tencent.imsdk.TIMUserConfig;
import com.tencent.imsdk.TIMUserStatusListener;
import com.tencent.imsdk.ext.message.TIMUserConfigMsgExt;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.functions.Consumer;

import java.util.List;

public class MessageFragment extends BaseFragment {

    /**
     * Declared as Fragment but only ever created as a ConversationFragment in initData, which is
     * what lets imLogin cast it to call refreshData.
     */
    private Fragment conversationFragment;
    /**
     * Static, so one Handler is shared by every instance of this fragment; it drives the
     * post-login loop started in imLogin.
     */
    private static Handler handler = new Handler();
    /**
     * How many times the post-login runnable has called onPushRegistered; the loop stops once this
     * passes 3.
     */
    private int refreshCount = 0;

    @Override
    public void initViews() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.myy_fragment_message;
    }

    @Override
    public void setupHeader(String str, boolean z, boolean z2, boolean z3, String str2, int i) {
        View view = getRootView();
        if (view != null) {
            ((TextView) view.findViewById(R.id.myy_header_title)).setText(str);
            ImageView imageView = view.findViewById(R.id.myy_header_back);
            if (z) {
                imageView.setVisibility(View.VISIBLE);
                imageView.setImageResource(R.mipmap.myy_icon_addressbook);
            } else {
                imageView.setVisibility(View.GONE);
            }
            TextView textView = view.findViewById(R.id.myy_header_right_tv);
            ImageView imageView2 = view.findViewById(R.id.myy_header_right_iv);
            View findViewById = view.findViewById(R.id.myy_header_right);
            if (z2) {
                findViewById.setVisibility(View.VISIBLE);
                // Text mode shows str2 in color i and hides the icon; the return skips the icon
                // branch below.
                if (z3) {
                    textView.setVisibility(View.VISIBLE);
                    textView.setText(str2);
                    textView.setTextColor(i);
                    imageView2.setVisibility(View.GONE);
                    return;
                }
                imageView2.setVisibility(View.VISIBLE);
                imageView2.setImageResource(i);
                textView.setVisibility(View.GONE);
                return;
            }
            findViewById.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initData(Bundle bundle) {
        // Back slot shown, right slot shown as an icon (z3 false), so the last argument is read as
        // a drawable, not a color.
        setupHeader(getString(R.string.message), true, true, false, "", R.mipmap.myy_news_add);
        // Assigned before loginIm runs, so the login success callback has a fragment to refresh.
        conversationFragment = new ConversationFragment();
        getFragmentManager().beginTransaction().add(R.id.myy_message_container,
                conversationFragment).commit();
        // 即时通信
        loginIm();
    }

    /**
     * Bounds the retries in imLogin's error callback: with the limit of 3 there is the first
     * attempt plus up to three retries, four in all, before the failure dialog.
     */
    private int loginRetryCount = 0;
    private void loginIm() {
        // Listeners and storage options are applied before the asynchronous parameter request, so
        // they are already set when imLogin calls login.
        initImConfig();
        // Fetches the IM identifier and signature; a failure at this step only shows a toast and
        // is not retried, unlike a failed IM login.
        RetrofitClient.getApiService().getImLoginParams().compose(RxSchedulers.applySchedulers()).subscribe(
                new BaseObserver<IMLoginParamsEntity>(MyApp.getAppContext()) {
            @Override
            protected void onSuccess(IMLoginParamsEntity data) {
                imLogin(data.getImToken(), data.getSign());
            }

            @Override
            protected void onFailure(String result, String errMsg) {
                ToastUtil.showShortToast("即时通信登录失败：" + errMsg);
            }
        });
    }

    /**
     * 初始化云通信的监听器等配置
     */
    private void initImConfig() {
        // Both the forced-offline and the expired-signature events post a new BooleanResultEntity
        // built the same way on the default EventBus; the connection, group and refresh listeners
        // are registered but have empty bodies.
        TIMUserConfig userConfig = new TIMUserConfig();
        userConfig.setUserStatusListener(new TIMUserStatusListener() {
            @Override
            public void onForceOffline() {
                // 用户被踢下线
                EventBus.getDefault().post(new BooleanResultEntity());
            }

            @Override
            public void onUserSigExpired() {
                // TIM userSig过期
                EventBus.getDefault().post(new BooleanResultEntity());
            }
        }); //设置连接状态事件监听器
        userConfig.setConnectionListener(new TIMConnListener() {
            @Override
            public void onConnected() {
            }

            @Override
            public void onDisconnected(int code, String desc) {
            }

            @Override
            public void onWifiNeedAuth(String name) {
            }
        }); // 设置群组事件监听器
        userConfig.setGroupEventListener(new TIMGroupEventListener() {
            @Override
            public void onGroupTipsEvent(TIMGroupTipsElem elem) {

            }
        }); //设置会话刷新监听器
        userConfig.setRefreshListener(new TIMRefreshListener() {
            @Override
            public void onRefresh() {
            }

            @Override
            public void onRefreshConversation(List<TIMConversation> conversations) {
            }
        });
        // The message extension wraps the config to turn on local message storage and read
        // receipts, and it is this wrapper that is installed on TIMManager.
        TIMUserConfigMsgExt ext = new TIMUserConfigMsgExt(userConfig);
        ext.enableStorage(true)
                .enableReadReceipt(true);

        TIMManager.getInstance().setUserConfig(ext);

    }

    /**
     * 即时通信登录
     */
    private void imLogin(final String imToken, String sign) {
        TIMUser user = new TIMUser();
        user.setIdentifier(imToken);
        // imToken is used as the IM identifier for login.
        TIMManager.getInstance().login(imToken, sign, new TIMCallBack() {//发起登录请求
            @Override
            public void onError(int errCode, String errMsg) {
                // Retries pass this same callback object, so every failure returns here and the
                // counter limits the whole chain.
                if (loginRetryCount < 3) {
                    ToastUtil.showShortToast("即时通讯登陆失败，正在重试..");
                    loginRetryCount++;
                    TIMManager.getInstance().login(imToken, sign, this);
                } else if (getActivity() != null){
                    TipDialog tipDialog = new TipDialog(getActivity(),
                            "很抱歉，即时通讯多次尝试登陆失败，您可以继续使用其他功能，" +
                                    "但是可能会导致您错过重要的消息，建议重新启动应用。错误信息：" + errMsg,
                            "知道了");
                    tipDialog.show();
                }
            }

            @Override
            public void onSuccess() {
                ((ConversationFragment) conversationFragment).refreshData();
                // Self-rescheduling loop: first run after 1000 ms, then every 2 * 60 * 1000 =
                // 120000 ms. The check refreshCount <= 3 passes at counts 0, 1, 2 and 3, so
                // onPushRegistered runs four times, at about 1 s, 2 min 1 s, 4 min 1 s and 6 min 1
                // s; the fifth run sees 4 and stops. A run that finds the fragment detached ends
                // the loop without rescheduling.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (refreshCount <= 3) {
                            if (getActivity() != null) {
                                ((MainActivity) getActivity()).onPushRegistered();
                                refreshCount++;
                                handler.postDelayed(this, 2 * 60 * 1000);
                            }
                        }
                    }
                }, 1000);
            }
        });
    }

    @OnClick({R.id.myy_header_right, R.id.myy_header_back})
    public void onClick(View view) {
        // Reached through MessageFragment_ViewBinding; the back slot opens the contact list rather
        // than leaving the screen.
        switch (view.getId()) {
            case R.id.myy_header_back:
                // 通讯录界面
                startActivityWithAnim(null, ConnectListActivity.class);
                break;
            case R.id.myy_header_right:
                showAddMenu(view);
                break;
            default:
                break;
        }
    }

    /**
     * 菜单popup
     */
    private void showAddMenu(View view) {
        // Index 0 opens AddFriendActivity, index 1 asks for permissions and then opens the
        // scanner, and any other index does nothing.
        MenuDialog2 dialog2 = new MenuDialog2(getActivity(), new String[]{"添加朋友", "扫一扫　"}, new int[]{R.mipmap.myy_tjpy, R.mipmap.myy_txlhy, R.mipmap.myy_sys}, new MenuDialog.OnMenuClickListener() {
            @Override
            public void onItemSelected(int index) {
                switch (index) {
                    case 0:
                        startActivityWithAnim(null, AddFriendActivity.class);
                        break;
                    case 1:
                        // requestEach emits one Permission per requested permission, so
                        // handlePermission runs twice, once for CAMERA and once for VIBRATE.
                        new RxPermissions(MessageFragment.this).requestEach(Manifest.permission.CAMERA,
                                Manifest.permission.VIBRATE)
                                .subscribe(new Consumer() {
                                    @Override
                                    public void accept(Object o) throws Exception {
                                        handlePermission((Permission) o);
                                    }

                                    public void handlePermission(Permission permission) throws Exception {
                                        // Only a granted CAMERA launches the scanner, with request
                                        // code 100 to match onActivityResult; a granted VIBRATE
                                        // does nothing, while a denial of either permission shows
                                        // a toast.
                                        if (permission.granted) {
                                            // `permission.name` is granted !
                                            if (permission.name.equals(Manifest.permission.CAMERA))
                                                startActivityForResultWithAnim(null, QrCodeScannerActivity.class,
                                                        100);
                                        } else if (permission.shouldShowRequestPermissionRationale) {
                                            // Denied permission without ask never again
                                            ToastUtil.showLongToast("需要摄像头权限");
                                        } else {
                                            // Reached when the permission is denied and no
                                            // rationale may be shown, which is how RxPermissions
                                            // reports a permanently denied permission.
                                            ToastUtil.showLongToast("您已拒绝打开摄像头，请在系统设置中允许示例应用获取您的位置");
                                        }
                                    }
                                });
                        break;
                }
            }

            @Override
            public void onCancel() {

            }
        });
        dialog2.show(view);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled scans and results without an intent are ignored.
        if (resultCode == Activity.RESULT_OK && data != null) {
            switch (requestCode) {
                case 100:
                    // The scanner returns its text in the SCAN_RESULT extra; ScanResultHandler
                    // acts on it using the host activity.
                    String qrCode = data.getStringExtra("SCAN_RESULT");
                    ScanResultHandler.handleScanResult(getActivity(), qrCode);
                    break;
            }
        }
    }

}
