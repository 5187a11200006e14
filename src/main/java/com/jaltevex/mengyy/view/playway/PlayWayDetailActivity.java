/*
 * Shows one playway's detail, loaded by id through DynamicPresenter, and lets the user turn it
 * into a new activity draft. initView starts the load; onSuccess stores the result in
 * playWayDetail, and renderDetail fills the banner, tags, rating, fields, optional HTML
 * description and the ordered list of picture and text items. The join button runs publishPlayWay,
 * which downloads the head picture and every item picture to local JPEG files on an IO thread,
 * swaps the remote picture references for those local paths, and hands the entity to
 * PublishActActivity.
 */
package com.jaltevex.mengyy.view.playway;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.orhanobut.hawk.Hawk;
import com.bumptech.glide.Glide;
import com.google.android.flexbox.FlexboxLayout;
import com.jaltevex.mengyy.ApiConfig;
import com.jaltevex.mengyy.R;
import com.jaltevex.mengyy.base.BaseActivity;
import com.jaltevex.mengyy.presenter.DynamicPresenter;
import com.jaltevex.mengyy.util.ToastUtil;
import com.jaltevex.mengyy.module.bean.ActDetailEntity;
import com.jaltevex.mengyy.module.bean.PlayWayDetailEntity;
import com.jaltevex.mengyy.view.act_publish.PublishActActivity;
import com.jaltevex.mengyy.view.pay.PayApi;
import com.jaltevex.mengyy.widget.HtmlUtils;
import com.jaltevex.mengyy.widget.RatingBar;
import com.jaltevex.mengyy.widget.ScaleToWidthTransformation;
import com.tencent.smtt.sdk.WebView;

import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Consumer;
import io.reactivex.Observable;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 玩法详情页，可基于该玩法发布活动。
 */
public class PlayWayDetailActivity extends BaseActivity<DynamicPresenter> implements PayApi.PayListener {

    /**
     * Header title whose alpha follows the scroll position through the listener set in initView.
     */
    @BindView(R.id.myy_header_title)
    TextView mHeaderTv;

    @BindView(R.id.myy_act_detail_banner)
    ImageView mHeaderIv;
    @BindView(R.id.myy_act_detail_title)
    TextView mTitleTv;
    @BindView(R.id.myy_act_detail_tag_layout)
    FlexboxLayout mTagLayout;
    @BindView(R.id.myy_act_detail_rec_ratingbar)
    RatingBar mRatingBar;
    @BindView(R.id.myy_playway_detail_class)
    TextView mClazzTv;
    @BindView(R.id.myy_playway_detail_season)
    TextView mSeasonTv;
    @BindView(R.id.myy_playway_detail_age)
    TextView mAgeTv;
    @BindView(R.id.myy_playway_detail_city)
    TextView mCityTv;

    @BindView(R.id.myy_act_detail_nestedScrollView)
    NestedScrollView mScrollView; //滚动布局
    @BindView(R.id.myy_act_detail_introduce)
    LinearLayout mIntroduceLayout;
    @BindView(R.id.myy_act_detail_introduce_layout)
    LinearLayout mRootLayout;

    @BindView(R.id.myy_act_detail_join)
    TextView mCommitBtn;

    /**
     * Created only when the description is non-empty, and appended after the existing children of
     * mRootLayout.
     */
    WebView descWebView;

    /* 页面传参 */

    private long playWayId;
    /**
     * Null until onSuccess runs. publishPlayWay and renderDetail read it without a check, so
     * they rely on the detail having arrived first.
     */
    private PlayWayDetailEntity playWayDetail;

    /**
     * Delimiter between tags in the like-reason string; split treats it as a regex, but it has no
     * special characters, so "a#,#b" yields the two tags "a" and "b".
     */
    private String likeSeparator = "#,#";

    @Override
    public int getLayoutId() {
        return R.layout.myy_activity_play_way_detail;
    }

    @Override
    public void readArguments(Bundle bundle) {
        // The caller puts the id as a long under "id"; if the key is absent, getLong returns 0 and
        // that id is requested.
        playWayId = bundle.getLong("id");
    }

    @Override
    public void initPresenter() {
        presenter = new DynamicPresenter(this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The response is expected in onSuccess, the only place playWayDetail is set.
        presenter.loadPlayWayDetail(playWayId);

        mScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Below 20 px of scroll the title stays fully hidden; from there alpha grows
                // linearly, e.g. scrollY 150 gives 0.5 and scrollY 300 gives 1.0.
                if (scrollY < 20) {
                    mHeaderTv.setAlpha(0);
                } else {
                    mHeaderTv.setAlpha((float) scrollY / 300);
                }
            }
        });
    }

    @OnClick({R.id.myy_act_detail_join, R.id.myy_header_back, R.id.myy_header_right})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.myy_header_back:
                finish();
                break;
            case R.id.myy_act_detail_join:
                publishPlayWay();
                break;
        }
    }

    private void publishPlayWay() {
        // The progress dialog stays up until the download chain errors or completes; both paths
        // hide it.
        showProgress("请稍后...");
        final List<String> imagePaths = new ArrayList<>();
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(io.reactivex.ObservableEmitter<String> emitter) throws Exception {
                // Runs on the IO scheduler, so the blocking Glide get() calls below do not stall
                // the UI thread.
                List<ActDetailEntity.ImageBeanEntity> items = playWayDetail.getItems();

                // submit().get() blocks until the image is decoded; the cast assumes Glide returns
                // a BitmapDrawable for this source.
                BitmapDrawable drawable = (BitmapDrawable) Glide.with(PlayWayDetailActivity.this)
                        .load(ApiConfig.getImageUrl(playWayDetail.getHeadPic()))
                        .submit().get();

                // Each file is named by the current millisecond plus a fixed suffix, inside the
                // imagecache folder of the app cache directory.
                File file = new File(PlayWayDetailActivity.this.getCacheDir() + "/imagecache", System.currentTimeMillis() + "_myypic.jpg");

                drawable.getBitmap().compress(Bitmap.CompressFormat.JPEG, 100, new FileOutputStream(file));
                // The head picture's path is emitted first; the completion handler relies on index
                // 0 being the head picture.
                emitter.onNext(file.getAbsolutePath());

                // Item pictures are fetched one after another in list order, so emitted paths line
                // up with items by index.
                for (int i = 0; i < items.size(); i++) {
                    BitmapDrawable subDrawable = (BitmapDrawable) Glide.with(PlayWayDetailActivity.this)
                            .load(ApiConfig.getImageUrl(items.get(i).getPic()))
                            .submit().get();

                    File subFile = new File(PlayWayDetailActivity.this.getCacheDir() + "/imagecache", System.currentTimeMillis() + "_myypic.jpg");

                    subDrawable.getBitmap().compress(Bitmap.CompressFormat.JPEG, 100, new FileOutputStream(subFile));
                    emitter.onNext(subFile.getAbsolutePath());
                }

                emitter.onComplete();
            }
        })
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        // Runs on the main thread, collecting paths in emission order.
                        imagePaths.add(s);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        // Any download or file error ends the whole chain; no navigation happens
                        // and files already written stay in the cache.
                        ToastUtil.showShortToast("玩法使用失败:" + e);
                        hideProgress();
                    }
                }, new io.reactivex.functions.Action() {
                    @Override
                    public void run() throws Exception {
                        hideProgress();
                        List<ActDetailEntity.ImageBeanEntity> items = playWayDetail.getItems();

                        // Example: with two items the list is [head, item0, item1]; index 0
                        // becomes the head picture and is removed, leaving [item0, item1] to map
                        // onto items 0 and 1.
                        playWayDetail.setHeadPic(imagePaths.get(0));
                        imagePaths.remove(0);

                        for (int i = 0; i < imagePaths.size(); i++) {
                            ActDetailEntity.ImageBeanEntity subItem = items.get(i);
                            subItem.setPic(imagePaths.get(i));
                        }

                        // The updated items are also persisted through Hawk under this key,
                        // separately from the bundle.
                        Hawk.put("hawk_describe_item", items);

                        Bundle bundle = new Bundle();
                        bundle.putSerializable("data", playWayDetail);
                        // PublishActActivity receives the entity under "data" and the flag 2 under
                        // "push_type".
                        bundle.putInt("push_type", 2);

                        openActivity(bundle, PublishActActivity.class);
                        // This screen closes, so going back from the publish screen does not
                        // return to the detail page.
                        finish();
                    }
                });
    }

    /**
     * 当玩法详情加载完毕
     */
    @Override
    public void onSuccess(Object data) {
        // The cast assumes the presenter delivers a PlayWayDetailEntity here; rendering follows at
        // once on the same call.
        this.playWayDetail = (PlayWayDetailEntity) data;

        renderDetail();
    }

    /**
     * 渲染玩法详情
     */
    private void renderDetail() {
        Glide.with(this)
                .load(ApiConfig.getImageUrl(playWayDetail.getHeadPic()))
                .apply(ApiConfig.applyImageOptions(null).centerCrop())
                .into(mHeaderIv);

        mTitleTv.setText(playWayDetail.getTitle());

        // A like-reason with no separator becomes one tag; an empty string still yields one empty
        // tag, because split returns a single empty element.
        String[] likeArray = playWayDetail.getLikeReason().split(likeSeparator);
        // Old tags are cleared first so a second render does not duplicate them.
        mTagLayout.removeAllViews();

        for (int i = 0; i < likeArray.length; i++) {
            TextView textView = new TextView(this);

            FlexboxLayout.LayoutParams params = new FlexboxLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            // Margin and padding are raw pixels while setTextSize(10) is in sp, so tag spacing
            // does not scale with screen density the way the text does.
            params.rightMargin = 16;
            textView.setLayoutParams(params);

            textView.setPadding(6, 1, 6, 1);
            textView.setBackgroundColor(getResources().getColor(R.color.main_color));
            textView.setGravity(Gravity.CENTER);
            textView.setTextSize(10);
            textView.setText(likeArray[i]);
            textView.setTextColor(getResources().getColor(R.color.color_white_FFFFFF));

            mTagLayout.addView(textView);
        }

        mRatingBar.setStarCount(5);
        mRatingBar.setStar((float) playWayDetail.getLikeStar());

        // Appending "" makes the argument a String whatever getTypeName returns, so setText never
        // treats it as a resource id.
        mClazzTv.setText(playWayDetail.getTypeName() + "");
        mAgeTv.setText(playWayDetail.getFitAge());
        mSeasonTv.setText(playWayDetail.getFitTime());
        mCityTv.setText(playWayDetail.getFitArea());

        if (!TextUtils.isEmpty(playWayDetail.getDesc())) {
            descWebView = new WebView(this);
            mRootLayout.addView(descWebView);

            // Loaded with a null base URL, so relative links in the HTML have nothing to resolve
            // against.
            descWebView.loadDataWithBaseURL(null, playWayDetail.getDesc(), "text/html", "UTF-8", null);
        }

        // Posting defers the item layout until mIntroduceLayout has gone through layout, so
        // getWidth can report its real width.
        mIntroduceLayout.post(new Runnable() {
            @Override
            public void run() {
                // Passed unchanged to every HtmlUtils.parseHtml call below.
                int maxImageLable = 63;
                List<ActDetailEntity.ImageBeanEntity> items = playWayDetail.getItems();

                // A width of 0 means the layout has not been measured yet; images are then scaled
                // to 690 px.
                int imgWidth = mIntroduceLayout.getWidth() > 0 ? mIntroduceLayout.getWidth() : 690;

                for (int i = 0; i < items.size(); i++) {
                    ActDetailEntity.ImageBeanEntity item = items.get(i);

                    // frontType sets the order: "2" puts the text above the picture, while null
                    // and every other value put the picture above the text; either part is skipped
                    // when empty.
                    if (item.getFrontType() == null) {
                        if (!TextUtils.isEmpty(item.getPic())) {
                            ImageView imageView = new ImageView(PlayWayDetailActivity.this);
                            imageView.setLayoutParams(new LinearLayout.LayoutParams(
                                    LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
                            );

                            Glide.with(PlayWayDetailActivity.this)
                                    .load(ApiConfig.getImageUrl(item.getPic()))
                                    .apply(ApiConfig.applyImageOptions(com.bumptech.glide.request.RequestOptions.bitmapTransform(new ScaleToWidthTransformation(imgWidth))))
                                    .into(imageView)
                            ;
                            mIntroduceLayout.addView(imageView);
                        }

                        if (!TextUtils.isEmpty(item.getDesc())) {
                            TextView textView = new TextView(PlayWayDetailActivity.this);

                            textView.setTextSize(14);
                            textView.setLayoutParams(new LinearLayout.LayoutParams(
                                    LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
                            );
                            textView.setTextColor(getResources().getColor(R.color.text_level_1));

                            textView.setText(HtmlUtils.parseHtml(item.getDesc(), maxImageLable));

                            mIntroduceLayout.addView(textView);
                        }
                    } else if ("2".equals(item.getFrontType())) { //上文下图格式
                        if (!TextUtils.isEmpty(item.getDesc())) {
                            TextView textView = new TextView(PlayWayDetailActivity.this);

                            textView.setTextSize(14);
                            textView.setLayoutParams(new LinearLayout.LayoutParams(
                                    LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
                            );
                            textView.setTextColor(getResources().getColor(R.color.text_level_1));


                            textView.setText(HtmlUtils.parseHtml(item.getDesc(), maxImageLable));

                            mIntroduceLayout.addView(textView);
                        }

                        if (!TextUtils.isEmpty(item.getPic())) {
                            ImageView imageView = new ImageView(PlayWayDetailActivity.this);
                            imageView.setLayoutParams(new LinearLayout.LayoutParams(
                                    LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
                            );

                            Glide.with(PlayWayDetailActivity.this)
                                    .load(ApiConfig.getImageUrl(item.getPic()))
                                    .apply(ApiConfig.applyImageOptions(com.bumptech.glide.request.RequestOptions.bitmapTransform(new ScaleToWidthTransformation(imgWidth))))
                                    .into(imageView)
                            ;
                            mIntroduceLayout.addView(imageView);
                        }
                    } else {
                        if (!TextUtils.isEmpty(item.getPic())) {
                            ImageView imageView = new ImageView(PlayWayDetailActivity.this);
                            imageView.setLayoutParams(new LinearLayout.LayoutParams(
                                    LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
                            );

                            Glide.with(PlayWayDetailActivity.this)
                                    .load(ApiConfig.getImageUrl(item.getPic()))
                                    .apply(ApiConfig.applyImageOptions(com.bumptech.glide.request.RequestOptions.bitmapTransform(new ScaleToWidthTransformation(imgWidth))))
                                    .into(imageView)
                            ;

                            mIntroduceLayout.addView(imageView);
                        }

                        if (!TextUtils.isEmpty(item.getDesc())) {
                            TextView textView = new TextView(PlayWayDetailActivity.this);

                            textView.setTextSize(14);
                            textView.setLayoutParams(new LinearLayout.LayoutParams(
                                    LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
                            );
                            textView.setTextColor(getResources().getColor(R.color.text_level_1));

                            textView.setText(HtmlUtils.parseHtml(item.getDesc(), maxImageLable));

                            mIntroduceLayout.addView(textView);
                        }
                    }
                }
            }
        });
    }

    /**
     * A failed load leaves the views unfilled and playWayDetail null.
     */
    @Override
    public void onFailure(String msg) {

    }
}
