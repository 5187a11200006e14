/*
 * Shows a group header row of the new-friend list by writing the entity's message into one text
 * view. The empty-string prefix turns a null message into the text "null".
 */
package com.jaltevex.mengyy.view.message.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.jaltevex.mengyy.R;
import com.jaltevex.mengyy.base.BaseItemHolder;
import com.jaltevex.mengyy.module.bean.NewFriendEntity;

public class NewFriendDivHolder extends BaseItemHolder<NewFriendEntity> {

    @BindView(R.id.myy_item_time)
    TextView mTimeTv;

    public NewFriendDivHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bindData(NewFriendEntity data) {
        mTimeTv.setText("" + data.getMessage());
    }
}
