/*
 * Row view for a baby's class: bindData shows the school, grade and class names joined together
 * plus the child's name, and keeps the entity so that a row tap can open ClassFriendActivity with
 * that text and the class id.
 */
package com.jaltevex.mengyy.view.message.adapter;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.jaltevex.mengyy.R;
import com.jaltevex.mengyy.base.BaseActivity;
import com.jaltevex.mengyy.base.BaseItemHolder;
import com.jaltevex.mengyy.module.bean.BabyClassEntity;
import com.jaltevex.mengyy.view.message.ClassFriendActivity;

public class BabyClassHolder extends BaseItemHolder<BabyClassEntity> {

    @BindView(R.id.myy_item_baby_class_name)
    TextView mClassName;
    @BindView(R.id.myy_item_baby_name)
    TextView mBabyName;

    private BabyClassEntity entity;

    public BabyClassHolder(View itemView, BabyClassAdapter adapter) {
        super(itemView);
        // 跳转到班级好友页面
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The extras are read from the displayed text, so school carries the joined
                // school, grade and class name rather than the school name alone.
                bundle.putString("school", mClassName.getText().toString());
                bundle.putString("name", mBabyName.getText().toString());
                // entity is set only in bindData, so this relies on the row having been bound
                // before it is tapped.
                bundle.putLong("id", entity.getId());
                ((BaseActivity)itemView.getContext()).startActivityWithAnim(bundle, ClassFriendActivity.class);
            }
        });
    }

    @Override
    public void bindData(BabyClassEntity entity) {
        this.entity = entity;
        mClassName.setText(entity.getSchoolName() + entity.getGradeName() + entity.getName());
        // Appending an empty string converts the kids name to a String, so a null value shows as
        // "null".
        mBabyName.setText(entity.getKidsName() + "");
    }
}
