package com.jaltevex.mengyy.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jaltevex.mengyy.R;
import com.jaltevex.mengyy.util.ActivityStack;
import com.jaltevex.mengyy.util.ProgressDialogUtil;

import javax.inject.Inject;

/**
 * Base for activities: sets the layout from getLayoutId, binds the views, then runs the hooks in
 * order: readArguments (the intent's extras), initPresenter, initView and initData (both get the
 * saved state). The presenter is set by a Dagger component or by the subclass in initPresenter.
 */
public abstract class BaseActivity<T extends BaseActivityPresenter> extends AppCompatActivity implements BaseView {

    private Unbinder unbinder;

    @Inject
    public T presenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityStack.getInstance().push(this);
        setContentView(getLayoutId());
        unbinder = ButterKnife.bind(this);
        // An activity started without extras reads from an empty bundle, so its defaults apply.
        Bundle extras = getIntent().getExtras();
        readArguments(extras == null ? new Bundle() : extras);
        initPresenter();
        initView(savedInstanceState);
        initData(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
        ActivityStack.getInstance().remove(this);
    }

    public abstract int getLayoutId();

    /**
     * 读取启动时传入的数据
     *
     * @param bundle intent的extras，没有时为空的Bundle
     */
    public void readArguments(Bundle bundle) {
    }

    /**
     * 创建或注入presenter
     */
    public abstract void initPresenter();

    public void initView(Bundle savedInstanceState) {
    }

    public void initData(Bundle savedInstanceState) {
    }

    /**
     * 设置header的标题、返回、右边按钮
     *
     * @param title：标题
     * @param showLeft：是否显示左键
     * @param showRight：是否显示右键
     * @param isTextRight：右键是文字还是图片
     * @param rightText：若右键是文字，右键的文字
     * @param resourceId：tvColor(右键是文字)；ivResource(右键是图片)
     */
    public void initHeader(String title, boolean showLeft, boolean showRight, boolean isTextRight,
                           String rightText, int resourceId) {
        TextView tvTitle = (TextView) findViewById(R.id.myy_header_title);
        tvTitle.setText(title);

        //左键
        View btnLeft = findViewById(R.id.myy_header_back);
        if (showLeft) {
            btnLeft.setVisibility(View.VISIBLE);
        } else {
            btnLeft.setVisibility(View.GONE);
        }

        //右键
        TextView tvRight = (TextView) findViewById(R.id.myy_header_right_tv);
        ImageView ivRight = (ImageView) findViewById(R.id.myy_header_right_iv);
        View btnRight = findViewById(R.id.myy_header_right);
        if (showRight) {
            btnRight.setVisibility(View.VISIBLE);
            if (isTextRight) {
                tvRight.setVisibility(View.VISIBLE);
                tvRight.setText(rightText);
                // resourceId is a color value here, not a color resource id.
                tvRight.setTextColor(resourceId);
                ivRight.setVisibility(View.GONE);
            } else {
                ivRight.setVisibility(View.VISIBLE);
                ivRight.setImageResource(resourceId);
                tvRight.setVisibility(View.GONE);
            }
        } else {
            btnRight.setVisibility(View.GONE);
        }
    }

    /**
     * 启动activity
     *
     * @param bundle 传递的数据，可为null
     * @param cls 要启动的activity
     */
    public void openActivity(Bundle bundle, Class<?> cls) {
        Intent intent = new Intent(this, cls);
        if (null != bundle) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void openActivityForResult(Bundle bundle, Class<?> cls, int requestCode) {
        Intent intent = new Intent(this, cls);
        if (null != bundle) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }

    /**
     * 启动activity，带进入动画
     */
    public void startActivityWithAnim(Bundle bundle, Class<?> cls) {
        openActivity(bundle, cls);
        overridePendingTransition(R.anim.slide_left_in, R.anim.slide_left_out);//进入动画
    }

    public void startActivityForResultWithAnim(Bundle bundle, Class<?> cls, int requestCode) {
        openActivityForResult(bundle, cls, requestCode);
        overridePendingTransition(R.anim.slide_left_in, R.anim.slide_left_out);//进入动画
    }

    /**
     * 退出应用：关闭本任务中的所有activity
     */
    public void exitApp() {
        finishAffinity();
    }

    @Override
    public void showMessage(String msg) {
        // Nothing is shown while a dialog is already up; the existing one is left as it is.
        if (!ProgressDialogUtil.isShowing()) {
            ProgressDialogUtil.show(this, msg, 2, false, false);
        }
    }

    @Override
    public void showProgress(String msg) {
        // Updates a dialog that is already showing, or else opens one.
        if (ProgressDialogUtil.isShowing()) {
            ProgressDialogUtil.updateMessage(msg);
        } else {
            ProgressDialogUtil.show(this, msg, 2, false, false);
        }
    }

    @Override
    public void hideProgress() {
        ProgressDialogUtil.dismiss();
    }

}
