/*
 * Shows one comment row: bindData remembers the entity and fills in the avatar, name, rating,
 * formatted creation time and text, and a click anywhere on the row hands the last bound entity to
 * the adapter's dispatchItemClick.
 */
package com.jaltevex.mengyy.view.act_detail.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.jaltevex.mengyy.ApiConfig;
import com.jaltevex.mengyy.R;
import com.jaltevex.mengyy.base.BaseItemHolder;
import com.jaltevex.mengyy.module.bean.ActCommentEntity;
import com.jaltevex.mengyy.util.DateUtil;
import com.jaltevex.mengyy.widget.RatingBar;
import com.jaltevex.mengyy.widget.roundedimageview.RoundedImageView;

public class ActCommentHolder extends BaseItemHolder<ActCommentEntity> {
    @BindView(R.id.myy_item_comment_avatar)
    RoundedImageView myyItemCommentAvatar;
    @BindView(R.id.myy_item_comment_name)
    TextView myyItemCommentName;
    @BindView(R.id.myy_item_comment_ratingbar)
    RatingBar myyItemCommentRatingbar;
    @BindView(R.id.myy_item_comment_data)
    TextView myyItemCommentData;
    @BindView(R.id.myy_item_comment_content)
    TextView myyItemCommentContent;
    /**
     * Replaced on every bind because holders are recycled, so the click listener, which reads this
     * field at click time, reports the comment currently shown.
     */
    private ActCommentEntity comment;


    public ActCommentHolder(View itemView, final ActCommentAdapter adapter) {
        super(itemView);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adapter.dispatchItemClick(comment);
            }
        });

        // The content view is used right after super(itemView), so the views must already be bound
        // by then; once the adapter has no more data, rows built from this point may show up to
        // 100 lines of text.
        if (adapter.isNoMoreData()) {
            myyItemCommentContent.setMaxLines(100);
        }
    }

    @Override
    public void bindData(ActCommentEntity data) {
        comment = data;

        Glide.with(myyItemCommentAvatar).load(ApiConfig.getImageUrl(data.getHeadPic())).apply(ApiConfig.applyImageOptions(null)).into(myyItemCommentAvatar);
        myyItemCommentName.setText(data.getNickName());
        myyItemCommentRatingbar.setStar(data.getGrade());
        myyItemCommentData.setText(DateUtil.formatDate(data.getCreateTime()));
        myyItemCommentContent.setText(data.getContent());

    }


}
