/*
 * Editor for a new album, made of a description, images picked with a limit of nine per pick, and
 * a public or limited choice. On open it restores an unfinished draft from Hawk. saveAlbum copies
 * the form into draftAlbum. Publishing then sends that draft through the presenter, while leaving
 * either closes at once when nothing was entered or asks whether to keep the draft in Hawk. An
 * image removed in the preview screen comes back as an EventBus event. A successful upload deletes
 * the stored draft.
 */
package com.jaltevex.mengyy.view.album;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.orhanobut.hawk.Hawk;
import com.jaltevex.mengyy.PreviewImageActivity;
import com.jaltevex.mengyy.R;
import com.jaltevex.mengyy.base.BaseActivity;
import com.jaltevex.mengyy.presenter.AlbumPresenter;
import com.jaltevex.mengyy.util.ToastUtil;
import com.jaltevex.mengyy.module.bean.ActDetailEntity;
import com.jaltevex.mengyy.module.bean.AlbumEntity;
import com.jaltevex.mengyy.widget.MultipleImageSelectView;
import com.jaltevex.mengyy.widget.MultipleImageShowView;
import com.jaltevex.mengyy.widget.TipDialog;
import com.jaltevex.mengyy.widget.imageselector.utils.ImageSelectorBuilder;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PublishAlbumActivity extends BaseActivity<AlbumPresenter> implements
    AlbumContract.AlbumView {


    @BindView(R.id.myy_album_content)
    EditText mContentEt;
    @BindView(R.id.myy_album_select_view)
    MultipleImageSelectView mSelectView;
    @BindView(R.id.myy_album_limit_rg)
    RadioGroup mLimitRg;

    /**
     * Non-null once initView has run. It is rewritten by every saveAlbum call and is the object
     * stored under hawk_album_cache.
     */
    private AlbumEntity draftAlbum;

    @Override
    public void initPresenter() {
        presenter = new AlbumPresenter(this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initHeader("发布图片", true, true, true, "发布", getResources().getColor(R.color.main_color));
        // The registration here is matched by the unregister in onDestroy.
        EventBus.getDefault().register(this);
        mSelectView.setImages(new ArrayList<String>(), true);
        mSelectView.setSpacing(4, 0);
        // Returns null when no draft is stored, and a fresh entity is used instead.
        draftAlbum = Hawk.get("hawk_album_cache", null);
        if (draftAlbum == null) {
            draftAlbum = new AlbumEntity();
        } else {
            // a cached draft keeps "1" for the public option
            if (TextUtils.isEmpty(draftAlbum.getPermit()) || "1".equals(draftAlbum.getPermit())) {
                mLimitRg.check(R.id.myy_album_limit_gk);
            } else {
                // Any permit other than empty or "1" selects myy_album_limit_sm. saveAlbum writes
                // "3" for that case.
                mLimitRg.check(R.id.myy_album_limit_sm);
            }
            List<AlbumEntity.ItemsBean> elementBeans = draftAlbum.getItems();
            if (elementBeans != null) {
                ArrayList<String> imgs = new ArrayList<>();
                for (int i = 0; i < elementBeans.size(); i++) {
                    // Cached paths whose files no longer exist are dropped. For example, three
                    // cached images with one deleted from storage show as two.
                    if (new File(elementBeans.get(i).getImage()).exists()) {
                        imgs.add(elementBeans.get(i).getImage());
                    }
                }
                mSelectView.setImages(imgs, true);
            }
            if (!TextUtils.isEmpty(draftAlbum.getDesc())) {
                mContentEt.setText(draftAlbum.getDesc());
            }
        }
        mSelectView.setOnMultipleImageItemClickListener(new MultipleImageShowView
            .OnMultipleImageItemClickListener() {

            @Override
            public void onItemClick(int position, String path) {
                // An empty path marks the add slot. It opens the picker with the camera allowed
                // and multi-select, and the picker answers onActivityResult with request code 101.
                if(TextUtils.isEmpty(path)){
                    ImageSelectorBuilder.create()
                        .useCamera(true).setMaxCount(9)
                        .setSingle(false).start(
                        PublishAlbumActivity.this
                        , 101);
                } else {
                    // Tapping an existing image opens the preview at that position with the full
                    // current path list.
                    Bundle bundle = new Bundle();
                    bundle.putInt("index", position);
                    bundle.putStringArrayList("image", mSelectView.getAllImageUrlList());
                    bundle.putInt("type", 1);
                    PublishAlbumActivity.this.openActivity(bundle, PreviewImageActivity.class);
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.myy_activity_publish_album;
    }

    @Override
    public void readArguments(Bundle bundle) {

    }

    @OnClick({R.id.myy_header_back, R.id.myy_header_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.myy_header_back:
                confirmExit();
                break;
            case R.id.myy_header_right:
                // Publishing validates the form. Leaving goes through confirmExit instead.
                saveAlbum(true);
                break;
        }
    }

    private void confirmExit() {
        // Syncing first lets the emptiness check see the current form. The check can call getItems
        // safely because saveAlbum(false) always sets a list.
        saveAlbum(false);
        if (draftAlbum.getItems().size() == 0 && TextUtils.isEmpty(draftAlbum.getDesc())) {
            finish();
        } else {
            // The left button deletes any stored draft and the right button stores the current
            // one. Both then close the screen.
            new TipDialog(this, "是否保留已经编辑的内容？", "不保留", "保留").setListener(
                new TipDialog.TipDialogListener() {
                    @Override
                    public void onLeftClick() {
                        Hawk.delete("hawk_album_cache");
                        PublishAlbumActivity.this.finish();
                    }

                    @Override
                    public void onRightClick() {
                        Hawk.put("hawk_album_cache", draftAlbum);
                        PublishAlbumActivity.this.finish();
                    }
                }).show();
        }
    }

    private void saveAlbum(boolean isSave) {
        ArrayList<String> imgUrlList = mSelectView.getAllImageUrlList();
        // Only publishing requires at least one image. A draft saved on exit may have none.
        if (imgUrlList.size() == 0 && isSave) {
            ToastUtil.showShortToast("请先添加图片");
            return;
        }
        draftAlbum.setDesc(mContentEt.getText().toString().trim());
        // A checked gk button gives "1". Anything else, including no selection, gives "3".
        draftAlbum.setPermit(
            mLimitRg.getCheckedRadioButtonId() == R.id.myy_album_limit_gk ? "1" : "3");
        // The items are rebuilt from the current paths on every call, so images removed from the
        // view do not stay in the draft.
        List<AlbumEntity.ItemsBean> list = new ArrayList<>();
        for (int i = 0; i < imgUrlList.size(); i++) {
            AlbumEntity.ItemsBean item = new AlbumEntity.ItemsBean();
            item.setImage(imgUrlList.get(i));
            list.add(item);
        }
        draftAlbum.setItems(list);

        if (isSave) {
            presenter.publishAlbum(draftAlbum);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRemoveImage(ActDetailEntity.ImageBeanEntity imageBeanEntity) {
        // Removes the image whose path matches the pic sent by the preview screen.
        mSelectView.removeImage(imageBeanEntity.getPic());
    }

    @Override
    public void onBackPressed() {
        // The system back press takes the same keep-or-discard path as the header back button.
        confirmExit();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the picker's request 101 updates the images, and in that case
        // data is used without a null check.
        if (resultCode == RESULT_OK && requestCode == 101) {
            ArrayList<String> images = data.getStringArrayListExtra("select_result");
            mSelectView.setImages(images, false);
        }
    }

    @Override
    public void showResult(Object result) {
        ToastUtil.showShortToast("上传完成");
        // Deleting the draft means the next visit starts with an empty form.
        Hawk.delete("hawk_album_cache");
        finish();
    }

    @Override
    public void showError(String errorMsg) {
        // The draft and the form stay as they are, so the user can retry publishing.
        ToastUtil.showShortToast("上传失败:" + errorMsg);
    }
}
