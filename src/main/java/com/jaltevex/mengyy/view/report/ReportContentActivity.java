/*
 * Collects the complaint details for one chosen category and submits them. The category entity,
 * bizType and bizId come in through the argument bundle. The user types a reason and attaches up
 * to 9 images, and the header's right button sends everything through ConnectPresenter. Picked
 * images return through onActivityResult under request 101, and removals arrive as EventBus events
 * while the activity is registered. The presenter answers through onSuccess2 or onFailure; on
 * success the screen finishes with RESULT_OK, and ReportTypeActivity then closes too.
 */
package com.jaltevex.mengyy.view.report;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaltevex.mengyy.PreviewImageActivity;
import com.jaltevex.mengyy.R;
import com.jaltevex.mengyy.base.BaseActivity;
import com.jaltevex.mengyy.module.bean.ActDetailEntity;
import com.jaltevex.mengyy.module.bean.DataDictionaryEntity;
import com.jaltevex.mengyy.presenter.ConnectPresenter;
import com.jaltevex.mengyy.util.ToastUtil;
import com.jaltevex.mengyy.view.pay.ActTempletContract;
import com.jaltevex.mengyy.widget.MultipleImageSelectView;
import com.jaltevex.mengyy.widget.MultipleImageShowView;
import com.jaltevex.mengyy.widget.autohideime.AutoHideImeHelper;
import com.jaltevex.mengyy.widget.imageselector.utils.ImageSelectorBuilder;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * des:投诉内容输入
 */
public class ReportContentActivity extends BaseActivity<ConnectPresenter> implements
    ActTempletContract.DataView {

    @BindView(R.id.myy_report_type) TextView mTypeTv;
    @BindView(R.id.myy_report_content) EditText mContentEt;
    @BindView(R.id.myy_report_image_num) TextView mImageNum;
    @BindView(R.id.myy_report_select_view) MultipleImageSelectView mSelectView;

    /**
     * Sent to submitReport as a string; defaults to 0 when the caller omits it.
     */
    private int bizType;
    private long bizId;
    /**
     * The chosen category: its name is shown as the type label, and its id and name are sent with
     * the report.
     */
    private DataDictionaryEntity dataEntity;

    @Override
    public void initPresenter() {
        presenter = new ConnectPresenter(this);
    }

    @Override
    public void readArguments(Bundle bundle) {
        bizType = bundle.getInt("bizType", 0);
        bizId = bundle.getLong("bizId", 0L);
        dataEntity = (DataDictionaryEntity) bundle.getSerializable("data");
    }

    @Override
    public int getLayoutId() {
        return R.layout.myy_activity_report_content;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initHeader("投诉", true, true, true, "提交", getResources().getColor(R.color.main_color));

        AutoHideImeHelper.init(this);
        // Checked before EventBus registration, so a missing category ends the screen before any
        // subscriber is registered. The return keeps the rest of setup from using the null entity.
        if (null == dataEntity) {
            ToastUtil.showShortToast("投诉异常，请稍后再试");
            finish();
            return;
        }

        EventBus.getDefault().register(this);

        mTypeTv.setText(dataEntity.getName());
        // Starts from an empty image list; later picks from the selector replace it in
        // onActivityResult.
        mSelectView.setImages(new ArrayList<String>(), true);
        mSelectView.setSpacing(4, 0);
        mSelectView.setOnMultipleImageItemClickListener(
            new MultipleImageShowView.OnMultipleImageItemClickListener() {

                @Override
                public void onItemClick(int position, String url) {
                    // An empty url marks the add slot, which opens the image selector with the
                    // camera allowed and at most 9 images; its result comes back under request
                    // 101. A real url opens the preview at that position over the full current
                    // list.
                    if (TextUtils.isEmpty(url)) {
                        ImageSelectorBuilder.create()
                            .useCamera(true)
                            .setMaxCount(9)
                            .canPreview(true)
                            .start(
                                ReportContentActivity.this,
                                101);
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putInt("index", position);
                        bundle.putStringArrayList(
                            "image",
                            mSelectView.getAllImageUrlList());
                        bundle.putInt("type", 1);
                        openActivity(
                            bundle,
                            PreviewImageActivity.class);
                    }
                }
            });
    }

    /**
     * Runs on the main thread because it touches views. Removes the image by its pic value and
     * refreshes the counter, e.g. going from 4 images to 3 shows 3/9.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRemoveImage(ActDetailEntity.ImageBeanEntity bean) {
        mSelectView.removeImage(bean.getPic());
        mImageNum.setText("更多截图（" + mSelectView.getAllImageUrlList().size() + "/9）");
    }

    @OnClick({R.id.myy_header_back, R.id.myy_header_right}) public void onClick(View v) {
        switch (v.getId()) {
            case R.id.myy_header_back:
                finish();
                break;
            case R.id.myy_header_right:
                // Empty input stops here with a toast, and no request is sent.
                if (TextUtils.isEmpty(mContentEt.getText())) {
                    ToastUtil.showShortToast("请输入具体投诉原因");
                    return;
                }
                // The progress indicator stays until onSuccess2 or onFailure hides it. bizType and
                // the category id are sent as strings, e.g. bizType 2 becomes "2".
                showProgress("正在提交...");
                ((ConnectPresenter) presenter).submitReport("" + bizType, bizId, dataEntity.getId() + "", dataEntity.getName(), mContentEt.getText().toString().trim(), mSelectView.getAllImageUrlList());
                break;
        }
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves the current images and counter unchanged.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 101:
                    ArrayList<String> sPaths = data.getStringArrayListExtra("select_result");
                    // Replaces the grid contents with the list under select_result, and the
                    // counter then shows the new size, e.g. 3 picked images show 3/9.
                    mSelectView.setImages(sPaths, false);
                    mImageNum.setText("更多截图（" + mSelectView.getAllImageUrlList().size() + "/9）");
                    break;
            }
        }
    }

    @Override public void onSuccess2(Object o) {
        hideProgress();
        ToastUtil.showShortToast("投诉成功");
        // RESULT_OK tells ReportTypeActivity, which opened this screen with request 100, to finish
        // as well.
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override public void onFailure(String msg) {
        // The screen stays open with the typed text and images kept, so the user can submit again.
        hideProgress();
        ToastUtil.showShortToast("投诉异常:" + msg);
    }
}
