/*
 * Screen offering ways to find friends: it shows the current user's kids id, read from Hawk
 * storage, and sends each tapped option to another activity. The contacts and scanner options
 * first request runtime permissions through RxPermissions, and open the next screen only when the
 * needed permission is granted. The scanner is started for a result with request code 100, and
 * onActivityResult passes that result to ScanResultHandler.
 */
package com.jaltevex.mengyy.view.message;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.orhanobut.hawk.Hawk;
import com.jaltevex.mengyy.R;
import com.jaltevex.mengyy.base.BaseActivity;
import com.jaltevex.mengyy.module.bean.UserInfoEntity;
import com.jaltevex.mengyy.util.ScanResultHandler;
import com.jaltevex.mengyy.util.ToastUtil;
import com.jaltevex.mengyy.view.home.QrCodeScannerActivity;
import com.jaltevex.mengyy.view.user.MyQrCodeActivity;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

/**
 * 添加朋友
 */
public class AddFriendActivity extends BaseActivity{
    @BindView(R.id.myy_user_message_kidsid)
    TextView textView;
    /**
     * Kids id of the stored user, set once in initView, shown in textView and later sent as "id"
     * to the search screen.
     */
    private long kidsId;

    @Override
    public int getLayoutId() {
        return R.layout.myy_activity_add_friend;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void readArguments(Bundle savedInstanceState) {

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initHeader("添加朋友",true,false,false,"",0);
        // Hawk.get returns the supplied default when the key is missing, so a fresh UserInfoEntity
        // supplies the id and this line does not dereference null when no user is stored.
        kidsId = Hawk.get("hawk_user_info",new UserInfoEntity()).getKidsId();
        textView.setText(kidsId+"");
    }
    @OnClick({R.id.myy_header_back,R.id.myy_user_message_byphone,
            R.id.myy_user_message_inputid,R.id.myy_user_message_myqrcode,
            R.id.myy_user_message_scanner,R.id.myy_user_message_search})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.myy_header_back:
                finish();
                break;
            case R.id.myy_user_message_byphone:
                RxPermissions rxPermissions = new RxPermissions(this);
                // requestEach emits one Permission per requested name, so accept runs twice. Only
                // a READ_CONTACTS grant opens the invite screen, so a GET_ACCOUNTS grant on its
                // own opens nothing and the screen is not opened twice.
                rxPermissions.requestEach(Manifest.permission.GET_ACCOUNTS,Manifest.permission.READ_CONTACTS)
                        .subscribe(new Consumer<Permission>() {
                            @Override
                            public void accept(Permission permission) throws Exception {
                                handlePermission(permission);
                            }

                            public void handlePermission(Permission permission) throws Exception {
                                // A denial of either permission reaches one of the toast branches,
                                // so refusing both permissions can show two toasts.
                                if (permission.granted) {// 用户已经同意该权限
                                    if (permission.name.equals(Manifest.permission.READ_CONTACTS)) {
                                        openActivity(null, InviteContractActivity.class);
                                    }
                                } else if (permission.shouldShowRequestPermissionRationale) {
                                    // 用户拒绝了该权限，没有选中『不再询问』
                                    ToastUtil.showLongToast("此功能需要读取通讯录权限");
                                } else {
                                    // 用户拒绝了该权限，并且选中『不再询问』
                                    ToastUtil.showLongToast("您已拒绝读取通讯录权限，请在系统设置中允许乐芽读取您的通讯录好友才能进行下一步");
                                }
                            }
                        });
                break;
            case R.id.myy_user_message_inputid:
                Bundle bundle = new Bundle();
                // The user's own kids id goes along under "id"; the plain search option below
                // opens the same screen with no bundle.
                bundle.putLong("id",kidsId);
                openActivity(bundle,SearchFriendActivity.class);
                break;
            case R.id.myy_user_message_myqrcode:
                openActivity(null,MyQrCodeActivity.class);
                break;
            case R.id.myy_user_message_scanner:
                RxPermissions rxPermissions1 = new RxPermissions(this);
                // Uses the same per-permission pattern as the contacts request: only a CAMERA
                // grant starts the scanner, for a result under request code 100.
                rxPermissions1.requestEach(Manifest.permission.CAMERA,Manifest.permission.VIBRATE)
                        .subscribe(new Consumer<Permission>() {
                            @Override
                            public void accept(Permission permission) throws Exception {
                                handlePermission(permission);
                            }

                            public void handlePermission(Permission permission) throws Exception {
                                if (permission.granted) {// 用户已经同意该权限
                                    if(permission.name.equals(Manifest.permission.CAMERA)){
                                        openActivityForResult(null,QrCodeScannerActivity.class,100);
                                    }
                                } else if (permission.shouldShowRequestPermissionRationale) {
                                    // 用户拒绝了该权限，没有选中『不再询问』
                                    ToastUtil.showLongToast("需要摄像头权限");
                                } else {
                                    // 用户拒绝了该权限，并且选中『不再询问』
                                    ToastUtil.showLongToast("您已拒绝打开摄像头，请在系统设置中允许乐芽获取您的位置");
                                }
                            }
                        });
                break;
            case R.id.myy_user_message_search:
                openActivity(null,SearchFriendActivity.class);
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result is used only when it is RESULT_OK and carries an Intent; a cancelled scan or a
        // result without data is ignored.
        if (resultCode == Activity.RESULT_OK) {
            if (data == null) return;
            switch (requestCode) {
                case 100: // 扫描二维码回调
                    // getStringExtra returns null if the scanner set no "SCAN_RESULT" extra;
                    // ScanResultHandler receives that value unchecked, with this activity as
                    // context.
                    ScanResultHandler.handleScanResult(this,data.getStringExtra("SCAN_RESULT"));
                    break;
            }
        }
    }
}
