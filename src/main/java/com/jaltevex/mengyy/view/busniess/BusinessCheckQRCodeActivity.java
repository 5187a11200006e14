/*
 * Scans ticket pickup codes with the camera, or takes one typed into a dialog, and sends each code
 * to OrderPresenter2 for checking. onSuccess maps the server's result code to a toast or a tip
 * dialog, and onFailure shows the error text. Either path starts scanning again, after a delay or
 * from a dialog button. The header's back, flash and manual-input buttons are handled in OnClick.
 */
package com.jaltevex.mengyy.view.busniess;

import android.hardware.Camera;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.king.zxing.CaptureActivity;
import com.jaltevex.mengyy.R;
import com.jaltevex.mengyy.presenter.OrderPresenter2;
import com.jaltevex.mengyy.util.ToastUtil;
import com.jaltevex.mengyy.util.ProgressDialogUtil;
import com.jaltevex.mengyy.module.bean.StringResultEntity;
import com.jaltevex.mengyy.view.pay.BusinessContract;
import com.jaltevex.mengyy.widget.TipDialog;
import com.umeng.analytics.MobclickAgent;

public class BusinessCheckQRCodeActivity extends CaptureActivity implements BusinessContract.BaseDetailView {
    /**
     * A single listener shared by every result and error dialog; either button starts scanning
     * again.
     */
    private TipDialog.TipDialogListener tipCallback;
    private OrderPresenter2 presenter;
    private EditText inputEdit;
    /**
     * Built by showInputDialog the first time it is needed and reused after that.
     */
    private TipDialog tipDialog;

    @Override
    public int getLayoutId() {
        return R.layout.myy_activity_business_check_qrcode;
    }

    @Override
    public int getSurfaceViewId() {
        return R.id.preview_view;
    }

    @Override
    public int getViewfinderViewId() {
        return R.id.viewfinder_view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Automatic restart is off, so after each decode the result paths below must call
        // restartPreviewAndDecode themselves, or scanning stays stopped.
        getCaptureHelper().playBeep(true)
                .vibrate(true)
                .continuousScan(true)
                .autoRestartPreviewAndDecode(false);
        presenter = new OrderPresenter2(this);
        // Created once. showInputDialog places it in its layout.
        inputEdit = new EditText(this);
        tipCallback = new TipDialog.TipDialogListener() {
            @Override
            public void onCancel() {
                getCaptureHelper().restartPreviewAndDecode();
            }

            @Override
            public void onConfirm() {
                getCaptureHelper().restartPreviewAndDecode();
            }
        };
    }

    @Override
    public boolean onResultCallback(String result) {
        presenter.checkBusinessCode(result);
        return true;
    }

    @Override
    public void onPause() {
        super.onPause();
        //友盟统计用
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        //友盟统计用
        MobclickAgent.onResume(this);
    }

    @Override
    public void onSuccess(Object data) {
        // The presenter is expected to pass a StringResultEntity, and the switch needs a non-null
        // result string.
        StringResultEntity resultEntity = (StringResultEntity) data;

        // For example, a result of "2" shows the already-used dialog, and any value outside "1" to
        // "6" falls to the default message.
        switch (resultEntity.getResult()) {
            case "1": //可以验票
                ToastUtil.showShortToast("取票码验票成功");
                // Posted on the window's view: inputEdit is attached only while the input dialog
                // shows, and a detached view runs no posted task.
                getWindow().getDecorView().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getCaptureHelper().restartPreviewAndDecode();
                    }
                }, 2000);
                break;

            case "2"://2是已经验证
                new TipDialog(this, "该取票码已被使用", "我知道了")
                        .listener(tipCallback)
                        .show();
                break;

            case "3"://3不可以验证
                new TipDialog(this, "该取票码不合法，若多次失败可尝试手动输入取票码", "我知道了")
                        .listener(tipCallback)
                        .show();
                break;

            case "4"://过期
                new TipDialog(this, "该取票码已过期", "我知道了")
                        .listener(tipCallback)
                        .show();
                break;
            case "5"://未到验证的时间
                new TipDialog(this, "该取票码未到验票时间", "我知道了")
                        .listener(tipCallback)
                        .show();
                break;
            case "6"://不属于当前商家活动
                new TipDialog(this, "该取票码不属于当前商家活动", "我知道了")
                        .listener(tipCallback)
                        .show();
                break;
            default://其它
                new TipDialog(this, "未知错误，请联系客服或重试", "我知道了")
                        .listener(tipCallback)
                        .show();
                break;
        }

    }

    @Override
    public void onFailure(String res) {
        // The dialog uses tipCallback too, so closing it starts scanning again after a failed
        // request.
        new TipDialog(this, "错误：" + res, "我知道了")
                .listener(tipCallback)
                .show();

    }

    @Override
    public void showMessage(String s) {
        // Opens a progress dialog only if none is showing; one already open keeps its message.
        if (!ProgressDialogUtil.isShowing()) {
            ProgressDialogUtil.show(this, s, 2, false, false);
        }
    }

    @Override
    public void hideProgress() {
        ProgressDialogUtil.dismiss();
    }

    @Override
    public void showProgress(String s) {
        // This only changes the text of a dialog that is already open; if none is showing, it does
        // nothing, so showMessage has to open one first.
        if (ProgressDialogUtil.isShowing())
            ProgressDialogUtil.updateMessage(s);
    }

    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.myy_header_back:
                finish();
                break;
            case R.id.ivFlash:
                toggleFlash(v);
                break;
            case R.id.input_qr_code:
                showInputDialog();
                break;
        }
    }

    /**
     * inputEdit is created only once, so the layout that holds it is built only once; adding it to
     * a second parent would throw.
     */
    private void showInputDialog() {
        if (tipDialog == null) {
            LinearLayout layout = new LinearLayout(this);
            layout.setOrientation(LinearLayout.HORIZONTAL);
            layout.setPadding(30, 60, 30, 60);

            TextView title = new TextView(this);
            title.setText("取票码" + "  ");
            title.setTextSize(18);
            title.setTextColor(getResources().getColor(R.color.text_level_1));
            layout.addView(title);
            inputEdit.setHint("请输入取票码");
            inputEdit.setTextSize(18);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            inputEdit.setLayoutParams(layoutParams);
            inputEdit.setMaxLines(1);
            inputEdit.setPadding(20, 10, 20, 10);
            inputEdit.setTextColor(getResources().getColor(R.color.text_level_1));
            inputEdit.setBackgroundColor(getResources().getColor(R.color.background_color));
            layout.addView(inputEdit);
            tipDialog = new TipDialog(this, "", "取消", "确定").cancelable(false)
                    .contentView(layout).listener(new TipDialog.TipDialogListener() {
                        @Override
                        public void onConfirm() {
                            String s = inputEdit.getText().toString();
                            // Empty input shows a toast and returns without sending anything to
                            // the presenter.
                            if (TextUtils.isEmpty(s)) {
                                ToastUtil.showShortToast("取票码不能为空");
                                return;
                            }
                            presenter.checkBusinessCode(s);
                            // Cleared after sending so the reused dialog opens empty next time.
                            inputEdit.setText("");
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
        }
        tipDialog.show();
    }

    /**
     * 关闭闪光灯
     */
    private void turnFlashOff() {
        // Reads the camera's current parameters, changes only the flash mode and writes them back,
        // so other settings stay as they were.
        Camera camera = getCameraManager().getOpenCamera().getCamera();
        Camera.Parameters parameter = camera.getParameters();
        parameter.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
        camera.setParameters(parameter);
    }

    /**
     * 打开闪光灯
     */
    public void turnFlashOn() {
        // Same steps as turnFlashOff, but with torch mode, which keeps the light on continuously.
        Camera camera = getCameraManager().getOpenCamera().getCamera();
        Camera.Parameters parameter = camera.getParameters();
        parameter.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
        camera.setParameters(parameter);
    }

    private void toggleFlash(View v) {
        // The button's selected state records whether the torch is on; for example, the first tap
        // finds it unselected, turns the torch on and marks the button selected.
        if (v.isSelected()) {
            turnFlashOff();
            v.setSelected(false);
        } else {
            turnFlashOn();
            v.setSelected(true);
        }
    }
}
