/*
 * Shows one group notice row with its notification text, title and update time. Taps on the whole
 * row are forwarded to GNoticesAdapter.dispatchItemClick with the most recently bound notice.
 */
package com.jaltevex.mengyy.view.message.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.jaltevex.mengyy.R;
import com.jaltevex.mengyy.base.BaseItemHolder;
import com.jaltevex.mengyy.util.DateUtil;
import com.jaltevex.mengyy.module.bean.GNoticiesEntity;

/**************************
 * 群通知
 */
public class GNoticesHolder extends BaseItemHolder<GNoticiesEntity> {
    @BindView(R.id.myy_item_notices_title)
    TextView mTitleIv;
    @BindView(R.id.myy_item_notices_name)
    TextView mNameIv;
    @BindView(R.id.myy_item_notices_time)
    TextView mTimeTv;

    private GNoticiesEntity notice;

    public GNoticesHolder(View itemView, final GNoticesAdapter adapter) {
        super(itemView);

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The notice field is read when the tap happens, so the callback receives whatever
                // entry was bound last, not the one present at construction.
                adapter.dispatchItemClick(notice);
            }
        });
    }

    @Override
    public void bindData(GNoticiesEntity data) {
        this.notice=data;

        mTitleIv.setText(data.getNotification());
        mNameIv.setText(data.getTitle());
        mTimeTv.setText(DateUtil.formatDateTime(data.getUpdateTime()));
    }
}
