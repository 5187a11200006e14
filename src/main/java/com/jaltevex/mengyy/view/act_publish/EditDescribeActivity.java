/*
 * Lets the user edit one description block, rich text plus an optional cover picture, and returns
 * it to the calling screen. The ImageBeanEntity arrives under "data" and initView loads its HTML
 * and cover into the editor. The header save button writes the editor's HTML back and returns the
 * entity under "data" with RESULT_OK. The header back button returns RESULT_CANCELED, asking first
 * when the text or picture differ from what was loaded. Picking a cover runs the image selector
 * with request code 101, compresses the chosen file and shows it, while keyboard show and hide
 * animate the content block's margins.
 */
package com.jaltevex.mengyy.view.act_publish;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chinalwb.are.ActAREditor;
import com.jaltevex.mengyy.ApiConfig;
import com.jaltevex.mengyy.R;
import com.jaltevex.mengyy.base.BaseActivity;
import com.jaltevex.mengyy.module.bean.ActDetailEntity;
import com.jaltevex.mengyy.widget.TipDialog;
import com.jaltevex.mengyy.widget.autohideime.AutoHideImeHelper2;
import com.jaltevex.mengyy.widget.imageselector.utils.ImageSelectorBuilder;
import com.zxy.tiny.Tiny;

import hani.momanii.supernova_emoji_library.emoji.Emojicon;

import java.util.ArrayList;

public class EditDescribeActivity extends BaseActivity {
    @BindView(R.id.myy_act_publish_add_cover)
    View mAddCoverView;

    @BindView(R.id.myy_act_publish_cover)
    ImageView mCoverIv;

    @BindView(R.id.myy_act_publish_content)
    ActAREditor mContentTv;

    @BindView(R.id.myy_act_publish_content_layout)
    LinearLayout mContentLayout;

    private ActDetailEntity.ImageBeanEntity imageBean;

    /**
     * Fixed cover height, computed once in initView and used by showCover and by both margin
     * animations.
     */
    private int coverHeight;

    private ValueAnimator showAnimator;
    private ValueAnimator hideAnimator;
    /**
     * Top margin of the content block as laid out, captured on the first animation frame; zero
     * means it has not been captured yet.
     */
    private int originalTopMargin;
    /**
     * Set once a newly picked cover has been compressed; it makes the header back button ask
     * before leaving.
     */
    private boolean picChanged;

    @Override
    public void readArguments(Bundle bundle) {
        // Null when the caller put no "data" extra, in which case initView starts from an empty
        // entity.
        imageBean = (ActDetailEntity.ImageBeanEntity) bundle.getSerializable("data");
    }

    @Override
    public int getLayoutId() {
        return R.layout.myy_activity_edit_describe;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initHeader(getString(R.string.myy_string_act_edit),
                true, true, true, getString(R.string.save),
                getResources().getColor(R.color.main_color));

        // The screen width divided by 1.875 gives a 15:8 box; a 1080-pixel-wide screen yields 576.
        coverHeight = (int) (getResources().getDisplayMetrics().widthPixels / 1.875f);

        setupEditor();

        // Only non-empty fields are loaded, so a missing description leaves the hint visible and a
        // missing picture keeps the add-cover view.
        if (imageBean != null) {
            if (!TextUtils.isEmpty(imageBean.getDesc())) {
                mContentTv.fromHtml(imageBean.getDesc());
            }
            if (!TextUtils.isEmpty(imageBean.getPic())) {
                showCover(imageBean.getPic());
            }
        } else {
            imageBean = new ActDetailEntity.ImageBeanEntity();
        }

        // Both values are set whether the entity was passed in or newly created, so the returned
        // block always carries order 0 and front type "1".
        imageBean.setOrder(0);
        imageBean.setFrontType("1");
    }

    private void setupEditor() {
        mContentTv.getARE().setHint("点击此处输入文字描述");
        mContentTv.getARE().setTextSize(14);
        mContentTv.getARE().setLineSpacing(0f, 1.5f);

        // On keyboard show the content slides up by the keyboard height; on hide the editor first
        // loses focus, then slides back.
        AutoHideImeHelper2.register(this, new AutoHideImeHelper2.KeyboardListener() {
            @Override
            public void onKeyboardShow(int height) {
                animateContentUp(height);
            }

            @Override
            public void onKeyboardHide(int height) {
                mContentTv.getARE().clearFocus();

                animateContentDown(height);
            }
        });

        new hani.momanii.supernova_emoji_library.Actions.EmojIconActions(this, getWindow().getDecorView(),
                mContentTv, mContentTv.getEmojiImageView())
                .ShowEmojIcon(new hani.momanii.supernova_emoji_library.Helper.EmojiconGridView.OnEmojiconClickedListener() {
                    @Override
                    public void onEmojiconClicked(Emojicon emojicon) {
                        if (emojicon == null) {
                            return;
                        }

                        // Insert at the cursor, replacing any selected text
                        int start = mContentTv.getARE().getSelectionStart();
                        int end = mContentTv.getARE().getSelectionEnd();
                        // A negative start means the editor has no cursor, so the emoji is
                        // appended at the end. min and max handle a selection made backwards, so
                        // start 5 and end 2 replace characters 2 to 5.
                        if (start < 0) {
                            mContentTv.getARE().append(emojicon.getEmoji());
                        } else {
                            mContentTv.getARE().getText().replace(Math.min(start, end), Math.max(start, end), emojicon.getEmoji(), 0, emojicon.getEmoji().length());
                        }
                    }
                });
    }

    private void animateContentUp(int height) {
        // The animator is built only on the first keyboard show, so later shows reuse the
        // 0-to-height range of that first call.
        if (showAnimator == null) {
            showAnimator = ValueAnimator.ofInt(0, height);
        }

        showAnimator.setDuration(250);
        showAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mContentLayout.getLayoutParams();
                // Zero acts as "not captured", so the layout's margin is read on the first frame,
                // before any shift is applied.
                if (originalTopMargin == 0) {
                    originalTopMargin = params.topMargin;
                }

                // Shift the content up over the cover while keeping it above the keyboard
                int h = (int) valueAnimator.getAnimatedValue();
                // With coverHeight 576, the top margin follows h up to 625 and then stays at its
                // last value, while the bottom margin always equals h.
                if (h < coverHeight + 50) {
                    params.topMargin = originalTopMargin - h;
                }
                params.bottomMargin = h;
                mContentLayout.setLayoutParams(params);
            }
        });

        showAnimator.start();

    }

    private void animateContentDown(int height) {
        // If no show frame has recorded the original top margin, there is nothing to undo.
        if (originalTopMargin == 0) {
            return;
        }

        if (hideAnimator == null) {
            // Runs from the keyboard height down to 0, so the last frame restores the original top
            // margin and a zero bottom margin.
            hideAnimator = ValueAnimator.ofInt(height, 0);
        }
        hideAnimator.setDuration(250);
        hideAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mContentLayout.getLayoutParams();
                if (originalTopMargin == 0) {
                    originalTopMargin = params.topMargin;
                }

                int h = (int) valueAnimator.getAnimatedValue();
                if (h < coverHeight + 50) {
                    params.topMargin = originalTopMargin - h;
                }
                params.bottomMargin = h;
                mContentLayout.setLayoutParams(params);
            }
        });
        hideAnimator.start();

    }

    @Override
    public void initPresenter() {

    }

    @OnClick({R.id.myy_header_back, R.id.myy_header_right,
            R.id.myy_act_publish_add_cover, R.id.myy_act_publish_cover})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.myy_act_publish_add_cover:
            case R.id.myy_act_publish_cover:
                openImageSelector();
                break;
            case R.id.myy_header_back:
                // The block counts as unchanged when the stored HTML, rendered to plain text,
                // equals the editor's current text and no new cover was picked; a null description
                // counts as empty text.
                String content = imageBean.getDesc();
                String contentPlainText = content != null ? com.chinalwb.are.android.inner.Html.fromHtml(content, 1).toString() : "";
                if (contentPlainText.equals(mContentTv.getARE().getText().toString()) && !picChanged) {
                    setResult(RESULT_CANCELED);
                    finish();
                } else {
                    // Confirming leaves with RESULT_CANCELED and drops the edits; cancelling keeps
                    // the screen open.
                    TipDialog tipDialog = new TipDialog(this, "检测到您已填写修改内容但未保存，是否退出编辑？", "取消", "退出");
                    tipDialog.setListener(new TipDialog.TipDialogListener() {
                        @Override
                        public void onConfirm() {
                            setResult(RESULT_CANCELED);
                            finish();
                        }

                        @Override
                        public void onCancel() {

                        }
                    }).show();
                }
                break;
            case R.id.myy_header_right:
                Intent intent = new Intent();
                // Only the description is copied from the editor here, because the cover path is
                // already stored on imageBean when compression reports back.
                imageBean.setDesc(mContentTv.getHtml());
                intent.putExtra("data", imageBean);
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

    private void openImageSelector() {
        // Single selection with camera and preview; request code 101 is the value onActivityResult
        // checks for.
        ImageSelectorBuilder.create()
                .setSingle(true)
                .useCamera(true)
                .canPreview(true)
                .start(this, 101);
    }

    private void showCover(String imageUrl) {
        boolean changed = false;
        // Only the first cover shown swaps the add-cover placeholder for the image view and gives
        // it the fixed height; later picks just load the new image.
        if (mCoverIv.getVisibility() != View.VISIBLE) {
            changed = true;
        }

        if (changed) {
            mCoverIv.setVisibility(View.VISIBLE);
            mAddCoverView.setVisibility(View.GONE);

            float desHeight = coverHeight;
            ViewGroup.LayoutParams params = mCoverIv.getLayoutParams();
            params.height = (int) desHeight;
            mCoverIv.setLayoutParams(params);
        }

        Glide.with(this)
                .load(imageUrl)
                .apply(ApiConfig.applyImageOptions(null).centerCrop())
                .into(mCoverIv);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK && requestCode == 101) {
            // With single selection, the first path in "select_result" is the picked image.
            ArrayList<String> result = data.getStringArrayListExtra("select_result");
            Tiny.FileCompressOptions tinyOptions = new Tiny.FileCompressOptions();
            // imageBean, the shown cover and picChanged are updated inside the callback, so they
            // change only when compression reports back.
            Tiny.getInstance().source(result.get(0)).asFile().withOptions(tinyOptions).compress(new com.zxy.tiny.callback.FileCallback() {
                @Override
                public void callback(boolean isSuccess, String outfile, Throwable t) {
                    imageBean.setPic(outfile);
                    showCover(outfile);
                    picChanged = true;
                }
            });
        }
    }

    @Override
    public void onBackPressed() {
        // The system back key leaves without the unsaved-changes prompt that the header back
        // button shows.
        super.onBackPressed();
        setResult(RESULT_CANCELED);
    }

}
