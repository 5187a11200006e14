/*
 * Lets the user pick one cover template from a set of categories shown as tabs, then downloads the
 * chosen image and returns its cached path to the caller. The dictionary load started in initView
 * answers in onSuccess2, which builds one SubTempletFragment per category and attaches them to the
 * tab layout and pager. Each fragment reports taps through selectTemplet, and the activity keeps a
 * single selection across all tabs in selectedTab, selectedItem and imageUrl. Confirming in the
 * header starts the download. Going back by either route finishes with RESULT_CANCELED.
 */
package com.jaltevex.mengyy.view.templet;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.flyco.tablayout.SlidingTabLayout;
import com.jaltevex.mengyy.ApiConfig;
import com.jaltevex.mengyy.R;
import com.jaltevex.mengyy.base.BaseActivity;
import com.jaltevex.mengyy.presenter.ConnectPresenter;
import com.jaltevex.mengyy.util.ToastUtil;
import com.jaltevex.mengyy.module.bean.ActTempletEntity;
import com.jaltevex.mengyy.module.bean.DataDictionaryEntity;
import com.jaltevex.mengyy.view.pay.ActTempletContract;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class ActTempletActivity extends BaseActivity<ConnectPresenter> implements ActTempletContract.DataView {

    @BindView(R.id.myy_templet_taplayout)
    SlidingTabLayout mTapLayout;

    @BindView(R.id.myy_templet_viewpager)
    ViewPager mViewPager;

    /**
     * One fragment per dictionary entry, in tab order, so a tab index from selectTemplet can be
     * used directly as an index here.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();

    /**
     * Both stay -1 until the first pick, and the previous pick is cleared only when both are set.
     */
    private int selectedTab = -1;
    private int selectedItem = -1;
    /**
     * Image of the current pick, or null after a deselect; read only when the user confirms.
     */
    private String imageUrl;

    @Override public int getLayoutId() {
        return R.layout.myy_activity_act_templet;
    }

    @Override public void initPresenter() {
        presenter = new ConnectPresenter(this);
    }

    @Override public void initView(Bundle savedInstanceState) {
        initHeader("封面模板", true, true, true, getString(R.string.confirm), getResources()
                .getColor(R.color.main_color));
        // The list of tabs stays empty until this request answers in onSuccess2.
        presenter.loadDataDictionary(5L);
    }

    @Override public void onFailure(String msg) {

    }

    @Override public void onSuccess2(Object result) {
        List<DataDictionaryEntity> datas = (List<DataDictionaryEntity>) result;
        String[] titles = new String[datas.size()];
        for (int i = 0; i < datas.size(); i++) {
            titles[i] = datas.get(i).getName();
            // Each fragment gets its category id as a string plus its tab index i, which it passes
            // back as position in selectTemplet; for example, the third entry reports position 2.
            fragments.add(SubTempletFragment.newInstance(datas.get(i).getId() + "", i));
        }
        // titles and fragments are filled in the same loop, so tab i shows title i and fragment i.
        mTapLayout.setViewPager(mViewPager, titles, this, fragments);
    }

    @Override public void initData(Bundle savedInstanceState) {

    }

    /**
     * Example: picking item 3 in tab 0 stores (0, 3) and shows a dot on tab 0. Then picking item 1
     * in tab 2 first calls selectItem(3) on fragment 0 and hides the dot on tab 0. It then stores
     * (2, 1) and shows the dot on tab 2.
     */
    public void selectTemplet(ActTempletEntity entity, int position, int itemPosition) {
        // Clear the previous selection before remembering the new one
        if (selectedTab != -1 && selectedItem != -1) {
            ((SubTempletFragment) fragments.get(selectedTab)).selectItem(selectedItem);
            mTapLayout.hideMsg(selectedTab);
        }

        selectedTab = position;
        selectedItem = itemPosition;

        // A null entity is a deselect, so there is nothing to download and no tab keeps a dot.
        if (entity == null) {
            imageUrl = null;
            mTapLayout.hideMsg(selectedTab);
        } else {
            imageUrl = entity.getImage();
            // The dot marks which category holds the current pick, tinted with the main colour.
            mTapLayout.showDot(position);
            mTapLayout.getMsgView(position).setBackgroundColor(getResources().getColor(R.color.main_color));
        }
    }

    @OnClick({ R.id.myy_header_back, R.id.myy_header_right })
    public void onClick(View view) {
        // Back cancels the pick, and the right header button confirms it.
        switch (view.getId()) {
            case R.id.myy_header_back:
                setResult(RESULT_CANCELED);
                finish();
                break;
            case R.id.myy_header_right:
                downloadTemplet();
                break;
        }
    }

    // Downloads the selected template image, saves it as a JPEG in the cache and returns its path
    private void downloadTemplet() {
        showMessage("请稍后...");
        // submit() loads without a view target, so the result arrives only through this listener.
        Glide.with(this)
                .load(ApiConfig.getImageUrl(imageUrl))
                .apply(ApiConfig.applyImageOptions(null))
                .addListener(new RequestListener<Drawable>() {
                    @Override public boolean onLoadFailed(@Nullable GlideException e, Object model,
                            Target<Drawable> target, boolean isFirstResource) {
                        hideProgress();
                        ToastUtil.showShortToast("模板使用失败:下载错误");
                        // Returning false lets Glide go on with its own failure handling after the
                        // toast.
                        return false;
                    }

                    @Override public boolean onResourceReady(Drawable resource, Object model,
                            Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        Bitmap bitmap = ((BitmapDrawable) resource).getBitmap();
                        // The name is built from the current millisecond count, for example
                        // "<millis>_myypic.jpg", so each confirmation writes a fresh file in the
                        // imagecache folder.
                        File saveFile = new File(getCacheDir() +"/imagecache", System.currentTimeMillis() + "_myypic" + ".jpg");
                        OutputStream outputStream = null;
                        try {
                            outputStream = new FileOutputStream(saveFile);
                            // Quality 100 keeps the JPEG as close to the decoded bitmap as the
                            // format allows.
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                            Intent intent = new Intent();
                            // The caller reads the saved file's absolute path from the "data"
                            // extra.
                            intent.putExtra("data", saveFile.getAbsolutePath());
                            setResult(RESULT_OK, intent);
                            finish();
                        } catch (FileNotFoundException e) {
                            ToastUtil.showShortToast("模板使用失败:" + e.getMessage());
                            e.printStackTrace();
                        }
                        // The progress hint is hidden whether saving succeeded or not.
                        hideProgress();
                        return false;
                    }
                }).submit();
    }

    /**
     * The hardware back key gives the same canceled result as the header back button.
     */
    @Override public void onBackPressed() {
        setResult(RESULT_CANCELED);
        super.onBackPressed();
    }
}
