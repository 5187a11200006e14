/*
 * Full-screen image pager. readArguments takes a list of image addresses, a start index, a type
 * and a load flag. initView sets up the header action icon and a ViewPager backed by
 * ImagePagerAdapter. The adapter and the activity share the same images list, so a removal through
 * the adapter also shrinks what the title counter reads. The right header icon either removes the
 * current image and posts it on EventBus (type 1) or downloads it with Glide into the public
 * Pictures folder (any other type). Tapping a photo closes the screen.
 */
package com.jaltevex.mengyy;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.RequestOptions;
import com.jaltevex.mengyy.base.BaseActivity;
import com.jaltevex.mengyy.module.bean.ActDetailEntity;
import com.jaltevex.mengyy.util.ToastUtil;
import com.jaltevex.mengyy.widget.imageselector.view.MyViewPager;
import com.jaltevex.mengyy.widget.photoview.OnPhotoTapListener;
import com.jaltevex.mengyy.widget.photoview.PhotoView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PreviewImageActivity extends BaseActivity {
    /**
     * Bundle keys read in readArguments. A caller must put the extras under these exact names.
     */
    public static final String EXTRA_IMAGE = "image";
    public static final String EXTRA_INDEX = "index";
    public static final String EXTRA_TYPE = "type";
    public static final String EXTRA_LOAD = "load";

    @BindView(R.id.myy_viewpager)
    MyViewPager mViewPager;
    @BindView(R.id.myy_header_right)
    ImageView mActionIv;
    @BindView(R.id.myy_header_title)
    TextView mTitleTv;

    private ImagePagerAdapter adapter;
    private ArrayList<String> images;
    private int index;
    private int type;
    private boolean load;

    @Override
    public void initPresenter() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.myy_activity_preview_image;
    }

    @Override
    public void readArguments(Bundle arguments) {
        // getStringArrayList returns null when the key is absent, and initView treats that like an
        // empty list and finishes.
        images = arguments.getStringArrayList(EXTRA_IMAGE);
        index = arguments.getInt(EXTRA_INDEX, 0);
        type = arguments.getInt(EXTRA_TYPE, 0);
        // Defaults to false when absent, which hides the action icon for type 0.
        load = arguments.getBoolean(EXTRA_LOAD);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        if (images == null || images.size() == 0) {
            finish();
            return;
        }

        // Types 1 and 0 each pick an icon. Any other type keeps the layout's icon, still visible,
        // and a tap on it takes the save branch of handleAction.
        if (type == 1) {
            mActionIv.setImageResource(R.mipmap.myy_sc);
        } else if (type == 0) {
            mActionIv.setImageResource(R.mipmap.myy_xc_sc);
            // With type 0 and load false, the icon is hidden, so saving cannot be started from the
            // header.
            if (!load) {
                mActionIv.setVisibility(View.GONE);
            }
        }

        // index is zero-based and the counter one-based: index 2 of five images shows "3/5".
        mTitleTv.setText((index + 1) + "/" + images.size());
        // Keeps two pages attached on each side of the current one, so up to five PhotoViews exist
        // at once. Pages leaving that range go back to the adapter's recycle list.
        mViewPager.setOffscreenPageLimit(2);
        adapter = new ImagePagerAdapter(images, this);
        mViewPager.setAdapter(adapter);
        mViewPager.setCurrentItem(index);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Keeps index in step with the visible page, because handleAction acts on the
                // image at index.
                PreviewImageActivity.this.index = i;

                mTitleTv.setText((index + 1) + "/" + images.size());
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @OnClick({R.id.myy_header_back, R.id.myy_header_right})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.myy_header_back) {
            finish();
        } else if (id == R.id.myy_header_right) {
            handleAction();
        }
    }

    /**
     * Acts on the image at index, which onPageSelected keeps current.
     */
    private void handleAction() {
        if (type == 1) {
            // The URL of the current image is wrapped in an ImageBeanEntity and passed to EventBus.getDefault().post
            // before the image is dropped.
            ActDetailEntity.ImageBeanEntity imageBeanEntity = new ActDetailEntity.ImageBeanEntity();
            imageBeanEntity.setPic(images.get(index));
            EventBus.getDefault().post(imageBeanEntity);

            // Removes the entry from the shared list through the adapter, and the adapter's
            // POSITION_NONE answer makes the pager rebuild its pages. Removing index 0 of three
            // images leaves two, and index 0 then shows what was the second image, titled "1/2".
            adapter.removeItem(index);
            // Once the last image is removed there is nothing to page through, so the screen
            // closes.
            if (images.size() == 0) {
                finish();
            } else {
                mViewPager.setCurrentItem(index);
                mTitleTv.setText((index + 1) + "/" + images.size());
            }
        } else {
            // hideProgress is called in both the failure and the success callback below.
            showMessage("正在保存...");

            // 保存图片
            Glide.with(this)
                .load(ApiConfig.getImageUrl(images.get(index), null))
                .apply(ApiConfig.applyImageOptions((RequestOptions) null))
                .addListener(new com.bumptech.glide.request.RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        PreviewImageActivity.this.hideProgress();

                        ToastUtil.showShortToast("图片保存失败");

                        // Returning false leaves Glide to finish the request normally; the
                        // listener only reacts to the outcome.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        BitmapDrawable bitmapDrawable = (BitmapDrawable) resource;
                        Bitmap bitmap = bitmapDrawable.getBitmap();

                        // Names the file with the current millisecond count followed by
                        // "_myypic.jpg", so successive saves get distinct names in the public
                        // Pictures directory.
                        File file = new File(Environment.getExternalStoragePublicDirectory(
                                Environment.DIRECTORY_PICTURES),
                                System.currentTimeMillis() + "_myypic.jpg");
                        FileOutputStream outputStream = null;
                        try {
                            outputStream = new FileOutputStream(file);

                            // Quality 100 is the highest JPEG setting, so the file stays as close
                            // to the decoded bitmap as JPEG allows.
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                            outputStream.close();
                            ToastUtil.showShortToast("图片成功保存在" + file.getAbsolutePath());

                            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                            Uri uri = Uri.parse("file://" + file.getAbsolutePath());
                            intent.setData(uri);
                            PreviewImageActivity.this.sendBroadcast(intent);
                        } catch (IOException e) {
                            // A write failure shows the same toast as a failed download.
                            ToastUtil.showShortToast("图片保存失败");
                            e.printStackTrace();
                        }

                        PreviewImageActivity.this.hideProgress();
                        return false;
                    }
                })
                .submit();
        }
    }

    /**
     * Pages over a string list it shares with the caller. Views removed in destroyItem go into
     * recycledViews, and instantiateItem reuses them before creating new PhotoViews.
     */
    public static class ImagePagerAdapter extends PagerAdapter {
        private List<String> images;
        private Context context;
        private List<PhotoView> recycledViews;

        public ImagePagerAdapter(List<String> images, Context context) {
            this.images = images;
            this.context = context;
            recycledViews = new ArrayList<>();
        }

        @Override
        public int getCount() {
            return images.size();
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, final int position) {
            PhotoView photoView;
            // Only a newly created PhotoView gets a tap listener. Recycled views already carry
            // one, so the listener is never added twice.
            if (recycledViews.size() == 0) {
                photoView = new PhotoView(context);

                // Tapping a photo finishes the hosting activity, which requires context to be a
                // BaseActivity.
                photoView.setOnPhotoTapListener(new OnPhotoTapListener() {
                    @Override
                    public void onPhotoTap(ImageView view, float x, float y) {
                        ((BaseActivity)context).finish();
                    }
                });
            } else {
                photoView = recycledViews.remove(0);
            }

            // A recycled view keeps showing its previous image until this load reaches
            // onResourceReady.
            loadImage(photoView, images.get(position));

            container.addView(photoView);

            return photoView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            PhotoView photoView = (PhotoView) object;
            // The detached view waits here for the next instantiateItem call.
            recycledViews.add(photoView);
            container.removeView(photoView);
        }

        @Override
        public int getItemPosition(Object object) {
            // Answering POSITION_NONE for every page makes notifyDataSetChanged destroy and
            // recreate all attached pages, so after removeItem each page reloads the image now at
            // its position.
            return POSITION_NONE;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
            // instantiateItem returns the PhotoView itself as the page key, so an identity
            // comparison is enough.
            return o == view;
        }

        public void removeItem(int index) {
            // Removes by position from the shared list, so the activity's images list shrinks as
            // well. An index outside the list throws IndexOutOfBoundsException.
            images.remove(index);

            notifyDataSetChanged();
        }

        private void loadImage(final PhotoView photoView, String imageUrl) {
            // The request has no target view, so the image reaches photoView only through
            // onResourceReady, and a failed load leaves the view unchanged.
            Glide.with(context)
                    .load(ApiConfig.getImageUrl(imageUrl, null))
                    .apply(ApiConfig.applyImageOptions((RequestOptions) null))
                    .addListener(new com.bumptech.glide.request.RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            photoView.setImageDrawable(resource);
                            return false;
                        }
                    })
                    .submit();
        }
    }
}
