/*
 * Checks the installed version against the latest one and can download and install an update.
 * initView shows a progress dialog and asks the presenter for the latest version. onSuccess2
 * compares it with the installed version name, fills in the details and remembers the download
 * path and file name. A button tap then either checks again or starts the APK download into the
 * public Downloads folder. A receiver that is registered only while the screen is resumed installs
 * the file when the download manager reports completion. Together, hasNewVersion and downloading
 * decide what the button does.
 */
package com.jaltevex.mengyy.view.setting;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaltevex.mengyy.R;
import com.jaltevex.mengyy.base.BaseActivity;
import com.jaltevex.mengyy.module.bean.VersionInfoEntity;
import com.jaltevex.mengyy.presenter.ConnectPresenter;
import com.jaltevex.mengyy.receiver.DownloadManagerReceiver;
import com.jaltevex.mengyy.util.ApkDownloadUtil;
import com.jaltevex.mengyy.util.DeviceUtil;
import com.jaltevex.mengyy.util.ToastUtil;
import com.jaltevex.mengyy.view.pay.ActTempletContract;

public class CheckUpdateActivity extends BaseActivity<ConnectPresenter> implements ActTempletContract.DataView<VersionInfoEntity> {

    @BindView(R.id.myy_setting_version_code)
    TextView mVersionCodeTv;
    @BindView(R.id.myy_setting_find_update)
    TextView mFindUpdateTv;
    @BindView(R.id.myy_setting_new_version)
    TextView mNewVersionTv;
    @BindView(R.id.myy_setting_version_describe)
    TextView mDescribeTv;
    @BindView(R.id.myy_setting_check_update)
    Button mUpdateBtn;
    @BindView(R.id.myy_setting_update_content_layout)
    View mContentLayout;
    @BindView(R.id.myy_setting_update_version_layout)
    View mVersionLayout;

    /**
     * Hold the download source and the saved file name from the last successful check. Both are
     * set in either branch of onSuccess2 and are null before any check returns.
     */
    private String filePath;
    private String fileName;

    private DownloadManagerReceiver downloadReceiver;

    private boolean hasNewVersion;
    /**
     * True from the start of a download until a completion broadcast arrives. While it is true,
     * button taps are ignored.
     */
    private boolean downloading;
    private String localVersion;

    @Override
    public void initPresenter() {
        presenter = new ConnectPresenter(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A new receiver is created and registered on each resume and unregistered in onPause, so
        // completions are handled only while the screen is resumed.
        downloadReceiver = new DownloadManagerReceiver(){
            @Override
            public void onReceive(Context context, Intent intent) {
                // Clears downloading so the button works again, then installs the file named by
                // the last check from the Downloads directory.
                if (DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(intent.getAction())) {
                    downloading = false;
                    mUpdateBtn.setText(getString(R.string.myy_setting_update_now));
                    ApkDownloadUtil.installApkFromDir(context,Environment.DIRECTORY_DOWNLOADS,fileName);
                }
            }
        };
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        registerReceiver(downloadReceiver, intentFilter);
    }

    @Override
    public void readArguments(Bundle savedInstanceState) {
    }

    @Override
    public int getLayoutId() {
        return R.layout.myy_activity_check_update;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initHeader(getString(R.string.myy_setting_checkupdate),true,false,false,"", 0);
        // The progress dialog is hidden again in onSuccess2 or in onFailure.
        showProgress("正在检查更新...");
        presenter.checkVersion();
        // Holds the installed version name. It is shown with a version prefix and later compared
        // with the reported version.
        localVersion = DeviceUtil.getVersionName();
        mVersionCodeTv.setText("版本"+ localVersion);
    }

    @OnClick({R.id.myy_setting_check_update,R.id.myy_header_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.myy_setting_check_update:
                // A download is in progress, so the tap does nothing.
                if (downloading){
                    break;
                }
                // With a newer version known, the tap downloads from filePath into Downloads under
                // fileName. Otherwise it runs the check again and updates only the status text.
                if (hasNewVersion){
                    ApkDownloadUtil.downloadApk(this,filePath,
                            Environment.DIRECTORY_DOWNLOADS,fileName);
                    downloading = true;
                    mUpdateBtn.setText("正在下载更新");
                }else{
                    mFindUpdateTv.setText("正在检查更新...");
                    presenter.checkVersion();
                }
                break;
            case R.id.myy_header_back:
                finish();
                break;
        }
    }

    @Override
    public void onSuccess2(VersionInfoEntity entity) {
        hideProgress();
        // Versions are compared as exact strings, not by order. Installed 1.2.0 against reported
        // 1.2.0 counts as up to date and hides both detail layouts. Any other value, such as
        // 1.2.1, counts as a new version.
        if (entity.getVersionNum().equals(localVersion)) {
            hasNewVersion = false;
            mFindUpdateTv.setText(getString(R.string.myy_string_setting_already_newest));
            mContentLayout.setVisibility(View.GONE);
            mVersionLayout.setVisibility(View.GONE);
            mUpdateBtn.setText(getString(R.string.myy_setting_checkupdate));
        }else {
            hasNewVersion = true;
            mFindUpdateTv.setText(getString(R.string.myy_string_setting_find_new_version));
            mContentLayout.setVisibility(View.VISIBLE);
            mVersionLayout.setVisibility(View.VISIBLE);
            mNewVersionTv.setText(entity.getVersionNum());
            // Each <br> in the description becomes two newlines, which leaves a blank line between
            // entries.
            mDescribeTv.setText(entity.getContent().replace("<br>","\n\n"));
            mUpdateBtn.setText(getString(R.string.myy_setting_update_now));
        }
        // Stored even when up to date, because only hasNewVersion controls whether they are used.
        filePath = entity.getFilePath();
        fileName = entity.getFileName();
    }

    @Override
    public void onFailure(String msg) {
        // Leaves hasNewVersion unchanged, so the button keeps behaving as it did before the failed
        // check.
        hideProgress();
        ToastUtil.showShortToast("检查更新失败:"+msg);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with the registration in onResume.
        unregisterReceiver(downloadReceiver);
    }
}
