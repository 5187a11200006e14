/*
 * Draws one description entry with its picture, shortened text and up, down and delete buttons,
 * and turns those buttons into calls on ViewDescribeAdapter. bindData asks the adapter for the
 * entry's index and for the row count, which includes the footer, to decide which arrows to show.
 * The click handlers then act on the entity stored by the last bindData. A tap elsewhere on the
 * row goes to adapter.onItemClicked.
 */
package com.jaltevex.mengyy.view.act_publish.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.jaltevex.mengyy.ApiConfig;
import com.jaltevex.mengyy.R;
import com.jaltevex.mengyy.base.BaseItemHolder;
import com.jaltevex.mengyy.module.bean.ActDetailEntity;
import com.jaltevex.mengyy.widget.HtmlUtils;
import com.jaltevex.mengyy.widget.roundedimageview.RoundedImageView;

public class ViewDescribeContentHolder extends BaseItemHolder<ActDetailEntity.ImageBeanEntity> {
    @BindView(R.id.myy_act_publish_describe_image)
    RoundedImageView mImageView;
    @BindView(R.id.myy_act_publish_describe_content)
    TextView mContentTv;
    @BindView(R.id.myy_act_publish_describe_up)
    ImageView mUpIv;
    @BindView(R.id.myy_act_publish_describe_down)
    ImageView mDownIv;
    @BindView(R.id.myy_act_publish_describe_delete)
    ImageView mDeleteIv;

    private ViewDescribeAdapter adapter;
    private ActDetailEntity.ImageBeanEntity entity;

    public ViewDescribeContentHolder(View itemView, ViewDescribeAdapter adapter) {
        super(itemView);
        this.adapter = adapter;
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes whatever entity was bound last, so a recycled row reports its current
                // entry.
                adapter.onItemClicked(entity);
            }
        });
    }

    @Override
    public void bindData(ActDetailEntity.ImageBeanEntity entity) {
        this.entity = entity;
        // Example with three descriptions plus the footer (count 4): index 0 hides up, index 2 (4
        // - 2) hides down, and index 1 shows both.
        int position = adapter.getIndex(entity);
        if (adapter.getDescribeCount() == 2) {
            // 只有一条描述（加footer共2项）时，不允许上下移动
            mUpIv.setVisibility(View.GONE);
            mDownIv.setVisibility(View.GONE);
        } else if (position == 0) {
            // 如果是第一条描述，不允许上移
            mUpIv.setVisibility(View.GONE);
            mDownIv.setVisibility(View.VISIBLE);
        } else if (position == adapter.getDescribeCount() - 2) {
            // 如果是最后一条描述，不允许下移
            mUpIv.setVisibility(View.VISIBLE);
            mDownIv.setVisibility(View.GONE);
        } else {
            mUpIv.setVisibility(View.VISIBLE);
            mDownIv.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(entity.getDesc())) {
            mContentTv.setVisibility(View.VISIBLE);
            mContentTv.setText(HtmlUtils.limitText(entity.getDesc(), 63));
        } else {
            // The view is set to GONE rather than left with empty text, so a picture-only entry
            // takes no room for text.
            mContentTv.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(entity.getPic())) {
            mImageView.setVisibility(View.VISIBLE);
            // The pic string is loaded as given, without ApiConfig.getImageUrl, unlike the spot
            // rows.
            Glide.with(itemView.getContext())
                    .load(entity.getPic())
                    .apply(ApiConfig.applyImageOptions(null).centerCrop())
                    .into(mImageView);
        } else {
            mImageView.setVisibility(View.GONE);
        }
    }

    /**
     * Each button acts on the entity from the last bindData. Up and down rely on bindData having
     * hidden any arrow that would move an entry past either end.
     */
    @OnClick({R.id.myy_act_publish_describe_up, R.id.myy_act_publish_describe_down, R.id.myy_act_publish_describe_delete})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.myy_act_publish_describe_up:
                adapter.moveUp(entity);
                break;
            case R.id.myy_act_publish_describe_down:
                adapter.moveDown(entity);
                break;
            case R.id.myy_act_publish_describe_delete:
                adapter.confirmDelete(entity);
                break;
        }
    }

}
