/*
 * Row for one baby entry in AddBabyAdapter. bindData stores the entity and shows its name and a
 * combined school, grade and class line. Tapping the name opens EditBabyNameActivity for a result
 * with code 501, and tapping the class line opens SelectGradesActivity with code 500. Each Bundle
 * carries the entry's adapter index, looked up at click time, together with the values currently
 * shown.
 */
package com.jaltevex.mengyy.view.circle_info.adapter;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.jaltevex.mengyy.MainActivity;
import com.jaltevex.mengyy.R;
import com.jaltevex.mengyy.base.BaseActivity;
import com.jaltevex.mengyy.base.BaseItemHolder;
import com.jaltevex.mengyy.module.bean.BabyInfoEntity;
import com.jaltevex.mengyy.module.bean.SchoolInfoEntity;
import com.jaltevex.mengyy.view.circle_info.AddBabyActivity;
import com.jaltevex.mengyy.view.circle_info.EditBabyNameActivity;
import com.jaltevex.mengyy.view.shcool.SelectGradesActivity;
import com.jaltevex.mengyy.widget.MenuDialog;

/**
 * 添加宝贝的content
 */

public class AddBabyHolder extends BaseItemHolder<BabyInfoEntity> {

    @BindView(R.id.myy_item_baby_name)
    TextView mName;
    @BindView(R.id.myy_item_baby_class)
    TextView mClazz;

    /**
     * Set in bindData; the listeners read it at click time, so a recycled holder always acts on
     * the entity it currently shows.
     */
    private BabyInfoEntity babyInfo;

    private AddBabyAdapter adapter;

    public AddBabyHolder(final View itemView, final AddBabyAdapter adapter) {
        super(itemView);
        this.adapter = adapter;

        // The name row has three cases: an entry with a school opens the name editor; the first
        // row, with no school and an empty name, opens a menu; any other case opens the name
        // editor.
        mName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (babyInfo.getSchool() != null) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("index", adapter.indexOfBaby(babyInfo));
                    bundle.putString("content", mName.getText().toString());
                    ((BaseActivity) itemView.getContext()).openActivityForResult(bundle, EditBabyNameActivity.class, 501);
                } else if (TextUtils.isEmpty(mName.getText()) && adapter.indexOfBaby(babyInfo) == 0) {
                    // The first menu option opens the name editor just like the other cases. The
                    // second option opens MainActivity without waiting for a result.
                    new MenuDialog(itemView.getContext(), new String[]{"填写姓名", "暂无宝贝"}, new MenuDialog.OnMenuClickListener() {
                        @Override
                        public void onItemSelected(int position) {
                            if (position == 0) {
                                Bundle bundle = new Bundle();
                                bundle.putInt("index", adapter.indexOfBaby(babyInfo));
                                bundle.putString("content", mName.getText().toString());
                                ((BaseActivity) itemView.getContext()).openActivityForResult(bundle, EditBabyNameActivity.class, 501);
                            } else {
                                ((BaseActivity) itemView.getContext()).openActivity(null, MainActivity.class);
                            }
                        }

                        @Override
                        public void onCancel() {

                        }
                    }).show();
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putInt("index", adapter.indexOfBaby(babyInfo));
                    bundle.putString("content", mName.getText().toString());
                    ((BaseActivity) itemView.getContext()).openActivityForResult(bundle, EditBabyNameActivity.class, 501);
                }
            }
        });
        // The cast below requires the row's context to be an AddBabyActivity.
        mClazz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The "type" key is added only when a school exists, by parsing the school's type
                // string with Integer.valueOf; without a school, "data" is null and "type" is
                // absent.
                if (babyInfo.getSchool() != null) {
                    bundle.putInt("type", Integer.valueOf(babyInfo.getSchool().getType()));
                }
                bundle.putInt("index", adapter.indexOfBaby(babyInfo));
                bundle.putSerializable("data", babyInfo.getSchool());
                bundle.putString("class", babyInfo.getClassName());
                bundle.putString("grade", babyInfo.getGradeName());
                ((AddBabyActivity) itemView.getContext()).openActivityForResult(bundle, SelectGradesActivity.class, 500);
            }
        });
    }

    @Override
    public void bindData(BabyInfoEntity data) {
        babyInfo = data;
        // An empty or null name clears the text, so a recycled view does not keep the previous
        // row's name.
        if (TextUtils.isEmpty(data.getName())) {
            mName.setText("");
        } else {
            mName.setText(data.getName());
        }
        if (data.getSchool() == null) {
            // With no school, state "1" (a new or still-required entry) shows a blank field, and
            // any other state, such as the "2" set by clearBabySchool, shows the not-enrolled
            // text.
            if (data.getState().equals("1")) {
                mClazz.setText("");
            } else {
                mClazz.setText("暂未入学");
            }
        } else {
            SchoolInfoEntity school = data.getSchool();
            // The school name, grade name and class name are joined with no separator; for example
            // "A", "B" and "C" become "ABC".
            mClazz.setText(school.getName() + data.getGradeName() + data.getClassName());
        }

    }
}
